/*
 * Drives the profile area's network banner, offline view and top-bar profile icon. Callers pass a
 * network status to updateNetworkStatusMessaging, which merges it with NetworkStateManager's
 * current status and the connected machine's product id into one NetworkStatusMessageContext
 * event. recallOfflineState re-sends the offline event when the manager still reports no network.
 * updateTopBarProfile hides the icon on the destinations listed in the companion object.
 * profileUpdated is a plain flag that callers set and reset on the main thread.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDestination
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.util.SingleLiveEvent
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    private val networkStateManager: NetworkStateManager,
    private val machineConnectionManager: MachineConnectionWrapper,
) : ViewModel() {
    private val _networkStatusMessageContext = SingleLiveEvent<NetworkStatusMessageContext>()
    val networkStatusMessageContext: LiveData<NetworkStatusMessageContext?> =
        _networkStatusMessageContext

    private val _configureOfflineViewEvent = SingleLiveEvent<MipNetworkStatus>()
    val configureOfflineViewEvent: LiveData<MipNetworkStatus?> = _configureOfflineViewEvent

    private val _showTopBarProfile = MutableLiveData<Boolean>()
    val showTopBarProfile: LiveData<Boolean> = _showTopBarProfile

    private val _profileUpdated = MutableLiveData<Boolean>()
    val profileUpdated: LiveData<Boolean> = _profileUpdated

    val networkState: MipNetworkStatus
        get() = networkStateManager.networkStatus

    private fun unknownHostOrTimeoutError() {
        networkStateManager.unknownHostOrTimeoutError()
    }

    /**
     * The manager's NO_NETWORK always wins; otherwise the passed status is used, and null falls
     * back to the manager's. For example, passing UNKNOWN_HOST while the manager reports
     * NO_NETWORK gives NO_NETWORK.
     */
    private fun networkStatusToDisplay(networkStatus: MipNetworkStatus?): MipNetworkStatus {
        var status = networkStatus ?: networkState
        if (networkState == MipNetworkStatus.NO_NETWORK) {
            status = MipNetworkStatus.NO_NETWORK
        }
        return status
    }

    fun updateNetworkStatusMessaging(networkStatus: MipNetworkStatus?) {
        // This runs before networkStatusToDisplay reads networkState, so any change this call
        // makes to the manager's status is reflected in the event.
        if (networkStatus == MipNetworkStatus.UNKNOWN_HOST) {
            unknownHostOrTimeoutError()
        }

        val newStatus: MipNetworkStatus = networkStatusToDisplay(networkStatus)

        // A null connectedMachine gives a null productId in the event.
        val machine = machineConnectionManager.connectedMachine

        val context =
            NetworkStatusMessageContext(networkStatus = newStatus, productId = machine?.productId)

        _networkStatusMessageContext.postValue(context)
    }

    fun sendOfflineEvent(status: MipNetworkStatus) {
        _configureOfflineViewEvent.postValue(status)
    }

    data class NetworkStatusMessageContext(
        val networkStatus: MipNetworkStatus,
        val productId: ProductId?
    )

    companion object {
        /**
         * Destination ids on which the top-bar profile icon is hidden.
         */
        val destinationsWithoutProfileIcon = listOf(
            R.id.profileDetailsFragment,
            R.id.consoleUpdateFragment,
            R.id.logoutFragment
        )
    }

    fun recallOfflineState() {
        if (networkState == MipNetworkStatus.NO_NETWORK) {
            sendOfflineEvent(networkState)
        }
    }

    /**
     * A null destination gives a null id, which is not in the list, so the icon is shown.
     */
    fun updateTopBarProfile(destination: NavDestination?) {
        _showTopBarProfile.postValue(destination?.id !in destinationsWithoutProfileIcon)
    }

    /**
     * Uses setValue, so this and triggerProfileUpdated must be called on the main thread.
     */
    fun resetProfileUpdated() {
        _profileUpdated.value = false
    }

    fun triggerProfileUpdated() {
        _profileUpdated.value = true
    }
}
