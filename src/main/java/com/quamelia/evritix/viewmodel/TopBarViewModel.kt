/*
 * Gives the top bar the machine connection state and the current user profile. The connection
 * state is the Bluetooth icon manager's own LiveData, passed on without mapping. The profile
 * stream is subscribed once at construction on the io scheduler, each emission is posted to
 * LiveData, and the subscription lasts until onCleared.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconManager
import com.quamelia.evritix.ui.view.components.Profile
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

class TopBarViewModel @Inject constructor(
    bluetoothIconManager: BluetoothIconManager,
    val profileDataProvider: ProfileDataProvider
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val isConnected: LiveData<Boolean> = bluetoothIconManager.isMachineConnected

    private val _currentUserProfile = MutableLiveData<Profile?>()
    val currentUserProfile : LiveData<Profile?> = _currentUserProfile

    init {
        profileDataProvider.getProfile()
            .subscribeOn(Schedulers.io())
            .doOnNext { _currentUserProfile.postValue(it.getOrNull()) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the profile subscription so that it stops posting once the ViewModel is
        // cleared.
        compositeDisposable.clear()
    }
}
