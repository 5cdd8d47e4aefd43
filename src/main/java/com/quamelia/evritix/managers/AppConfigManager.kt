/*
 * Makes sure the app config and remote config are loaded, fetching the app config when needed and
 * telling an AppConfigResultListener the outcome. A fetched config is saved to storage; on failure
 * a stored one is used instead, except for RemoteConfigError. Either way, updateAppConfig hands
 * the config to the API, Keycloak and token collaborators, starts an OTA check and signals
 * success. Errors go through processAppOrRemoteConfigError, which picks the listener callback by
 * guest mode, exception type and network status. All subscriptions share one CompositeDisposable
 * that clear empties.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.KeycloakWrapper
import com.quamelia.evritix.api.TokenAuthenticator
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.firebase.RemoteConfigError
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import timber.log.Timber

class AppConfigManager(
    private val apiWrapper: ApiWrapper,
    private val networkStateManager: NetworkStateManager,
    private val machineConnectionWrapper: MachineConnectionWrapper,
    private val settingsManager: SettingsManager,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val appConfigStorage: AppConfigStorage,
    private val screenLockManager: ScreenLockManager,
    private val keycloakWrapper: KeycloakWrapper,
    private val tokenAuthenticator: TokenAuthenticator
) {

    // Create a new CompositeDisposable
    private val compositeDisposable = CompositeDisposable()

    fun checkAppAndRemoteConfigLoaded(listener: AppConfigResultListener) {
        val hasFirebaseConfigBeenFetchedThisAppVersion =
            settingsManager.deviceSettings.hasFirebaseConfigBeenFetchedThisAppVersion()
        // Skips the request only when all three hold: a valid app config, an initialized remote
        // config repository, and a remote config fetch recorded for this app version.
        if (apiWrapper.isAppConfigValid() && firebaseConfigRepository.isInitialized() && hasFirebaseConfigBeenFetchedThisAppVersion) {
            listener.appAndRemoteConfigLoaded()
        } else {
            Timber.d("AppConfigMixin getAppConfig()")
            // With two observeOn calls the later one decides, so both callbacks below run on the
            // main thread.
            apiWrapper.getAppConfig()
                // Run the request on the IO thread
                .subscribeOn(Schedulers.io())

                .observeOn(Schedulers.io())

                // Switch back to the main thread for UI updates
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeBy(
                    // Falls back to the stored App Config unless the remote config failed
                    onError = { exception ->
                        Timber.e(exception, "checkAppAndRemoteConfigLoaded error.")
                        appConfigStorage.getAppConfig()?.let { appConfig ->
                            if (exception !is RemoteConfigError) {
                                Timber.d("Update AppConfig from Realm")
                                updateAppConfig(listener, appConfig)
                                // Leaves the lambda so the error path below does not also run.
                                return@subscribeBy
                            }
                        }

                        processAppOrRemoteConfigError(listener, exception)
                    },
                    onSuccess = { appConfig ->
                        // Save app config to Realm
                        appConfigStorage.saveAppConfig(appConfig)
                        updateAppConfig(listener, appConfig)
                        // Reload the lock screen configs from Firebase Remote Config.
                        screenLockManager.reload()
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    fun updateAppConfig(listener: AppConfigResultListener, appConfig: AppConfig) {
        apiWrapper.updateAppConfig(appConfig)
        keycloakWrapper.updateAppConfig(appConfig)
        tokenAuthenticator.updateAppConfig(appConfig)
        // Guest and demo guest modes skip the user pool check; any exception from it goes to the
        // shared error handling.
        if (!settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            try {
                apiWrapper.checkUserPoolInitialized(true)
            } catch (e: Exception) {
                processAppOrRemoteConfigError(listener, e)
            }
        }

        // The OTA check runs on the IO scheduler and its errors are only logged, so it does not
        // hold up the success callback below.
        machineConnectionWrapper.wiredCheckForOtaUpdates(true)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Timber.e(it, "Error wiredCheckForOtaUpdates") })
            .addTo(compositeDisposable)
        listener.appAndRemoteConfigLoaded()
    }

    private fun processAppOrRemoteConfigError(listener: AppConfigResultListener, throwable: Throwable) {
        Timber.e(throwable, "processAppConfigError")
        // This is called for every error before the guest check, so guest modes still get it but
        // no network or error details.
        listener.appConfigLoadError()

        if (settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            // Guest and demo guest modes skip the network error handling.
            return
        }

        if (throwable is UnknownHostException) {
            listener.showNoNetworkState(MipNetworkStatus.UNKNOWN_HOST, throwable.localizedMessage)
        } else {
            // Example: NO_NETWORK or NETWORK_NO_INTERNET shows the no-network state with the
            // exception message; any other status passes the throwable to
            // handleAppOrRemoteConfigError.
            val mipNetworkStatus = networkStateManager.networkStatus
            when (mipNetworkStatus) {
                MipNetworkStatus.NO_NETWORK, MipNetworkStatus.NETWORK_NO_INTERNET -> {
                    listener.showNoNetworkState(
                        mipNetworkStatus,
                        throwable.localizedMessage
                    )
                }
                else -> {
                    listener.handleAppOrRemoteConfigError(throwable)
                }
            }
        }
    }

    fun clear() {
        // Disposes the pending fetch and OTA subscriptions but keeps the container usable, so
        // checkAppAndRemoteConfigLoaded can run again afterwards.
        compositeDisposable.clear()
    }
}
