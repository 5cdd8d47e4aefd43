/*
 * Callbacks a machine scan reports to its screen: nothing found, still looking, or location
 * permission refused.
 */
package com.quamelia.evritix.ui.presenter

interface ScanResultListener {
    fun showNoMachinesFoundState()
    fun showLookingState()
    fun startMachineScanOrUpdateMessages()
    fun showLocationPermissionDeniedState(
        userSetDoNotAskAgain: Boolean
    )
}
