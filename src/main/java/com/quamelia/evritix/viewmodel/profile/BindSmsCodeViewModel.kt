/*
 * Drives a screen that binds a phone number for SMS codes: the view feeds in the number and focus
 * changes, and bindSmsCode sends the number through UserSessionService. Validation runs on focus
 * loss and stores an error string resource that later gates the request. Results come back as
 * LiveData: a loading flag, a success Event, an error-bar resource, a field error Event and a
 * separate Event for the bind limit.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.keycloak.KeycloakExceptionFactory
import com.quamelia.evritix.service.user.keycloak.PhoneBindLimitException
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isPhoneNumber
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BindSmsCodeViewModel @Inject constructor(
    private val userSessionService: UserSessionService
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber

    private val _phoneNumberError = MutableLiveData<Int?>(null)
    val phoneNumberError: LiveData<Int?> = _phoneNumberError

    private val _showBindSmsCodeSuccess = MutableLiveData<Event<Unit>>()
    val showBindSmsCodeSuccess: LiveData<Event<Unit>> = _showBindSmsCodeSuccess

    private val _showBindSmsCodeErrorInput = MutableLiveData<Event<Int>?>(null)
    val showBindSmsCodeErrorInput: LiveData<Event<Int>?> = _showBindSmsCodeErrorInput

    private val _showBindSmsCodeErrorBar = MutableLiveData<Int?>(null)
    val showBindSmsCodeErrorBar: LiveData<Int?> = _showBindSmsCodeErrorBar

    private val _showPhoneNumberLimitError = MutableLiveData<Event<Unit>>()
    val showPhoneNumberLimitError: LiveData<Event<Unit>> = _showPhoneNumberLimitError

    fun bindSmsCode() {
        // Clears the previous bar error before each attempt, so observers see null and then any
        // new failure.
        _showBindSmsCodeErrorBar.postValue(null)
        // If validation has failed, no request is made and only the bar error is shown.
        if (isPhoneFormValid()) {
            userSessionService.bindSmsCode(_phoneNumber.value ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    _isLoading.postValue(true)
                }
                .doFinally {
                    _isLoading.postValue(false)
                }
                .subscribeBy(
                    onError = {
                        handleBindSmsCodeError(it)
                    },
                    onSuccess = {
                        _showBindSmsCodeSuccess.sendEvent(Unit)
                    }
                )
                .addTo(compositeDisposable)
        } else {
            _showBindSmsCodeErrorBar.postValue(R.string.incorrect_try_again)
        }
    }

    fun putPhoneNumber(phoneNumber: String) {
        _phoneNumber.postValueIfChanged(phoneNumber)
    }

    /**
     * Only losing focus triggers validation, so entering text never shows a field error by itself.
     */
    fun setPhoneNumberFocus(hasFocus: Boolean) {
        if (!hasFocus) {
            validatePhoneNumber()
        }
    }

    /**
     * Every failure shows the generic bar error. The bind limit also raises its own event, and
     * other errors show a field message only when KeycloakExceptionFactory maps them to a string
     * resource.
     */
    private fun handleBindSmsCodeError(error: Throwable) {
        _showBindSmsCodeErrorBar.postValue(R.string.incorrect_try_again)
        if (error is PhoneBindLimitException) {
            _showPhoneNumberLimitError.sendEvent(Unit)
        } else {
            KeycloakExceptionFactory.toStringRes(error)?.let {
                _showBindSmsCodeErrorInput.postValue(Event(it))
            }
        }
    }

    /**
     * Reflects the last validatePhoneNumber result; before any focus loss the initial null counts
     * as valid.
     */
    private fun isPhoneFormValid(): Boolean =
        phoneNumberError.value == null

    private fun validatePhoneNumber() {
        // setValue updates synchronously, so a following isPhoneFormValid sees the result, but it
        // must run on the main thread. A missing number is checked as an empty string.
        _phoneNumberError.value = if ((_phoneNumber.value ?: "").isPhoneNumber()) null
        else R.string.confirm_phone_number
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
