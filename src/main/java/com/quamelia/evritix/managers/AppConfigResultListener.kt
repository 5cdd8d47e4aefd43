/*
 * Callbacks for the config load result; the success and load-error hooks default to doing nothing.
 */
package com.quamelia.evritix.managers

interface AppConfigResultListener {
    fun appAndRemoteConfigLoaded() {}
    fun appConfigLoadError() {}
    fun handleAppOrRemoteConfigError(ex: Throwable)
    fun showNoNetworkState(mipNetworkStatus: MipNetworkStatus, extraMsg: String?)
}
