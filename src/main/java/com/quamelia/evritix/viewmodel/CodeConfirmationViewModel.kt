/*
 * Runs the SMS-code confirmation step for sign-in and social binding, and publishes all UI state
 * through LiveData. initialize stores the trigger and user and requests a code at once.
 * submitConfirmationCode verifies the entered code. On success, completeConfirmationFlow loads the
 * user's details and then either saves the EULA version or runs user validation, and each path
 * ends in a StateNavigateTo emission. The fields source, user and userDetails are shared across
 * this asynchronous chain, and every subscription is added to compositeDisposable, which onCleared
 * clears.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.TimeDuration
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.keycloak.KeycloakExceptionFactory
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.fragments.model.ErrorDescriptor
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.userdetails.ValidationUserManager
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isSmsCode
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticsConstant

import retrofit2.HttpException

import timber.log.Timber

/**
 * GenericErrorUtil is implemented by delegation, so its members forward to the injected
 * genericErrorUtil, which createErrorDescriptor also calls directly.
 */
class CodeConfirmationViewModel @Inject constructor(
    private val appContext: AppApplication,
    private val userSessionService: UserSessionService,
    private val sessionStore: SessionStore,
    private val deviceUsersStorage: DeviceUsersStorage,
    private val halManager: HalManager,
    private val validationUserManager: ValidationUserManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val settingsManager: SettingsManager,
    private val genericErrorUtil: GenericErrorUtil,
    private val eulaManager: EulaManager
) : ViewModel(), UserInteractionConfigurator, GenericErrorUtil by genericErrorUtil {

    /**
     * Destinations that the confirmation flow can emit on stateNavigateTo; the source and the
     * validation state pick which one.
     */
    sealed class StateNavigateTo {
        data object ToEula : StateNavigateTo()
        data object ToCreatePassword : StateNavigateTo()
        data object ToHome : StateNavigateTo()
        data object ToResetPassword : StateNavigateTo()
    }

    companion object {

        /**
         * The countdown posted to showCountDownView after each successful code request is one
         * minute long, and the companion object shares this value across instances.
         */
        val resendConfirmationCodeExpiration: TimeDuration =
            TimeDuration(1L, TimeUnit.MINUTES)
    }

    /**
     * Stays null until initialize runs. A null source takes the sign-in endpoints, runs
     * validationUser after details load, and maps to ToHome in checkStateValidation.
     */
    private var source: LoginFlowTrigger? = null
    private var user: RegistrationUser? = null
    /**
     * Set only after getUserDetails succeeds; saveEulaVersion reads hasPassword from it to choose
     * between home and password creation.
     */
    private var userDetails: UserDetails? = null

    private val compositeDisposable = CompositeDisposable()

    // Hal
    private val halPresenter: HalPresenter

    // Loading
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    // Navigate
    private val _stateNavigateTo: MutableLiveData<Event<StateNavigateTo>> = MutableLiveData()
    val stateNavigateTo: LiveData<Event<StateNavigateTo>> = _stateNavigateTo

    // Show err bar
    private val _showErrorBar: MutableLiveData<Int?> = MutableLiveData(null)
    val showErrorBar: LiveData<Int?> = _showErrorBar

    // Code Input
    private val _codeInputError: MutableLiveData<Int?> = MutableLiveData(null)
    val codeInputError: LiveData<Int?> = _codeInputError

    // CountDown
    private val _showCountDownView: MutableLiveData<TimeDuration> = MutableLiveData()
    val showCountDownView: LiveData<TimeDuration> = _showCountDownView

    // UserPhone
    private val _userPhone: MutableLiveData<String> = MutableLiveData()
    val userPhone: LiveData<String> = _userPhone

    // Error
    private val _showErrorMessageEvent = MutableLiveData<Event<ErrorDescriptor>>()
    val showErrorMessageEvent: LiveData<Event<ErrorDescriptor>> = _showErrorMessageEvent

    init {
        // addHal and removeHal forward to this presenter, which wraps the injected halManager.
        halPresenter = HalPresenter(halManager)
    }


    override fun configureUserInteractionListener(
        view: BaseView?,
        manager: InteractionListenerManager
    ) {
        super.configureUserInteractionListener(view, manager)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun initialize(
        user: RegistrationUser?,
        baseView: BaseView,
        source: LoginFlowTrigger
    ) {
        // Uses the private overload, which supplies the injected interactionListenerManager.
        configureUserInteractionListener(baseView)
        this.source = source
        this.user = user
        // A null user still posts an empty phone and sends it in the first code request.
        val phone = user?.phone ?: ""
        _userPhone.postValue(phone)
        // Requests the first code as soon as the screen initialises, so the countdown starts with
        // no user action.
        resendConfirmationCode(phone)
    }

    fun sendEulaVersion() {
        setEulaVersionCompletable()
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                Timber.d("EULA version saved.")
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun removeHal() {
        halPresenter.removeHal()
    }

    fun addHal(
        container: RelativeLayout,
        permissionsHandler: PermissionsHandlerMixin,
        position: HalPosition
    ) {
        halPresenter.addHal(container, permissionsHandler, position)
    }

    /** Resend a code confirmation via SMS */
    fun resendConfirmationCode(phone: String) {
        // SOCIAL_BINDING uses the bind endpoint; every other source, null included, uses the
        // sign-in endpoint.
        val resendRequest =
            if (source == LoginFlowTrigger.SOCIAL_BINDING) {
                userSessionService.bindSmsCode(phone)
            } else {
                userSessionService.signInSmsCode(phone)
            }
        resendRequest
            .doOnSuccess { showCountDownTimer() }
            .doOnError { error -> handleError(error) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /** Submit for confirmation of code via SMS */
    fun submitConfirmationCode(code: String) {
        // The format is checked before any network call; an invalid code sets both the error bar
        // and the field error and sends nothing.
        if (!code.isSmsCode()) {
            _showErrorBar.postValue(R.string.incorrect_try_again)
            _codeInputError.postValue(R.string.verification_code_length_limit)
            return
        }

        // Without a stored user the method returns silently and loading is never shown.
        val phone = user?.phone ?: return
        // Removes all whitespace, so "12 34 56" becomes "123456".
        val trimmedCode = code.trim().replace("\\s".toRegex(), "")

        // Only error paths set loading back to false; the success paths leave it true while
        // navigation happens.
        _isLoading.postValue(true)
        val smsVerification =
            if (source == LoginFlowTrigger.SOCIAL_BINDING) {
                userSessionService.bindSms(phone, trimmedCode)
            } else {
                userSessionService.smsSign(phone, trimmedCode)
            }
        smsVerification
            .subscribeOn(Schedulers.io())
            .doOnComplete { completeConfirmationFlow() }
            .onErrorComplete { error ->
                handleError(error)
                _isLoading.postValue(false)
                true
            }
            .subscribe()
            .addTo(compositeDisposable)

    }

    /** Validate input for codeSMS */
    fun validateSmsCode(code: String) {
        // Live validation while typing sets or clears only the field error and leaves the error
        // bar alone.
        if (!code.isSmsCode()) {
            _codeInputError.postValue(R.string.verification_code_length_limit)
        } else {
            _codeInputError.postValue(null)
        }
    }

    private fun completeConfirmationFlow() {
        userSessionService
            .getUserDetails()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { userDetails ->
                sessionStore.activeUserId?.let { userId ->
                    deviceUsersStorage.insertDeviceUser(
                        userId,
                        userDetails.email,
                        userDetails.nickName,
                        userDetails.nickName.take(1).uppercase(Locale.getDefault())
                    )
                }
                this.userDetails = userDetails
            }
            .doOnSuccess {
                // UNDEFINED and SOCIAL_BINDING skip validation and save the EULA version directly;
                // LOGIN and any other value go through validationUser.
                if (source == LoginFlowTrigger.UNDEFINED ||
                    source == LoginFlowTrigger.SOCIAL_BINDING
                ) {
                    saveEulaVersion()
                } else {
                    validationUser()
                }
            }
            .subscribe({ }, { error ->
                handleError(error)
                _isLoading.postValue(false)
            })
            .addTo(compositeDisposable)
    }

    private fun validationUser() {
        // Read once before the request; setEulaVersionCompletable writes this setting after a
        // successful save.
        val eulaVersionAccepted = settingsManager.userSettings.getVersionEulaAccepted()
        validationUserManager.getStatusValidationUser(
            ValidationUserManager.StateValidation.BIO_AUDIO,
            ValidationUserManager.StateValidation.BIO_VIDEO
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { statusValidation ->
                if (statusValidation == ValidationUserManager.StateValidation.EULA &&
                    !eulaVersionAccepted.isNullOrEmpty()
                ) {
                    saveEulaVersionAfterLogin()
                } else {
                    checkStateValidation(statusValidation)
                }
            }
            .doOnError {
                _isLoading.postValue(false)
                logout()
            }.subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * After a successful save, validationUser runs again. On failure, the error UI comes from
     * setEulaVersionCompletable.
     */
    internal fun saveEulaVersionAfterLogin() {
        setEulaVersionCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { validationUser() }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * EULA wins over every source. Otherwise UNDEFINED leads to ToCreatePassword and LOGIN to
     * ToResetPassword, while SOCIAL_BINDING, null and other values lead to ToHome.
     */
    internal fun checkStateValidation(stateValidation: ValidationUserManager.StateValidation) {
        val stateNavigateTo =
            if (stateValidation == ValidationUserManager.StateValidation.EULA) {
                StateNavigateTo.ToEula
            } else {
                when (source) {
                    LoginFlowTrigger.UNDEFINED -> StateNavigateTo.ToCreatePassword
                    LoginFlowTrigger.LOGIN -> StateNavigateTo.ToResetPassword
                    else -> StateNavigateTo.ToHome
                }
            }
        _stateNavigateTo.sendEvent(stateNavigateTo)
    }

    fun backToRegister(): Boolean {
        // The result is true for every source except LOGIN, null included.
        return source == LoginFlowTrigger.UNDEFINED || source != LoginFlowTrigger.LOGIN
    }

    private fun logout() {
        userSessionService.logoutAdvanced(false)
    }

    /**
     * SOCIAL_BINDING goes home. Otherwise, a user with a password or a device whose skip-password
     * setting is on goes home, and anyone else goes to password creation. For example, UNDEFINED
     * with hasPassword false and no skip leads to ToCreatePassword.
     */
    private fun saveEulaVersion() {
        setEulaVersionCompletable()
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                if (source == LoginFlowTrigger.SOCIAL_BINDING) {
                    _stateNavigateTo.sendEvent(StateNavigateTo.ToHome)
                } else {
                    if (userDetails?.hasPassword == true) {
                        _stateNavigateTo.sendEvent(StateNavigateTo.ToHome)
                    } else {
                        if (settingsManager.deviceSettings.hasSkipPassword()) {
                            _stateNavigateTo.sendEvent(StateNavigateTo.ToHome)
                        } else {
                            _stateNavigateTo.sendEvent(StateNavigateTo.ToCreatePassword)
                        }
                    }
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun setEulaVersionCompletable(): Completable {
        // Shared by sendEulaVersion, saveEulaVersionAfterLogin and saveEulaVersion, so all three
        // get the same error UI and the same local bookkeeping on success.
        return eulaManager.saveAcceptedEulaVersion()
            .doOnError { error ->
                _isLoading.postValue(false)
                (error as? HttpException)
                    ?.getJrnyApiErrorCode()
                    ?.also { code ->
                        _showErrorMessageEvent.sendEvent(
                            createErrorDescriptor(
                                code
                            )
                        )
                    }
                    ?: let {
                        _showErrorMessageEvent.sendEvent(
                            createErrorDescriptor(JrnyAnalyticsConstant.ClientSideErrorCode.ZEROR.value)
                        )
                        val supportError =
                            SupportErrorData(JrnyAnalyticsConstant.ClientSideErrorCode.ZEROR.value)
                        settingsManager.deviceSettings.saveMostRecentSupportError(supportError)
                    }
                Timber.e(error, "sendEulaVersion")
            }
            .doOnComplete {
                val eulaVersion = eulaManager.getLocalEulaVersion()
                // Storing the local version is what later makes validationUser see an accepted
                // version.
                settingsManager.userSettings.saveVersionEulaAccepted(eulaVersion)
            }
    }

    private fun configureUserInteractionListener(baseView: BaseView) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    private fun showCountDownTimer() {
        _showCountDownView.postValue(resendConfirmationCodeExpiration)
    }

    private fun createErrorDescriptor(
        code: String
    ): ErrorDescriptor {
        // A blank code gives an empty code line; otherwise the code is formatted into the
        // error_code_message string.
        val codeMessage = code.takeIf { it.isNotBlank() }?.let {
            appContext.getString(R.string.error_code_message, it)
        } ?: ""
        val title = appContext.getString(R.string.generic_error_title)
        val message = genericErrorUtil.getGenericErrorDescription(appContext)
        return ErrorDescriptor(
            title,
            message,
            codeMessage
        )
    }

    private fun handleError(error: Throwable) {
        _showErrorBar.postValue(R.string.incorrect_try_again)
        // The field error comes from mapping the throwable, while the error bar always shows the
        // same "try again" string.
        _codeInputError.postValue(KeycloakExceptionFactory.toStringRes(error))
    }
}
