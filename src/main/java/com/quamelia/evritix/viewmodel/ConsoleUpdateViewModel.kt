/*
 * Drives a console firmware update through warning, download, install and completion steps,
 * keeping the current step in consoleUpdateStep and telling the screen where to go through
 * navigation events. The download takes the firmware link from the cached update status, writes
 * the file under the app files directory and hands its path to the console connection to apply.
 * The console's progress and status streams then move the flow on to install and completion. Both
 * streams share lastOtaApplyStatus, which drives the remaining-time estimate and the suppression
 * of repeated statuses. Finishing, cancelling, losing the console or going offline all end in
 * processCompleteUpdateNavigation, which picks wired or wireless handling from isUsbBuild.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.OtaDeviceData
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.UpdateStatusResponse
import com.quamelia.evritix.data.enums.ConsoleUpdateStep
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.StateType
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.ota.OtaStatusError
import com.quamelia.evritix.ota.OtaUpdateData
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.FWUpdateTimeoutTimer
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.FileUtil
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.registerCompatReceiver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticsConstant.ClientSideErrorCode
import jrny.analytics.tracker.JrnyEventTracker

import kotlin.math.ceil

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * ViewModel for the Console update (OTA) activity, responsible for downloading the update file,
 * coordinating the update process with the console, tracking OTA update state and exposing
 * OTA status messages to the UI.
 */
class ConsoleUpdateViewModel
/**
 * Dependencies are injected; context is used here for the files directory and for reading the
 * sticky battery broadcast.
 */
@Inject
constructor(
    private val connectionManager: MachineConnectionWrapper,
    private val workoutService: ConsoleConnectionWrapper,
    private val sessionStore: SessionStore,
    private val apiWrapper: ApiWrapper,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val context: Context,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils
) : ViewModel(), UserInteractionConfigurator, FWUpdateTimeoutTimer {

    // Written in this class only by trackAndUpdateCurrentStep, after that method's side effects,
    // so those side effects still see the previous step.
    var consoleUpdateStep: ConsoleUpdateStep = ConsoleUpdateStep.WARNING
    // A non-null device posts its product id to _deviceData; assigning null leaves the last posted
    // product id in place. The product id also decides whether the console needs manual
    // confirmation.
    private var connectedDevice: ConsoleData? = null
        set(value) {
            value?.let {
                _deviceData.postValue(it.productId)
            }
            field = value
        }
    // Snapshot taken in init; it supplies the firmware link and the update status reported when
    // cancelling. configureSubjects checks the connection manager's response instead of this
    // field.
    var statusResponse: UpdateStatusResponse? = null

    // Holds the download and the two OTA stream subscriptions. clear() and a mid-update disconnect
    // empty it with clear(), which leaves it usable for later additions.
    private val compositeDisposable = CompositeDisposable()
    // Kept apart from compositeDisposable so a new scan can dispose only the previous scan.
    private var scanDisposable: Disposable? = null
    // Runs on the main thread and carries only the zero-percent timeout, so stopTimer can remove
    // all of its callbacks.
    private val displayErrorModalHandler = Handler(Looper.getMainLooper())

    private val _navigationEvent = SingleLiveEvent<OtaNavigationEvent>()
    val navigationEvent: LiveData<OtaNavigationEvent?>
        get() = _navigationEvent

    private val _updateError = SingleLiveEvent<String>()
    val updateError: LiveData<String?>
        get() = _updateError

    private val _statusError = SingleLiveEvent<OtaStatusError>()
    val statusError: LiveData<OtaStatusError?>
        get() = _statusError

    private val _confirmationApply = SingleLiveEvent<Unit>()
    val confirmationApply: LiveData<Unit?>
        get() = _confirmationApply

    private val _confirmationReceived = SingleLiveEvent<Unit>()
    val confirmationReceived: LiveData<Unit?>
        get() = _confirmationReceived

    private val _dismissReceived = SingleLiveEvent<Unit>()
    val dismissReceived: LiveData<Unit?>
        get() = _dismissReceived

    private val _spannableReceived = SingleLiveEvent<Unit>()
    val spannableReceived: LiveData<Unit?>
        get() = _spannableReceived

    // A plain MutableLiveData, so the latest progress value stays held for observers that attach
    // later.
    private val _updateProgress = MutableLiveData<OtaUpdateData>()
    val updateProgress: LiveData<OtaUpdateData>
        get() = _updateProgress

    private val _deviceReconnect = SingleLiveEvent<Unit>()
    val deviceReconnect: LiveData<Unit?>
        get() = _deviceReconnect

    // Starts as isUsbBuild and is set to true once the flow reaches completion.
    private val _hideCancelButton = MutableLiveData(isUsbBuild)
    val hideCancelButton: LiveData<Boolean>
        get() = _hideCancelButton

    private val _deviceData = MutableLiveData<ProductId>()
    // Pairs the product id with the build type; it emits nothing until a non-null device has been
    // assigned.
    val deviceData: LiveData<OtaDeviceData> = _deviceData.map {
        OtaDeviceData(it, isUsbBuild)
    }

    // 0 means no progress has been timed yet; calculateTimeRemaining resets it whenever the apply
    // status changes.
    var installStartTime = 0L
    // Shared by the progress stream (calculateTimeRemaining) and the status stream
    // (processOtaStatus); both write to it.
    var lastOtaApplyStatus: OtaStatus? = null
    // Last error or cancel status. It is attached to every analytics call and reset in
    // configureSubjects.
    private var lastNlsOTAError: OtaStatus? = null

    // Holds delayed scans; clear() removes them.
    private var scanHandler = Handler(Looper.getMainLooper())

    val isUsbBuild: Boolean
        get() = buildUtils.isUsbConnectionTypeBuild

    // Must match the directory and file name written in processSuccessUpdateFileDownload, or
    // applyUpdate and deleteUpdateFile would point at a different file.
    private val updateFilePath: String
        get() = "${context.filesDir.absolutePath}/firmwareUpdate"

    private var isTimerStarted = false

    private val consoleMacAddress: String
        get() = connectionManager.connectedMachine?.macAddress ?: ""

    private val isConsoleSimulated: Boolean
        get() = settingsManager.deviceSettings.isConsoleSimulated()

    // Runs after the property initializers above, so _deviceData and _navigationEvent already
    // exist when the setter and events fire. In USB builds, choosing DOWNLOAD here starts the
    // download at once and skips the warning step and its battery check.
    init {
        connectedDevice = connectionManager.connectedMachine
        statusResponse = connectionManager.consoleUpdateStatusResponse

        // Handle particulars for Console USB Update flow
        if (isUsbBuild) {
            trackAndUpdateCurrentStep(ConsoleUpdateStep.DOWNLOAD)
            // Set directly rather than posted, so the first event is already in place when
            // construction finishes.
            _navigationEvent.value = OtaNavigationEvent.OpenOtaDownloadEvent
        } else {
            trackAndUpdateCurrentStep(ConsoleUpdateStep.WARNING)
            _navigationEvent.value = OtaNavigationEvent.OpenOtaWarningEvent
        }
    }

    // Cancels a pending timeout and any running scan; compositeDisposable and scanHandler are left
    // to clear().
    override fun onCleared() {
        displayErrorModalHandler.removeCallbacksAndMessages(null)
        scanDisposable?.dispose()
        super.onCleared()
    }

    // Clears subscriptions, the disconnect flag and pending scans
    fun clear() {
        // Uses clear() rather than dispose(), so later downloads or subscriptions can still be
        // added.
        compositeDisposable.clear()
        connectionManager.setWaitingForDisconnectForUpdate(false)
        scanHandler.removeCallbacksAndMessages(null)
    }

    private fun clearLastConnectionErrorCondition() {
        connectionManager.clearLastConnectionErrorCondition()
    }

    // Advances one step: WARNING goes to DOWNLOAD, DOWNLOAD goes to INSTALL, and both INSTALL and
    // COMPLETION go to COMPLETION. Entering DOWNLOAD also starts the file download.
    private fun prepareNextDestination() {
        val nextDest: OtaNavigationEvent?
        when (consoleUpdateStep) {
            ConsoleUpdateStep.WARNING -> {
                trackConsoleUpdateWarningStartAction()
                trackAndUpdateCurrentStep(ConsoleUpdateStep.DOWNLOAD)
                nextDest = OtaNavigationEvent.OpenOtaDownloadEvent
            }

            ConsoleUpdateStep.DOWNLOAD -> {
                trackAndUpdateCurrentStep(ConsoleUpdateStep.INSTALL)
                nextDest = OtaNavigationEvent.OpenOtaInstallEvent
            }

            ConsoleUpdateStep.INSTALL, ConsoleUpdateStep.COMPLETION -> {
                trackAndUpdateCurrentStep(ConsoleUpdateStep.COMPLETION)
                // The cancel button stays hidden from completion onward.
                _hideCancelButton.postValue(true)
                nextDest = OtaNavigationEvent.OpenOtaCompleteEvent
            }
        }

        // Posted after the step has changed, so observers reacting to the event read the new step.
        _navigationEvent.postValue(nextDest)
    }

    // Runs the side effects of the step being entered, then records it. Each entry into DOWNLOAD
    // fetches the file again, and WARNING clears the last connection error condition.
    private fun trackAndUpdateCurrentStep(step: ConsoleUpdateStep) {
        when (step) {
            ConsoleUpdateStep.WARNING -> {
                clearLastConnectionErrorCondition()
                trackConsoleUpdateWarningState()
            }

            ConsoleUpdateStep.DOWNLOAD -> {
                downloadUpdateFile()
                trackConsoleUpdateDownloadState()
            }

            ConsoleUpdateStep.INSTALL -> {
                trackConsoleUpdateInstallState()
            }

            ConsoleUpdateStep.COMPLETION -> {
                // Returns the interaction state to HOME, undoing disableScreenDimming from
                // configureSubjects.
                enableAndRestartTimer()
                trackConsoleUpdateCompleteState()
            }
        }

        // Assigned last. For example, a null firmware link reported by downloadUpdateFile is
        // posted while the old step is still current.
        consoleUpdateStep = step
    }

    // ========================= Update Track Api Calls =========================
    private fun trackConsoleUpdateWarningStartAction() {
        trackActionConsoleUpdate(
            ActionType.ConsoleUpdateWarningStart,
            Screen.ConsoleUpdateWarning
        )
    }

    private fun trackConsoleUpdateWarningState() {
        trackStateConsoleUpdate(
            StateType.ConsoleUpdateWarning,
            Screen.ConsoleUpdateWarning
        )
    }

    private fun trackConsoleUpdateDownloadState() {
        trackStateConsoleUpdate(
            StateType.ConsoleUpdateDownload,
            Screen.ConsoleUpdateDownload
        )
    }

    private fun trackConsoleUpdateInstallState() {
        trackStateConsoleUpdate(
            StateType.ConsoleUpdateInstalling,
            Screen.ConsoleUpdateInstalling
        )
    }

    private fun trackConsoleUpdateCompleteState() {
        trackStateConsoleUpdate(
            StateType.ConsoleUpdateComplete,
            Screen.ConsoleUpdateComplete
        )
    }

    // Logs the cancel or skip action for the current step. Only the INSTALL step also tells the
    // console to cancel the OTA, and every step then reports the cancellation with the update
    // status from statusResponse, which may be null.
    private fun cancelUpdate() {
        when (consoleUpdateStep) {
            ConsoleUpdateStep.WARNING -> trackActionConsoleUpdate(
                ActionType.ConsoleUpdateWarningCancel,
                Screen.ConsoleUpdateWarning
            )

            ConsoleUpdateStep.DOWNLOAD -> trackActionConsoleUpdate(
                ActionType.ConsoleUpdateDownloadCancel,
                Screen.ConsoleUpdateDownload
            )

            ConsoleUpdateStep.INSTALL -> {
                trackActionConsoleUpdate(
                    ActionType.ConsoleUpdateInstallingCancel,
                    Screen.ConsoleUpdateInstalling
                )
                workoutService.cancelOtaUpdate()
            }

            ConsoleUpdateStep.COMPLETION -> trackActionConsoleUpdate(
                ActionType.ConsoleUpdateCompleteSkip,
                Screen.ConsoleUpdateComplete
            )
        }
        connectionManager.otaCanceled(statusResponse?.getUpdateStatus())
    }

    // ========================= Data Access Methods =========================
    fun downloadUpdateFile() {
        // A missing statusResponse and a missing link both give a null here, so either case
        // reports error ZEROA without making any request.
        val downloadLink = statusResponse?.getFirmwareLink()
        if (downloadLink == null) {
            val errorCode = ClientSideErrorCode.ZEROA.value
            saveGeneralErrorForSupport(errorCode)
            _updateError.postValue(errorCode)
            Timber.w(" 0A: Null firmware link")
        } else {
            // Fetches on the io scheduler and handles the result on the main thread. The
            // subscription sits in compositeDisposable, so clear() abandons a download still in
            // flight.
            apiWrapper.getFile(downloadLink)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = ::processUpdateFileDownloadError,
                            onSuccess = ::processSuccessUpdateFileDownload
                    )
                    .addTo(compositeDisposable)
        }
    }

    // Writes the body to the files directory as firmwareUpdate, the same file as updateFilePath.
    // The update is applied only when that write succeeds.
    internal fun processSuccessUpdateFileDownload(responseBody: ResponseBody) {
        val dlRootCacheDir = context.filesDir.absolutePath
        if (FileUtil.writeResponseBodyToDisk(
                        responseBody, "firmwareUpdate", dlRootCacheDir
                )
        ) {
            Timber.d(" Update file downloaded successfully")
            applyUpdate()
        } else {
            val errorCode = ClientSideErrorCode.ZEROB.value
            saveGeneralErrorForSupport(errorCode)
            _updateError.postValue(errorCode)
            Timber.w(" 0B: Firmware - failed to write response body to disk.")
        }
    }

    // Any error from the request or its stream ends here. The code is saved for support and then
    // shown.
    internal fun processUpdateFileDownloadError(t: Throwable) {
        val errorCode = ClientSideErrorCode.ZEROC.value
        saveGeneralErrorForSupport(errorCode)
        _updateError.postValue(errorCode)
        Timber.e(t, "0C: Failed to fetch firmware file from link.")
    }

    // Hands the file path to the console connection, then clears the connection manager's cached
    // update response; statusResponse keeps the reference taken in init.
    private fun applyUpdate() {
        val updateFile = updateFilePath
        workoutService.applyOtaUpdate(updateFile)
        connectionManager.clearUpdateResponseCache()
    }

    // Cancels on the console first, deletes the stale file, then shows the download screen and
    // downloads again through trackAndUpdateCurrentStep.
    private fun retryUpdate() {
        workoutService.cancelOtaUpdate()
        deleteUpdateFile()
        _navigationEvent.postValue(OtaNavigationEvent.OpenOtaDownloadEvent)
        trackAndUpdateCurrentStep(ConsoleUpdateStep.DOWNLOAD)
    }

    /** This cancels the Bluetooth scanning and disconnects the machine
     *  then processes the update cancellation */
    fun skipConnection() {
        // Stops scanning before disconnecting, so a scan cannot reconnect the machine during
        // cancellation.
        connectionManager.stopScan()
        disconnectMachine()
        processUpdateCancellation()
    }

    /** This disconnects the machine */
    fun disconnectMachine() {
        connectionManager.disconnectMachine()
    }

    /**
     * This handles moving the workflow onto the next step
     * in the event that the machine gets disconnected.
     */
    fun onConnectionStateDisconnected() {
        // At COMPLETION a disconnect is awaited as the console restarts, so the code scans to
        // reconnect. At any earlier step it cancels with connectionLost set and clears
        // subscriptions, so late progress or status emissions are ignored.
        if (consoleUpdateStep == ConsoleUpdateStep.COMPLETION) {
            // If the update is finished, scan for the console to reconnect to it
            startScanForConsole()
        } else {
            // If the console was disconnected during the OTA attempt,
            // allow the user to leave the OTA screen
            processUpdateCancellation(true)
            compositeDisposable.clear()
        }
    }

    /** Scans for the console, right away for USB builds and after a delay otherwise. */
    private fun startScanForConsole() {
        // USB builds scan at once; wireless builds wait BLE_DEVICE_SCAN_DELAY (10 seconds) first.
        if (isUsbBuild) {
            scanForConsole()
        } else {
            scanHandler.postDelayed({ scanForConsole() }, BLE_DEVICE_SCAN_DELAY)
        }
    }

    private fun isUserLoggedIn(): Boolean = sessionStore.isUserSignedIn

    private fun resetDisconnectFlag() {
        connectionManager.setWaitingForDisconnectForUpdate(false)
    }

    // Logs the finish action and navigates with connectionLost false.
    fun onUpdateFinished() {
        trackActionConsoleUpdate(
            ActionType.ConsoleUpdateCompleteFinish,
            Screen.ConsoleUpdateComplete
        )
        processCompleteUpdateNavigation(false)
    }

    private fun deleteUpdateFile() {
        // File.delete returns false for a missing file; that result is ignored, so deleting twice
        // does no harm.
        val updateFile = File(updateFilePath)
        updateFile.delete()
    }

    // Logs the confirmation cancel with a null error, then follows the same path as other
    // cancellations.
    fun confirmCanceled() {
        trackActionCancelConsoleUpdateConfirmation()
        processUpdateCancellation()
    }

    private fun scanForConsole() {
        Timber.d(" Scanning for console...")
        // Disposes any earlier scan so that only one scan subscription is live at a time.
        scanDisposable?.dispose()
        scanDisposable = connectionManager.scanAndConnectToMachine(consoleMacAddress, false, SCANNING_TIMEOUT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { connectionResult ->
                    Timber.d(
                            " CONNECTION RESULT: $connectionResult, updateStep: $consoleUpdateStep"
                    )

                    // Reconnection is reported only when the scan connects and the flow is still
                    // at COMPLETION; other results are only logged.
                    if (connectionResult == MachineConnectionResult.CONNECTED && consoleUpdateStep == ConsoleUpdateStep.COMPLETION) {
                        _deviceReconnect.postValue(Unit)
                    }
                }
                .subscribe()
    }

    // Called only from processOtaComplete on USB builds. Forcing a system-info refresh lets the
    // new firmware details be read before the flow wraps up.
    private fun asyncRefreshConsoleSystemInfoForNewFirmware() {
        connectionManager.getConsoleSystemInfo(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The OTA is wrapped up whether the refresh succeeds or fails.
                .doOnEvent { _, _ ->
                    Timber.d(" NLS_OTA_ALL_UPDATES_COMPLETE for SBC, wrap up OTA.")
                    _navigationEvent.postValue(OtaNavigationEvent.OpenOtaCompleteEvent)

                    _hideCancelButton.postValue(true)
                    // Entering COMPLETION also restores the HOME interaction state; the downloaded
                    // file is deleted right after.
                    trackAndUpdateCurrentStep(ConsoleUpdateStep.COMPLETION)
                    deleteUpdateFile()

                    // The console may still be offline after restarting, so a reconnect to the
                    // previous machine is requested.
                    if (!connectionManager.isMachineConnected()) {
                        Timber.d(
                                " NLS_OTA_ALL_UPDATES_COMPLETE not connected. Calling connectToPreviousMachine"
                        )
                        connectionManager.connectToPreviousMachine()
                    }
                }
                .subscribe()
    }

    /**
     * Estimates the remaining install time in minutes from the elapsed time of the current
     * apply status and the reported progress; `-1` while no progress has been reported.
     */
    private fun calculateTimeRemaining(progress: Float, currentOtaApplyStatus: OtaStatus?): Int {
        // The start time resets on the first call and whenever the apply status differs from
        // lastOtaApplyStatus. processOtaStatus also writes that field, so a status change it
        // records first does not trigger a reset here.
        if (installStartTime == 0L) {
            installStartTime = System.currentTimeMillis()
        } else if (currentOtaApplyStatus != lastOtaApplyStatus) {
            installStartTime = System.currentTimeMillis()
        }
        lastOtaApplyStatus = currentOtaApplyStatus

        val elapsedMillis = System.currentTimeMillis() - installStartTime
        return if (progress > 0.0f) {
            val elapsed = elapsedMillis.toFloat()
            // Projects total time from the elapsed share. Example: 60000 ms elapsed at 25 % gives
            // 60000 / 0.25 - 60000 = 180000 ms remaining. Right after a reset, elapsed is about 0,
            // so the result is 0.
            val remainingMillis = (elapsed / (progress / 100.0f) - elapsed).toDouble().toLong()
            // Rounds up to whole minutes. Example: 180000 ms gives 180 s, which is 3 minutes;
            // 90000 ms gives 90 s, which is 1.5 and rounds up to 2.
            ceil(TimeUnit.MILLISECONDS.toSeconds(remainingMillis) / 60.0).toInt()
        } else {
            -1
        }
    }

    /**
     * Subscribes to the OTA percent complete and OTA status subjects of the
     * [ConsoleConnectionWrapper] and forwards their emissions to the UI.
     */
    fun configureSubjects() {
        // Screen dimming is disabled even when the status check below fails.
        disableScreenDimming()

        // Reads the connection manager's live response, not the statusResponse snapshot. Without
        // it, no stream is subscribed and error ZEROD is shown.
        if (connectionManager.consoleUpdateStatusResponse == null) {
            val errorCode = ClientSideErrorCode.ZEROD.value
            saveGeneralErrorForSupport(errorCode)
            _updateError.postValue(errorCode)
            Timber.w(" 0D: Firmware Console update status was null when attempting OTA update.")
        } else {
            workoutService.applyOtaPercentCompleteSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        // Process every emitted percent complete and time remaining in minutes
                        val remaining = calculateTimeRemaining(it.percentComplete, it.otaApplyStatus)
                        _updateProgress.postValue(OtaUpdateData(it.percentComplete, remaining))
                    })
                    .addTo(compositeDisposable)

            // Reset before the status subscription, so analytics for this run do not carry an
            // error from an earlier run.
            lastNlsOTAError = null

            workoutService.applyOtaStatusSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        Timber.d("applyOtaStatusSubject: " + it)
                        processOtaStatus(it)
                    })
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Attach a listener callback to this activity's root layout for use with app screen dimming
     */
    fun configureUserInteractionListener(view: BaseView) {
        configureUserInteractionListener(view, interactionListenerManager)
    }

    // ========================= Analytics Track Api Calls =========================

    private fun trackStateConsoleUpdate(stateType: StateType, screen: Screen) {
        // Every state event carries the last error or cancel status, or null when there is none.
        legacyAnalyticsMgr.trackStateConsoleUpdate(stateType, screen, lastNlsOTAError)
    }

    private fun trackActionConsoleUpdate(actionType: ActionType, screen: Screen) {
        legacyAnalyticsMgr.trackActionConsoleUpdate(actionType, screen, lastNlsOTAError)
    }

    private fun trackActionCancelConsoleUpdateConfirmation() {
        // Unlike trackActionConsoleUpdate, this call always passes a null error.
        legacyAnalyticsMgr.trackActionConsoleUpdate(
            ActionType.ConsoleUpdateConfirmOnConsoleCancel,
            Screen.ConsoleUpdateConfirmOnConsole,
            null
        )
    }

    // ========================= OTA Methods =========================
    /**
     * @return `true` if a battery check is required upon starting the OTA update
     */
    private fun shouldCheckBatteryLevelForOta(): Boolean {
        // The battery is checked only for a real console on a wireless build.
        return (!isConsoleSimulated && !isUsbBuild)
    }

    /**
     * Keeps the screen from dimming while the console update is running.
     */
    private fun disableScreenDimming() {
        interactionListenerManager.provideAppInteractionState(
            InteractionHandler.AppInteractionsState.CONSOLE_UPDATE
        )
    }

    private fun enableAndRestartTimer() {
        interactionListenerManager.provideAppInteractionState(
            InteractionHandler.AppInteractionsState.HOME
        )
    }

    // Each error path overwrites the single most recent support error.
    private fun saveGeneralErrorForSupport(errorCode: String) {
        val errorData = SupportErrorData(errorCode)
        settingsManager.deviceSettings.saveMostRecentSupportError(errorData)
    }

    private fun isManualOtaConfirmationProduct(): Boolean {
        // Only these two products post confirmationApply; a null device yields false.
        return connectedDevice?.productId == ProductId.NLS_M6_CONSOLE ||
                connectedDevice?.productId == ProductId.NLS_M8_CONSOLE
    }

    fun onNextTapped() {
        // Only the warning step is gated by the battery check; later steps advance directly.
        if (consoleUpdateStep == ConsoleUpdateStep.WARNING) {
            processWarningScreenNext()
        } else {
            prepareNextDestination()
        }
    }

    private fun processWarningScreenNext() {
        if (performBatteryCheck()) {
            prepareNextDestination()
        } else {
            _statusError.postValue(OtaStatusError.NOT_ENOUGH_CHARGE_ERROR)
        }
    }

    fun handleErrorClicked(errorModalType: ErrorModalType?) {
        // Not-enough-charge errors recheck the battery and timeout errors close the flow; any
        // other type, including null, retries the download.
        if (errorModalType == ErrorModalType.OTA_NOT_ENOUGH_CHARGE_ERROR) {
            // User acknowledged not enough charge error.  Redetermine battery status
            processWarningScreenNext()
        } else if (errorModalType == ErrorModalType.ZERO_PERCENT_TIMEOUT_ERROR) {
            processTimeoutError()
        } else {
            retryUpdate()
        }
    }

    /** Will close FW update dismissing the error modal. */
    private fun processTimeoutError() {
        _dismissReceived.postValue(Unit)
    }

    fun handleSpannableTextClicked() {
        _spannableReceived.postValue(Unit)
    }

    /**
     * @return `true` if no battery check is needed, or if the battery is charging or above
     * the minimum charge
     */
    private fun performBatteryCheck(): Boolean {
        return if (shouldCheckBatteryLevelForOta()) {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns
            // the current battery intent without listening for later changes.
            val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
                context.registerCompatReceiver(null, ifilter)
            }

            val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            val isCharging: Boolean = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL)

            val chargePercent: Float = batteryStatus?.let { intent ->
                val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                // A fraction, not a percent: a level of 40 on a scale of 100 gives 0.4.
                level / scale.toFloat()
            } ?: 0.0f

            // Example: a 0.4 charge fails unless the device is charging or full, and exactly 0.5
            // also fails because the comparison is strict.
            chargePercent > MIN_CHARGE_PERCENTAGE || isCharging
        } else {
            true
        }
    }

    /**
     * Processes the cancellation of an update.
     * Cancels the update and navigates to the proper next screen.
     */
    fun processUpdateCancellation(connectionLost: Boolean = false) {
        // Runs the step-specific cancel and analytics before choosing where to navigate.
        cancelUpdate()
        processCompleteUpdateNavigation(connectionLost)
    }

    private fun processCompleteUpdateNavigation(connectionLost: Boolean) {
        if (isUsbBuild) {
            processWiredCompleteUpdateNavigation()
        } else {
            processByodCompleteUpdateNavigation(connectionLost)
        }
    }

    // Wired flow: connectionLost plays no part, the home event always uses its default, and
    // logged-out users go to account landing.
    private fun processWiredCompleteUpdateNavigation() {
        enableAndRestartTimer()

        val navEvent = if (isUserLoggedIn()) {
            OtaNavigationEvent.OpenHomeScreenEvent()

        } else {
            OtaNavigationEvent.OpenAccountLandingEvent
        }

        _navigationEvent.postValue(navEvent)
    }

    private fun processByodCompleteUpdateNavigation(connectionLost: Boolean) {
        // Clears the waiting-for-disconnect flag first, so the connection manager no longer waits
        // on an update restart.
        resetDisconnectFlag()

        val navEvent = if (isUserLoggedIn()) {
            // User is logged in so navigate to the Home Screen
            OtaNavigationEvent.OpenHomeScreenEvent(connectionLost)

        } else {
            // User was logged out at some point so navigate to the Connection Screen
            val extras = if (connectionLost) {
                Bundle() // pass in empty bundle and don't auto scan
            } else {
                // If the connection wasn't lost, pass in extras and set value to auto scan
                DeviceConnectionActivity.buildParamsBundle(connectedDevice, true)
            }

            OtaNavigationEvent.OpenDeviceConnectionEvent(extras)
        }

        _navigationEvent.postValue(navEvent)
    }

    /**
     * Handles updating the view model and UI according to the new [OtaStatus] emission
     */
    private fun processOtaStatus(otaStatus: OtaStatus) {
        // Dispatches first and records the status afterwards, so each handler compares against the
        // previous status.
        when {
            otaStatus is OtaStatus.ReadyToTransfer -> {
                processOtaReadyToTransfer()
            }

            otaStatus is OtaStatus.Confirmed -> {
                processOtaConfirmed()
            }

            otaStatus is OtaStatus.Complete -> {
                processOtaComplete()
            }

            otaStatus is OtaStatus.StatusError -> {
                processOtaStatusError(otaStatus)
            }

            otaStatus is OtaStatus.UpdateError -> {
                processOtaUpdateError(otaStatus)
            }

            otaStatus is OtaStatus.Canceled -> {
                processOtaCanceled(otaStatus)
            }
        }

        lastOtaApplyStatus = otaStatus
    }

    private fun processOtaReadyToTransfer() {
        // Acts once per run of identical statuses: repeated ReadyToTransfer emissions are ignored.
        // Normally this moves the flow from DOWNLOAD to INSTALL.
        if (lastOtaApplyStatus != OtaStatus.ReadyToTransfer) {
            prepareNextDestination()
            if (isManualOtaConfirmationProduct()) {
                _confirmationApply.postValue(Unit)
            }
        }
    }

    private fun processOtaConfirmed() {
        // Only wireless builds show the console confirmation.
        if (!isUsbBuild) {
            _confirmationReceived.postValue(Unit)
        }
    }

    private fun processOtaComplete() {
        // On USB builds, completion waits until the console system info refresh has ended.
        if (isUsbBuild) {
            // On USB builds, completion waits until the console system info refresh has ended.
            asyncRefreshConsoleSystemInfoForNewFirmware()
        } else {
            // Mark that the OTA is complete but the console hasn't been restarted from OTA so
            // the connection manager will know to wait for disconnect
            connectionManager.setWaitingForDisconnectForUpdate(true)

            _navigationEvent.postValue(OtaNavigationEvent.OpenOtaCompleteEvent)

            _hideCancelButton.postValue(true)
            trackAndUpdateCurrentStep(ConsoleUpdateStep.COMPLETION)
            deleteUpdateFile()
        }
    }

    private fun processOtaStatusError(otaStatus: OtaStatus.StatusError) {
        // Consecutive equal errors are shown once. The same error after a different status is
        // shown again.
        if (lastOtaApplyStatus != otaStatus) {
            lastNlsOTAError = otaStatus
            _statusError.postValue(otaStatus.error)
        }
    }

    private fun processOtaUpdateError(otaStatus: OtaStatus.UpdateError) {
        // Unlike status errors, every update error is saved and shown, including repeats.
        lastNlsOTAError = otaStatus
        val errorCode = otaStatus.error.errorCode
        saveGeneralErrorForSupport(errorCode)
        _updateError.postValue(errorCode)
        Timber.w("$errorCode: Firmware OTA update error ${otaStatus.error.name}")
    }

    private fun processOtaCanceled(otaStatus: OtaStatus.Canceled) {
        // Processing of the update cancellation navigation happens explicitly in [processUpdateCancellation]
        lastNlsOTAError = otaStatus
    }

    fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus) {
        // Any status other than ONLINE cancels the update and then stops reconnect attempts.
        if (mipNetworkStatus != MipNetworkStatus.ONLINE) {
            processUpdateCancellation()
            connectionManager.cancelReconnect()
        }
    }

    /**
     * Used to check the progress of the update and start the timer if the progress is Zero Percent.
     * If progress goes above zero percent, stop the timer and remove the handler.
     *
     * @param progress: The progress of the update
     */
    fun checkOtaProgress(progress: Int) {
        // Example: 0 starts the timer once, a second 0 is ignored, and 5 stops it. Any value below
        // 1, negatives included, counts as no progress.
        if (progress < 1 && !isTimerStarted) {
            startTimer()
            isTimerStarted = true
        } else if (progress > 0) {
            stopTimer()
        }
    }

    /**
     * Starts a timer when zero percent progress is received; if it runs for 2 minutes,
     * the update is considered stuck and a timeout error is posted.
     * The handler runs on the main thread.
     */
    override fun startTimer() {
        Timber.i("**** zero percent progress received - STARTING TIMER ****")
        isTimerStarted = true
        // Posts the timeout error after ZERO_PERCENT_OTA_TIMEOUT unless stopTimer runs first.
        displayErrorModalHandler.postDelayed({
            Timber.i("**** 2 Min mark reached. ****")
            _statusError.postValue(OtaStatusError.ZERO_PERCENT_TIMEOUT_ERROR)
        }, ZERO_PERCENT_OTA_TIMEOUT)
    }

    /** Removes the pending timeout callbacks. */
    override fun stopTimer() {
        // Removes every callback on this handler, and only the timeout is posted there.
        displayErrorModalHandler.removeCallbacksAndMessages(null)
    }

    // Navigation targets posted through navigationEvent. Those carrying data are data classes, and
    // the rest are singletons.
    sealed class OtaNavigationEvent {
        data object OpenOtaWarningEvent : OtaNavigationEvent()
        data object OpenOtaDownloadEvent : OtaNavigationEvent()
        data object OpenOtaInstallEvent : OtaNavigationEvent()
        /**
         * connectionLost stays false except on the wireless path after a lost connection.
         */
        data class OpenHomeScreenEvent(val connectionLost: Boolean = false) : OtaNavigationEvent()
        data class OpenDeviceConnectionEvent(val extras: Bundle?) : OtaNavigationEvent()
        data object OpenAccountLandingEvent : OtaNavigationEvent()
        data object OpenOtaCompleteEvent : OtaNavigationEvent()
    }

    companion object {
        private const val SCANNING_TIMEOUT = 999L
        /** A minimum charge required for performing update */
        private const val MIN_CHARGE_PERCENTAGE: Float = 0.5f

        /** amount of time in milliseconds to delay after being disconnected before scanning for device */
        private val BLE_DEVICE_SCAN_DELAY = TimeUnit.SECONDS.toMillis(10)

        /**
         * 2 minutes, or 120000 ms, of zero-percent progress before the timeout error is posted.
         */
        private val ZERO_PERCENT_OTA_TIMEOUT = TimeUnit.MINUTES.toMillis(2)
    }
}
