/*
 * Drives the app's entry screen, from attach through machine connection to config loading, and
 * reports results back to an attached EntryContract.View. startApp picks a wired or non-wired
 * path; the wired path may open a USB machine connection and collect serial numbers in the
 * background, then either logs in as a guest or loads app and remote config. Config results come
 * back through the AppConfigResultListener callbacks, which forward to the view. An EntryState
 * guard stops startApp from running again until the state returns to IDLE. All Rx subscriptions
 * share one CompositeDisposable that detachView clears.
 */
package com.quamelia.evritix.ui.presenter

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.quamelia.evritix.R
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider
import com.quamelia.evritix.managers.AppConfigManager
import com.quamelia.evritix.managers.AppConfigResultListener
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.contract.EntryContract
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.errors.GenericErrorUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

/**
 * Implements GenericErrorUtil by delegating to the injected genericErrorUtil, and passes itself to
 * appConfigManager as the listener for config results.
 */
class EntryPresenter(
    private val userSessionService: UserSessionService,
    private val machineConnectionWrapper: MachineConnectionWrapper,
    private val networkStateManager: NetworkStateManager,
    private val context: Context,
    private val launcherBroadcastManager: LauncherBroadcastManager,
    private val firebaseConfigRepositoryProvider: FirebaseConfigRepositoryProvider,
    private val assetManagerBroadcastManager: AssetManagerBroadcastManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val interactionListenerManager: InteractionListenerManager,
    private val settingsManager: SettingsManager,
    private val appConfigStorage: AppConfigStorage,
    private val genericErrorUtil: GenericErrorUtil,
    private val appConfigManager: AppConfigManager,
    private val languageManager: LanguageManager,
    private val buildUtils: BuildUtils
) : EntryContract.Presenter, GenericErrorUtil by genericErrorUtil, AppConfigResultListener {

    /**
     * Holds the connection, state-stream and guest-login subscriptions; clear() in detachView
     * disposes them but leaves the composite usable for the next attach.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only IDLE lets startApp proceed; this class sets IDLE, SETTING_APP_CONFIG and
     * INITIALIZING_GUEST_MODE, and the other values arrive only through updateEntryState.
     */
    private var entryState = EntryState.IDLE
        set(value) {
            Timber.d("EntryState: $field to $value")
            field = value
        }

    /**
     * Nullable so callbacks that arrive after detach are dropped through the safe calls.
     */
    var view: EntryContract.View? = null

    /**
     * Resetting to IDLE lets a later attach call startApp again even if config loading was still
     * in progress.
     */
    override fun detachView(view: EntryContract.View) {
        this.view = null
        with(compositeDisposable) {
            clear()
        }
        appConfigManager.clear()
        updateEntryState(EntryState.IDLE)
    }

    override fun attachView(view: EntryContract.View) {
        this.view = view
        LauncherBroadcastManager.requestLauncherMode(context)
        configureUserInteractionListener(view, interactionListenerManager)
    }

    /**
     * Returns early while any flow is running; after a successful config load the state stays
     * SETTING_APP_CONFIG, so repeat calls do nothing until detach or updateEntryState.
     */
    override fun startApp(isTesting: Boolean) {
        if (entryState != EntryState.IDLE) return

        machineConnectionWrapper.initialize()

        // The non-wired path skips asset manager setup, USB connection, serial number requests and
        // guest mode, and goes straight to config loading.
        if (machineConnectionWrapper.isWiredConnection()) {
            startAppForWiredConnection(isTesting)
        } else {
            setConfig(isTesting)
        }
    }

    private fun startAppForWiredConnection(isTesting: Boolean) {
        // Runs before the connection check, so the scanner and connection state are set up even
        // when the machine is already connected.
        if (buildUtils.buildFeatureCapabilities.supportsAssetManager) {
            assetManagerBroadcastManager.initializeHRScanner()
            assetManagerBroadcastManager.initializeMachineConnectionState()
        }
        when {
            machineConnectionWrapper.isMachineConnected() -> {
                Timber.d("serial service already initialized & machine is connected")
            }
            // For these two device models, when the console is not simulated, no USB connection is
            // attempted, but serial number requests and the guest or config step below still run.
            !settingsManager.deviceSettings.isConsoleSimulated() && (Build.MODEL == "DISP43-RK99-KIT" || Build.MODEL == "rk3566_rkg185_rgo") -> {
                Timber.e("Detected Build.MODEL is DISP43-RK99-KIT, no connection and USB permission not granted. bypassing connection.")
            }
            else -> {
                Timber.d("initializing usb connection")

                // Read once here so that both the zip sources and the onSuccess branch use the
                // same value.
                val includeSerialNumbers = buildUtils.buildFeatureCapabilities.supportsSerialNumbers
                // An unset simulator or wiredProductId falls back to UNKNOWN.
                val productId = (if (settingsManager.deviceSettings.isConsoleSimulated()) settingsManager.deviceSettings.getUsbSimulator() else settingsManager.deviceSettings.getWiredProductId()) ?: ProductId.UNKNOWN
                // Subscribes to state changes before connecting so that changes during the connect
                // attempt are logged.
                observeConnectionStateChanges()
                machineConnectionWrapper.getWiredMachine(productId)
                    .flatMap { machine -> machineConnectionWrapper.connectMachine(machine, false) }
                    .run {
                        when {
                            // A simulated console emits only the connection result, leaving both
                            // serial numbers null; the real path waits for the connection and the
                            // first value of each serial stream, or for two empty strings when
                            // serials are unsupported.
                            settingsManager.deviceSettings.isConsoleSimulated() -> map { connectionResult -> WiredMachineData(connectionResult) }
                            else -> Single.zip(
                                this,
                                if (includeSerialNumbers) launcherBroadcastManager.serialNumberObservable.firstOrError() else Single.just(""),
                                if (includeSerialNumbers) launcherBroadcastManager.baseSerialNumberObservable.firstOrError() else Single.just(""),
                                Function3 { connectionResult: MachineConnectionResult, consoleSn: String, baseSn: String ->
                                    WiredMachineData(connectionResult, consoleSn, baseSn)
                                }
                            )
                        }
                    }
                    //time the request out after 30 seconds
                    .subscribeOn(Schedulers.io())
                    .timeout(30, TimeUnit.SECONDS, Single.just(WiredMachineData(MachineConnectionResult.NOT_CONNECTED)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error ->
                            Timber.e("usb connection error: " + error.message)
                            view?.showUSBConnectionError()
                        },
                        onSuccess = { (connectionResult, consoleSn, baseSn) ->
                            if (includeSerialNumbers) {
                                Timber.d("initializing usb connection; consoleSn-$consoleSn baseSn-$baseSn")
                                settingsManager.deviceSettings.saveSbcSerialNumbers(consoleSn, baseSn)
                            } else {
                                Timber.d("Build does not support product serial numbers")
                            }

                            when (connectionResult) {
                                MachineConnectionResult.NOT_CONNECTED -> {
                                    Timber.d("usb connection NOT_CONNECTED, timed out")
                                    view?.showUSBConnectionError()
                                }
                                else -> {
                                    Timber.d("usb connection verified")
                                }
                            }
                        }
                    ).addTo(compositeDisposable)
            }
        }

        // These requests run on every wired start, whatever the connection branch, and are sent
        // after the connection chain has been set up above.
        LauncherBroadcastManager.requestSerialNumber(context)
        LauncherBroadcastManager.requestBaseSerialNumber(context)

        // Guest mode replaces config loading here; the connection work above continues in the
        // background either way.
        if (settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            initializeGuestMode()
        } else {
            setConfig(isTesting)
        }
    }

    /**
     * Only acts in QA or development builds and ignores a null or empty bundle.
     */
    override fun setLocalFirebaseConfig(extras: Bundle?) {
        if (!isQAorDevelopmentBuild()) return

        // Each key goes to exactly one map: keys whose getString is non-null become string
        // defaults, and every other key is read with getBoolean, which gives false for a missing
        // or non-boolean value.
        extras?.keySet()?.takeIf { it.isNotEmpty() }?.let { keys ->
            val stringKeys = mutableSetOf<String>()
            val stringConfig = keys
                .mapNotNull { key ->
                    extras.getString(key)?.let {
                        stringKeys.add(key)
                        key to it
                    }
                }
                .toMap()
            val boolConfig = keys
                .mapNotNull { key -> if (stringKeys.contains(key)) null else key to extras.getBoolean(key) }
                .toMap()

            firebaseConfigRepositoryProvider.setDefaultValues(boolConfig, stringConfig)
        }
    }

    private fun observeConnectionStateChanges() {
        machineConnectionWrapper.serialConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { serialConnectionState ->
                    Timber.d("EntryPresenter connection state:$serialConnectionState")
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Blocks startup only when all three hold (launcher build, first-run screens not yet seen, no
     * network), and in that case navigates to the no-WiFi screen itself.
     */
    private fun okToProceedCheckWifiAvailableOnFirstRun() : Boolean {
        return if (buildUtils.buildFeatureCapabilities.usesJrnyLauncher &&
                settingsManager.deviceSettings.hasNotViewedWelcomeOrCompatibilityScreen() &&
            !networkStateManager.isConnected) {
            view?.navigateToSbcNoWifi()
            false
        } else {
            true
        }
    }

    /**
     * The state is set before any config call so a second startApp is rejected while loading runs.
     */
    private fun setConfig(isTesting: Boolean) {
        updateEntryState(EntryState.SETTING_APP_CONFIG)
        // Testing reuses a stored config when there is one, and falls back to the full
        // app-and-remote check otherwise.
        if (isTesting) {
            appConfigStorage.getAppConfig()?.let {
                appConfigManager.updateAppConfig(this, it)
            } ?: appConfigManager.checkAppAndRemoteConfigLoaded(this)
        } else {
            if (okToProceedCheckWifiAvailableOnFirstRun()) {
                appConfigManager.checkAppAndRemoteConfigLoaded(this)
            } else {
                // Going back to IDLE lets startApp run again once WiFi is available.
                updateEntryState(EntryState.IDLE)
            }
        }
    }

    /**
     * On success the state goes back to IDLE before navigating home.
     */
    private fun initializeGuestMode() {
        Timber.d("Initializing guest mode")
        updateEntryState(EntryState.INITIALIZING_GUEST_MODE)
        userSessionService.loginAsGuest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    updateEntryState(EntryState.IDLE)
                    view?.navigateToHome()
                },
                onError = { error ->
                    if (entryState == EntryState.INITIALIZING_GUEST_MODE) {
                        // The error is shown only if no other call changed the state while login
                        // was running; the support error is saved either way.
                        updateEntryState(EntryState.IDLE)
                        view?.showErrorMessageGuestMode()
                    }
                    saveErrorForSupportDetails()
                    Timber.e(error, "0S: Failed to initialize guest mode")
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Records a fixed client-side error code as the most recent support error, which support
     * details can show later.
     */
    private fun saveErrorForSupportDetails() {
        val erroredPage = JrnyAnalyticsConstant.ClientSideErrorCode.ZEROS.value
        settingsManager.deviceSettings.saveMostRecentSupportError(SupportErrorData(erroredPage))
    }

    override fun clearGuestMode() {
        settingsManager.deviceSettings.setIsGuestMode(false)
    }

    override fun saveWiredProductId(wiredProductId: String) {
        settingsManager.deviceSettings.saveWiredProductId(wiredProductId)
    }

    /**
     * A null state is stored as IDLE.
     */
    override fun updateEntryState(entryState: EntryState?) {
        this.entryState = entryState ?: EntryState.IDLE
    }

    /**
     * Maps the saved wired product id to a display name, e.g. NLS_C9_CONSOLE gives
     * R.string.lean_bike_trademarked; any other id, including a missing one, gives
     * R.string.max_trainer_trademarked.
     */
    override fun getConnectedProductId(): String {
        val nameId = when (settingsManager.deviceSettings.getWiredProductId()) {
            ProductId.NLS_BXT318_CONSOLE, ProductId.NLS_BXT218_CONSOLE, ProductId.NLS_BXT118_CONSOLE -> R.string.treadmill_trademarked
            ProductId.NLS_C7_CONSOLE -> R.string.bike_trademarked
            ProductId.NLS_C9_CONSOLE, ProductId.NLS_C10_CONSOLE -> R.string.lean_bike_trademarked
            else -> R.string.max_trainer_trademarked
        }
        return context.getString(nameId)
    }

    override fun handleAppOrRemoteConfigError(ex: Throwable) {
        view?.handleAppOrRemoteConfigError(ex)
    }

    override fun showNoNetworkState(mipNetworkStatus: MipNetworkStatus, extraMsg: String?) {
        view?.showNoNetworkState(mipNetworkStatus, extraMsg)
    }

    /**
     * Locales are updated before the view is told config is loaded, so the view continues with the
     * new locale set; the entry state is left unchanged.
     */
    override fun appAndRemoteConfigLoaded() {
        Timber.d("isFeatureChangeLanguageEnabled: " + languageManager.isFeatureChangeLanguageEnabled())
        if (buildUtils.buildFeatureCapabilities.supportsI18n) {
            updateAppLocales()
        }
        view?.notifyConfigLoaded()
    }

    /**
     * Resetting to IDLE lets startApp retry after a failed load.
     */
    override fun appConfigLoadError() {
        updateEntryState(EntryState.IDLE)
    }

    private fun updateAppLocales() {
        languageManager.updateAppLocales()
    }

    /**
     * Destructured in the wired onSuccess handler; the serial fields stay null on the simulated
     * path and on the timeout fallback.
     */
    private data class WiredMachineData(
        val connectionResult: MachineConnectionResult,
        val consoleSn: String? = null,
        val baseSn: String? = null
    )

    /**
     * Order has no meaning in this class; only the comparisons with IDLE and
     * INITIALIZING_GUEST_MODE affect its behavior.
     */
    enum class EntryState {
        IDLE,
        SETTING_APP_CONFIG,
        LOGGING_IN_USER,
        INITIALIZING_GUEST_MODE,
        REQUESTING_RED_BEND_UPDATE
    }
}
