/*
 * Backs a set-password form with a new-password field and a confirmation field. Both fields check
 * their input with the same PasswordValidator. save validates both, and only when both report
 * NO_ERROR does it call UserSessionService.setPassword. While that request runs, isLoading is
 * true. Success sends a one-off showSuccess event. Failed validation or a failed request sets
 * showErrorBar to a string resource id, and save clears it again at the start of each attempt.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.view.components.field.ConfirmPasswordFieldImpl
import com.quamelia.evritix.ui.view.components.field.PasswordField
import com.quamelia.evritix.ui.view.components.field.PasswordFieldImpl
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.util.validator.PasswordValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SetPasswordViewModel @Inject constructor(
    private val userSessionService: UserSessionService,
    private val passwordValidator: PasswordValidator,
) :
    ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showSuccess = MutableLiveData<Event<Unit>>()
    val showSuccess: LiveData<Event<Unit>> = _showSuccess

    val newPasswordField: PasswordField = PasswordFieldImpl(passwordValidator)
    /**
     * The confirmation field is built from newPasswordField, so that property must stay declared
     * above this one or it would still be null here.
     */
    val confirmPasswordField: PasswordField =
        ConfirmPasswordFieldImpl(passwordValidator, newPasswordField)

    /**
     * Null means no error bar; otherwise it holds a string resource id.
     */
    private val _showErrorBar = MutableLiveData<Int?>(null)
    val showErrorBar: LiveData<Int?> = _showErrorBar
    fun putNewPassword(value: String) {
        newPasswordField.putPassword(value)
    }

    fun putConfirmPassword(value: String) {
        confirmPasswordField.putPassword(value)
    }

    /**
     * Both fields call rePutValue before validation runs.
     */
    fun save() {
        newPasswordField.rePutValue()
        confirmPasswordField.rePutValue()
        // In the invalid path, this null and the error id from handleError are both posted before
        // the main thread runs, and postValue delivers only the last one, so observers see just
        // the error id.
        _showErrorBar.postValue(null)
        if (isFormValid()) {
            // The loading flag goes up on subscribe and is cleared in doFinally, so it ends up
            // false after success, error or disposal in onCleared.
            userSessionService
                .setPassword(newPasswordField.password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onError = { handleError() },
                    onComplete = { _showSuccess.sendEvent(Unit) },
                ).addTo(compositeDisposable)
        } else {
            handleError()
        }
    }

    fun validateNewPassword() = passwordValidator.checkPasswordError(newPasswordField.password)
    fun validateConfirmPassword() =
        passwordValidator.checkConfirmationPasswordError(
            value = newPasswordField.password,
            confirm = confirmPasswordField.password,
        )

    /**
     * The && short-circuits, so the confirmation check runs only when the new password itself has
     * no error.
     */
    private fun isFormValid() =
        validateNewPassword() == PasswordError.NO_ERROR &&
                validateConfirmPassword() == PasswordError.NO_ERROR

    /**
     * Every failure, whether a rule in validation or a server error, shows the same message.
     */
    private fun handleError() {
        _showErrorBar.postValue(R.string.incorrect_try_again)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
