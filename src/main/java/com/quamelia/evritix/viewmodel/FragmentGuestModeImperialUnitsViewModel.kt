/*
 * Lets a guest choose metric or imperial units, saves that choice, then puts the device into guest
 * mode and navigates home. _metricState starts from the stored guest-mode unit setting.
 * saveMetricState writes the new choice, starts the guest login and sends the analytics event. The
 * login runs on the io scheduler and reports back on the main thread. Its subscription is held in
 * compositeDisposable, which onCleared clears. HAL setup is passed straight to a HalPresenter
 * built from the injected HalManager.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.HalPresenterInterface
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber

class FragmentGuestModeImperialUnitsViewModel @Inject constructor(
        private val context: Context,
        halManager: HalManager,
        private val userSessionService: UserSessionService,
        private val jrnyEventTracker: JrnyEventTracker,
        private val settingsManager: SettingsManager
) : ViewModel() {

    private val halPresenter: HalPresenterInterface = HalPresenter(halManager)

    /**
     * Read once, when the view model is built, from the stored guest-mode setting.
     */
    private val _metricState: MutableLiveData<Boolean> =
            MutableLiveData(settingsManager.deviceSettings.getGuestModeMetricsUnits())

    val metricState: LiveData<Boolean> get() = _metricState

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Disposing here means a login still running no longer reaches navigateToHome or the error
        // toast once the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * The unit setting is saved before the login starts. The event is tracked right after
     * subscribing, not when login completes, so it is sent even if login later fails.
     */
    fun saveMetricState(state: Boolean, baseActivity: BaseActivity) {
        settingsManager.deviceSettings.saveGuestModeMetricsUnits(state)
        initializeGuestMode(baseActivity)
        trackGuestUnitsSelected(state)
    }

    private fun initializeGuestMode(baseActivity: BaseActivity) {
        Timber.d("Initializing guest mode")
        // These flags are set synchronously before the login call, so they remain set even when
        // the login errors.
        settingsManager.deviceSettings.setIsGuestMode(true)
        settingsManager.deviceSettings.setIsGuestFromDemoMode(false)
        // On success the given activity navigates home; on error a toast is shown and the
        // throwable is logged.
        userSessionService.loginAsGuest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onComplete = { baseActivity.navigateToHome() },
                        onError = {
                            showGuestModeError()
                            Timber.e(it, "0S: Failed to initialize guest mode")
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Uses the injected context rather than the activity, so it needs no activity reference.
     */
    private fun showGuestModeError() {
        Toast.makeText(
                context,
                "Unable to enter guest mode",
                Toast.LENGTH_LONG
        ).show()
    }

    private fun trackGuestUnitsSelected(isMetric: Boolean) {
        jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.GuestMode.GuestUnitsSelected(
                        isMetric
                )
        )
    }

    /**
     * Pure delegation; the return value is whatever halPresenter.addHal returns.
     */
    fun addHal(
            halContainer: RelativeLayout,
            permissionsHandlerMixin: PermissionsHandlerMixin,
            appbar: HalPosition
    ) = halPresenter.addHal(halContainer, permissionsHandlerMixin, appbar)
}
