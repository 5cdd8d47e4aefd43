/*
 * Drives the headphones connection manager through the system's own Bluetooth broadcasts: a
 * discovery broadcast adds a device to the manager's device list, and a later bond-state broadcast
 * either completes or fails the connect that is waiting on it. Each test opens the home screen and
 * subscribes to the device list before scanning, so every list the manager emits is recorded. It
 * then sends ACTION_FOUND and ACTION_BOND_STATE_CHANGED in that order and settles the main looper
 * after each one. The helper at the end builds a BluetoothClass from a raw integer by writing it
 * to a Parcel.
 */
package com.quamelia.evritix.managers.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Parcel
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.data.enums.bluetooth.headphones.BleHeadphonesConnectionError
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.machine.simulatedBleMachines
import com.quamelia.evritix.ui.machine.startHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Bluetooth headphones found by discovery while the home screen listens, then paired. The
 * headphones section is a launcher-build feature (supportsBluetoothHeadphones), so the test starts
 * behind that gate, at the headphones connection manager the drawer would use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class HeadphonesTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test starts and stops
     * its own backend.
     */
    private val backend = BackendStandIn()

    /**
     * Runs before each test in this order: the backend first, then the simulated BLE machines,
     * then a signed-in user, so the home screen each test opens starts signed in.
     */
    @Before
    fun start() {
        backend.start()
        simulatedBleMachines()
        signIn()
    }

    /**
     * Stops the backend after each test, so the next test's start() begins with a fresh one.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun discoveredHeadphonesArePairedAndConnected() {
        val app = RuntimeEnvironment.getApplication()
        // The home screen is opened before the manager is looked up and the scan is started, so
        // the discovery broadcast arrives while home is up.
        startHome()
        val headphones = provided<HeadphonesConnectionManager>("provideHeadphoneConnectionManagerImplProvider")
        // Subscribing before startScan means values() holds every list in emission order; last()
        // reads the newest.
        val lists = headphones.deviceListObservable().test()
        // Waits for startScan's Completable to finish, so the found broadcast is not sent before
        // scanning has started.
        headphones.startScan().blockingAwait()

        // The system reports headphones found by discovery, then their bonding.
        val buds = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:AA:BB:CC:DD:EE")
        // The name and the class are set on the device before the broadcast, so they are already
        // in place when ACTION_FOUND is handled; the class value ORs 0x200000 with the headphones
        // device constant.
        shadowOf(buds).setName("Buds")
        shadowOf(buds).setBluetoothClass(bluetoothClass(0x200000 or BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, buds))
        // Runs the pending main-looper work, so the broadcast is delivered before the list is
        // read.
        settle()
        // single() throws unless the newest list holds exactly one device, so a duplicate entry or
        // any extra device fails the test here.
        val found = lists.values().last().single()
        assertEquals("00:AA:BB:CC:DD:EE", found.address)

        // The connect is subscribed before the bond broadcast, so its completion or error is
        // captured when that broadcast is handled.
        val connecting = headphones.connect(found).test()
        // The bond state moving from BONDING to BONDED is what completes the pending connect in
        // this test.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, buds)
            .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        settle()
        connecting.assertComplete()
        // The scan is stopped only after the connect completes; the newest list still holds that
        // one device, now in the CONNECTED state.
        headphones.stopScan()
        assertEquals(BleDeviceConnectionState.CONNECTED, lists.values().last().single().connectionState)
    }

    @Test
    fun cancelledPairingFailsTheConnect() {
        val app = RuntimeEnvironment.getApplication()
        startHome()
        val headphones = provided<HeadphonesConnectionManager>("provideHeadphoneConnectionManagerImplProvider")
        val lists = headphones.deviceListObservable().test()
        headphones.startScan().blockingAwait()

        val buds = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:AA:BB:CC:DD:EE")
        shadowOf(buds).setName("Buds")
        shadowOf(buds).setBluetoothClass(bluetoothClass(0x200000 or BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, buds))
        settle()
        val found = lists.values().last().single()

        // The same setup as the first test, up to the connect; only the bond broadcast that
        // follows differs.
        val connecting = headphones.connect(found).test()
        // The pairing request is dismissed: the system reports bonding falling back to none.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, buds)
            .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE))
        settle()
        // The state falling from BONDING back to NONE must end the connect with a
        // BleHeadphonesConnectionError, not let it complete.
        connecting.assertError(BleHeadphonesConnectionError::class.java)
        headphones.stopScan()
    }

    /** A Bluetooth class as the system reads it from a device's class-of-device value. */
    private fun bluetoothClass(value: Int): BluetoothClass =
        Parcel.obtain().run { writeInt(value); setDataPosition(0); BluetoothClass.CREATOR.createFromParcel(this) }
}
