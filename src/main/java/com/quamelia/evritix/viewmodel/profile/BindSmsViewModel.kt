/*
 * Runs a screen that binds a phone number with an SMS code. processArgs stores the number,
 * bindSmsCode makes the user session service's bindSmsCode request, and bindSms submits the code
 * the user typed. A 60-second countdown starts when the view model is created and restarts after
 * each successful bindSmsCode. Both requests run on the io scheduler, set isLoading for the
 * duration of the call, send failures to handleError, and are held in one CompositeDisposable that
 * is cleared in onCleared.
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

class BindSmsViewModel @Inject constructor(private val userSessionService: UserSessionService) : ViewModel() {

  private val compositeDisposable = CompositeDisposable()

  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> = _isLoading

  private val _smsCode = MutableLiveData<String>()
  val smsCode: LiveData<String> = _smsCode

  private val _smsCodeError = MutableLiveData<Int?>(null)
  val smsCodeError: LiveData<Int?> = _smsCodeError

  private val _showBindSmsSuccess = MutableLiveData<Event<Unit>>()
  val showBindSmsSuccess: LiveData<Event<Unit>> = _showBindSmsSuccess

  private val _showBindSmsErrorBar = MutableLiveData<Int?>(null)
  val showBindSmsErrorBar: LiveData<Int?> = _showBindSmsErrorBar

  private val _showBindSmsErrorInput = MutableLiveData<Event<Int>>(null)
  val showBindSmsErrorInput: LiveData<Event<Int>> = _showBindSmsErrorInput

  private val _remainingTime = MutableLiveData<Int>()
  val remainingTime: LiveData<Int> = _remainingTime

  /**
   * Stays null until processArgs is called, and both requests then send an empty string as the
   * phone.
   */
  var phoneNumber: String? = null

  init {
    startCountdown()
  }

  // Decrements the remaining time once per second until it reaches zero.
  private fun startCountdown() {
    // The value is set before the launch so that the loop condition sees 60. The loop then emits
    // 59 down to 0, about one value per second, and it ends when viewModelScope is cancelled.
    _remainingTime.value = 60
    viewModelScope.launch {
      while ((_remainingTime.value ?: 0) > 0) {
        delay(1000L)
        // The non-null assertion relies on the value set just before the loop started.
        _remainingTime.value = (_remainingTime.value!! - 1)
      }
    }
  }

  fun processArgs(phoneNumber: String) {
    this.phoneNumber = phoneNumber
  }

  fun bindSmsCode() {
    userSessionService.bindSmsCode(phone = phoneNumber ?: "")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { _isLoading.postValue(true) }
      .doFinally { _isLoading.postValue(false) }
      .subscribeBy(onError = ::handleError, onSuccess = { startCountdown() })
      .addTo(compositeDisposable)
  }

  fun bindSms() {
    // Clears any earlier error bar so that a new failure, or none, replaces it.
    _showBindSmsErrorBar.postValue(null)
    val smsCode = _smsCode.value.orEmpty()
    // An invalid code shows both errors and returns without sending a request.
    if (!smsCode.isSmsCode()) {
      _showBindSmsErrorBar.postValue(R.string.incorrect_try_again)
      _showBindSmsErrorInput.sendEvent(R.string.verification_code_length_limit)
      return
    }

    userSessionService.bindSms(phone = phoneNumber ?: "", code = smsCode)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { _isLoading.postValue(true) }
      .doFinally { _isLoading.postValue(false) }
      .subscribeBy(onError = ::handleError, onComplete = { _showBindSmsSuccess.sendEvent(Unit) })
      .addTo(compositeDisposable)
  }

  fun putSmsCode(code: String) {
    _smsCode.postValueIfChanged(code)
  }

  fun setSmsCodeFocus(hasFocus: Boolean) {
    // Validation runs only when the field loses focus, so the error is not shown while the user is
    // typing.
    if (!hasFocus) {
      validateSmsCode()
    }
  }

  private fun handleError(error: Throwable) {
    _showBindSmsErrorBar.postValue(R.string.incorrect_try_again)
    // The error bar is shown for every failure. The input error is shown only when the factory
    // maps the throwable to a string resource.
    KeycloakExceptionFactory.toStringRes(error)?.let { _showBindSmsErrorInput.sendEvent(it) }
  }

  private fun validateSmsCode() {
    // Uses setValue rather than postValue, so this must be called on the main thread.
    _smsCodeError.value = if (_smsCode.value.orEmpty().isSmsCode()) null else R.string.verification_code_length_limit
  }

  override fun onCleared() {
    // Disposes any request still in flight, so its callbacks do not update LiveData after
    // clearing.
    compositeDisposable.clear()
    super.onCleared()
  }
}
