/*
 * Keeps the state of a phone-binding screen as LiveData and sends the entered number off to get an
 * SMS code. The view passes text in through putPhone. requestOtp first checks it with
 * validatePhoneField, then calls userService.bindSmsCode on the io scheduler and observes the
 * result on the main thread. isLoading is raised before the call and lowered in both outcomes.
 * Success emits a one-shot navigateConfirm event, while a failure goes either to the field error
 * or to the error bar. Every subscription is added to compositeDisposable, which onCleared clears.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.UserService
import com.quamelia.evritix.service.user.keycloak.KeycloakExceptionFactory
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isPhoneNumber
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class PhoneBindingViewModel @Inject constructor(
    private val halManager: HalManager,
    private val userService: UserService,
    private val settingsManager: SettingsManager
) : ViewModel() {

    private val halPresenter = HalPresenter(halManager)
    private val compositeDisposable = CompositeDisposable()

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _phone = MutableLiveData<String>()
    val phone: LiveData<String> = _phone

    private val _phoneNumberError = MutableLiveData<Int?>()
    val phoneNumberError: LiveData<Int?> = _phoneNumberError

    private val _navigateConfirm = MutableLiveData<Event<Unit>>()
    val navigateConfirm: LiveData<Event<Unit>> = _navigateConfirm

    private val _errorBar = MutableLiveData<Int?>(null)
    val errorBar: LiveData<Int?> = _errorBar

    private val _navigateHome = MutableLiveData<Event<Unit>>()
    val navigateHome: LiveData<Event<Unit>> = _navigateHome

    override fun onCleared() {
        super.onCleared()
        // Disposes any pending bindSmsCode subscription so its callbacks no longer post into this
        // ViewModel once it has been cleared.
        compositeDisposable.clear()
    }

    fun putPhone(value: String) {
        // Posts only when the text differs from the value currently held, so passing in the same
        // text again does not notify observers a second time.
        if (_phone.value != value) {
            _phone.postValue(value)
        }
    }

    fun validatePhoneField(): Boolean {
        // A null phone is checked as an empty string.
        val valid = _phone.value.orEmpty().isPhoneNumber()
        // This is assigned with value rather than posted, so it must run on the main thread; a
        // valid number clears both the field error and the error bar.
        _phoneNumberError.value = if (!valid) R.string.confirm_phone_number else {
            _errorBar.postValue(null)
            null
        }
        return valid
    }

    fun requestOtp() {
        if (!validatePhoneField()) {
            _errorBar.postValue(R.string.incorrect_try_again)
            return
        }
        val phoneNumber = phone.value ?: return
        _isLoading.postValue(true)
        userService.bindSmsCode(phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    _isLoading.postValue(false)
                    _navigateConfirm.postValue(Event(Unit))
                },
                onError = { error ->
                    _isLoading.postValue(false)
                    Timber.e(error, "Failed to send bind SMS code")
                    val messageId = KeycloakExceptionFactory.toStringRes(error)
                    if (messageId != null) {
                        // An error that the factory maps to a string resource is shown on the
                        // phone field; any other error falls back to the generic message in the
                        // error bar.
                        _phoneNumberError.postValue(messageId)
                    } else {
                        _errorBar.postValue(R.string.error_generic)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun addHal(halContainer: RelativeLayout, permissionsHandlerMixin: PermissionsHandlerMixin, appbar: HalPosition) {
        halPresenter.addHal(halContainer, permissionsHandlerMixin, appbar)
    }

    fun skipPhoneBinding() {
        settingsManager.deviceSettings.skipPhoneBinding()
    }
}
