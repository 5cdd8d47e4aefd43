/*
 * Drives the screen where a user picks one of four profile slots on the connected machine.
 * getMachineUsers loads the machine's profiles into a list that feeds four per-slot LiveData, and
 * userSlotSelected pairs the chosen slot, then either refreshes membership or goes straight home,
 * reporting the outcome through one-shot events. Each request sets isLoading while it runs and
 * adds its subscription to compositeDisposable, which onCleared clears together with the hal view.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import timber.log.Timber

import javax.inject.Inject

/**
 * Error helpers from GenericErrorUtil are delegated to the injected genericErrorUtil, so callers
 * can use this ViewModel wherever a GenericErrorUtil is expected.
 */
class PairUserViewModel @Inject constructor(
    internal val connectionWrapper: MachineConnectionWrapper,
    private val machineProfileManager: MachineProfileManager,
    private val halManager: HalManager,
    private val userSessionService: UserSessionService,
    internal val accessManager: AccessManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val interactionListenerManager: InteractionListenerManager,
    private val genericErrorUtil: GenericErrorUtil
) : ViewModel(), UserInteractionConfigurator,
    GenericErrorUtil by genericErrorUtil {

    /**
     * Holds the pairing and profile subscriptions so that onCleared can drop any still running
     * once the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    private val halPresenter = HalPresenter(halManager)

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _connectedMachineName = MutableLiveData<String>()
    val connectedMachineName: LiveData<String> = _connectedMachineName

    private val _machineUsers = MutableLiveData<List<MachineProfile>>(listOf())
    /**
     * Slots are 0-based userIndex values 0 to 3. A slot with no matching profile maps to null, and
     * if two profiles share an index, find returns the first in the list.
     */
    val user1 = _machineUsers.map { profiles -> profiles.find { it.userIndex == 0 } }
    val user2 = _machineUsers.map { profiles -> profiles.find { it.userIndex == 1 } }
    val user3 = _machineUsers.map { profiles -> profiles.find { it.userIndex == 2 } }
    val user4 = _machineUsers.map { profiles -> profiles.find { it.userIndex == 3 } }

    private val _showErrorMessageEvent = MutableLiveData<Event<Unit>>()
    val showErrorMessageEvent: LiveData<Event<Unit>> = _showErrorMessageEvent

    private val _tooManyMachinesEvent = MutableLiveData<Event<Unit>>()
    val tooManyMachinesEvent: LiveData<Event<Unit>> = _tooManyMachinesEvent

    internal val _navigateToHomeEvent = MutableLiveData<Event<MachineConnectionResult>>()
    val navigateToHomeEvent: LiveData<Event<MachineConnectionResult>> = _navigateToHomeEvent

    internal val _gettingMembershipEvent = MutableLiveData<Event<MachineConnectionResult>>()
    val gettingMembershipEvent: LiveData<Event<MachineConnectionResult>> = _gettingMembershipEvent

    private val _navigateToLoginEvent = MutableLiveData<Event<Unit>>()
    val navigateToLoginEvent: LiveData<Event<Unit>> = _navigateToLoginEvent

    /**
     * Clears the pending requests and removes the hal view before handing off to the base cleanup.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        halPresenter.removeHal()
        super.onCleared()
    }

    fun configureUserInteractionListener(baseView: BaseView) {
        configureUserInteractionListener(
            baseView,
            interactionListenerManager
        )
    }

    /**
     * Posts only when there is a connected machine with a non-null product name; otherwise the
     * previous value stays as it is.
     */
    fun getConnectedMachineName() {
        connectionWrapper.connectedMachine?.productName?.let {
            _connectedMachineName.postValue(it)
        }
    }

    /**
     * Records the failed-connection support details first, then disconnects.
     */
    fun cancelPairing() {
        connectionWrapper.saveFailedConnectionSupportDetails()
        connectionWrapper.disconnectMachine()
    }

    fun userSlotSelected(userSlot: Int) {
        // The UI passes a 1-based slot number, so slot 1 becomes index 0, the same slot that user1
        // shows.
        val slotIndex = userSlot - 1

        _isLoading.postValue(true)
        // The pairing result is kept here because flatMap replaces the emitted value with a
        // Boolean, and the map step below still needs this result to pass it on.
        var machineConnectionResult: MachineConnectionResult? = null
        connectionWrapper.pairUserSlot(slotIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { result ->
                machineConnectionResult = result
                connectionWrapper.setActiveUserSlot(slotIndex) // set user slot
                // With membership already present this emits false, which leads to home
                // navigation. Otherwise the Boolean from refreshMembership decides, and true sends
                // the result to the getting-membership event.
                if (accessManager.hasMembership) Single.just(false) else accessManager.refreshMembership()
            }.map { hasFetchedMembership ->
                machineConnectionResult?.let { connectionResult ->
                    if (hasFetchedMembership) {
                        _gettingMembershipEvent.sendEvent(connectionResult) // pass result
                    } else {
                        _navigateToHomeEvent.sendEvent(connectionResult) // pass result
                    }
                }
            }
            .doOnError {
                // An HTTP 422 raises the too-many-machines event, a NullPointerException raises no
                // event at all, and any other error shows the generic error message.
                if (it is HttpException && it.code() == 422) {
                    _tooManyMachinesEvent.sendEvent(Unit)
                } else if (it !is NullPointerException) {
                    _showErrorMessageEvent.sendEvent(Unit)
                }
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the loading flag is reset in
                // every case.
                _isLoading.postValue(false)
            }.ignoreElement() // drop the pairing result
            .onErrorComplete() // errors are already handled in doOnError
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Does nothing when no machine or MAC address is available. On failure the error is only
     * logged and the profile list keeps its last value, which starts empty, so every slot stays
     * null.
     */
    fun getMachineUsers() {
        connectionWrapper.connectedMachine?.macAddress?.let { macAddress ->
            _isLoading.postValue(true)
            machineProfileManager.getMachineProfiles(macAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onError = { Timber.e(it, "Failed to get linked profiles") },
                    onSuccess = {
                        _machineUsers.postValue(it)
                    }
                ).addTo(compositeDisposable)
        }
    }

    fun trackActionManageProfileSlots() {
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.WelcomeManageProfileSlots,
            LegacyAnalyticsMgr.Screen.ManageProfileSlots)
    }

    /**
     * The hal view added here is removed by onCleared.
     */
    fun addHal(
        container: RelativeLayout,
        permissionsHandler: PermissionsHandlerMixin,
        position: HalPosition
    ) {
        halPresenter.addHal(
            container,
            permissionsHandler,
            position
        )
    }
}
