package com.quamelia.evritix.ui.machine

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 37: the right drawer's Machines list scans for BLE machines (the simulated Max Trainers) and a
 * tap on one connects it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class MachineDrawerTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        simulatedBleMachines()
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun drawerListsScannedMachinesAndConnectsTheTappedOne() {
        val (_, machines) = startHome().machineRowsInDrawer()
        assertEquals(3, machines.size)

        machines.first().performClick()
        settle()

        val connection = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        assertTrue(connection.isMachineConnected())
        assertEquals("aa:bb:cc:dd:ee:01", connection.connectedMachine?.macAddress)
    }
}
