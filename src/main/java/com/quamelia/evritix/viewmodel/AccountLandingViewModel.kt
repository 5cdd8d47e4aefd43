/*
 * Backs the account landing screen: it turns the session store's signed-in or guest state into the
 * choice between adding a profile and authenticating, and turns serial connection states into
 * one-shot UI events. When the console reports CONNECTED and the internet is reachable, it also
 * asks the connection wrapper for an OTA update check and surfaces required or optional updates.
 * Setup happens in init, before the view reads any LiveData. The view then calls
 * processBundleValues with its launch arguments. Both Rx subscriptions share compositeDisposable,
 * which onCleared clears along with removing the session listener.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.presenter.EntryPresenter
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class AccountLandingViewModel @Inject constructor(
    private val connectionManager: MachineConnectionWrapper,
    private val halManager: HalManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val networkStateManager: NetworkStateManager,
    private val musicManager: MusicManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val sessionStore: SessionStore,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils,
) : ViewModel(), UserInteractionConfigurator {

    /**
     * Created once per ViewModel; addHal only forwards to it.
     */
    private val halPresenter = HalPresenter(halManager)

    /**
     * Holds the connection-state subscription and every OTA check started on CONNECTED, so
     * clearing it stops callbacks into a cleared ViewModel.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _isSignedOrGuest = MutableLiveData<Boolean>()
    /**
     * Only an explicit true gives ADD_PROFILE; false, or a null Boolean, gives AUTH.
     */
    val landingScreenState = _isSignedOrGuest.map { isSignedOrGuest ->
        if (isSignedOrGuest == true) LandingScreenState.ADD_PROFILE else LandingScreenState.AUTH
    }

    private val _isSimulatorButtonVisible = MutableLiveData<Boolean>()
    val isSimulatorButtonVisible: LiveData<Boolean> = _isSimulatorButtonVisible

    /**
     * Pairs the modal type with the string resource id from getWiredMachineName, so the modal can
     * name the connected machine.
     */
    private val _showErrorModal = MutableLiveData<Event<Pair<ErrorModalType, Int>>>()
    val showErrorModal: LiveData<Event<Pair<ErrorModalType, Int>>> = _showErrorModal

    private val _dismissError = MutableLiveData<Event<Unit>>()
    val dismissError: LiveData<Event<Unit>> = _dismissError

    private val _showConsoleUpdateMessage = MutableLiveData<Event<UpdateStatus>>()
    val showConsoleUpdateMessage: LiveData<Event<UpdateStatus>> = _showConsoleUpdateMessage

    private val _showComError = MutableLiveData<Event<Unit>>()
    val showComError: LiveData<Event<Unit>> = _showComError

    private val _showMetricSystem = MutableLiveData<Event<Unit>>()
    val showMetricSystem: LiveData<Event<Unit>> = _showMetricSystem

    private val _firmwareUpdateInProgress = MutableLiveData<Event<Unit>>()
    val firmwareUpdateInProgress: LiveData<Event<Unit>> = _firmwareUpdateInProgress

    private val _fade = MutableLiveData<Event<Unit>>()
    val fade: LiveData<Event<Unit>> = _fade

    /**
     * Never reset, so COMM_ERROR raises showComError at most once for the life of this ViewModel,
     * however often the state repeats.
     */
    private var hasAlreadyShownComError: Boolean = false

    private var isFirstTimeVisit: Boolean = false

    // Added in init and removed in onCleared, so the session store does not keep this ViewModel.
    private val signedOrGuestListener = object : SessionDataChangedListenerAdapter() {
        // Re-reads both session flags on every id token change, so signing in or out flips
        // landingScreenState without the view polling.
        override fun onIdTokenChanged(token: String) {
            updateSignedOrGuestValue()
        }
    }

    /**
     * These getters read buildUtils on each access rather than caching a value.
     */
    val supportsSecretMenu: Boolean
        get() = buildUtils.buildFeatureCapabilities.supportsSecretMenu

    val supportsGuestMode: Boolean
        get() = buildUtils.buildFeatureCapabilities.supportsGuestMode

    val useUsbSimulator: Boolean
        get() = buildUtils.isUsbConnectionTypeBuild

    init {
        // Marks the app as being in the authorization stage while this screen's ViewModel exists.
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.AUTHORIZATION)
        musicManager.setMusicNotificationIntent(EntryPresenter::class.java)
        connectionManager.setJrnyConsoleNotificationIntent(EntryPresenter::class.java)

        // Evaluated only once here; enableSimulationMode later does not re-post it.
        validateSimulatorButtonVisibility()
        observeConnectionStateChanges()
        // Seeds the landing state from the current session before the listener starts reporting
        // changes.
        updateSignedOrGuestValue()
        configureSignedOrGuestListener()
    }

    private fun configureSignedOrGuestListener() {
        sessionStore.addSessionDataChangeListener(signedOrGuestListener)
    }

    private fun updateSignedOrGuestValue() {
        // postValue lets the listener run on any thread; observers get the value later on the main
        // thread.
        _isSignedOrGuest.postValue(sessionStore.isUserSignedIn || sessionStore.isGuestSession)
    }

    /**
     * Runs in a fixed order: fade, then guest flow, then error modal; a null errorModalType sends
     * no modal event.
     */
    fun processBundleValues(
        isFirstTimeVisit: Boolean,
        shouldFade: Boolean,
        errorModalType: ErrorModalType?,
        launchGuest: Boolean,
    ) {
        this.isFirstTimeVisit = isFirstTimeVisit

        if (shouldFade) _fade.sendEvent(Unit)
        if (launchGuest) launchGuestFlow()
        proceedErrorModalType(errorModalType)
    }

    private fun proceedErrorModalType(errorModalType: ErrorModalType?) {
        errorModalType?.let { _showErrorModal.sendEvent(it to getWiredMachineName()) }
    }

    /**
     * Maps the stored wired product id to a string resource; for example NLS_C9_CONSOLE gives
     * lean_bike_trademarked, and any id not listed falls back to max_trainer_trademarked.
     */
    fun getWiredMachineName(): Int {
        val productId = settingsManager.deviceSettings.getWiredProductId()

        return when (productId) {
            ProductId.NLS_BXT118_CONSOLE, ProductId.NLS_BXT218_CONSOLE, ProductId.NLS_BXT318_CONSOLE -> R.string.treadmill_trademarked
            ProductId.NLS_C7_CONSOLE -> R.string.bike_trademarked
            ProductId.NLS_C9_CONSOLE, ProductId.NLS_C10_CONSOLE -> R.string.lean_bike_trademarked
            else -> R.string.max_trainer_trademarked
        }
    }

    /**
     * Removing the listener matters because the session store would otherwise keep calling
     * updateSignedOrGuestValue on this instance.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        sessionStore.removeSessionDataChangeListener(signedOrGuestListener)
    }

    private fun validateSimulatorButtonVisibility() {
        // True only for a USB connection build that is also a QA or development build and whose
        // console is not already simulated.
        _isSimulatorButtonVisible.postValue(
            buildUtils.isUsbConnectionTypeBuild &&
                    isQAorDevelopmentBuild() &&
                    !settingsManager.deviceSettings.isConsoleSimulated()
        )
    }

    /**
     * Work is subscribed on io and observed on main, so every event is sent from the main thread;
     * an error is only logged and, per Rx, ends the stream, so later states are no longer
     * observed.
     */
    private fun observeConnectionStateChanges() {
        connectionManager
            .serialConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.d("connection state error! $it")
                },
                onNext = { state: MipConnectionState ->
                    Timber.d("AccountLandingPresenter connection state:+ $state")
                    when (state) {
                        MipConnectionState.CONNECTED -> {
                            // Dismisses any shown error before the update check, so a reconnect
                            // clears a stale error modal.
                            _dismissError.sendEvent(Unit)
                            wiredCheckForOtaUpdates()
                        }

                        MipConnectionState.FIRMWARE_UPDATE -> {
                            Timber.d("updateUsbCenterCircle redirecting to firmware update")
                            _firmwareUpdateInProgress.sendEvent(Unit)
                        }

                        MipConnectionState.COMM_ERROR -> {
                            // The flag is set before sending, so a repeated COMM_ERROR cannot
                            // raise a second event.
                            if (!hasAlreadyShownComError) {
                                hasAlreadyShownComError = true
                                _showComError.sendEvent(Unit)
                            }
                        }

                        else -> Unit
                    }
                },
            ).addTo(compositeDisposable)
    }

    private fun wiredCheckForOtaUpdates() {
        // When offline no check is made and none is queued; the next CONNECTED state is the only
        // retry.
        if (networkStateManager.isInternetAvailable) {
            connectionManager
                .wiredCheckForOtaUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e("Error wiredCheckForOtaUpdates %s", it)
                    },
                    onSuccess = { status: UpdateStatus ->
                        Timber.v("wiredCheckForOtaUpdates.onSuccess $status")
                        if (status == UpdateStatus.FIRMWARE_UPDATE_REQUIRED || status == UpdateStatus.OPTIONAL_UPDATE) {
                            // Only FIRMWARE_UPDATE_REQUIRED and OPTIONAL_UPDATE reach the view;
                            // any other status is just logged.
                            _showConsoleUpdateMessage.sendEvent(status)
                        }
                    },
                ).addTo(compositeDisposable)
        }
    }

    fun trackState() {
        legacyAnalyticsMgr.trackStateFirstUseAccountSelect()
    }

    fun trackActionLogin() {
        // Login and create profile share one analytics call, told apart only by usedExistingLogin.
        legacyAnalyticsMgr.trackActionFirstUseAccountSelectLoginMethod(usedExistingLogin = true)
    }

    fun trackActionCreateProfile() {
        legacyAnalyticsMgr.trackActionFirstUseAccountSelectLoginMethod(usedExistingLogin = false)
    }

    fun addHal(
        halContainer: RelativeLayout,
        permissionsHandlerMixin: PermissionsHandlerMixin,
        appbar: HalPosition,
    ) {
        halPresenter.addHal(
            halContainer,
            permissionsHandlerMixin,
            appbar,
        )
    }

    fun launchGuestFlow() {
        // The guest flow only asks the view to show the metric system choice; processBundleValues
        // also calls this when launchGuest is true.
        _showMetricSystem.sendEvent(Unit)
    }

    /**
     * Supplies this ViewModel's interactionListenerManager to the interface's two-argument
     * overload; baseView defaults to null.
     */
    fun configureUserInteractionListener(baseView: BaseView? = null) =
        configureUserInteractionListener(baseView, interactionListenerManager)

    fun enableSimulationMode() {
        // Persists the simulation flag in device settings; isSimulatorButtonVisible is not updated
        // by this call.
        settingsManager.deviceSettings.setSimulationMode(true)
    }

    /**
     * Reads the device setting on each call rather than caching it.
     */
    fun isGuestModeEnabled() = settingsManager.deviceSettings.isGuestFromDemoMode()
}
