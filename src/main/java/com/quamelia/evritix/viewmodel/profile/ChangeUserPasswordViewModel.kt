/*
 * Backs a change-password form with fields for the current, new and confirmation passwords. Three
 * field objects hold the input, and the confirmation field is built on top of the new-password
 * field. save re-validates everything and calls the service only when all three pass; otherwise it
 * just shows the error bar. Results reach the UI through LiveData: loading state, a one-shot
 * success event, a current-password error and an error bar.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.keycloak.KeycloakExceptionFactory
import com.quamelia.evritix.ui.view.components.field.ConfirmPasswordFieldImpl
import com.quamelia.evritix.ui.view.components.field.PasswordField
import com.quamelia.evritix.ui.view.components.field.PasswordFieldImpl
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.util.validator.PasswordValidator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Every GenericErrorUtil member is delegated to the injected genericErrorUtil, so those members
 * can be called directly on this ViewModel.
 */
class ChangeUserPasswordViewModel @Inject constructor(
    private val userSessionService: UserSessionService,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val genericErrorUtil: GenericErrorUtil,
    private val passwordValidator: PasswordValidator,
    private val buildUtils: BuildUtils,
) : ViewModel(), GenericErrorUtil by genericErrorUtil {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read from the build capabilities on every access rather than cached.
     */
    val launcherControlsWifi: Boolean get() = buildUtils.buildFeatureCapabilities.usesJrnyLauncher

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showSuccess = MutableLiveData<Event<Unit>>()
    val showSuccess: LiveData<Event<Unit>> = _showSuccess

    /**
     * String resource for the current-password field. It is set by validatePassword on focus loss
     * or save, and by handleError with a mapped server error.
     */
    private val _passwordError = MutableLiveData<Int?>(null)
    val passwordError: LiveData<Int?> = _passwordError

    val passwordField: PasswordField = PasswordFieldImpl(passwordValidator)
    val newPasswordField: PasswordField = PasswordFieldImpl(passwordValidator)
    /**
     * Built with newPasswordField, linking the confirmation field to the new-password field.
     */
    val confirmPasswordField: PasswordField =
        ConfirmPasswordFieldImpl(passwordValidator, newPasswordField)

    private val _showErrorBar = MutableLiveData<Int?>(null)
    val showErrorBar: LiveData<Int?> = _showErrorBar

    fun putPassword(value: String) {
        passwordField.putPassword(value)
    }

    fun putNewPassword(value: String) {
        newPasswordField.putPassword(value)
    }

    fun putConfirmPassword(value: String) {
        confirmPasswordField.putPassword(value)
    }

    /**
     * validatePassword must run before isFormValid, because it assigns passwordError synchronously
     * and isFormValid reads that value.
     */
    fun save() {
        validatePassword()
        newPasswordField.rePutValue()
        confirmPasswordField.rePutValue()
        // Clears the last attempt's bar message before this attempt's outcome is shown.
        _showErrorBar.postValue(null)

        if (isFormValid()) {
            userSessionService.changeUserPassword(passwordField.password, newPasswordField.password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = { _showSuccess.sendEvent(Unit) }
                )
                .addTo(compositeDisposable)
        } else {
            // On a local validation failure, only the bar is posted; passwordError keeps what
            // validatePassword just set.
            handleError(null)
        }
    }

    /**
     * The new and confirmation passwords are checked fresh here. The current password relies on
     * passwordError rather than re-running the validator.
     */
    private fun isFormValid(): Boolean {
        return passwordError.value == null &&
                validateNewPassword() == PasswordError.NO_ERROR &&
                validateConfirmPassword() == PasswordError.NO_ERROR
    }

    /**
     * Reports the change-password state and screen to the legacy analytics manager.
     */
    fun trackStateAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.ProfileChangePassword,
            LegacyAnalyticsMgr.Screen.ProfileChangePassword
        )
    }

    /**
     * A null error means local validation failed. For a service error, passwordError takes the
     * mapped resource, which may itself be null and so clear the field error.
     */
    private fun handleError(error: Throwable?) {
        _showErrorBar.postValue(R.string.incorrect_try_again)
        if(error != null){
            _passwordError.postValue(
                KeycloakExceptionFactory.toStringRes(error)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun setPasswordFocus(hasFocus: Boolean) {
        if (!hasFocus) validatePassword()
    }

    private fun validatePassword() {
        // Only WHITESPACE, LENGTH and INVALID_CHAR produce a message; every other result,
        // including NO_ERROR, clears it. For example, a current password containing a space yields
        // WHITESPACE and shows something_wrong_try_again.
        _passwordError.value = when (passwordValidator.checkPasswordError(passwordField.password)) {
            PasswordError.WHITESPACE,
            PasswordError.LENGTH,
            PasswordError.INVALID_CHAR -> {
                R.string.something_wrong_try_again
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns the raw PasswordError, and isFormValid accepts only NO_ERROR.
     */
    fun validateNewPassword(): PasswordError {
        return passwordValidator.checkPasswordError(newPasswordField.password)
    }

    /**
     * Checks the confirmation against the current new-password value, so editing the new password
     * later changes this result.
     */
    fun validateConfirmPassword(): PasswordError {
        return passwordValidator.checkConfirmationPasswordError(
            newPasswordField.password,
            confirmPasswordField.password
        )
    }
}
