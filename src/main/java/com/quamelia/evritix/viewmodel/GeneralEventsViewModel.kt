/*
 * Acts as a shared event channel. Callers ask for Wi-Fi settings, the secret menu or a general
 * error, and observers receive each one through a SingleLiveEvent exposed as read-only LiveData.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.util.SingleLiveEvent
import javax.inject.Inject

class GeneralEventsViewModel @Inject constructor() : ViewModel() {

    private val _openWiFiSettings = SingleLiveEvent<Unit>()
    val openWiFiSettings: LiveData<Unit?> = _openWiFiSettings

    private val _openSecretMenu = SingleLiveEvent<Unit>()
    val openSecretMenu: LiveData<Unit?> = _openSecretMenu

    private val _generalError = SingleLiveEvent<GeneralError>()
    val generalError: LiveData<GeneralError?> = _generalError

    fun requestWiFiSettings() {
        // postValue can be called from any thread; several posts before dispatch deliver only the
        // last value.
        _openWiFiSettings.postValue(Unit)
    }

    fun requestSecretMenu() {
        _openSecretMenu.postValue(Unit)
    }

    fun showGeneralError(error: GeneralError) {
        _generalError.postValue(error)
    }

    data class GeneralError(
        val type: ScreenErrorType,
        val errorCode: String
    )
}
