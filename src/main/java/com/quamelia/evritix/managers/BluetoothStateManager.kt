/*
 * Tracks the Bluetooth adapter state and announces changes through a BehaviorSubject. The
 * constructor registers an anonymous receiver for ACTION_STATE_CHANGED. That receiver always
 * overwrites state from the intent, but it emits Unit only for STATE_ON, STATE_OFF and
 * STATE_TURNING_OFF, so STATE_TURNING_ON updates state silently. The companion gives static checks
 * that need no instance.
 */
package com.quamelia.evritix.managers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.util.registerCompatReceiver
import io.reactivex.subjects.BehaviorSubject

class BluetoothStateManager(context: Context) : BroadcastReceiver() {
    companion object {
        // UI test runs and emulators always report Bluetooth as enabled
        fun isBluetoothEnabled(): Boolean {
            // Outside UI tests and emulators, the adapter decides; a device with no default
            // adapter yields false.
            return (AppApplication.isRunningUITest() ||
                    isEmulatorRunning()) ||
                    BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        }

        /**
         * Never true during unit tests. Because && binds tighter than ||, the brand and device
         * prefixes must both match.
         */
        fun isEmulatorRunning(): Boolean = !AppApplication.isRunningUnitTest() &&
                (Build.MODEL.contains("Emulator") ||
                        Build.MODEL.contains("Android SDK built for x86") ||
                        Build.BRAND.startsWith("google") && Build.DEVICE.startsWith("generic") ||
                        Build.PRODUCT.contains("sdk"))
    }

    /**
     * Starts from the adapter's current state, or ERROR when the device has no adapter.
     */
    var state = BluetoothAdapter.getDefaultAdapter()?.state ?: BluetoothAdapter.ERROR

    var bluetoothStateChanged: BehaviorSubject<Unit> = BehaviorSubject.create()

    override fun onReceive(context: Context, intent: Intent) {
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    init {
        context.registerCompatReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // An intent without EXTRA_STATE sets state to ERROR, which emits nothing.
                        state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)

                        if (state == BluetoothAdapter.STATE_ON ||
                                state == BluetoothAdapter.STATE_OFF ||
                                state == BluetoothAdapter.STATE_TURNING_OFF
                        ) {

                            bluetoothStateChanged?.onNext(Unit)
                        }
                    }
                },
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }
}
