/*
 * No-argument callback that only logs "startScan complete" at debug level through Timber.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import timber.log.Timber

internal object RightDrawerMachineViewModelStartScanningForHeartRateMonitors2 : () -> Unit {

    override fun invoke() {
        Timber.d("startScan complete")
    }
}
