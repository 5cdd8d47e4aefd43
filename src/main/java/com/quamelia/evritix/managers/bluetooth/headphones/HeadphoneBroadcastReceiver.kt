/*
 * Turns Bluetooth system broadcasts about audio devices into a stream of (action, device) pairs.
 * onReceive reads the device from the intent and drops it unless it passes isAudioDevice. For the
 * connect, pairing request, found, disconnect and bond-change actions, it then pushes the action
 * name and the converted BleHeadphonesDevice into receivedActions. Bond changes first attach the
 * previous and new bond states to the device. Callers register the receiver with
 * headphoneBroadcastFilter and subscribe to receivedActions.
 */
package com.quamelia.evritix.managers.bluetooth.headphones

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.util.isAudioDevice
import com.quamelia.evritix.util.toAudioDevice
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class HeadphoneBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Actions listed here that have no branch in onReceive, such as a disconnect request,
         * reach the else branch and emit nothing.
         */
        val headphoneBroadcastFilter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        }
    }

    /**
     * A BehaviorSubject replays the most recent pair to each new subscriber, so a late subscriber
     * first sees the last event and then the later ones.
     */
    val receivedActions =
        BehaviorSubject.create<Pair<String, BleHeadphonesDevice>>()

    override fun onReceive(context: Context?, intent: Intent) {
        // Broadcasts that carry no device extra, or whose device is not an audio device, stop
        // here, so they emit nothing even when their action has a branch below.
        val headphoneDevice = headphonesFromAction(intent) ?: return
        when (intent.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                Timber.d("ACTION_ACL_CONNECTED device = ${headphoneDevice.deviceName}")
                receivedActions.onNext(BluetoothDevice.ACTION_ACL_CONNECTED to headphoneDevice)
            }
            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                Timber.d("ACTION_PAIRING_REQUEST device = ${headphoneDevice.deviceName}")
                receivedActions.onNext(BluetoothDevice.ACTION_PAIRING_REQUEST to headphoneDevice)
            }

            BluetoothDevice.ACTION_FOUND -> {
                Timber.d("ACTION_FOUND device = ${headphoneDevice.deviceName}")
                receivedActions.onNext(BluetoothDevice.ACTION_FOUND to headphoneDevice)
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                Timber.d("ACTION_ACL_DISCONNECTED device = ${headphoneDevice.deviceName}")
                receivedActions.onNext(BluetoothDevice.ACTION_ACL_DISCONNECTED to headphoneDevice)
            }

            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val bond = headphoneBondFromAction(intent)
                Timber.d("ACTION_BOND_STATE_CHANGED device = ${headphoneDevice.deviceName}, bondState =${bond.currentState}")
                // The bond is set on the device before it is emitted, so subscribers read the
                // device and its bond states together.
                headphoneDevice.bond = bond
                receivedActions.onNext(BluetoothDevice.ACTION_BOND_STATE_CHANGED to headphoneDevice)
            }

            else -> {
                // Intentionally Blank
            }
        }
    }

    /**
     * Gives null when the device extra is missing or isAudioDevice rejects the device.
     */
    private fun headphonesFromAction(intent: Intent) =
        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            ?.takeIf(BluetoothDevice::isAudioDevice)
            ?.toAudioDevice(false)

    /**
     * A missing extra defaults to BOND_NONE, so an intent with neither extra yields a bond of
     * BOND_NONE to BOND_NONE; the previous state is passed first and the current state second.
     */
    private fun headphoneBondFromAction(intent: Intent): BleHeadphonesDevice.HeadphonesBond {
        val bondDeviceState =
            intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        val previousBondDeviceState =
            intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
        return BleHeadphonesDevice.HeadphonesBond(previousBondDeviceState, bondDeviceState)
    }
}
