package com.quamelia.evritix.ui.machine

import android.bluetooth.BluetoothAdapter
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.quamelia.evritix.databinding.FragmentRightDrawerMachinesBinding
import org.robolectric.Shadows.shadowOf
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The right drawer's Machines list scans for BLE machines (the simulated Max Trainers) and a
 * tap on one connects it; with Bluetooth off it offers the Bluetooth settings instead.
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

        machines.first().tap()

        val connection = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        assertTrue(connection.isMachineConnected())
        assertEquals("aa:bb:cc:dd:ee:01", connection.connectedMachine?.macAddress)
    }

    @Test
    fun withBluetoothOffTheDrawerOffersBluetoothSettingsInsteadOfMachines() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val home = startHome()
        val (list, machines) = home.machineRowsInDrawer()
        assertTrue(machines.isEmpty())

        val drawer = DataBindingUtil.findBinding<FragmentRightDrawerMachinesBinding>(list)!!
        drawer.bluetoothErrorActionButton.tap()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Settings.ACTION_BLUETOOTH_SETTINGS in started)
    }
}
