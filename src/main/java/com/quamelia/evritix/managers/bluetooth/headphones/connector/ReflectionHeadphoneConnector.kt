/*
 * Connects, disconnects and unpairs headphones through the A2DP profile proxy, calling platform
 * methods by reflection. attachConnector must run first: it asks the adapter for the A2DP proxy
 * and stores it in audioDevice once the service connects. For a device that is not yet bonded,
 * connect records its address in pendingBondAddress and starts bonding. The subscription set up in
 * init then answers the matching pairing request with a fixed PIN. Results go back to callers as
 * BleDeviceConnectionState values through their callbacks.
 */
package com.quamelia.evritix.managers.bluetooth.headphones.connector

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManagerImpl
import timber.log.Timber

class ReflectionHeadphoneConnector constructor(
    private val context: Context,
    private val configurator: HeadphonesConnectionManagerImpl.HeadphonesBluetoothConfigurator,
    headphoneBroadcastReceiver: HeadphoneBroadcastReceiver
) : HeadphoneConnector {

    companion object {
        private const val PIN_CODE = "1234"
    }

    /**
     * Null until the A2DP service connects and null again after it disconnects; while it is null,
     * connect reports ERROR for a bonded device.
     */
    private var audioDevice: BluetoothA2dp? = null

    /**
     * Volatile because connect writes it while the pairing-request subscription reads and clears
     * it, and those may run on different threads.
     */
    @Volatile
    private var pendingBondAddress: String? = null

    init {
        // Answers pairing requests for the device this connector is bonding with, using the fixed PIN
        headphoneBroadcastReceiver.receivedActions
            .doOnNext { (action, headphoneDevice) ->
                when (action) {
                    BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                        val bluetoothDevice = getBluetoothDevice(headphoneDevice)
                        val expectedAddress = pendingBondAddress
                        if (bluetoothDevice != null && expectedAddress != null &&
                            bluetoothDevice.address == expectedAddress
                        ) {
                            // The address is cleared before setPin, so only the first matching
                            // pairing request is answered.
                            pendingBondAddress = null
                            bluetoothDevice.setPin(PIN_CODE.toByteArray())
                        }
                    }
                }
            }
            .subscribe()
    }

    override fun attachConnector(callback: (Unit) -> Unit) {
        // getProfileProxy answers asynchronously, and the callback fires only from
        // onServiceConnected for A2DP, so callers hear nothing if the adapter is null.
        configurator.bluetoothAdapter?.getProfileProxy(
            context,
            object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    if (profile == BluetoothProfile.A2DP) {
                        audioDevice = proxy as BluetoothA2dp
                        callback(Unit)
                    }
                }

                override fun onServiceDisconnected(profile: Int) {
                    if (profile == BluetoothProfile.A2DP) {
                        this@ReflectionHeadphoneConnector.audioDevice = null
                    }
                }
            },
            BluetoothProfile.A2DP
        )
    }

    override fun detachConnector() {
        // Releases the proxy; audioDevice itself is reset only in onServiceDisconnected.
        configurator.bluetoothAdapter?.closeProfileProxy(BluetoothProfile.A2DP, this.audioDevice)
    }

    override fun connect(
        device: BleHeadphonesDevice,
        callback: (connectionState: BleDeviceConnectionState) -> Unit
    ) {
        // Discovery is cancelled first because an ongoing scan slows down connection attempts.
        configurator.bluetoothAdapter?.cancelDiscovery()

        val bluetoothDevice = getBluetoothDevice(device)
        // Returns without calling the callback, so the caller gets no state when the adapter or
        // the device is missing.
        if (configurator.bluetoothAdapter == null || bluetoothDevice == null) {
            return
        }

        try {
            if (!configurator.bluetoothAdapter.bondedDevices.contains(bluetoothDevice)) {
                pendingBondAddress = bluetoothDevice.address
                bluetoothDevice.createBond()
                // The connect attempt starts right after bonding begins, and runCatching swallows
                // its failure; this path calls no callback unless createBond throws.
                audioDevice?.let { runCatching { connect(it, bluetoothDevice) } }
            } else {
                val a2dp = audioDevice
                if (a2dp == null) {
                    callback(BleDeviceConnectionState.ERROR)
                } else {
                    connect(a2dp, bluetoothDevice)
                    // CONNECTED is reported as soon as the reflective call returns, not when the
                    // link is actually up.
                    callback(BleDeviceConnectionState.CONNECTED)
                }
            }
        } catch (e: Throwable) {
            // Reflective connect failures are logged inside the private connect and rethrown, so
            // adapter, bonding and connect exceptions reach here.
            callback(BleDeviceConnectionState.ERROR)
        }

    }

    override fun disconnect(
        device: BleHeadphonesDevice,
        callback: (connectionState: BleDeviceConnectionState) -> Unit
    ) {
        configurator.bluetoothAdapter?.cancelDiscovery()

        // No callback is made when the device cannot be resolved.
        val bluetoothDevice = getBluetoothDevice(device) ?: return

        try {
            // The private disconnect logs and swallows its own exceptions, so NOT_CONNECTED is
            // reported even when audioDevice is null or the reflective call fails.
            audioDevice?.let { disconnect(it, bluetoothDevice) }
            callback(BleDeviceConnectionState.NOT_CONNECTED)
        } catch (e: Throwable) {
            callback(BleDeviceConnectionState.ERROR)
        }
    }

    override fun forget(
        device: BleHeadphonesDevice,
        callback: (connectionState: BleDeviceConnectionState) -> Unit
    ) {
        val bluetoothDevice = getBluetoothDevice(device) ?: return

        try {
            removeBond(bluetoothDevice)
            // removeBond logs and swallows its own exceptions, so FORGET_COMPLETED is reported
            // whenever the device resolves.
            callback(BleDeviceConnectionState.FORGET_COMPLETED)
        } catch (e: Throwable) {
            callback(BleDeviceConnectionState.ERROR)
        }
    }

    // region Private Methods


    private fun getBluetoothDevice(device: BleHeadphonesDevice): BluetoothDevice? {
        // Lookup is delegated to the configurator; null means it has no BluetoothDevice for this
        // entry.
        return configurator.getBluetoothDevice(device)
    }

    private fun disconnect(a2dp: BluetoothA2dp, d: BluetoothDevice) {
        try {
            // getMethod finds only public methods, including inherited ones, on the proxy's
            // runtime class.
            val disconnectMethod = a2dp::class.java.getMethod("disconnect", BluetoothDevice::class.java)
            disconnectMethod.isAccessible = true
            disconnectMethod.invoke(a2dp, d)
        } catch (e: Exception) {
            Timber.d("Disconnecting to ${d.name} failed. Message: ${e.message}")
        }
    }

    private fun connect(a2dp: BluetoothA2dp, d: BluetoothDevice) {
        try {
            val connectMethod = a2dp::class.java.getMethod("connect", BluetoothDevice::class.java)
            connectMethod.isAccessible = true
            connectMethod.invoke(a2dp, d)
        } catch (e: Exception) {
            Timber.d("Connecting to ${d.name} failed. Message: ${e.message}")
            // The exception is rethrown so that on the bonded path the public connect's catch
            // reports ERROR.
            throw e
        }
    }

    private fun removeBond(device: BluetoothDevice) {
        try {
            // Reflective call of removeBond on the device; its return value is discarded.
            val removeBondMethod = device::class.java.getMethod("removeBond")
            removeBondMethod.invoke(device)
        } catch (e: Exception) {
            Timber.e("RemoveBond to ${device.name} failed. Message: ${e.message}")
        }
    }

    // endregion
}
