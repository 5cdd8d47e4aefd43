/*
 * Checks how AvailableDevicesViewModel spreads a list of consoles over its named slots. Six
 * machines fill the slots in list order. Two machines leave the later slots empty, with their
 * has-flags false. Setting mirror data hides the slots and shows the mirrored machine's name.
 */
package com.quamelia.evritix.viewmodel

import android.app.Application
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.MipModality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The device connection screen places the first five machines found in its five circles and hides
 * them all while a connected machine is mirrored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailableDevicesViewModelTest {

    /**
     * Each machine's state string is the name the slots show, and its MAC ends in its number, so
     * "Machine 5" pairs with the MAC ending in 05.
     */
    private val machines = (1..6).map {
        ConsoleData(MipModality.TREADMILL, state = "Machine $it", macAddress = "00:00:00:00:00:0$it")
    }

    @Test
    fun machinesFillTheFiveCirclesInOrderAndTheMirrorHidesThem() {
        val devices = AvailableDevicesViewModel(machines)
        assertEquals("Machine 1", devices.locationBottom)
        // The fifth machine's slot is checked through its tag, which holds the MAC rather than the
        // name.
        assertEquals("00:00:00:00:00:05", devices.locationMiddleRightTag)
        assertTrue(devices.hasLocationMiddleRight)

        val two = AvailableDevicesViewModel(machines.take(2))
        assertEquals("Machine 2", two.locationLowerLeft)
        // An empty slot reads as an empty string, not null.
        assertEquals("", two.locationLowerRight)
        assertFalse(two.hasLocationLowerRight)

        devices.setMirrorData(machines[3])
        assertFalse(devices.hasBottom)
        assertEquals("Machine 4", devices.mirrorName)
    }
}
