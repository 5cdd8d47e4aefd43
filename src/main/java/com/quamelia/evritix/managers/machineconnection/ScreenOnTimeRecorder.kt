/*
 * Stamps MachineConnectionManager.wiredLastOtaCheckTime with the current epoch millis when the
 * screen state is ON; any other value, including null, leaves it unchanged.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.SbcScreenState

internal object ScreenOnTimeRecorder : (SbcScreenState?) -> Unit {
    override fun invoke(sbcScreenState: SbcScreenState?) {
        if (sbcScreenState == SbcScreenState.ON) {
            MachineConnectionManager.wiredLastOtaCheckTime = System.currentTimeMillis()
        }
    }
}
