/*
 * Drives the screen where the user confirms a phone number with an SMS code. processArgs stores
 * the number, putSmsCode stores the typed code, changeSmsCode asks the service to send a new code
 * and restarts the 60-second resend countdown, and changeSms checks the code's format locally
 * before submitting the number with the code. Failures from either service call go through
 * handleError. Rx subscriptions collect in compositeDisposable, which is cleared in onCleared.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quamelia.evritix.R
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.keycloak.KeycloakExceptionFactory
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isSmsCode
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeSmsViewModel @Inject constructor(private val userSessionService: UserSessionService) : ViewModel() {

    /**
     * Set by processArgs. While it is still null, both service calls receive an empty string
     * instead.
     */
    var phoneNumber: String? = null
    private val compositeDisposable = CompositeDisposable()

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    private val _smsCode = MutableLiveData<String>()
    val smsCode: LiveData<String> = _smsCode
    private val _smsCodeError = MutableLiveData<Int?>(null)
    val smsCodeError: LiveData<Int?> = _smsCodeError
    private val _showChangeSmsSuccess = MutableLiveData<Event<Unit>>()
    val showChangeSmsSuccess: LiveData<Event<Unit>> = _showChangeSmsSuccess
    private val _showChangeSmsErrorBar = MutableLiveData<Int?>(null)
    val showChangeSmsErrorBar: LiveData<Int?> = _showChangeSmsErrorBar
    private val _showChangeSmsErrorInput = MutableLiveData<Event<Int>?>(null)
    val showChangeSmsErrorInput: LiveData<Event<Int>?> = _showChangeSmsErrorInput
    private val _remainingTime = MutableLiveData<Int>()
    val remainingTime: LiveData<Int> = _remainingTime

    init {
        startCountdown()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Counts remainingTime down from 60 to 0, one step per second, inside viewModelScope, so the
     * loop stops when the ViewModel is cleared. It runs at construction and again after each
     * successful code request.
     */
    private fun startCountdown(){
        _remainingTime.value = 60
        viewModelScope.launch {
            // Elvis binds tighter than the comparison, so this reads (value ?: 0) > 0. After 60
            // one-second steps the value reaches 0 and the loop ends.
            while (_remainingTime.value ?: 0 > 0) {
                delay(1000)
                _remainingTime.value = _remainingTime.value!! - 1
            }
        }
    }

    fun processArgs(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    /**
     * isLoading stays true from subscription until the call ends either way. Only success restarts
     * the countdown.
     */
    fun changeSmsCode() {
        userSessionService.changeSmsCode(phoneNumber ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { startCountdown() }
            )
            .addTo(compositeDisposable)
    }

    fun changeSms() {

        // Clears the previous bar message so a stale error does not remain through a new attempt.
        _showChangeSmsErrorBar.postValue(null)
        // With nothing typed yet, the empty string goes to isSmsCode and is rejected there.
        val smsCode = _smsCode.value ?: ""

        // An invalid format sets both the bar and the input error and returns without calling the
        // service.
        if (!smsCode.isSmsCode()) {
            _showChangeSmsErrorBar.postValue(R.string.incorrect_try_again)
            _showChangeSmsErrorInput.postValue(Event(R.string.verification_code_length_limit))
            return
        }

        userSessionService.changeSms(phoneNumber ?: "", smsCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onError = this::handleError,
                onComplete = { _showChangeSmsSuccess.sendEvent(Unit) }
            )
            .addTo(compositeDisposable)
    }

    fun putSmsCode(code: String) {
        _smsCode.postValueIfChanged(code)
    }

    /**
     * Validation runs only when the field loses focus, so no error appears while the user is
     * typing.
     */
    fun setSmsCodeFocus(hasFocus: Boolean) {
        if (!hasFocus) validateSmsCode()
    }

    /**
     * The bar always shows the generic message. The input error is posted only when
     * KeycloakExceptionFactory maps the error to a non-null string resource.
     */
    private fun handleError(error: Throwable) {
        _showChangeSmsErrorBar.postValue(R.string.incorrect_try_again)
        KeycloakExceptionFactory.toStringRes(error)?.let {
            _showChangeSmsErrorInput.postValue(Event(it))
        }
    }


    /**
     * Assigns .value synchronously, so this must run on the main thread. A null value clears the
     * field error.
     */
    private fun validateSmsCode() {
        _smsCodeError.value =
            if ((_smsCode.value ?: "").isSmsCode()) null else R.string.verification_code_length_limit
    }
}
