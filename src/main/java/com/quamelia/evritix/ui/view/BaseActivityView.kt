/*
 * Contract a host activity offers its screens: finding the current or topmost fragment, showing
 * connection error and no-connection screens, opening Wi-Fi settings, and holding an observable
 * machine interaction state.
 */
package com.quamelia.evritix.ui.view

import androidx.fragment.app.Fragment
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper

interface BaseActivityView {
    fun getCurrentFragment(okIfUnderDrawer: Boolean): Fragment?
    fun getTopFragmentFromAndroidStack(): Fragment?
    fun showUsbConnectionErrorMessage()
    fun launchWiFiSettings()
    fun showNoConnectionFragment(reloadJournalScreen: Boolean)
    var interactedWith: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>?
}
