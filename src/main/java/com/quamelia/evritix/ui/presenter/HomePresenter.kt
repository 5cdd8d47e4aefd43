/*
 * Coordinates the home screen of a workout machine app. It reacts to machine connection results
 * over Bluetooth or USB, drives pairing, membership refresh, user switching, hardware START/STOP
 * buttons and deep-link navigation, and tells the attached HomeContract.View what to show. Most
 * work runs as RxJava chains subscribed on the io scheduler and observed on the main thread.
 * Results are routed through shared handlers such as onConnectionResultSuccess,
 * handleMachineConnectionResult and refreshCurrentPageForConnectionChange. attachView must come
 * first: it stores the view and starts the connection, modality and interaction observers, and
 * detachView disposes them and nulls the view. Mutable state such as productId,
 * connectionAttempted and the tab-hiding flags is shared between these callbacks and read back by
 * the view.
 */
package com.quamelia.evritix.ui.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.MipModality.Companion.isCardio
import com.quamelia.evritix.data.MipModality.Companion.isStrength
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.data.enums.VideoCategoryType
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.data.hasProducts
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.PurchaseFinishedStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionAction
import com.quamelia.evritix.managers.SubscriptionsManager
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.AccessState
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService
import com.quamelia.evritix.managers.workouts.TabTitleProvider
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.RxBus
import com.quamelia.evritix.ui.RxMachineConnectionUserInteraction
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment
import com.quamelia.evritix.ui.filter.JFYFilters
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.JrnyContentFilter
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.sort.SortKey
import com.quamelia.evritix.ui.sort.SortType
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.PairUserFourActivity
import com.quamelia.evritix.ui.view.activity.PairUserTwoActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.fragments.ChannelFragment
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment
import com.quamelia.evritix.userdetails.ValidationUserManager
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.MaintenanceReminderUtil
import com.quamelia.evritix.util.PendingEventsRegister
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeoutException

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import retrofit2.HttpException

import timber.log.Timber

/**
 * Presenter for the home screen.
 */
class HomePresenter(
    private val userSessionService: UserSessionService,
    private val sessionStore: SessionStore,
    private val accessManager: AccessManager,
    private val apiWrapper: ApiWrapper,
    private val userAdditionalDataRepository: UserAdditionalDataRepository,
    private val connectionManager: MachineConnectionWrapper,
    private val workoutService: WorkoutServiceWrapper,
    private val deviceUsersStorage: DeviceUsersStorage,
    private val heartRateConnectionWrapper: HeartRateConnectionWrapper,
    private val halManager: HalManager,
    private val musicManager: MusicManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val networkStateManager: NetworkStateManager,
    private val context: Context,
    private val jrnyContentManager: JrnyContentManager,
    private val runningAbilityManager: RunningAbilityManager,
    private val syncWorkoutService: SyncWorkoutsService,
    private val subscriptionsManager: SubscriptionsManager,
    private val screenLockManager: ScreenLockManager,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    override val qualtricsScreenManager: QualtricsScreenManager,
    override val headphoneBroadcastReceiver: HeadphoneBroadcastReceiver,
    private val headphonesConnectionManager: HeadphonesConnectionManager,
    private val validationUserManager: ValidationUserManager,
    private val qualtricsJRNYManager: QualtricsJRNYManager,
    override val volumeMixManager: VolumeMixManager,
    private val userSelectionManager: UserSelectionManager,
    internal val pickerBarDataStore: PickerBarDataStore,
    internal val productConnectionManager: ProductConnectionManager,
    private val ifaStore: IfaStore,
    private val interactionListenerManager: InteractionListenerManager,
    private val contentUpdateNotifier: ContentUpdateNotifier,
    private val tabTitleProvider: TabTitleProvider,
    private val jrnyEventTracker: JrnyEventTracker,
    private val filterSelectionHolder: FilterSelectionHolder,
    private val settingsManager: SettingsManager,
    private val appConfigStorage: AppConfigStorage,
    private val genericErrorUtil: GenericErrorUtil,
    private val launcherBroadcastManager: LauncherBroadcastManager,
    private val buildUtils: BuildUtils
) : ErrorMessagePresenter, HomeContract.Presenter, AccessData,
    GenericErrorUtil by genericErrorUtil,
    TabTitleProvider by tabTitleProvider {

    // The attached screen, or null between detachView and the next attachView. Every UI call goes
    // through view?., so results that arrive while detached are dropped.
    internal var view: HomeContract.View? = null

    // Set once a USB COMM_ERROR or UNEXPECTED_DISCONNECT message has been shown. It is cleared on
    // serial CONNECTED and on each attachView, so the USB error appears at most once per outage on
    // a given screen.
    private var hasAlreadyShownComError = false
    // Product of the last machine the BLE CONNECTED handler refreshed for; the last-connected
    // product lookups also set it. Comparing against it stops repeated CONNECTED emissions for the
    // same product from refreshing the page again.
    private var productId: ProductId? = null
    private var activeModality: MipModality? = null
    override var modality: MipModality? = null
    // Last result stored by updateMachineConnectionResult, which handleMachineConnectionResult
    // calls first for every reconnect or RxBus result. It is exposed through
    // getMachineConnectionResult.
    private var connectionResult: MachineConnectionResult? = null
    // Both tab flags and isCardioModalitySelected are recomputed by observeSelectedModalities on
    // each selection change, before the view is asked to rebuild its sub-navigation menu.
    override var hideEtwTab = false
    override var hideProgramsTab = false
    override var isCardioModalitySelected = true

    override var availableMachineProfiles = listOf<MachineProfile>()

    // Starts true and is reassigned by handleMachineConnectionInBackground: false on USB
    // connection builds, true otherwise.
    override var connectToPreviousMachine = true

    // Guards connectToPreviousMachine so that a Bluetooth reconnect starts only once.
    // handleMachineConnectionInBackground, clearMachineConnection and switchUser reset it, which
    // allows another attempt.
    var connectionAttempted = false

    // Holds the latest scan or previous-machine connection subscription. detachView disposes it
    // unless the view reports an orientation change, so a connection in progress survives a
    // rotation.
    private var connectionDisposable: Disposable? = null
    // Kept outside compositeDisposable and disposed on its own in detachView.
    private var serialStateDisposable: Disposable? = null
    // Non-null while the RxBus interaction subscription is live;
    // watchRxMachineConnectionUserInteractionEvents checks it to avoid subscribing twice.
    private var rxMachineConnectionUserInteractionDisposable: Disposable? = null
    // Set when refreshAccessStatus succeeds but skips its follow-up, which happens while a version
    // update modal is showing or no view is attached. checkIfUserHasSubAndAcknowledgePromoCode
    // reads it to run the refresh again with a promo-code action, then clears it.
    private var isRefreshSubscriptionStatusCalled = false

    // Three disposable groups with different lifetimes. compositeDisposable holds the observers
    // started in attachView and most one-shot requests, and clearMachineConnection also clears it.
    // contentDisposable holds deep-link waits for content or modality, and
    // recommendedStateDisposable holds waits for recommendations. detachView clears all three, and
    // clear leaves each container usable for later adds.
    private val compositeDisposable = CompositeDisposable()
    private var contentDisposable = CompositeDisposable()
    private var recommendedStateDisposable = CompositeDisposable()

    // Forwarded straight from UserSelectionManager; this presenter only exposes the LiveData.
    override val showUserSelection: LiveData<Event<AnimationType>> = userSelectionManager.showUserSelection

    // These workout and connection status properties read their managers on every access instead
    // of caching a value.
    override val workoutInProgress: Boolean
        get() = workoutService.isWorkoutActive

    override val workoutEnded: Boolean
        get() = workoutService.isWorkoutStopped

    override val workoutCompleting: Boolean
        get() = workoutService.isWorkoutCompleting

    override val workoutPreparing: Boolean
        get() = workoutService.isWorkoutPreparing

    override val hasConnectedMachine: Boolean
        get() = connectionManager.connectedMachine != null

    override fun getGuestMode(): Boolean = sessionStore.isGuestSession

    override fun getMachineConnectionResult(): MachineConnectionResult? = connectionResult

    override fun getLoggedInUser(): UserDetails? {
        return sessionStore.currentUserDetails
    }

    // Empty string when no machine is currently connecting. hideConnectionTab likewise falls back
    // to false.
    override val fullProductName: String
        get() = connectionManager.currentConnectingMachine?.fullProductName ?: ""

    override val hideConnectionTab: Boolean
        get() = connectionManager.currentConnectingMachine?.capabilities?.disablesOtherConnections
            ?: false

    override val trackPopup: LiveData<Event<Song>> = musicManager.playerState.trackPopup

    // Queue of workout-not-saved modals waiting for a visible screen. workoutSyncListener adds the
    // entries and checkForPendingWorkoutCancelledNotification consumes them.
    private var pendingNotificationRegister = PendingEventsRegister<ErrorModalType>()
    // Maps sync outcomes to modals. CancelledNoActivity and CancelledAsTooShort are errors to
    // report. Any other state removes a queued WORKOUT_NOT_SAVED_TOO_SHORT_ERROR, the fallback
    // type assigned in the else branch.
    private val workoutSyncListener = SyncWorkoutsService.OnWorkoutSyncStateListener { _, state ->
        var isErrorHandled = true
        val modalType = when (state) {
            SyncWorkoutsService.WorkoutSyncState.CancelledNoActivity -> ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY
            SyncWorkoutsService.WorkoutSyncState.CancelledAsTooShort -> ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR
            else -> {
                isErrorHandled = false
                ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR
            }
        }
        // A lost Bluetooth link, or Bluetooth switched off, replaces the not-saved modal with the
        // Bluetooth-lost message, and nothing is queued in that case.
        val isBleDisconnected = connectionManager.wasBleDisconnectedInWorkout()
        if (isErrorHandled) {
            if (isBleDisconnected || !BluetoothStateManager.isBluetoothEnabled()) {
                view?.showBluetoothLostMessageInWorkout(false)
            } else {
                // The modal is queued first and shown at once only while the screen is on.
                // Otherwise it waits, and attachView checks only the too-short type, which is the
                // default argument.
                pendingNotificationRegister.addEvent(modalType)
                if (launcherBroadcastManager.isScreenOn()) {
                    checkForPendingWorkoutCancelledNotification(modalType)
                }
            }
        } else {
            pendingNotificationRegister.removeEvent(modalType)
        }
    }

    // Registered at construction so that sync results are seen even while no view is attached.
    init {
        syncWorkoutService.subscribe(this.workoutSyncListener)
    }

    // Bluetooth path, which attachView uses when the connection is not wired. CONNECTED refreshes
    // the page only if the connected product differs from productId, and CONNECTING only logs.
    // Every other state hides any spinner and refreshes the page, because the connected machine
    // may have changed or gone.
    fun subscribeToConnectionState() {
        connectionManager.bleConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                when (state) {
                    MipConnectionState.CONNECTED -> {
                        // Example: productId is null after launch and a machine connects, so the
                        // page refreshes and productId takes that machine's product. A second
                        // CONNECTED for the same machine then does nothing.
                        if (productId != connectionManager.connectedMachine?.productId) {
                            refreshCurrentPageForConnectionChange()
                            productId = connectionManager.connectedMachine?.productId
                        }
                    }

                    MipConnectionState.CONNECTING -> {
                        Timber.e("connecting...")
                    }

                    else -> {
                        Timber.d("ble state $state")
                        view?.forceHideSpinner()
                        refreshCurrentPageForConnectionChange()
                    }
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    // USB path, started from attachView for wired connections. Its subscription is stored in
    // serialStateDisposable, not in compositeDisposable.
    private fun subscribeToSerialConnectionState() {
        serialStateDisposable = connectionManager.serialConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                when (state) {
                    MipConnectionState.CONNECTED -> {
                        hasAlreadyShownComError = false
                        refreshCurrentPageForConnectionChange()
                    }

                    MipConnectionState.CONNECTING -> {
                        Timber.d("MIP Serial Connecting")
                    }

                    MipConnectionState.COMM_ERROR,
                    MipConnectionState.UNEXPECTED_DISCONNECT -> {
                        Timber.d("subscribeToSerialConnectionState disconnected - ${state.name}")
                        // Show the USB error only once until the connection comes back
                        if (!hasAlreadyShownComError) {
                            hasAlreadyShownComError = true
                            view?.showUsbConnectionErrorMessage()
                        }
                    }

                    else -> {
                        // Any state other than CONNECTED, CONNECTING, COMM_ERROR or
                        // UNEXPECTED_DISCONNECT ends the session. The user is logged out through
                        // clearUserSession and sent to login with the USB connection error.
                        Timber.i("$state unable to establish serial connection, disconnected for non-power related reason. logging out")
                        clearUserSession()
                        view?.redirectToLogin(ErrorModalType.USB_CONNECTION_ERROR)
                    }
                }
            }
            .subscribe()
    }

    // The default attach also runs the running-ability prerequisite check for signed-in users.
    override fun attachView(view: HomeContract.View) {
        attachView(view, true)
    }

    // Order matters. The view is stored before anything can emit so the callbacks below reach it,
    // and the USB error flag is reset so a fresh screen may show it again. The prerequisite check
    // is skipped for guests and when checkVi is false. Wired connections observe the serial state,
    // plus emergency stop when the last modality was a treadmill, while Bluetooth connections
    // observe the BLE state. The modality, pending-notification and reconnect observers follow.
    override fun attachView(view: HomeContract.View, checkVi: Boolean) {
        this.view = view
        hasAlreadyShownComError = false
        productConnectionManager.refreshProductSelections()
        if (!sessionStore.isGuestSession && checkVi) {
            Timber.e("attachView, check pre requirement for Vi")
            checkRunningAbilityPrerequisites()
        }
        configureUserInteractionListener()
        watchRxMachineConnectionUserInteractionEvents()
        if (connectionManager.isWiredConnection()) {
            subscribeToSerialConnectionState()
            if (connectionManager.lastModality == MipModality.TREADMILL) {
                listenForEmergencyStopUpdates()
            }
        } else {
            subscribeToConnectionState()
        }
        musicManager.setMusicNotificationIntent(HomeActivity::class.java)
        observeSelectedModalities()
        checkForPendingWorkoutCancelledNotification()
        observeActiveModality()
        observeReconnectMachineResult()
    }

    // Passes the current view, which may be null, together with interactionListenerManager to the
    // two-argument overload.
    override fun configureUserInteractionListener() {
        configureUserInteractionListener(view, interactionListenerManager)
    }

    /**
     * Switches to the weights modality when the user has unseen "What's New" slides.
     */
    private fun setAdaptiveWeightsModalityForWhatsNewModal() {
        // Called only after the home fragment has been started, so the weights modality overrides
        // the product just applied from the last connection.
        if (userHasUnseenWhatsNewSlides()) {
            productConnectionManager.setActiveModality(MipModality.WEIGHTS)
        }
    }

    /**
     * Shows a queued workout-cancelled notification that could not be shown when it was registered.
     */
    private fun checkForPendingWorkoutCancelledNotification(pendingType: ErrorModalType? = null) {
        // Does nothing without a view. With no argument the too-short type is checked, which is
        // how attachView calls it. The else branch covers modal types that workoutSyncListener
        // never queues.
        view?.let { homeView ->
            val type = pendingType ?: ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR
            pendingNotificationRegister.invokeIfHasEvent(type) {
                when (type) {
                    ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY -> homeView.showDismissableErrorModal(ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY)
                    ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR -> homeView.showDismissableErrorModal(ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR)
                    else -> {}
                }
            }
        }
    }

    override fun configureHal(
        container: RelativeLayout,
        permissionsHandler: PermissionsHandlerMixin?,
        halPosition: HalPosition
    ) {
        halManager.attachContainer(container, HalPosition.APPBAR)
        // The permissions handler is set after the container is attached, and detachHal clears it
        // again when the container is detached.
        halManager.permissionsHandler = permissionsHandler
    }

    override fun detachHal() {
        halManager.detachContainer(true)
        halManager.permissionsHandler = null
    }

    // A rotation keeps the machine connection subscription and the music running; everything else
    // is torn down each time. Clearing compositeDisposable ends the observers attachView started,
    // so attachView must run again to restore them.
    override fun detachView(view: HomeContract.View) {
        if (this.view?.isOrientationChanging != true) {
            connectionDisposable?.dispose()
            connectionDisposable = null
            stopMusic()
        }
        serialStateDisposable?.dispose()
        contentDisposable.clear()
        recommendedStateDisposable.clear()
        stopWatchingRxMachineConnectionUserInteractionEvents()
        compositeDisposable.clear()
        this.view = null
    }

    override fun isMachineConnected(): Boolean {
        return connectionManager.isMachineConnected()
    }

    // For USB machines, connectToPreviousMachine routes here. With a machine connected, pairing is
    // checked, support details are refreshed and OTA updates are requested, in that order; with
    // none, nothing happens.
    override fun checkUsbConnection() {
        if (connectionManager.isMachineConnected()) {
            checkForPairingNeeded()
            connectionManager.updateSupportDetails()
            checkWiredOtaUpdates()
        }
    }

    // Skipped when offline. Only FIRMWARE_UPDATE_REQUIRED and OPTIONAL_UPDATE produce a message;
    // errors are only logged and other statuses are ignored.
    override fun checkWiredOtaUpdates() {
        if (networkStateManager.isInternetAvailable) {
            connectionManager.wiredCheckForOtaUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { e -> Timber.e(e) },
                    onSuccess = { updateStatus ->
                        if (updateStatus == UpdateStatus.FIRMWARE_UPDATE_REQUIRED || updateStatus == UpdateStatus.OPTIONAL_UPDATE) {
                            view?.showConsoleUpdateMessage(updateStatus)
                        }
                    }
                )
        }
    }

    // Retries with the MAC address of the last failed connection. Does nothing when no failed
    // attempt is recorded.
    override fun reconnectToMachineAfterError() {
        connectionManager.lastFailedConnectionMachineData?.run {
            scanAndConnectToMachine(macAddress)
        }
    }

    // The result goes through the same handlers as connectToPreviousMachine. The new subscription
    // replaces the reference held in connectionDisposable.
    override fun scanAndConnectToMachine(macAddress: String) {
        val connectionDisposable = connectionManager.scanAndConnectToMachine(macAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    onMachineConnectionFailed(error)
                },
                onSuccess = { connectionResult ->
                    onMachineConnected(connectionResult)
                }
            )

        this.connectionDisposable = connectionDisposable
    }

    // Support details are saved for every failure. A TimeoutException becomes a silent TIMEOUT
    // result (shouldDisplayError false), which only resets the deep-link modality flag. Any other
    // error resets that flag, then disconnects and shows the connection error through
    // onConnectionResultError.
    private fun onMachineConnectionFailed(error: Throwable) {
        Timber.e(error, "Connection resulted in error: $error")
        saveFailedConnectionSupportDetails()
        if (error is TimeoutException) {
            onConnectionResultSuccess(MachineConnectionResult.TIMEOUT, false)
        } else {
            productConnectionManager.setDeepLinkModalityChange(false)
            onConnectionResultError(error)
        }
    }

    // shouldDisplayError is false, so a NOT_CONNECTED result here resets the deep-link flag
    // without showing an error modal.
    private fun onMachineConnected(connectionResult: MachineConnectionResult) {
        connectionDisposable?.dispose()
        onConnectionResultSuccess(connectionResult, false)
    }

    // Guests never connect, and wired builds check the existing USB link instead of scanning. Over
    // Bluetooth the attempt runs once until connectionAttempted is reset, and only while Bluetooth
    // is on. If Bluetooth is off the flag stays false, so a later call can still try.
    override fun connectToPreviousMachine() {
        if (sessionStore.isGuestSession) return

        if (connectionManager.isWiredConnection()) {
            checkUsbConnection()
        } else {
            Timber.d("connect to previous machine")
            if (!connectionAttempted && BluetoothStateManager.isBluetoothEnabled()) {
                connectionAttempted = true
                val connectionDisposable = connectionManager.connectToPreviousMachine()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error ->
                            onMachineConnectionFailed(error)
                        },
                        onSuccess = { connectionResult ->
                            onMachineConnected(connectionResult)
                        }
                    )
                this.connectionDisposable = connectionDisposable
            }
        }
    }

    /**
     * Checks whether the connected machine needs pairing. Refreshes the membership status when the
     * machine is connected and the user has no membership.
     */
    override fun checkForPairingNeeded(isScreenRefresh: Boolean) {
        // Does nothing when no machine is connected. SLOTS_FULL shows the full message,
        // PAIRING_NEEDED opens pairing, and SLOTLESS_SERVER_PAIRING_NEEDED pairs to slot 0.
        // CONNECTED refreshes membership only for users without one. Errors are only logged.
        if (connectionManager.isMachineConnected()) {
            val connectionDisposable = connectionManager.checkForPairingNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        Timber.e(error)
                    },
                    onSuccess = { connectionResult ->
                        when (connectionResult) {
                            MachineConnectionResult.SLOTS_FULL -> {
                                view?.showUsersFullMessage()
                            }

                            MachineConnectionResult.PAIRING_NEEDED -> {
                                view?.redirectToPairUser()
                            }

                            MachineConnectionResult.SLOTLESS_SERVER_PAIRING_NEEDED -> {
                                pairWithSlotlessMachine()
                            }

                            MachineConnectionResult.CONNECTED -> {
                                // Refresh membership
                                if (accessManager.hasNotMembership) refreshAccessStatus(isScreenRefresh = isScreenRefresh)
                            }

                            else -> {
                                // Do Nothing
                            }
                        }
                    }
                )

            connectionDisposable.addTo(compositeDisposable)
        }
    }

    // True when the connected machine's slot count type reports more than zero slots.
    override fun connectedMachineNeedsUserToPair() =
        connectionManager.connectedMachineSlotCountType().slotCount > 0

    /**
     * Pairs the user with slot 0 of a machine that does not support slots.
     */
    private fun pairWithSlotlessMachine() {
        // Guests are not paired. hadNoMembership is read before the request so the success handler
        // receives the membership state from before pairing.
        if (sessionStore.isGuestSession) return

        val hadNoMembership = accessManager.hasNotMembership
        val disposable = connectionManager.pairUserSlot(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "Error Home.pairWithSlotlessMachine")
                    val errorType = when (error) {
                        is HttpException -> {
                            // An HTTP 422 response maps to TOO_MANY_MACHINES_ERROR; any other HTTP
                            // code or any non-HTTP error maps to SLOTLESS_ERROR.
                            if (error.code() == 422) {
                                ErrorModalType.TOO_MANY_MACHINES_ERROR
                            } else {
                                ErrorModalType.SLOTLESS_ERROR
                            }
                        }

                        else -> ErrorModalType.SLOTLESS_ERROR
                    }

                    saveFailedConnectionSupportDetails()
                    if (this.connectionManager.isWiredConnection()) {
                        // On a wired connection a failed pairing ends the session and sends the
                        // user to login with the error. Bluetooth connections show a dismissable
                        // error instead.
                        clearUserSession()
                        view?.redirectToLogin(errorType)
                    } else {
                        showSlotlessPairingError(errorType)
                    }
                },
                onSuccess = SlotlessPairingResultHandler(hadNoMembership, this)
            )
        disposable.addTo(compositeDisposable)
    }

    override fun saveFailedConnectionSupportDetails() {
        connectionManager.saveFailedConnectionSupportDetails()
    }

    // The modal appears only while the machine is still connected, and the machine is disconnected
    // first. If the user has already disconnected, only a log line is written.
    private fun showSlotlessPairingError(error: ErrorModalType) {
        if (connectionManager.isMachineConnected()) {
            disconnectMachine()
            view?.showDismissableErrorModal(error)
        } else {
            Timber.d("User disconnected from machine before pairing")
        }
    }

    // Routes a connection change to the visible tab. On WORKOUTS, content is reloaded only when a
    // machine is connected, its product differs from the picker bar's active product and no
    // workout is active. Any other tab is re-entered through forceNavigateTo, falling back to
    // WORKOUTS / JUST_FOR_YOU when the view reports no location. With no view attached nothing
    // happens.
    private fun refreshCurrentPageForConnectionChange() {
        when (view?.currentMenuLocation?.first) {
            BottomNavigationTabs.WORKOUTS -> {
                val connectedMachine = connectionManager.connectedMachine
                if (connectedMachine != null && pickerBarDataStore.activeProductId != connectedMachine.productId) {
                    if (!workoutService.isWorkoutActive) {
                        // saveLastConnectionProduct already asks for a full content reload;
                        // refreshContent(true) then forces the current content refresh as well.
                        saveLastConnectionProduct(connectedMachine.productId)

                        // Refresh content
                        refreshJrnyContentManager(true)
                    }
                }
            }

            else -> {
                view?.forceNavigateTo(
                    view?.currentMenuLocation ?: Pair(
                        BottomNavigationTabs.WORKOUTS,
                        WorkoutSubnavigationMenu.JUST_FOR_YOU
                    )
                )
            }
        }
    }

    // nextAction runs on success only while the view reports no version update modal. It runs at
    // once when there is no membership, or after the getting-membership message when there is one.
    // With isScreenRefresh and a membership, neither the message nor nextAction runs. If the modal
    // is showing, or no view is attached (the check compares to false, so null counts as showing),
    // the flag for checkIfUserHasSubAndAcknowledgePromoCode is set instead.
    internal fun refreshAccessStatus(nextAction: () -> Unit = {}, isScreenRefresh: Boolean = false) {
        val disposable = accessManager.refreshMembership()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                Timber.d("HomePresenter.refreshAccessStatus hasMembership: $it")
                if (view?.isVersionUpdateModalShowing == false) {
                    if (it) {
                        if (isScreenRefresh) return@doOnSuccess
                        view?.showGettingMembership { nextAction.invoke() }
                    } else {
                        nextAction.invoke()
                    }
                } else {
                    isRefreshSubscriptionStatusCalled = true
                }
            }.doOnError {
                (it as? HttpException)?.getJrnyApiErrorCode()?.let { jrnyErrorCode ->
                    view?.showErrorMessage(jrnyErrorCode)
                    Timber.e(it, "Failed to refresh subscription status")
                    return@doOnError
                }
                // Errors that are not HTTP, or that carry no JRNY error code, get the generic
                // message. HTTP errors with a code have already returned after showing that code.
                view?.showErrorMessage()
                Timber.e(it, "Failed to refresh subscription status")
            }.doFinally {
                // Runs after success or error, so a spinner shown by the caller is hidden either
                // way.
                view?.forceHideSpinner()
            }.subscribe()

        disposable.addTo(compositeDisposable)
    }

    // Variant without UI: nextAction receives the membership flag. On error it is not called and
    // the failure is only logged.
    override fun simplerRefreshAccessStatus(nextAction: (Boolean) -> Unit) {
        val disposable = accessManager.refreshMembership()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { nextAction(it) }
            .doOnError {
                Timber.e(it, "Failed to refresh subscription status")
            }
            .subscribe()
        disposable.addTo(compositeDisposable)
    }

    // Cancelling a required app or firmware update drops the connection; cancelling an optional
    // one keeps it.
    override fun onConsoleUpdateCanceled(updateStatus: UpdateStatus) {
        when (updateStatus) {
            UpdateStatus.FIRMWARE_UPDATE_REQUIRED, UpdateStatus.APP_UPDATE_REQUIRED -> {
                disconnectMachine()
            }

            else -> {
                // Do nothing
            }
        }
    }

    // Handles results of direct connection attempts. Unlike handleMachineConnectionResult, it
    // disconnects after APP_UPDATE_REQUIRED and shows the optional-update prompt only when the
    // connection manager allows it. It shows NOT_CONNECTED only when shouldDisplayError is true
    // and does not store the result. The NOT_CONNECTED, TIMEOUT and background branches reset the
    // deep-link modality flag.
    fun onConnectionResultSuccess(
        result: MachineConnectionResult, shouldDisplayError: Boolean = true
    ) {
        when (result) {
            MachineConnectionResult.CONNECTED -> {
                refreshCurrentPageForConnectionChange()
                // The console notification opens HomeActivity from here on.
                connectionManager.setJrnyConsoleNotificationIntent(HomeActivity::class.java)
            }

            MachineConnectionResult.SLOTS_FULL -> {
                saveFailedConnectionSupportDetails()
                view?.showUsersFullMessage()
            }

            MachineConnectionResult.PAIRING_NEEDED -> {
                view?.redirectToPairUser()
            }

            MachineConnectionResult.SLOTLESS_SERVER_PAIRING_NEEDED -> {
                pairWithSlotlessMachine()
            }

            MachineConnectionResult.NOT_CONNECTED -> {
                productConnectionManager.setDeepLinkModalityChange(false)
                if (shouldDisplayError) {
                    view?.showConnectionErrorMessage()
                }
            }

            MachineConnectionResult.APP_UPDATE_REQUIRED -> {
                view?.showConsoleUpdateMessage(UpdateStatus.APP_UPDATE_REQUIRED)
                disconnectMachine()
            }

            MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED -> {
                view?.showConsoleUpdateMessage(UpdateStatus.FIRMWARE_UPDATE_REQUIRED)
            }

            MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE -> {
                if (connectionManager.shouldDisplayOptionalUpdateAlert()) {
                    view?.showConsoleUpdateMessage(UpdateStatus.OPTIONAL_UPDATE)
                }
            }

            MachineConnectionResult.TIMEOUT -> {
                productConnectionManager.setDeepLinkModalityChange(false)
            }

            MachineConnectionResult.CONNECTION_IN_BACKGROUND -> {
                productConnectionManager.setDeepLinkModalityChange(false)
                handleMachineConnectionInBackground()
            }

            MachineConnectionResult.CONNECTION_ALREADY_IN_PROGRESS -> {
                Timber.d("connection attempted while one was already in progress, doing nothing")
            }

            else -> {
                // Do nothing
            }
        }
    }

    // The log message carries the active user id and the MAC address, or "previous machine" when
    // none was given. The machine is then disconnected, which also refreshes the page, before the
    // error is shown.
    fun onConnectionResultError(t: Throwable, macAddress: String? = null) {
        val connectionId = sessionStore.activeUserId
        logError(t, "[$connectionId] - Machine connection to [${macAddress ?: "previous machine"}] failed")
        disconnectMachine()
        view?.showConnectionErrorMessage()
    }

    // Every disconnect refreshes the current page, so the workouts content or the tab reflects the
    // lost machine.
    override fun disconnectMachine() {
        connectionManager.disconnectMachine()
        refreshCurrentPageForConnectionChange()
    }

    // Receives results pushed by the connection manager's reconnect logic. No observeOn is
    // applied, so handleMachineConnectionResult runs on whichever thread the subject emits on.
    private fun observeReconnectMachineResult() {
        connectionManager.reconnectMachineResultSubject
            .subscribeOn(Schedulers.io())
            .doOnNext { connectionResult ->
                handleMachineConnectionResult(connectionResult)
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    // Shared by reconnect results and RxBus interaction events, and the result is stored first.
    // PAIRING_NEEDED with no view launches a pairing activity directly, because view?. calls would
    // be lost. NOT_CONNECTED and CONNECTION_ALREADY_IN_PROGRESS both show the connection error.
    // The update results show their messages without disconnecting.
    private fun handleMachineConnectionResult(connectionResult: MachineConnectionResult) {
        updateMachineConnectionResult(connectionResult)
        when (connectionResult) {
            MachineConnectionResult.CONNECTED, MachineConnectionResult.TIMEOUT -> {
                refreshCurrentPageForConnectionChange()
            }

            MachineConnectionResult.SLOTS_FULL -> {
                saveFailedConnectionSupportDetails()
                view?.showUsersFullMessage()
            }

            MachineConnectionResult.PAIRING_NEEDED -> {
                if (view != null) view?.redirectToPairUser()
                else startActivityForMachine()
            }

            MachineConnectionResult.SLOTLESS_SERVER_PAIRING_NEEDED -> {
                pairWithSlotlessMachine()
            }

            MachineConnectionResult.NOT_CONNECTED,
            MachineConnectionResult.CONNECTION_ALREADY_IN_PROGRESS -> {
                view?.showConnectionErrorMessage()
            }

            MachineConnectionResult.APP_UPDATE_REQUIRED -> {
                view?.showConsoleUpdateMessage(UpdateStatus.APP_UPDATE_REQUIRED)
            }

            MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED -> {
                view?.showConsoleUpdateMessage(UpdateStatus.FIRMWARE_UPDATE_REQUIRED)
            }

            MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE -> {
                view?.showConsoleUpdateMessage(UpdateStatus.OPTIONAL_UPDATE)
            }

            MachineConnectionResult.CONNECTION_IN_BACKGROUND -> {
                handleMachineConnectionInBackground()
            }

            else -> {
                // Do nothing
            }
        }
    }

    // After a connection handled in the background, the next connectToPreviousMachine call may try
    // again.
    private fun handleMachineConnectionInBackground() {
        connectionAttempted = false
        // Allow reconnecting to the previous machine unless this is a USB connection build
        connectToPreviousMachine = !buildUtils.isUsbConnectionTypeBuild
    }

    override fun setDeepLinkModalityChange(isDeepLinkModality: Boolean) {
        productConnectionManager.setDeepLinkModalityChange(isDeepLinkModality)
    }

    override fun syncLocalWorkouts(context: Context) {
        syncWorkoutService.syncAll()
    }

    /**
     * Logs out the user and clears the cached content and music data.
     */
    override fun clearUserSession() {
        // Headphones, the machine connection and the radio icon are handled before logout; cached
        // content and music are cleared after it.
        disconnectHeadphones()
        clearMachineConnection()
        view?.updateRadioIcon()
        userSessionService.logout()
        jrnyContentManager.clearAllData()
        musicManager.clearCache()
    }

    override fun isUserSignedIn() = sessionStore.isUserSignedIn

    private fun disconnectHeadphones() {
        headphonesConnectionManager.disconnectWhenUserLogOut()
            .subscribe()
    }

    // Resets connectionAttempted and clears compositeDisposable, which also ends the observers
    // attachView started. Only Bluetooth machines are disconnected, and only when asked, so USB
    // links stay up. The heart rate monitor is disconnected in every case.
    override fun clearMachineConnection(shouldDisconnectMachine: Boolean) {
        connectionAttempted = false
        compositeDisposable.clear()
        if (!connectionManager.isWiredConnection() && shouldDisconnectMachine) {
            connectionManager.disconnectMachine(false)
        }
        heartRateConnectionWrapper.disconnect().subscribe()
    }

    // Reads the device-level guest setting, while getGuestMode reads the current session.
    internal fun isGuestMode(): Boolean = settingsManager.deviceSettings.isGuestMode()

    // Before login, the IFA value is cleared, a spinner is shown, reconnecting is allowed again,
    // and heart rate and music are stopped. In device guest mode the guest session is logged out
    // and the user pool checked first. A profile not stored on the device leads to login. A
    // running workout skips the login entirely.
    override fun switchUser(machineProfile: MachineProfile) {
        ifaStore.clearValue()

        view?.showSpinner()

        connectionAttempted = false

        heartRateConnectionWrapper.disconnect().subscribe()

        stopMusic()

        if (isGuestMode()) {
            logout()
            apiWrapper.checkUserPoolInitialized(false)
        }

        val deviceUser = deviceUsersStorage.getCopyOfDeviceUser(machineProfile.userId)
        if (deviceUser == null) {
            view?.hideSpinner()
            connectionManager.disconnectMachine(false)
            view?.redirectToLogin()
            view?.updateRadioIcon()
        } else if (!workoutService.isWorkoutRunning) {
            musicManager.clearCache()

            // onErrorComplete sits after doOnComplete, so validation runs only after a successful
            // login. Errors are handled in doOnError and then turned into completion, so subscribe
            // needs no error callback.
            val disposable = userSessionService.loginCachedUserByEmail(deviceUser.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    disconnectMachine()
                    view?.redirectToLogin()
                    view?.hideSpinner()
                }.doFinally {
                    view?.updateRadioIcon()
                }
                .doOnComplete {
                    checkUserValidationStatus(machineProfile)
                }
                .onErrorComplete()
                .subscribe()

            disposable.addTo(compositeDisposable)
        }
    }

    // Any validation error disconnects and sends the user to login. The spinner and radio icon are
    // updated on both outcomes.
    private fun checkUserValidationStatus(machineProfile: MachineProfile) {
        val disposable = validationUserManager.getStatusValidationUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doFinally {
                view?.updateRadioIcon()
                view?.hideSpinner()
            }
            .subscribeBy(onError = {
                disconnectMachine()
                view?.redirectToLogin(isUserLogout = true)
            }, onSuccess = {
                validationUser(it, machineProfile)
            }
            )
        disposable.addTo(compositeDisposable)
    }

    // Each incomplete requirement sends the user to its screen. The switch finishes, with the
    // profile's machine slot, only when no listed requirement remains.
    private fun validationUser(
        status: ValidationUserManager.StateValidation,
        machineProfile: MachineProfile
    ) {
        when (status) {
            ValidationUserManager.StateValidation.EULA -> {
                view?.navigateToEula()
            }

            ValidationUserManager.StateValidation.BIO_AUDIO,
            ValidationUserManager.StateValidation.BIO_VIDEO -> {
                view?.navigateToBiometricConsent()
            }

            ValidationUserManager.StateValidation.ADDITIONAL -> {
                view?.navigateToEnterAdditionalDetails()
            }

            ValidationUserManager.StateValidation.FITNESS_LEVEL -> {
                view?.navigateToEnterFitnessLevel()
            }

            else -> {
                onSwitchUserComplete(machineProfile.userIndex)
            }
        }
    }

    // Mirrors the picker bar's active modality into activeModality, assigning only when it
    // changes.
    private fun observeActiveModality() {
        val disposable =
            pickerBarDataStore.activeModalitySubject
                .subscribeOn(Schedulers.io())
                .doOnNext { modality ->
                    if (activeModality != modality) {
                        activeModality = modality
                    }
                }
                .subscribe()
        disposable.addTo(compositeDisposable)
    }

    // Started by attachView for wired treadmills. true shows the emergency stop modal and false
    // hides it.
    fun listenForEmergencyStopUpdates() {
        connectionManager.emergencyStopActivatedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { isActive: Boolean ->
                    if (isActive) {
                        view?.showEmergencyStopModal()
                    } else {
                        view?.hideEmergencyStopModal()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    // Finishes a user switch: surveys are initialised, product selections refreshed, the view sent
    // to WORKOUTS / JUST_FOR_YOU and prerequisites checked. A known slot is handed to the
    // connection manager, and membership is refreshed for users without one. With a null slot,
    // pairing is checked instead. The sub-navigation menu is rebuilt last.
    fun onSwitchUserComplete(machineSlot: Int?) {
        initializeQualtrics()
        productConnectionManager.refreshProductSelections()
        view?.onUserSwitched()
        view?.forceNavigateTo(
            Pair<BottomNavigationTabs, WorkoutSubnavigationMenu>(
                BottomNavigationTabs.WORKOUTS, WorkoutSubnavigationMenu.JUST_FOR_YOU
            )
        )
        checkRunningAbilityPrerequisites()

        if (machineSlot != null) {
            connectionManager.onActiveUserSwitched(machineSlot)

            if (accessManager.hasNotMembership) {
                refreshAccessStatus()
            }
        } else {
            checkForPairingNeeded()
        }
        view?.configureSubNavigationMenu()
    }

    override fun shouldDisplayOptionalUpdateAlert(): Boolean {
        return connectionManager.shouldDisplayOptionalUpdateAlert()
    }

    // The access properties forward to AccessManager on every read.
    override val hasMembership: Boolean
        get() = accessManager.hasMembership

    override val hasNotMembership: Boolean
        get() = accessManager.hasNotMembership

    override val hasMusicAccess: Boolean
        get() = accessManager.hasMusicAccess

    override val accessState: AccessState
        get() = accessManager.accessState

    override val accessStateData: LiveData<AccessState>
        get() = accessManager.accessStateData

    override val subscriptionAction: SubscriptionAction
        get() = accessManager.subscriptionAction

    override fun isMusicAuthorized(): Boolean {
        return accessManager.hasMusicAccess
    }

    override fun isMusicBlocked(): Boolean {
        return musicManager.isBlocked()
    }

    override fun stopMusic() {
        musicManager.musicPlayer?.stop(false)
    }

    override fun clearAnalyticsLastState() {
        legacyAnalyticsMgr.clearLastState()
    }

    override fun trackActionSubscription(activeTabScreen: LegacyAnalyticsMgr.Screen) {
        legacyAnalyticsMgr.trackActionSubscriptionButton(activeTabScreen)
    }

    override fun trackActionManageProfileSlots() {
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.ProfilePopoverManageProfileSlots,
            LegacyAnalyticsMgr.Screen.ManageProfileSlots
        )
    }

    // The null check keeps a single RxBus subscription across repeated attachView calls;
    // detachView disposes it and clears the field.
    private fun watchRxMachineConnectionUserInteractionEvents() {
        if (rxMachineConnectionUserInteractionDisposable == null) {
            rxMachineConnectionUserInteractionDisposable =
                RxBus.listen(RxMachineConnectionUserInteraction::class.java)
                    .subscribe { interaction ->
                        handleMachineConnectionResult(interaction.eventType)
                    }
        }
    }

    override fun checkConnectedMachineSlotCountType(): MachineConnectionManager.MachineSlotCountType {
        return connectionManager.connectedMachineSlotCountType()
    }

    // Used when pairing is needed but no view is attached. Only two-slot and four-slot machines
    // get a pairing screen.
    private fun startActivityForMachine() {
        when (checkConnectedMachineSlotCountType()) {
            MachineConnectionManager.MachineSlotCountType.TWO_SLOT_MACHINE -> {
                startActivityTwoSlotsMachine()
            }

            MachineConnectionManager.MachineSlotCountType.FOUR_SLOT_MACHINE -> {
                startActivityFourSlotsMachine()
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun startActivityTwoSlotsMachine() {
        // FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is started from a context
        // that is not an Activity, and the injected context may be such a context.
        val intent = Intent(context, PairUserTwoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(context, intent, Bundle())
    }

    private fun startActivityFourSlotsMachine() {
        val intent = Intent(context, PairUserFourActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(context, intent, Bundle())
    }

    private fun stopWatchingRxMachineConnectionUserInteractionEvents() {
        rxMachineConnectionUserInteractionDisposable?.dispose()
        rxMachineConnectionUserInteractionDisposable = null
    }

    // Demo mode needs both a guest session and a device guest setting that came from demo mode.
    override fun isDemoMode(): Boolean =
        getGuestMode() && settingsManager.deviceSettings.isGuestFromDemoMode()

    /**
     * Loads the last connected product and starts the home fragment for its modality.
     */
    override fun getModalityAndStartHomeFragment(reuseExistingFragment: Boolean) {
        // When the existing fragment is reused, no spinner is shown or hidden.
        if (!reuseExistingFragment) {
            view?.showSpinner()
        }
        // The remote lookup decides the product. On error the device's own last connected product
        // is used, and the fragment is always recreated (reuseExistingFragment false). Both paths
        // save the product, which reloads all content, then start the fragment, then switch to
        // weights if What's New slides are unseen.
        val disposable = connectionManager.lastConnectedProductId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                if (!reuseExistingFragment) {
                    view?.hideSpinner()
                }
            }
            .subscribeBy(
                onError = { e ->
                    Timber.e(
                        e,
                        "Error getting modality, defaulting to last connected for device"
                    )
                    productId = ProductId.productIdStringToType(
                        connectionManager.lastConnectedProductIdForCurrentDevice()
                    )
                    modality = productId?.modality
                    saveLastConnectionProduct(productId)
                    view?.startHomeFragmentForModality(
                        overrideTabSelection = false,
                        reuseExistingFragment = false
                    )
                    setAdaptiveWeightsModalityForWhatsNewModal()
                },
                onSuccess = { lastConnectedProductIdString ->
                    productId = ProductId.productIdStringToType(lastConnectedProductIdString)
                    modality = productId?.modality
                    saveLastConnectionProduct(productId)
                    // Show the home fragment for the modality
                    view?.startHomeFragmentForModality(
                        overrideTabSelection = false,
                        reuseExistingFragment = reuseExistingFragment
                    )
                    setAdaptiveWeightsModalityForWhatsNewModal()
                }
            )
        disposable.addTo(compositeDisposable)
    }

    // Unlike the home variant, this starts the workout fragment before the product is known.
    // productId and modality are filled in when the lookup, or its device-local fallback, returns.
    override fun getModalityAndStartWorkoutFragment() {
        // Shared completion for both paths: stores the product, derives modality from it and saves
        // it, which reloads content.
        fun doCompleteWithProduct(productId: ProductId) {
            this.productId = productId
            modality = this.productId?.modality
            saveLastConnectionProduct(productId)
        }

        view?.startWorkoutFragmentForProductId()

        val disposable = connectionManager.lastConnectedProductId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e,"Error getting modality, defaulting to last connected for device")
                    val productId = ProductId.productIdStringToType(
                        connectionManager.lastConnectedProductIdForCurrentDevice()
                    )
                    doCompleteWithProduct(productId)
                },
                onSuccess = { lastConnectedProductIdString ->
                    val productId = ProductId.productIdStringToType(lastConnectedProductIdString)
                    doCompleteWithProduct(productId)
                }
            )
        disposable.addTo(compositeDisposable)
    }

    // Every call triggers a full content reload for the chosen product, including when productId
    // is null.
    private fun saveLastConnectionProduct(productId: ProductId?) {
        productConnectionManager.setLastConnectedProduct(productId)
        // Reload all content for the new product
        jrnyContentManager.refreshAllContent()
    }

    // Lighter than clearUserSession: the machine connection, radio icon and music cache are left
    // as they are. switchUser uses it to leave a device guest session.
    private fun logout() {
        disconnectHeadphones()
        stopMusic()
        userSessionService.logout()
        jrnyContentManager.clearAllData()
    }

    override fun refreshJrnyContentManager(forceRefresh: Boolean) {
        jrnyContentManager.refreshContent(forceRefresh)
    }

    // Returns true when the button is consumed. While the user selection modal is current, every
    // button is consumed without action. START and STOP always return true, and any other button
    // returns false so the caller can handle it.
    override fun handleHardwareButtonPress(withButton: ConsoleUserInteraction): Boolean {
        val currentFragment = view?.getCurrentFragment(okIfUnderDrawer = true)
        if (currentFragment is UserSelectionFragment) return true

        when (withButton) {
            ConsoleUserInteraction.START_BUTTON -> {
                when {
                    // START during an active workout is ignored; the running check only decides
                    // whether a log line is written.
                    workoutService.isWorkoutActive -> {
                        if (workoutService.isWorkoutRunning) {
                            Timber.v("Ignoring hardware START button, already in workout.")
                        }
                    }
                    currentFragment is PreviewFragment -> {
                        currentFragment.onStartOrGo(isHardwareStart = true)
                    }
                    currentFragment is EntertainmentSelectionFragment -> {
                        currentFragment.onStartClicked()
                    }
                    currentFragment is SbcTreadmillWorkoutFragment &&
                            currentFragment.isWorkoutStarting() -> {
                        Timber.v("Ignoring hardware START button, start animation is in progress.")
                    }
                    else -> {
                        // && binds tighter than ||. The value is true on the just-for-you or
                        // programs tab, or on a channel tab whose category is not LEARN and that
                        // has programs. The modal is told whether the user is already in the
                        // workouts tab.
                        val startAutoStart = currentFragment is JustForYouFragment ||
                                currentFragment is ProgramsTabFragment ||
                                (currentFragment as? ChannelFragment)?.getSelectedCategory() != VideoCategoryType.LEARN &&
                                (currentFragment as? ChannelFragment)?.anyProgramsAvailable() == true

                        view?.showChooseWorkoutModal(alreadyInWorkoutsTab = startAutoStart)
                    }
                }
                return true
            }
            ConsoleUserInteraction.STOP_BUTTON -> {
                // STOP looks at the top of the Android back stack, while START uses the view's
                // current fragment.
                val topViewFragment = view?.getTopFragmentFromAndroidStack()

                // STOP also cancels a coaching script download in progress
                (topViewFragment as? DownloadCoachingScriptFragment)?.userCanceled()

                Timber.v("STOP button. Top Fragment: $topViewFragment")

                when {
                    // Branches in order. An active workout pauses any video. A treadmill workout
                    // screen whose workout is not paused stops before starting. One still in its
                    // start animation moves to the next screen. Otherwise STOP is logged as
                    // ignored, and a treadmill workout screen, if current, still stops its
                    // pre-start.
                    workoutService.isWorkoutActive -> {
                        Timber.v("isWorkoutActive")
                        (currentFragment as? WorkoutVideoFragment)?.let {
                            it.childVideoPlayerFragment?.pauseVideo()
                        }
                    }
                    (currentFragment as? SbcTreadmillWorkoutFragment)?.presenter?.workoutManager?.isWorkoutPaused?.not() == true -> {
                        (currentFragment as? SbcTreadmillWorkoutFragment)?.stopWorkoutBeforeStarted()
                        return true
                    }
                    (currentFragment as? SbcTreadmillWorkoutFragment)?.isWorkoutStarting() == true -> {
                        Timber.v("hardware STOP - Stopping before actual workout started")
                        (currentFragment as SbcTreadmillWorkoutFragment).presenter.navigateToNextScreen()
                        return true
                    }
                    else -> {
                        Timber.v("Ignoring hardware STOP button, not in workout.")
                        (currentFragment as? SbcTreadmillWorkoutFragment)?.stopWorkoutBeforeStarted()
                    }
                }
                return true
            }
            else -> return false
        }
    }

    override fun isButtonStuck(): FirmwareStuckButtonInfo? {
        return workoutService.isButtonStuck()
    }

    // The spinner is shown at the start, and doFinally hides it unless a transition is active.
    // Missing fitness goals take precedence over a missing running ability. When neither is
    // missing, the running ability is synced. Errors are only logged.
    override fun checkRunningAbilityPrerequisites() {
        Timber.d("checking Running Ability requirements")
        view?.showSpinner()
        val disposable = runningAbilityManager
            .checkPrerequisites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                view?.hideSpinnerIfNoTransitionActive(false)
            }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                },
                onSuccess = { prerequisites ->
                    when {
                        prerequisites.contains(RunningAbilityManager.Prerequisite.FITNESS_GOALS) -> {
                            view?.showFitnessGoalsSelection()
                        }

                        prerequisites.contains(RunningAbilityManager.Prerequisite.RUNNING_ABILITY) -> {
                            view?.showRunningAbilitySelection()
                        }

                        else -> runningAbilityManager.syncRunningAbility()
                    }
                }
            )

        disposable.addTo(compositeDisposable)
    }

    override fun getGuestPreviewContent(jrnyContentCategory: JrnyContentCategory): JrnyContentData? =
        jrnyContentManager.getGuestPreviewContent(jrnyContentCategory)

    override fun updateJrnyContentManagerNetworkState(mipNetworkStatus: MipNetworkStatus) {
        jrnyContentManager.updateJrnyContentManagerNetworkState(mipNetworkStatus)
    }

    override fun wasBleDisconnectedInWorkout(): Boolean {
        return connectionManager.wasBleDisconnectedInWorkout()
    }

    override fun updateMachineConnectionResult(result: MachineConnectionResult) {
        connectionResult = result
    }

    // A 404 shows the EULA, and any other error goes to the lock screen introduction. On success
    // the EULA shows when no version is stored or the stored one is below the configured current
    // version.
    override fun requestEulaOrLockScreen() {
        val disposable = apiWrapper.getAcceptedHealthDataEulaVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    showEulaOrLockScreen(showEula = (it as? HttpException)?.code() == 404)
                },
                onSuccess = {
                    showEulaOrLockScreen(
                        showEula = it.version == null ||
                                it.version!! < getEulaVersion()
                    )
                }
            )

        disposable.addTo(compositeDisposable)
    }

    // A missing or non-numeric config value yields Integer.MAX_VALUE, so any accepted version
    // counts as older. Example: with a stored version of 3, config "5" shows the EULA, config "3"
    // does not, and no config does.
    private fun getEulaVersion(): Int {
        return appConfigStorage.getEulaConfig()?.currentVersion?.toIntOrNull()
            ?: Integer.MAX_VALUE
    }

    private fun showEulaOrLockScreen(showEula: Boolean) {
        if (showEula) {
            view?.showEula()
        } else {
            introduceLockScreenFeatureIfNeeded()
        }
    }

    // The opt-in dialog appears only when a lock screen exists and has not yet been introduced to
    // the user.
    override fun introduceLockScreenFeatureIfNeeded() {
        if (screenLockManager.hasLockScreen() && !screenLockManager.isLockScreenIntroducedToUser()) {
            view?.showScreenLockOptInOptOutFeatureDialog()
        }
    }

    // Runs only for users without membership. SUCCESS with a skipped refresh pending reruns
    // refreshAccessStatus with PromoCodeEulaAction; without one, membership is refreshed in the
    // background, unobserved. CANCELED, ERROR or null fall back to the EULA or lock screen flow.
    // On error, a pending flag leads to a refresh with PromoCodeEulaAlternateAction. doFinally
    // clears the flag in every case.
    override fun checkIfUserHasSubAndAcknowledgePromoCode() {
        if (accessManager.hasNotMembership) {
            val disposable = subscriptionsManager.fetchAndAcknowledgePurchases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    when (it) {
                        PurchaseFinishedStatus.SUCCESS -> {
                            if (isRefreshSubscriptionStatusCalled) {
                                refreshAccessStatus(nextAction = PromoCodeEulaAction(this))
                            } else {
                                // refresh membership in the background
                                accessManager.refreshMembership().subscribe()
                            }
                        }

                        PurchaseFinishedStatus.CANCELED,
                        PurchaseFinishedStatus.ERROR,
                        null -> {
                            requestEulaOrLockScreen()
                            Timber.w("checkIfUserHasSubAndAcknowledgePromoCode ERROR")
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }.doOnError {
                    Timber.e(it, it.localizedMessage)
                    if (isRefreshSubscriptionStatusCalled) {
                        refreshAccessStatus(nextAction = PromoCodeEulaAlternateAction(this))
                    }
                }
                .doFinally {
                    if (isRefreshSubscriptionStatusCalled) {
                        isRefreshSubscriptionStatusCalled = false
                    }
                }
                .subscribe()

            disposable.addTo(compositeDisposable)
        }
    }

    // False with no active user. Otherwise the user settings decide, and a missing view is treated
    // as not a phone.
    override fun userHasUnseenWhatsNewSlides(): Boolean {
        return sessionStore.activeUserId?.let {
            settingsManager.userSettings.shouldShowNewAppFeatures(view?.isPhone ?: false)
        } ?: false
    }

    override fun getTabTitle(menu: WorkoutSubnavigationMenu) =
        tabTitleProvider.getTabTitle(menu)

    override fun initializeQualtrics() {
        qualtricsJRNYManager.initializeProject()
    }

    override fun updateStandardVolumeMix() {
        volumeMixManager.updateStandardListVolumeData()
    }

    // Example: a selection with only strength modalities makes isCardioModalitySelected false, so
    // the ETW tab hides while the programs tab stays. An empty selection hides both tabs, and any
    // cardio modality shows both.
    private fun observeSelectedModalities() {
        val disposable = pickerBarDataStore.selectedModalities
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { modalities ->
                isCardioModalitySelected = modalities.any { it.isCardio() }
                val isStrengthNavigationRequired = modalities.any { it.isStrength() }
                hideEtwTab = !isCardioModalitySelected
                hideProgramsTab = !isStrengthNavigationRequired && !isCardioModalitySelected
                view?.configureSubNavigationMenu()
            }
            .subscribe()

        disposable.addTo(compositeDisposable)
    }

    // Deep links are handled only outside workouts and video playback. Profile events navigate
    // directly, and subscription links need full access or else show the membership modal. Tab
    // links switch modality first when one is given and wait until it is active. Specific workouts
    // wait for content, and journal links wait for the last modality to finish initialising. The
    // waits live in contentDisposable and end on detachView.
    override fun processNavigationEvent(
        event: DeepLinkNavigationEvent,
        isVideoPlaying: Boolean
    ) {
        // Ignore deep link navigation while a workout or a video is playing
        if (workoutService.isWorkoutActive || isVideoPlaying) {
            return
        }
        when (event) {
            is DeepLinkNavigationEvent.ProfileTab.FeedbackSupportEvent -> {
                processProfileEvent(event)
            }
            is DeepLinkNavigationEvent.ProfileTab.AppleHealthEvent -> {
                processProfileEvent(event)
            }
            is DeepLinkNavigationEvent.ProfileTab.AppsAndServicesEvent -> {
                processProfileEvent(event)
            }
            is DeepLinkNavigationEvent.ProfileTab.SubscriptionEvent -> {
                if (accessManager.accessState.hasFullAccess) {
                    processProfileEvent(event)
                } else {
                    view?.displayMembershipModalView(JrnyAnalyticsConstant.CtaSource.DEEPLINK, false)
                }
            }
            is DeepLinkNavigationEvent.WorkoutTab.TabsNavigation -> {
                // Marks the modality change as deep-link driven before processModalityEvent
                // requests it.
                productConnectionManager.setDeepLinkModalityChange(true)
                if (event.modalityName != null) {
                    processModalityEvent(event.modalityName)
                    // wait until the requested modality is active
                    pickerBarDataStore.activeModalitySubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter { modality -> modality == event.modalityName }
                        .firstOrError()
                        .subscribeBy(
                            onSuccess = {
                                proceedTabsNavigationSecondPart(event)
                            }
                        )
                        .addTo(contentDisposable)
                } else {
                    proceedTabsNavigationSecondPart(event)
                }
            }
            is DeepLinkNavigationEvent.WorkoutTab.SpecificWorkout -> {
                productConnectionManager.setDeepLinkModalityChange(true)
                doWhenContentAvailable { processSpecificWorkoutEvent(event.workoutID) }
            }
            is DeepLinkNavigationEvent.JournalTab -> {
                // wait until the last modality on the home screen is initialised
                pickerBarDataStore.lastModalityInitialisedSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { initialised -> initialised }
                    .firstOrError()
                    .subscribeBy(
                        onSuccess = { processJournalEvent(event) }
                    )
                    .addTo(contentDisposable)
            }
            else -> {
                // Do nothing
            }
        }
    }

    // The tab's filters are reset before new ones are applied. Just-for-you needs recommendations
    // for the deep link's modality, so without a modality nothing more happens there; other tabs
    // wait only for content.
    private fun proceedTabsNavigationSecondPart(event: DeepLinkNavigationEvent.WorkoutTab.TabsNavigation) {
        event.contentTabName?.let { tabName ->
            filterSelectionHolder.resetFilter(tabName)
            if (event.contentTabName == WorkoutSubnavigationMenu.JUST_FOR_YOU) {
                event.modalityName?.let {
                    doWhenRecommendationsAvailable(it) { recommendations ->
                        processFiltersEvent(event, recommendations)
                    }
                }
            } else {
                doWhenContentAvailable {
                    processFiltersEvent(event, null)
                }
            }
        }
    }

    // Runs at once when content is loaded; otherwise it runs after the first emission of the
    // content update stream, whatever its value.
    private fun doWhenContentAvailable(doAfter: () -> Unit) {
        if (jrnyContentManager.isContentAvailable) {
            doAfter.invoke()
        } else {
            contentUpdateNotifier.contentUpdateStateObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribeBy(onSuccess = { doAfter.invoke() })
                .addTo(contentDisposable)
        }
    }

    // Waits for the first recommended state that ModalityReadyPredicate accepts for newModality,
    // then passes it on through RecommendationsDeliverer. Errors are only logged.
    private fun doWhenRecommendationsAvailable(
        newModality: MipModality,
        doAfter: (List<TimeRangeRecommendations>?) -> Unit
    ) {
        // find recommendations emitted with given modality - recommendations.modality == newModality
        jrnyContentManager.getRecommendedStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter(ModalityReadyPredicate(newModality))
            .firstOrError()
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                },
                onSuccess = RecommendationsDeliverer(doAfter)
            )
            .addTo(recommendedStateDisposable)
    }

    // An unknown workout id does nothing.
    private fun processSpecificWorkoutEvent(workoutId: String) {
        jrnyContentManager.getContentById(workoutId, true)?.let {
            getSelectedModalities(ContentPreviewNavigator(it, this))
        }
    }

    private fun processProfileEvent(profileEvent: DeepLinkNavigationEvent.ProfileTab) {
        view?.navigateToProfile(profileEvent)
    }

    // Navigates once the current modality selection has been read.
    private fun processContentTabEvent(contentTab: WorkoutSubnavigationMenu) {
        getSelectedModalities(ContentTabNavigator(contentTab, this))
    }

    // The modality becomes active only if it is among the selected ones.
    private fun processModalityEvent(modalityName: MipModality?) {
        modalityName?.let { modality ->
            getSelectedModalities(ModalityActivator(modality, this))
        }
    }

    // Filters are applied before sorting because the sort options offered depend on the selected
    // filters.
    private fun processFiltersEvent(
        event: DeepLinkNavigationEvent.WorkoutTab.TabsNavigation,
        recommendations: List<TimeRangeRecommendations>?
    ) {
        event.contentTabName?.let { contentTab ->
            val filterContainer = processDeepLinkFilters(
                contentTab = contentTab,
                filters = event.filters,
                modality = event.modalityName,
                recommendations = recommendations
            )
            processDeepLinkSorting(
                contentTab,
                sortKey = event.sorting,
                selectedFilters = filterContainer.selectedFilters
            )
        }
    }

    // Builds the tab's filter state from deep-link values. Content comes from the recommendations
    // when given, else from the tab's content. Options are narrowed by recommendations
    // (just-for-you filters only), then by product or modality, then by what the content holds.
    // Each visible filter selects the visible item whose id matches case-insensitively, and
    // unmatched keys leave it alone. The result is saved only if it leaves some content; otherwise
    // the tab's filters are reset.
    private fun processDeepLinkFilters(
        contentTab: WorkoutSubnavigationMenu,
        filters: Map<FilterKey, String?>,
        modality: MipModality?,
        recommendations: List<TimeRangeRecommendations>?
    ): JrnyFiltersContainer {
        // add corresponding filters items
        var filterContainer = filterSelectionHolder.getFiltersForTab(contentTab)

        // Example: two time ranges, each with three recommendations of two contents, flatten to
        // twelve content items.
        var contentCollection = if (recommendations != null) {
            recommendations.map { it.recommendations.map { rec -> rec.contents }.flatten() }.flatten()
        } else {
            jrnyContentManager.getTabContent(JrnyContentCategory.from(contentTab)).getContent()
        }
        recommendations?.let {
            (filterContainer as? JFYFilters)?.invalidateFiltersByRecommendations(
                it
            )
        }
        modality?.let { newModality ->
            if (newModality.hasProducts()) {
                // Modalities with products filter by the picker bar's active product, or by the
                // connection manager's default product for the modality when none is active.
                filterContainer.invalidateFiltersByProductId(
                    productId = pickerBarDataStore.activeProductId
                        ?: connectionManager.getDefaultProductId(modality)
                )
            } else {
                filterContainer.invalidateFiltersByModality(newModality)
            }
        }
        filterContainer.invalidateVisibility(contentCollection)
        filterContainer.visibleFilters.forEach { filter ->
            (filter as? JrnyContentFilter<*>)?.let { pickerFilter ->
                val selectedFilterItemId = filters.get(pickerFilter.key)
                pickerFilter.values.firstOrNull { item ->
                    item.id.equals(
                        selectedFilterItemId,
                        true
                    ) && item.isVisible
                }?.let { filterItem ->
                    pickerFilter.select(filterItem)
                }
            }
        }
        // update global filters selection
        if (filterContainer?.filterData(contentCollection)?.isNotEmpty() == true) filterSelectionHolder.saveFilter(
            contentTab,
            filterContainer
        )
        else filterSelectionHolder.resetFilter(contentTab)
        return filterContainer
    }

    /**
     * @param selectedFilters filters selected for the content tab
     */
    private fun processDeepLinkSorting(
        contentTab: WorkoutSubnavigationMenu,
        sortKey: SortKey?,
        selectedFilters: List<Filter<String, JrnyContentData>>
    ) {
        // An unknown sort key, or one not offered for this tab and filter set, saves no sorting.
        // The tab is opened in every case.
        sortKey?.let { sorting ->
            // find sort type by sort key
            sorting.getSortType(
                SortType.sortingOptionsForFilter(
                    contentTab,
                    selectedFilters
                )
            )?.let { sortType ->
                filterSelectionHolder.saveSorting(contentTab, sortType)
            }
        }
        processContentTabEvent(contentTab)
    }

    private fun processJournalEvent(journalEvent: DeepLinkNavigationEvent.JournalTab) {
        view?.navigateToJournal(journalEvent)
    }

    // Reads only the current selection (the first emission) and passes it to the callback on the
    // main thread.
    private fun getSelectedModalities(doOnSuccess: (List<MipModality>) -> Unit) {
        pickerBarDataStore.selectedModalities
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .subscribe { modalities -> doOnSuccess.invoke(modalities) }
    }

    // Logged only for guest sessions.
    override fun trackAddProfile() {
        if (sessionStore.isGuestSession) {
            jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.Navigation.LogOutTapped(
                    JrnyAnalyticsConstant.LogOutSource.GUEST_ADD_PROFILE
                )
            )
        }
    }

    override fun trackLogout() {
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.Navigation.LogOutTapped(
                JrnyAnalyticsConstant.LogOutSource.GUEST_LOG_OUT
            )
        )
    }

    // Applies only to USB builds with the bike active and a signed-in user. When the reminder is
    // due, the current reminder date is stored for that user before returning true. The call
    // therefore also updates the stored dates, and the next call depends on that.
    override fun isMaintenanceModalRequired(): Boolean {
        sessionStore.activeUserId?.let {
            if (buildUtils.isUsbConnectionTypeBuild &&
                pickerBarDataStore.activeModality == MipModality.BIKE
            ) {
                Timber.d("showMaintenanceReminder() for Bike")
                val lastReminderDatesForUsers =
                    settingsManager.deviceSettings.getLastMaintenanceReminderDatesForUsers().toMutableMap()
                if (MaintenanceReminderUtil.shouldShowReminder(it, lastReminderDatesForUsers)) {
                    Timber.d("showMaintenanceReminder() should show")
                    lastReminderDatesForUsers[it] =
                        MaintenanceReminderUtil.getCurrentReminderDateString()
                    settingsManager.deviceSettings.setLastMaintenanceReminderDatesForUsers(
                        lastReminderDatesForUsers)
                    return true
                }
            }
        }
        return false
    }
}
