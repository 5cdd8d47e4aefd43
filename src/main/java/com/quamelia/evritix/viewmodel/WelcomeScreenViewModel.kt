/*
 * Backs the welcome screen. It persists whether the screen has been viewed in device settings,
 * reports two build feature flags, and records the first-use analytics state. HAL add and remove
 * calls are delegated unchanged to a HalPresenter that the ViewModel builds from the injected
 * HalManager. User-interaction setup is forwarded with the injected InteractionListenerManager.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout

import androidx.lifecycle.ViewModel

import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@Deprecated("since PB 2.3")
class WelcomeScreenViewModel @Inject constructor(
    private val halManager: HalManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val interactionListenerManager: InteractionListenerManager,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils
) : ViewModel(), UserInteractionConfigurator {

    /**
     * Created per ViewModel instance, so HAL state lives as long as this ViewModel and not longer.
     */
    private val halPresenter = HalPresenter(halManager)
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read from buildUtils on every access rather than cached.
     */
    val supportsSecretMenu : Boolean
        get() = buildUtils.buildFeatureCapabilities.supportsSecretMenu

    /**
     * Mirrors the usesJrnyLauncher capability flag under this name.
     */
    val launcherControlsWifi : Boolean
        get() = buildUtils.buildFeatureCapabilities.usesJrnyLauncher

    fun configureUserInteractionListener(view: BaseView) {
        configureUserInteractionListener(view, interactionListenerManager)
    }

    /**
     * Clearing disposes any held subscriptions when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun welcomeScreenWasViewed() {
        settingsManager.deviceSettings.saveViewedWelcomeScreen(true)
    }

    /**
     * Counterpart of welcomeScreenWasViewed; writes false to the same setting.
     */
    fun clearWelcomeScreenWasViewed() {
        settingsManager.deviceSettings.saveViewedWelcomeScreen(false)
    }

    fun trackStateDetailsAnalytics() {
        legacyAnalyticsMgr.trackStateFirstUseWelcome()
    }

    /** HAL ANIMATIONS */
    fun removeHal(forceStopAudio: Boolean) {
        halPresenter.removeHal(forceStopAudio)
    }

    fun addHal(
        container: RelativeLayout?,
        permissionsHandler: PermissionsHandlerMixin,
        position: HalPosition,
        showInitialWaitingAnimation: Boolean
    ) {
        // Arguments pass through as given, including a null container.
        halPresenter.addHal(container, permissionsHandler, position, showInitialWaitingAnimation)
    }
}
