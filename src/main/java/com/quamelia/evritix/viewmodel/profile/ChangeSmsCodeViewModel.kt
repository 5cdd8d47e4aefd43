/*
 * Lets the user submit a phone number to the session service's changeSmsCode call, and loads the
 * user's details for display. The screen pushes the typed number in with putPhoneNumber, and
 * losing focus on the field runs validation into phoneNumberError. changeSmsCode sends the request
 * only while no validation error is recorded. Results come back through LiveData: a success event,
 * a bar message, a limit event or an input error resource. Every subscription goes into
 * compositeDisposable, which onCleared disposes.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context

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
import com.quamelia.evritix.viewmodel.UserDetailsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChangeSmsCodeViewModel @Inject constructor(
    private val context: Context,
    private val userSessionService: UserSessionService
) : ViewModel() {
    /**
     * Collects each Rx subscription so they can all be disposed together when the view model is
     * cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isLoadingUserDetails = MutableLiveData(false)

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber

    /**
     * Null means no validation failure is recorded; otherwise it holds the string resource id
     * shown for the phone field.
     */
    private val _phoneNumberError = MutableLiveData<Int?>(null)
    val phoneNumberError: LiveData<Int?> = _phoneNumberError

    private val _showChangeSmsCodeSuccess = MutableLiveData<Event<Unit>>()
    val showChangeSmsCodeSuccess: LiveData<Event<Unit>> = _showChangeSmsCodeSuccess

    private val _showChangeSmsCodeErrorInput =
        MutableLiveData<Event<Int>?>(null)
    val showChangeSmsCodeErrorInput: LiveData<Event<Int>?> =
        _showChangeSmsCodeErrorInput

    /**
     * Holds a string resource id for the error bar, or null when no bar message should show.
     */
    private val _showChangeSmsCodeErrorBar =
        MutableLiveData<Int?>(null)
    val showChangeSmsCodeErrorBar: LiveData<Int?> = _showChangeSmsCodeErrorBar

    private val _showPhoneNumberLimitError = MutableLiveData<Event<Unit>>()
    val showPhoneNumberLimitError: LiveData<Event<Unit>> = _showPhoneNumberLimitError

    private val _userDetails = MutableLiveData<UserDetailsViewModel>()
    val userDetails: LiveData<UserDetailsViewModel> = _userDetails

    fun loadData() {
        fetchUserDetails()
    }

    private fun fetchUserDetails() {
        _isLoadingUserDetails.postValue(true)
        // If no result arrives within 30 seconds the Single fails with a timeout, which is only
        // logged, so userDetails keeps its previous value.
        userSessionService.getUserDetails()
            .timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, error or disposal, so the flag is always reset.
                _isLoadingUserDetails.postValue(false)
            }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "Error getting user details")
                },
                onSuccess = { userDetails ->
                    _userDetails.postValue(UserDetailsViewModel(userDetails, context))
                }
            )
            .addTo(compositeDisposable)
    }

    fun changeSmsCode() {
        // Resetting first means that a message from an earlier attempt does not linger while a new
        // request runs.
        _showChangeSmsCodeErrorBar.postValue(null)
        // Validity reflects only the last focus-loss validation; the current text is not rechecked
        // here.
        if (isPhoneFormValid()) {
            // A number that was never set is sent as an empty string.
            userSessionService.changeSmsCode(_phoneNumber.value ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onError = { error -> handleChangeSmsCodeError(error) },
                    onSuccess = {
                        _showChangeSmsCodeSuccess.sendEvent(Unit)
                    }
                )
                .addTo(compositeDisposable)
        } else {
            _showChangeSmsCodeErrorBar.postValue(R.string.incorrect_try_again)
        }
    }

    fun putPhoneNumber(phoneNumber: String) {
        _phoneNumber.postValueIfChanged(phoneNumber)
    }

    fun setPhoneNumberFocus(hasFocus: Boolean) {
        if (!hasFocus) {
            validatePhoneNumber()
        }
    }

    /**
     * Every failure posts the generic bar message. A PhoneBindLimitException also raises the limit
     * event. Any other error raises an input error only when KeycloakExceptionFactory maps it to a
     * non-null resource id.
     */
    private fun handleChangeSmsCodeError(error: Throwable) {
        _showChangeSmsCodeErrorBar.postValue(R.string.incorrect_try_again)
        if (error is PhoneBindLimitException) {
            _showPhoneNumberLimitError.sendEvent(Unit)
        } else {
            KeycloakExceptionFactory.toStringRes(error)?.let { _showChangeSmsCodeErrorInput.postValue(Event(it)) }
        }
    }

    private fun isPhoneFormValid() = _phoneNumberError.value == null

    private fun validatePhoneNumber() {
        // setValue updates the value synchronously, unlike postValue, so isPhoneFormValid sees the
        // result at once; it must run on the main thread. For example, an unset number becomes "",
        // fails isPhoneNumber and stores confirm_phone_number.
        _phoneNumberError.value = if (!(_phoneNumber.value ?: "").isPhoneNumber()) R.string.confirm_phone_number else null
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending requests but keeps the container usable.
        compositeDisposable.clear()
    }
}
