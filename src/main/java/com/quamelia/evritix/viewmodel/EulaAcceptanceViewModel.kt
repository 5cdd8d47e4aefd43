/*
 * Drives the terms-of-use and privacy acceptance screen. initialize stores the login trigger,
 * sends display analytics, registers the interaction listener and publishes the EULA link from
 * LegalStorage. The view then calls onAcceptClicked, onDeclineClicked or onBackPressed, which emit
 * one-shot Event values that the view observes to navigate. Accepting forwards the current EULA
 * version to biometric consent. Declining or going back either logs out and returns to account
 * landing or opens home, depending on the stored trigger and the session. A HalPresenter built
 * from the injected HalManager adds and removes the HAL view.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.LegalStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

class EulaAcceptanceViewModel @Inject constructor(
    private val userSessionService: UserSessionService,
    private val sessionStore: SessionStore,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val legalStorage: LegalStorage,
    halManager: HalManager,
    private val connectionManager: MachineConnectionWrapper
) : ViewModel(), UserInteractionConfigurator {

    /**
     * Set by initialize and read by onBackPressed to choose the exit route; it stays null until
     * initialize runs.
     */
    private var argsSource: LoginFlowTrigger? = null

    private val compositeDisposable = CompositeDisposable()

    private val _eulaUrl = MutableLiveData<String>()
    val eulaUrl: LiveData<String>
        get() = _eulaUrl

    private val _navigateToBiometricConsent = MutableLiveData<Event<String?>>()
    val navigateToBiometricConsent: LiveData<Event<String?>>
        get() = _navigateToBiometricConsent

    private val _navigateToAccountLanding = MutableLiveData<Event<Unit>>()
    val navigateToAccountLanding: LiveData<Event<Unit>>
        get() = _navigateToAccountLanding
    private val _startHomeActivity = MutableLiveData<Event<Unit>>()
    val startHomeActivity: LiveData<Event<Unit>>
        get() = _startHomeActivity

    private val halPresenter = HalPresenter(halManager)

    /**
     * Falls back to true when no machine is connected or the machine reports no capabilities.
     */
    val supportsExternalLinks: Boolean
        get() {
            val capabilities = connectionManager.connectedMachine?.capabilities
            return capabilities?.supportsExternalLinks ?: true
        }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun initialize(baseView: BaseView, source: LoginFlowTrigger) {
        argsSource = source
        trackTermsPrivacyDisplayed()
        trackStateAnalytics()

        configureUserInteractionListener(baseView)

        // The link is published only when both the EULA details and their link exist; otherwise
        // eulaUrl keeps no value.
        getEulaDetails()?.link?.let {
            _eulaUrl.postValueIfChanged(it)
        }
    }

    private fun hasLoggedInUser(): Boolean =
        sessionStore.currentUserDetails != null

    private fun getEulaDetails() = legalStorage.getEulaDetails()

    fun onAcceptClicked() {
        trackAction(LegacyAnalyticsMgr.ActionType.FirstUseTermsofUsePrivacyPolicyAccept)
        // Carries the accepted EULA version to the next screen; the version is null when no EULA
        // details are stored.
        _navigateToBiometricConsent.sendEvent(getEulaDetails()?.currentVersion)
    }

    fun onDeclineClicked() {
        trackDeclinedButtonTapped()
        trackAction(LegacyAnalyticsMgr.ActionType.FirstUseTermsofUsePrivacyPolicyDecline)
        // Decline uses the back-press routing, so it logs out or navigates exactly as
        // onBackPressed decides.
        onBackPressed()
    }

    private fun logout() {
        userSessionService.logoutAdvanced(false)
    }

    private fun configureUserInteractionListener(baseView: BaseView) {
        super.configureUserInteractionListener(baseView, interactionListenerManager)
    }

    fun addHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin, position: HalPosition) {
        halPresenter.addHal(container, permissionsHandler, position)
    }

    fun removeHal() {
        halPresenter.removeHal()
    }

    private fun trackStateAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.FirstUseTermsofUsePrivacyPolicy,
            LegacyAnalyticsMgr.Screen.FirstUseTermsofUsePrivacyPolicy
        )
    }

    private fun trackAction(actionType: LegacyAnalyticsMgr.ActionType) {
        legacyAnalyticsMgr.trackActionCommon(
            actionType,
            LegacyAnalyticsMgr.Screen.FirstUseTermsofUsePrivacyPolicy
        )
    }

    private fun trackTermsPrivacyDisplayed() {
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.Onboarding.TermsPrivacyDisplayed(
                JrnyAnalyticsConstant.OnboardingTitle.BEFORE_WE_GET_STARTED
            )
        )
    }

    private fun trackDeclinedButtonTapped() {
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.Onboarding.DeclinedButtonTapped(
                JrnyAnalyticsConstant.OnboardingTitle.BEFORE_WE_GET_STARTED
            )
        )
    }

    fun onBackPressed() {
        // Any trigger other than UNDEFINED logs the session out and returns to account landing.
        // This includes a null trigger when initialize was never called.
        if (argsSource != LoginFlowTrigger.UNDEFINED) {
             logout()
            _navigateToAccountLanding.sendEvent(Unit)
        } else if (hasLoggedInUser()) {
            _startHomeActivity.sendEvent(Unit)
        } else {
            _navigateToAccountLanding.sendEvent(Unit)
        }
    }
}
