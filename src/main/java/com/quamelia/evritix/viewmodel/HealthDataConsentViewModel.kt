/*
 * Backs the health data consent screen: it exposes the consent link, a loading flag, error events
 * and one-shot navigation events as LiveData for the view to observe. initialize must run first,
 * since it records analytics, wires the interaction listener, stores the login-flow source and
 * posts the consent URL from the stored EULA details. On accept, that source decides the next
 * step. It either emits Next at once, or saves the local EULA version and then, for the login
 * flow, asks ValidationUserManager which setup step remains. Rx work runs on the IO scheduler and
 * is tracked in one CompositeDisposable that is cleared when the view model is cleared.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.Eula
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.LegalStorage
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.fragments.model.ErrorDescriptor
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.userdetails.ValidationUserManager
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class HealthDataConsentViewModel @Inject constructor(
    private val appContext: AppApplication,
    private val apiWrapper: ApiWrapper,
    halManager: HalManager,
    private val userSessionService: UserSessionService,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val validationUserManager: ValidationUserManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val settingsManager: SettingsManager,
    private val legalStorage: LegalStorage,
    private val genericErrorUtil: GenericErrorUtil,
    private val connectionManager: MachineConnectionWrapper,
    private val eulaManager: EulaManager
) : ViewModel(), UserInteractionConfigurator {

    /**
     * Navigation outcomes after consent; FitnessLevel carries the profile scope chosen from the
     * login-flow source.
     */
    sealed class NavigationStateAfterValidation {
        object Next : NavigationStateAfterValidation()
        object Home : NavigationStateAfterValidation()
        object Additional : NavigationStateAfterValidation()
        data class FitnessLevel(val scope: ScopeFeatureOpen) : NavigationStateAfterValidation()
    }

    /**
     * Holds every Rx subscription started here so onCleared can dispose the pending EULA save or
     * validation call.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until initialize runs; a null source makes onAcceptClicked take the plain Next
     * path.
     */
    private var source: LoginFlowTrigger? = null

    private val halPresenter = HalPresenter(halManager)

    private val _stateUserValidation = MutableLiveData<Event<NavigationStateAfterValidation>>()
    val stateUserValidation: LiveData<Event<NavigationStateAfterValidation>> =
        _stateUserValidation

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _healthDataConsentUrl = MutableLiveData<String>()
    val healthDataConsentUrl: LiveData<String> = _healthDataConsentUrl

    private val _showErrorMessageEvent = MutableLiveData<Event<ErrorDescriptor>>()
    val showErrorMessageEvent: LiveData<Event<ErrorDescriptor>> = _showErrorMessageEvent

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Falls back to true when no machine is connected or its capabilities are missing, so links
     * stay enabled off-device.
     */
    val supportsExternalLinks: Boolean
        get() = connectionManager.connectedMachine?.capabilities?.supportsExternalLinks ?: true

    fun initialize(
        baseView: BaseView,
        source: LoginFlowTrigger
    ) {
        trackStateAnalytics()
        trackHealthConsentDisplayed()
        configureUserInteractionListener(baseView)
        // The source must be stored before any accept click, because onAcceptClicked and
        // determineScope branch on it.
        this.source = source
        // Nothing is posted when no EULA details are stored or they have no consent link, so
        // observers keep their previous value.
        healthDataConsent?.let { _healthDataConsentUrl.postValueIfChanged(it) }
    }

    /**
     * HOME saves the acceptance and then goes Home; LOGIN saves it and then checks the remaining
     * validation steps; any other source, including null, emits Next without saving.
     */
    fun onAcceptClicked() {
        trackAccept()
        val isNeedLogin = source == LoginFlowTrigger.LOGIN
        if (source == LoginFlowTrigger.HOME || isNeedLogin) {
            saveEulaAcceptance(isNeedLogin)
        } else {
            _stateUserValidation.sendEvent(NavigationStateAfterValidation.Next)
        }
    }

    fun removeHal() {
        halPresenter.removeHal()
    }

    fun addHal(
        container: RelativeLayout,
        permissionsHandler: PermissionsHandlerMixin,
        position: HalPosition
    ) =
        halPresenter.addHal(container, permissionsHandler, position)

    private val eulaDetails: Eula?
        get() = legalStorage.getEulaDetails()

    private val healthDataConsent: String?
        get() = eulaDetails?.healthDataConsentLink

    private fun configureUserInteractionListener(baseView: BaseView) =
        configureUserInteractionListener(baseView, interactionListenerManager)

    private fun trackStateAnalytics() =
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.FirstUseHealthDataConsent,
            LegacyAnalyticsMgr.Screen.FirstUseHealthDataConsent
        )

    private fun trackAccept() =
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.FirstUseHealthDataConsentAccept,
            LegacyAnalyticsMgr.Screen.FirstUseHealthDataConsent
        )

    private fun trackHealthConsentDisplayed() {
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.Onboarding.HealthConsentDisplayed(
                onboardingTitle = JrnyAnalyticsConstant.OnboardingTitle.PERSONAL_AND_HEALTH_DATA_CONSENT
            )
        )
    }

    /**
     * With an empty local EULA version this does nothing at all: no save, no loading flag and no
     * navigation event, so the screen stays put.
     */
    private fun saveEulaAcceptance(isNeedLogin: Boolean) {
        val currentEulaVersion = eulaManager.getLocalEulaVersion()
        if (currentEulaVersion.isNotEmpty()) {
            // The version is written to local user settings before the server call, so it stays
            // recorded locally even if the server request then fails.
            settingsManager.userSettings.saveVersionEulaAccepted(currentEulaVersion)
            val disposable = eulaManager.saveAcceptedEulaVersion()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The loading flag is not reset on completion here; the view is expected to
                    // navigate away on the emitted event.
                    _isLoading.postValue(true)
                }
                .doOnComplete {
                    if (isNeedLogin) {
                        inspectUserDetailsOfValid()
                    } else {
                        _stateUserValidation.sendEvent(NavigationStateAfterValidation.Home)
                    }
                }
                .doOnError {
                    // Only HTTP failures can carry a Jrny API error code; any other exception, or
                    // an HTTP error without a code, uses the fixed fallback code below.
                    val error = (it as? HttpException)?.getJrnyApiErrorCode()
                    if (error != null) {
                        _showErrorMessageEvent.sendEvent(createErrorDescriptor(error))
                    } else {
                        _showErrorMessageEvent.sendEvent(createErrorDescriptor("ZEROR"))
                    }
                    _isLoading.postValue(false)
                    Timber.e(it, "sendEulaVersion")
                }
                .subscribe()
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * The message code line is empty when errorCode is null or blank; otherwise the code is
     * formatted into the error_code_message string resource.
     */
    private fun createErrorDescriptor(errorCode: String?): ErrorDescriptor {
        return ErrorDescriptor(
            title = appContext.getString(R.string.generic_error_title),
            message = genericErrorUtil.getGenericErrorDescription(appContext),
            messageCode = errorCode?.takeIf { it.isNotBlank() }
                ?.let { error -> appContext.getString(R.string.error_code_message, error) }
                .orEmpty()
        )
    }

    /**
     * Passes the EULA and both bio states to the validation manager and maps the single state it
     * returns to a navigation event.
     */
    private fun inspectUserDetailsOfValid() {
        val disposable = validationUserManager.getStatusValidationUser(
            ValidationUserManager.StateValidation.EULA,
            ValidationUserManager.StateValidation.BIO_AUDIO,
            ValidationUserManager.StateValidation.BIO_VIDEO
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                when (it) {
                    ValidationUserManager.StateValidation.FITNESS_LEVEL -> {
                        _stateUserValidation.sendEvent(
                            NavigationStateAfterValidation.FitnessLevel(
                                determineScope()
                            )
                        )
                    }
                    ValidationUserManager.StateValidation.ADDITIONAL -> {
                        _stateUserValidation.sendEvent(NavigationStateAfterValidation.Additional)
                    }
                    else -> {
                        // Any state other than FITNESS_LEVEL or ADDITIONAL, such as nothing left
                        // to complete, falls through to Home.
                        _stateUserValidation.sendEvent(NavigationStateAfterValidation.Home)
                    }
                }
            }
            .doOnError {
                _isLoading.postValue(false)
                logout()
            }
            .subscribe()
        disposable.addTo(compositeDisposable)
    }

    /**
     * HOME maps to UPDATE_PROFILE and LOGIN to EMPTY_PROFILE, while any other or null source maps
     * to CREATE_PROFILE; reached from the login path, it yields EMPTY_PROFILE.
     */
    private fun determineScope(): ScopeFeatureOpen {
        return when (source) {
            LoginFlowTrigger.HOME -> {
                ScopeFeatureOpen.UPDATE_PROFILE
            }
            LoginFlowTrigger.LOGIN -> {
                ScopeFeatureOpen.EMPTY_PROFILE
            }
            else -> {
                ScopeFeatureOpen.CREATE_PROFILE
            }
        }
    }

    private fun logout() {
        userSessionService.logoutAdvanced(triggerObservers = false)
    }
}
