/*
 * Runs a three-step password reset (phone entry, SMS code confirmation, then a new password), with
 * uiState choosing which step handleNextButton runs. The phone step requests a code from
 * userSessionService. The confirmation step verifies the code and keeps the returned access token.
 * The password step sends the new password with that token and emits OnComplete navigation.
 * Requests run on the io scheduler, deliver on the main thread, are kept in compositeDisposable
 * until onCleared, and report failures as string resource ids in topError and the per-field error
 * LiveData; every request except the resend toggles isLoading.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.TimeDuration
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.keycloak.KeycloakExceptionFactory
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.field.ConfirmPasswordFieldImpl
import com.quamelia.evritix.ui.view.components.field.PasswordField
import com.quamelia.evritix.ui.view.components.field.PasswordFieldImpl
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.isPhoneNumber
import com.quamelia.evritix.util.isSmsCode
import com.quamelia.evritix.util.maskPhoneNumber
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.util.validator.PasswordValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(
    private val appContext: AppApplication,
    private val passwordValidator: PasswordValidator,
    private val userSessionService: UserSessionService,
    private val halManager: HalManager,
    private val interactionListenerManager: InteractionListenerManager
) : ViewModel(), UserInteractionConfigurator {
    /**
     * Null until forgetPasswordVerify succeeds, when it takes the response's accessToken;
     * changePassword sends it, or an empty string if it is still null.
     */
    private var token: String? = null
    /**
     * Every subscription in this class is added here, so clearing it in onCleared drops any
     * request still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showCountDownView = MutableLiveData<TimeDuration>()
    val showCountDownView: LiveData<TimeDuration> = _showCountDownView

    private val _navigate = MutableLiveData<Event<NavigationType>>()
    val navigate: LiveData<Event<NavigationType>> = _navigate

    /**
     * Starts at PHONE; handleBackButton brings any later step back to PHONE.
     */
    private val _uiState = MutableLiveData(UIState.PHONE)
    val uiState: LiveData<UIState> = _uiState

    private val _code = MutableLiveData<String>()
    val code: LiveData<String> = _code

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber

    private val _phoneNumberError = MutableLiveData<Int?>(null)
    val phoneNumberError = _phoneNumberError
    private val _confirmCodeError = MutableLiveData<Int?>(null)
    val confirmCodeError = _confirmCodeError

    /**
     * Button label resource per step: CONFIRMATION and PASSWORD both show confirm, and PHONE asks
     * for a verification code.
     */
    val nextButton = _uiState.map {
        when (it) {
            UIState.PASSWORD -> {
                R.string.confirm
            }
            UIState.CONFIRMATION -> {
                R.string.confirm
            }
            UIState.PHONE -> {
                R.string.get_verification_code
            }
        }
    }

    /**
     * The lambda ignores the phone value and picks the title from the step alone; a null state
     * counts as PHONE.
     */
    val title = CombineLiveData(_phoneNumber, _uiState) { _, state ->
        when (state ?: UIState.PHONE) {
            UIState.PASSWORD -> {
                appContext.getString(R.string.reset_login_password)
            }
            UIState.CONFIRMATION -> {
                appContext.getString(R.string.verification_code_sent)
            }
            UIState.PHONE -> {
                appContext.getString(R.string.forgot_password)
            }
        }
    }

    /**
     * In CONFIRMATION the subtitle is the entered phone number passed through maskPhoneNumber,
     * with a missing number treated as an empty string.
     */
    val subTitle = CombineLiveData(_phoneNumber, _uiState) { s, state ->
        when (state ?: UIState.PHONE) {
            UIState.PASSWORD -> {
                appContext.getString(R.string.set_password_suggestion)
            }
            UIState.CONFIRMATION -> {
                (s ?: "").maskPhoneNumber()
            }
            UIState.PHONE -> {
                appContext.getString(R.string.verify_phone_reset_password)
            }
        }
    }

    val passwordField: PasswordField = PasswordFieldImpl(passwordValidator)
    /**
     * Built with passwordField so the confirmation field has the first password to work against.
     */
    val confirmPasswordField: PasswordField =
        ConfirmPasswordFieldImpl(passwordValidator, passwordField)
    private val _topError = MutableLiveData<Int?>(null)
    val topError = _topError

    fun configureInteractionListener(baseView: BaseView) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?) {
        // The hal is detached from whatever container it had before being attached to this
        // screen's container at the app bar position.
        halManager.detachContainer(true)
        halManager.attachContainer(container, HalPosition.APPBAR)
        halManager.permissionsHandler = permissionsHandler
    }

    /**
     * Back from CONFIRMATION or PASSWORD returns to phone entry instead of leaving; only from
     * PHONE does it navigate to login.
     */
    fun handleBackButton() {
        if (_uiState.value != UIState.PHONE) {
            goToPhoneState()
        } else {
            _navigate.sendEvent(NavigationType.ToLogin)
        }
    }

    fun handleCancelButton() {
        _navigate.sendEvent(NavigationType.ToLogin)
    }

    /**
     * A null state does nothing, so a tap before any state is set is ignored.
     */
    fun handleNextButton() {
        when (uiState.value) {
            UIState.CONFIRMATION -> handleConfirm()
            UIState.PASSWORD -> handleSubmit()
            UIState.PHONE -> handlePhoneEntered()
            null -> Unit
        }
    }

    /**
     * postValue is asynchronous and only the last value posted before the main thread runs is
     * delivered, so clearing topError then posting an error shows just the error. A missing phone
     * number becomes an empty string and fails validation.
     */
    private fun handlePhoneEntered() {
        _topError.postValue(null)
        val phone = _phoneNumber.value ?: ""
        if (validatePhoneField(phone)) {
            sendVerificationCode()
        } else {
            _topError.postValue(R.string.incorrect_try_again)
        }
    }

    /**
     * codeFieldIsValid also sets or clears confirmCodeError. On success the token is stored and
     * the PASSWORD step shown; on failure handleError fills both error fields.
     */
    private fun handleConfirm() {
        val code = _code.value ?: ""
        _topError.postValue(null)
        if (codeFieldIsValid()) {
            _isLoading.postValue(true)
            userSessionService.forgetPasswordVerify(phoneNumber.value ?: "", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success or error, so the spinner is always cleared.
                    _isLoading.postValue(false)
                }.subscribeBy(
                    onSuccess = {
                        token = it.accessToken
                        goToPasswordState()
                    },
                    onError = {
                        handleError(it)
                    }
                ).addTo(compositeDisposable)
        }
    }

    /**
     * Both fields re-put their values before the passwords are read, and only the confirmation
     * check gates the request here.
     */
    private fun handleSubmit() {
        _topError.postValue(null)
        passwordField.rePutValue()
        confirmPasswordField.rePutValue()
        val password = passwordField.password
        if (validateConfirmPassword() == PasswordError.NO_ERROR) {
            changePassword(password)
        } else {
            _topError.postValue(R.string.incorrect_try_again)
        }
    }

    /**
     * Only acts in the CONFIRMATION step; a failure posts the generic top error, and a success
     * restarts the countdown.
     */
    fun resendConfirmationCode() {
        if (uiState.value == UIState.CONFIRMATION)
            requestForgotPasswordCodeCompletable().subscribeBy(
                onError = {
                    _topError.postValue(R.string.incorrect_try_again)
                }, onComplete = {
                    startCountDownTimer()
                }
            ).addTo(compositeDisposable)
    }

    /**
     * A cold Completable: each subscription sends a new code request for the current phone number
     * and posts the countdown duration when it completes.
     */
    private fun requestForgotPasswordCodeCompletable() =
        userSessionService.requestForgotPasswordCode(_phoneNumber.value ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnComplete { startCountDownTimer() }


    /**
     * Shows the spinner until the code request finishes either way.
     */
    private fun sendVerificationCode() {
        _isLoading.postValue(true)
        val request =
            requestForgotPasswordCodeCompletable()
                .doFinally {
                    _isLoading.postValue(false)
                }

        request.subscribeBy(
            onError = {
                if (it is InvalidParameterException) {
                    resendConfirmationCode()
                    goToConfirmState()
                } else {
                    handlePhoneError(it)
                }
            },
            onComplete = {
                goToConfirmState()
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Clears the code and both password fields, so input left over from an earlier pass is not
     * shown in the new step.
     */
    private fun goToPasswordState() {
        _topError.postValue(null)
        _uiState.postValue(UIState.PASSWORD)
        _code.postValue("")
        passwordField.clearValue()
        confirmPasswordField.clearValue()
    }

    /**
     * Resets the code so the confirmation step opens with an empty code.
     */
    private fun goToConfirmState() {
        _topError.postValue(null)
        _uiState.postValue(UIState.CONFIRMATION)
        _code.postValue("")
    }

    /**
     * Keeps the entered phone number so the user can edit and resend it.
     */
    private fun goToPhoneState() {
        _topError.postValue(null)
        _uiState.postValue(UIState.PHONE)
    }

    /**
     * Success emits OnComplete navigation; any error becomes the generic top error.
     */
    private fun changePassword(password: String) {
        _isLoading.postValue(true)
        userSessionService.forgetPassword(password, token ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                _isLoading.postValue(false)
            }.subscribeBy(
                onError = {
                    _topError.postValue(R.string.incorrect_try_again)
                },
                onComplete = {
                    _navigate.sendEvent(NavigationType.OnComplete)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Sets or clears phoneNumberError to match the isPhoneNumber result and returns that same
     * result.
     */
    private fun validatePhoneField(phone: String): Boolean {
        val isPhoneValid = phone.isPhoneNumber()
        if (isPhoneValid) {
            _phoneNumberError.postValue(null)
        } else {
            _phoneNumberError.postValue(R.string.confirm_phone_number)
        }
        return isPhoneValid
    }

    /**
     * An invalid code, including an empty one, posts the length-limit message to confirmCodeError;
     * a valid one clears it.
     */
    fun codeFieldIsValid(): Boolean {
        val code = _code.value ?: ""
        val isSmsCodeValid = code.isSmsCode()
        if (!isSmsCodeValid)
            _confirmCodeError.postValue(R.string.verification_code_length_limit)
        else
            _confirmCodeError.postValue(null)
        return isSmsCodeValid
    }

    /**
     * Checks only the first password, unlike validateConfirmPassword, which checks both.
     */
    fun validateNewPassword(): PasswordError {
        return passwordValidator.checkPasswordError(passwordField.password)
    }

    fun validateConfirmPassword(): PasswordError {
        return passwordValidator.checkConfirmationPasswordError(
            passwordField.password,
            confirmPasswordField.password
        )
    }

    /**
     * The top banner gets the generic message, and the code field gets the resource
     * KeycloakExceptionFactory maps from the error.
     */
    private fun handleError(error: Throwable) {
        _topError.postValue(R.string.incorrect_try_again)
        _confirmCodeError.postValue(KeycloakExceptionFactory.toStringRes(error))
    }


    /**
     * Same mapping as handleError, but the message goes to the phone field.
     */
    private fun handlePhoneError(error: Throwable) {
        _topError.postValue(R.string.incorrect_try_again)
        _phoneNumberError.postValue(KeycloakExceptionFactory.toStringRes(error))
    }

    /**
     * Reuses the expiration duration from CodeConfirmationViewModel as the countdown length.
     */
    private fun startCountDownTimer() {
        _showCountDownView.postValue(CodeConfirmationViewModel.resendConfirmationCodeExpiration)
    }

    /**
     * Clearing before super disposes pending requests so their callbacks stop posting to this
     * ViewModel's LiveData.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * handleConfirm and codeFieldIsValid read the code stored here, through postValueIfChanged.
     */
    fun putCode(code: String) {
        _code.postValueIfChanged(code)
    }

    /**
     * The phone stored here feeds validation, both code requests, verification and the masked
     * subtitle.
     */
    fun putPhoneNumber(phone: String) {
        _phoneNumber.postValueIfChanged(phone)
    }

}
