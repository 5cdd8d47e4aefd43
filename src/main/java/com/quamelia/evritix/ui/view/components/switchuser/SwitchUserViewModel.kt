/*
 * Backs a user-switching screen by exposing the connected machine's profiles, network availability
 * and a guest-session flag as LiveData. Nothing is loaded until initData is called. Profiles are
 * fetched on an IO thread, mapped to UI models, given a guest entry during a guest session, then
 * ordered with active entries first. A network listener is registered at construction, and
 * onCleared removes it and clears the pending profile subscription.
 */
package com.quamelia.evritix.ui.view.components.switchuser

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.mapper.ManagerProfilesMachineMapperImpl
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.ui.model.MachineProfileUI
import com.quamelia.evritix.ui.view.components.Profile
import com.quamelia.evritix.util.BuildUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class SwitchUserViewModel @Inject constructor(
    private val context: Context,
    private val sessionStore: SessionStore,
    private val networkStateManager: NetworkStateManager,
    private val connectionManager: MachineConnectionWrapper,
    private val workoutService: ConsoleConnectionWrapper,
    private val machineProfileManager: MachineProfileManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val profileDataProvider: ProfileDataProvider,
    private val buildUtils: BuildUtils
) : ViewModel() {
    /**
     * Holds the profile-loading subscription so onCleared can clear it and no result is posted
     * after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _availableMachineProfiles = MutableLiveData<List<MachineProfileUI>>()
    val availableMachineProfiles: LiveData<List<MachineProfileUI>>
        get() = _availableMachineProfiles

    private val hasConnectedMachine: Boolean
        get() = connectionManager.connectedMachine != null

    val productId: ProductId?
        get() = connectionManager.connectedMachine?.productId

    private val _isNetworkAvailable = MutableLiveData<Boolean>()
    val isNetworkAvailable: LiveData<Boolean>
        get() = _isNetworkAvailable

    /**
     * Posts true only for ONLINE; any other status posts false. postValue lets the callback come
     * from any thread.
     */
    private val networkListener =
        NetworkStateManager.OnNetworkConnectionChangedListener { mipNetworkStatus ->
            _isNetworkAvailable.postValue(mipNetworkStatus == MipNetworkStatus.ONLINE)
        }

    private val isGuestMode: Boolean
        get() = sessionStore.isGuestSession

    private val _hasLogOut = MutableLiveData<Boolean>()
    val hasLogOut: LiveData<Boolean>
        get() = _hasLogOut

    init {
        networkStateManager.addNetworkStateListeners(networkListener)
    }

    fun initData() {
        // The logout flag simply mirrors whether the session is a guest session.
        _hasLogOut.postValue(isGuestMode)
        loadMachineProfiles()
    }

    private fun loadMachineProfiles() {
        // While a workout is running nothing is posted, so the list keeps whatever value it
        // already had.
        if (!workoutService.isWorkoutRunning) {
            if (hasConnectedMachine) {
                val connectedMachine = connectionManager.connectedMachine?.macAddress
                // A connected machine with a null or empty MAC address ends the load without
                // posting, leaving the list unchanged.
                if (connectedMachine.isNullOrEmpty()) {
                    Timber.d("loadMachineProfiles - connected machine has empty macAddress")
                    return
                }
                // On failure the error is only logged and the list is not updated.
                machineProfileManager.getMachineProfiles(
                    connectedMachine
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(::setMachineProfiles)
                    .doOnError { Timber.e(it, "Failed to get linked profiles") }
                    .subscribe()
                    .addTo(compositeDisposable)
            } else {
                // With no machine connected the list is built from no profiles, so in guest mode
                // it holds only the guest entry.
                setMachineProfiles(emptyList())
            }
        }
    }

    /**
     * Converts profiles to [MachineProfileUI] and adds a guest profile if needed
     */
    private fun setMachineProfiles(apiProfiles: List<MachineProfile>) {
        // A new mapper is built on each call, so it gets the session's active user id as it is at
        // mapping time.
        val mapper = ManagerProfilesMachineMapperImpl(
            profileDataProvider, sessionStore.activeUserId
        )
        // Profiles are first ordered by userIndex, highest first.
        val profiles: MutableList<MachineProfileUI> = apiProfiles.map { mapper.map(it) }
            .sortedByDescending { it.machineProfile.userIndex }
            .toMutableList()
        if (isGuestMode) {
            profiles.add(createGuestProfile())
        }
        // put Active profile at the top
        val sortedList = profiles
            .sortedByDescending { it.isActive }
        // sortedByDescending is stable, so userIndex order survives within the active and inactive
        // groups. For example, inactive 3 and active 1, plus an appended active guest, end up as
        // 1, guest, 3.
        _availableMachineProfiles.postValue(sortedList)
    }

    /**
     * Reports the manage-profile-slots action with a fixed action type and screen.
     */
    fun trackActionManageProfileSlots() {
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.ProfilePopoverManageProfileSlots,
            LegacyAnalyticsMgr.Screen.ManageProfileSlots
        )
    }

    /**
     * The guest entry is always marked active, so the final sort places it among the active
     * profiles.
     */
    private fun createGuestProfile(): MachineProfileUI {
        val guestName = context.getString(R.string.guest_mode_user_first_name)
        val machineProfile = MachineProfile(
            givenName = guestName
        )
        val profile = Profile(
            initials = guestName.first().toString(),
            gradientId = R.color.medium_blue,
            userName = context.getString(R.string.guest_mode_user_first_name),
        )
        return MachineProfileUI(
            isActive = true,
            machineProfile = machineProfile,
            isGuest = true,
            profile = profile
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the pending load but leaves the container usable.
        compositeDisposable.clear()
        networkStateManager.removeNetworkStateListeners(networkListener)
    }

    /**
     * Read from the build capabilities on every access rather than cached.
     */
    val appSupportsUserSlots: Boolean
        get() = buildUtils.buildFeatureCapabilities.supportsUserSlots
}
