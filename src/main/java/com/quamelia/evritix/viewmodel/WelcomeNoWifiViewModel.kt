/*
 * Watches the network state while the no-WiFi welcome screen is shown, and emits navigateSplash
 * once the device moves into ONLINE. The init block runs the current status through the same
 * handler before registering the listener, so a device that is already online when the ViewModel
 * is created also triggers navigation. The listener is removed in onCleared. The remaining methods
 * forward analytics calls and user-interaction setup to injected managers.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.postValueIfChanged

import javax.inject.Inject

class WelcomeNoWifiViewModel @Inject constructor(
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val networkStateManager: NetworkStateManager,
    private val interactionListenerManager: InteractionListenerManager
) : ViewModel(), UserInteractionConfigurator {

    /**
     * Starts at NO_NETWORK so that an ONLINE status read in init counts as a change.
     */
    private var networkStatus: MipNetworkStatus? = MipNetworkStatus.NO_NETWORK

    private val _navigateSplash = MutableLiveData<Unit>()
    val navigateSplash: LiveData<Unit>
        get() = _navigateSplash

    /**
     * Kept in a field so the same instance that was added can be removed in onCleared.
     */
    private val networkListener =
        NetworkStateManager.OnNetworkConnectionChangedListener(::handleNetworkState)

    init {
        val currentState = networkStateManager.networkStatus
        handleNetworkState(currentState)
        networkStateManager.addNetworkStateListeners(networkListener)
    }

    private fun handleNetworkState(networkStatus: MipNetworkStatus?) {
        val oldNetworkStatus = this.networkStatus
        this.networkStatus = networkStatus
        // Only a transition into ONLINE fires. For example, NO_NETWORK to ONLINE navigates, while
        // ONLINE to ONLINE, or any change to a status other than ONLINE, does nothing.
        if (oldNetworkStatus != networkStatus && networkStatus == MipNetworkStatus.ONLINE) {
            _navigateSplash.postValueIfChanged(Unit)
        }
    }

    fun trackOpenWiFiSettings() {
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.OpenWiFiSettings,
            LegacyAnalyticsMgr.Screen.WiFiSetup
        )
    }

    fun trackStateDetailsAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.WiFiSetup,
            LegacyAnalyticsMgr.Screen.WiFiSetup
        )
    }

    fun configureUserInteractionListener(baseView: BaseView?) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    override fun onCleared() {
        networkStateManager.removeNetworkStateListeners(networkListener)
    }
}
