/*
 * Holds the connection state and the permission result as LiveData that subclasses or callers
 * update. Subclasses supply the permission check, the connect flow and the state refresh.
 */
package com.quamelia.evritix.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.util.ActivityPermissionsAndResultObserver

/**
 * Common class for use in pages regarding third-party service connections, which require
 * permissions to be requested from the user.
 */
abstract class BaseConnectServiceViewModel : ServiceAuthenticationViewModel(), ActivityPermissionsAndResultObserver {

    private val _connectedStatus = MutableLiveData<AppsAndServicesState>()
    val connectedStatus: LiveData<AppsAndServicesState> = _connectedStatus

    private var _permissionStatus = MutableLiveData<Boolean>()
    val permissionStatus: LiveData<Boolean> get() = _permissionStatus

    /**
     * postValue can be called from any thread, but observers get the value later on the main
     * thread, and of several quick posts only the latest is delivered.
     */
    fun updateConnectedStatus(value: AppsAndServicesState) {
        _connectedStatus.postValue(value)
    }

    fun updatePermissionStatus(value: Boolean) {
        _permissionStatus.postValue(value)
    }

    /**
     * The activity is nullable, so implementations must handle being called without one.
     */
    abstract fun checkPermissionsAndConnect(activity: Activity?)

    abstract fun refreshConnectionState()
}
