/*
 * Backs a screen that lists the profile slots stored on the currently connected machine and lets
 * the user select and unpair some of them. Construction subscribes to the wrapper's
 * connection-change and disconnect streams and loads the profiles once if a machine is already
 * connected. Loaded profiles go through the `profiles` setter, which pushes them to the list
 * LiveData; `enableStatePrimaryButton` combines that list with the connection state. `unPairUsers`
 * sends one delete request per selected profile and, when all have finished, either logs out or
 * closes the screen. Every subscription is held in `compositeDisposable`, which `onCleared`
 * clears.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.mapper.ManagerProfilesMachineMapperImpl
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.StateType
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.model.MachineProfileUI
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.sendEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Each dependency is injected; the view model owns no connection itself and only reacts to
 * `machineConnectionWrapper` streams and flags.
 */
class ManagerMachineConnectionViewModel @Inject constructor(
    private val machineConnectionWrapper: MachineConnectionWrapper,
    private val apiWrapper: ApiWrapper,
    private val profileDataProvider: ProfileDataProvider,
    private val sessionStore: SessionStore,
    private val userSessionService: UserSessionService,
    private val musicManager: MusicManager,
    private val jrnyContentManager: JrnyContentManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val settingsManager: SettingsManager,
    private val machineProfileManager: MachineProfileManager
) : ViewModel() {

    /**
     * Posted to `hasConnectedMachine` and read by `enableStatePrimaryButton`, so these two states
     * decide whether the primary button needs a selection.
     */
    enum class StateMachineConnection {
        CONNECTED, DISCONNECTED
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val mutableShowSpinner = MutableLiveData<Boolean>()
    val showSpinner: LiveData<Boolean> = mutableShowSpinner

    private val mutableHasConnectedMachine = MutableLiveData<StateMachineConnection>()
    val hasConnectedMachine: LiveData<StateMachineConnection> = mutableHasConnectedMachine

    private val mutableListMachineUsers = MutableLiveData<List<MachineProfileUI>>()
    val listMachineProfile: LiveData<List<MachineProfileUI>> = mutableListMachineUsers

    /**
     * Recomputed when either source changes. For example, CONNECTED with profiles whose selected
     * flags are false and true gives true, and DISCONNECTED gives true whatever the list holds.
     */
    val enableStatePrimaryButton = CombineLiveData(mutableHasConnectedMachine, mutableListMachineUsers) { stateMachine, users ->
        when (stateMachine) {
            StateMachineConnection.DISCONNECTED -> true
            // A list that has not been posted yet counts as no selection.
            StateMachineConnection.CONNECTED -> users?.any { user -> user.selected } ?: false
            else -> false
        }
    }

    private val mutableError = MutableLiveData<Event<ErrorModalType>>()
    val error: LiveData<Event<ErrorModalType>> = mutableError

    private val mutableLogout = SingleLiveEvent<Unit>()
    val logout: LiveData<Unit?> = mutableLogout

    private val mutableClose = SingleLiveEvent<Unit>()
    val close: LiveData<Unit?> = mutableClose

    /**
     * Set from the wrapper at construction and then only through `setConnectedMachine`.
     */
    private var isConnectedMachine = false
    /**
     * Set in `doOnSubscribe` and reset in `doFinally` of the profile load, so a second
     * `getMachineUser` call is ignored while a load is running.
     */
    private var isGettingMachineUser = false

    /**
     * The connected machine's MAC address, refreshed on each `getMachineUser` call; while it is
     * null `unPairUsers` does nothing.
     */
    private var machineId: String? = null

    /**
     * The list is replaced, never changed in place, because only assignment runs the setter that
     * posts to `listMachineProfile`.
     */
    private var profiles: List<MachineProfileUI> = emptyList()
        set(value) {
            field = value
            mutableListMachineUsers.postValue(value)
        }

    init {
        // Reads the connection state once here; later changes arrive only through the streams
        // below.
        isConnectedMachine = machineConnectionWrapper.isMachineConnected()

        // Each connection-change emission reloads the profiles on the main thread. An error shows
        // the generic modal and marks the machine disconnected, and after an error this stream
        // emits nothing more.
        machineConnectionWrapper.connectedMachineChanged
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { getMachineUser() }
            ?.doOnError {
                mutableError.sendEvent(ErrorModalType.GENERIC_ERROR)
                setConnectedMachine(false)
            }?.subscribe()?.addTo(compositeDisposable)


        // A disconnect only changes the connection state and leaves the last loaded profiles in
        // place.
        machineConnectionWrapper.machineDisconnected
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { setConnectedMachine(false) }
            ?.doOnError {
                mutableError.sendEvent(ErrorModalType.GENERIC_ERROR)
                setConnectedMachine(false)
            }
            ?.subscribe()?.addTo(compositeDisposable)

        trackStateManageProfile()

        // Without a connected machine the state is posted as DISCONNECTED straight away, so the
        // button becomes enabled without any load.
        if (isConnectedMachine) {
            getMachineUser()
        } else {
            setConnectedMachine(false)
        }
    }

    private fun setConnectedMachine(boolean: Boolean) {
        isConnectedMachine = boolean
        val param =
            if (boolean) StateMachineConnection.CONNECTED else StateMachineConnection.DISCONNECTED
        // `postValue` is used because the streams that call this may still run off the main
        // thread.
        mutableHasConnectedMachine.postValue(param)
    }

    private fun getMachineUser() {
        // The id is updated before the busy check, so a call that gets skipped still records the
        // latest machine.
        machineId = machineConnectionWrapper.connectedMachine?.macAddress

        if (isGettingMachineUser) return

        machineId?.let { id ->
            val mapperImpl = ManagerProfilesMachineMapperImpl(
                profileDataProvider,
                sessionStore.activeUserId
            )

            // The fetch runs on io and mapping and sorting on computation, and results return to
            // the main thread. `sortedByDescending` on a Boolean puts active profiles first and
            // keeps the existing order inside each group.
            machineProfileManager.getMachineProfiles(id)
                .doOnSubscribe {
                    showSpinner()
                    isGettingMachineUser = true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { profiles ->
                    profiles.map(mapperImpl::map)
                }
                .map { profiles ->
                    profiles.sortedByDescending { it.isActive }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs on success and on error, so the spinner is always hidden and later
                    // loads are allowed again.
                    isGettingMachineUser = false
                    hideSpinner()
                }
                .subscribeBy(
                    onError = {
                        mutableError.sendEvent(ErrorModalType.GENERIC_ERROR)
                        profiles = emptyList()
                    }, onSuccess = {
                        setConnectedMachine(true)
                        profiles = it
                    }
                ).addTo(compositeDisposable)
        } ?: Timber.e("Connected machine is => ${machineConnectionWrapper.connectedMachine}")
    }

    private fun getLoggedUser(): UserDetails? = sessionStore.currentUserDetails


    private fun showSpinner() = mutableShowSpinner.postValue(true)

    private fun hideSpinner() = mutableShowSpinner.postValue(false)

    fun unPairUsers() {

        machineId ?: return
        showSpinner()

        // The filter is taken once here, so selection changes made later do not change which
        // profiles get unpaired.
        val selectedUser = profiles.filter { user -> user.selected }
        // Counts down in each request's `doFinally`. With three selected profiles, the closing
        // step runs only after the third request finishes, whether it succeeded or failed.
        var sizeUnPairedUser = selectedUser.size

        // True when any selected profile has the same user id as the logged-in user.
        val isLogoutWithThisUser =
            selectedUser.findLast { user -> user.machineProfile.userId == getLoggedUser()?.id }
                ?.run { true } ?: false
        selectedUser.forEach { profileUI ->
                machineId?.let {
                    apiWrapper.deleteProfileLinkByMachineAndUserIndex(
                        it,
                        profileUI.machineProfile.userIndex
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            sizeUnPairedUser--
                            if (sizeUnPairedUser == 0) {
                                // Logs out only when the connection is wired and the logged-in
                                // user's own profile was among those unpaired. Otherwise it closes
                                // the screen and hides the spinner.
                                if (machineConnectionWrapper.isWiredConnection() && isLogoutWithThisUser) {
                                    logout()
                                } else {
                                    mutableClose.call()
                                    hideSpinner()
                                }
                            }
                        }
                        .subscribeBy(
                            onError = {
                                if (sessionStore.isGuestSession) {
                                    mutableClose.call()
                                } else {
                                    mutableError.sendEvent(ErrorModalType.GENERIC_ERROR)
                                }
                            }) {
                            profileUI.machineProfile.userIndex.let {
                                // Copies the list, removes the unpaired entry and assigns the copy
                                // back so the setter posts the shorter list.
                                profiles.toMutableList().run {
                                    remove(profileUI)
                                    profiles = this
                                }
                                // Unpairing the logged-in user's own slot also clears the active
                                // index, forgets the last connected MAC address and disconnects
                                // the machine.
                                if (profileUI.machineProfile.userId == getLoggedUser()?.id) {
                                    machineConnectionWrapper.activeUserIndex = null
                                    settingsManager.deviceSettings.removeLastConnectedMachineMacAddress()
                                    machineConnectionWrapper.disconnectMachine()
                                }

                            }
                        }.addTo(compositeDisposable)
                }

        }

        // Tracked as soon as the requests are started, before any of them has finished.
        trackActionManageProfileUnpair()
    }

    /**
     * Music is stopped and the session ended before content is cleared and the UI is told to
     * leave.
     */
    private fun logout() {
        stopMusic()
	    userSessionService.logoutAdvanced(false)
        jrnyContentManager.clearAllData()
        mutableLogout.call()
    }

    private fun stopMusic() {
        musicManager.musicPlayer?.stop(false)
    }

    /**
     * Replaces the item at `position` with a copy that has the new selected flag, then assigns the
     * list so it is posted. A position outside the list throws IndexOutOfBoundsException.
     */
    fun setSelectedStateForProfile(position: Int, boolean: Boolean) {
        profiles.toMutableList().run {
            val ui = this[position].copy(selected = boolean)
            removeAt(position)
            add(position, ui)
            profiles = this
        }
    }

    private fun trackStateManageProfile() {
        legacyAnalyticsMgr.trackStateCommon(
            StateType.ManageProfileSlots,
            Screen.ManageProfileSlots
        )
    }

    private fun trackActionManageProfileUnpair() {
        legacyAnalyticsMgr.trackActionCommon(
            ActionType.ManageProfileSlotsUnpair,
            Screen.ManageProfileSlots
        )
    }

    /**
     * Disposing here stops pending loads and deletes from calling back into a cleared view model.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
