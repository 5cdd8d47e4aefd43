/*
 * Mirrors the network manager's status into LiveData. The value starts from the manager's current
 * status, a listener added at construction posts later changes through postValueIfChanged, and
 * onCleared removes that listener.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.util.postValueIfChanged
import javax.inject.Inject

class InternetRequiredViewModel @Inject constructor(
    private val networkStateManager: NetworkStateManager
) : ViewModel(),
    UserInteractionConfigurator {

    private val _networkStatus = MutableLiveData<MipNetworkStatus?>(networkStateManager.networkStatus)
    val networkStatus: LiveData<MipNetworkStatus?> = _networkStatus

    private val networkListener = NetworkStateManager.OnNetworkConnectionChangedListener {
        _networkStatus.postValueIfChanged(it)
    }

    init {
        networkStateManager.addNetworkStateListeners(networkListener)
    }

    /**
     * Removes the same listener instance that init added, so no status reaches this ViewModel's
     * LiveData after it is cleared.
     */
    override fun onCleared() {
        networkStateManager.removeNetworkStateListeners(networkListener)
    }
}
