/*
 * Backs a set-new-password form, holding a new-password field, a confirm field that is built on
 * the new one, and LiveData for loading, success and an error-bar message. save re-puts both
 * fields and checks them with the validator. Only a valid form reaches the session service, on the
 * io scheduler, and the result comes back on the main thread. The subscription is kept in a
 * CompositeDisposable. onCleared disposes it and removes the overlay that addHal attached through
 * the presenter.
 */
package com.quamelia.evritix.viewmodel.account

import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.field.ConfirmPasswordFieldImpl
import com.quamelia.evritix.ui.view.components.field.PasswordField
import com.quamelia.evritix.ui.view.components.field.PasswordFieldImpl
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.util.validator.PasswordValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NewPasswordViewModel @Inject constructor(
    private val passwordValidator: PasswordValidator,
    private val halManager: HalManager,
    private val userSessionService: UserSessionService,
    private val settingsManager: SettingsManager
) : ViewModel(), UserInteractionConfigurator {

    private val compositeDisposable = CompositeDisposable()
    private val halPresenter = HalPresenter(halManager)

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showSuccess = MutableLiveData<Event<Unit>>()
    val showSuccess: LiveData<Event<Unit>> = _showSuccess

    val newPasswordField: PasswordField = PasswordFieldImpl(passwordValidator)
    /**
     * Receives newPasswordField itself, so its state depends on whatever the new-password field
     * currently holds.
     */
    val confirmPasswordField: PasswordField = ConfirmPasswordFieldImpl(passwordValidator, newPasswordField)

    private val _showErrorBar = MutableLiveData<Int?>(null)
    val showErrorBar: LiveData<Int?> = _showErrorBar

    fun addHal(
        halContainer: RelativeLayout,
        permissionsHandlerMixin: PermissionsHandlerMixin,
        appbar: HalPosition
    ) {
        halPresenter.addHal(halContainer, permissionsHandlerMixin, appbar)
    }

    fun putNewPassword(value: String) {
        newPasswordField.putPassword(value)
    }

    fun putConfirmPassword(value: String) {
        confirmPasswordField.putPassword(value)
    }

    fun save() {
        // Both fields are re-put before isFormValid reads their passwords.
        newPasswordField.rePutValue()
        confirmPasswordField.rePutValue()
        // Clears any earlier error message so an old failure is not still shown while this attempt
        // runs.
        _showErrorBar.postValue(null)

        if (isFormValid()) {
            userSessionService.setPassword(newPasswordField.password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onError = {
                        _showErrorBar.postValue(R.string.incorrect_try_again)
                    },
                    onComplete = {
                        _showSuccess.sendEvent(Unit)
                    }
                )
                .addTo(compositeDisposable)
        } else {
            // No request is made when validation fails; only the error bar is set.
            _showErrorBar.postValue(R.string.incorrect_try_again)
        }
    }

    fun skipPassword() {
        // Only updates device settings; the typed passwords are left untouched.
        settingsManager.deviceSettings.skipPassword()
    }

    fun validateNewPassword(): PasswordError {
        return passwordValidator.checkPasswordError(newPasswordField.password)
    }

    fun validateConfirmPassword(): PasswordError {
        return passwordValidator.checkConfirmationPasswordError(
            newPasswordField.password,
            confirmPasswordField.password
        )
    }

    /**
     * The && short-circuits, so the confirmation check runs only when the new password itself has
     * no error.
     */
    private fun isFormValid(): Boolean =
        validateNewPassword() == PasswordError.NO_ERROR &&
        validateConfirmPassword() == PasswordError.NO_ERROR

    override fun onCleared() {
        // Disposes an in-flight setPassword call so its callbacks cannot post to this ViewModel
        // after it is cleared.
        compositeDisposable.clear()
        halPresenter.removeHal()
        super.onCleared()
    }
}
