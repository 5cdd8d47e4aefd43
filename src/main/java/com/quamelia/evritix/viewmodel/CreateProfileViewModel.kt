/*
 * Exposes network status, one-shot navigation events and a loading flag to the create-profile
 * screen. A listener registered at construction forwards network changes into networkStatus, and
 * onCleared removes that same listener and disposes pending subscriptions. reAuth raises the
 * loading flag, logs in the cached user on the io scheduler, and sends TO_HOME or AUTH_ERROR
 * depending on the outcome. validateContext sends AUTH_ERROR straight away when the onboarding
 * context reports autoFailed.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CreateProfileViewModel @Inject constructor(
    private val context: Context,
    private val assetManagerBroadcastManager: AssetManagerBroadcastManager,
    private val networkStateManager: NetworkStateManager,
    private val userSessionService: UserSessionService,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _networkStatus = MutableLiveData<MipNetworkStatus>()
    val networkStatus: LiveData<MipNetworkStatus> = _networkStatus

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * postValue lets the manager call this from any thread; the instance is kept in a field so
     * onCleared can remove exactly the listener that init added.
     */
    private val networkStatusListener =
        NetworkStateManager.OnNetworkConnectionChangedListener(_networkStatus::postValue)

    init {
        networkStateManager.addNetworkStateListeners(networkStatusListener)
    }

    override fun onCleared() {
        super.onCleared()
        // Without removal the manager would keep a reference to this ViewModel and keep posting
        // status after it is cleared.
        networkStateManager.removeNetworkStateListeners(networkStatusListener)
        // Disposes an in-flight reAuth so no navigation event arrives after the screen is gone.
        compositeDisposable.clear()
    }

    /**
     * Checks the context passed into the activity to make necessary behavioral changes
     * @param context The Onboarding context
     */
    fun validateContext(context: OnboardingActivity.OnboardingContext) {
        // When autoFailed is false nothing is sent and the screen stays put.
        if (context.autoFailed) {
            _navigation.sendEvent(Navigation.AUTH_ERROR)
        }
    }

    fun broadcastConsoleDisconnected(){
        assetManagerBroadcastManager.broadcastConsoleDisConnectionToAssetManager(context)
    }

    /**
     * Re-authenticates the cached user, navigating home on success or to the auth error on failure.
     */
    fun reAuth() {
        // postValue is used here and in doFinally because the reset runs on an io thread, not the
        // main thread.
        _isLoading.postValue(true)
        val completable = userSessionService.loginCachedUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doFinally {
                // doFinally runs after onError, after onComplete and on disposal, so the spinner
                // is cleared on every path.
                _isLoading.postValue(false)
            }
        completable
            .subscribeBy(
                onError = {
                    _navigation.sendEvent(Navigation.AUTH_ERROR)
                },
                onComplete = {
                    _navigation.sendEvent(Navigation.TO_HOME)
                }
            )
            .addTo(compositeDisposable)
    }
}
