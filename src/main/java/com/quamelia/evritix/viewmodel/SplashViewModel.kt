/*
 * Decides which screen the app opens to at launch and publishes that choice to the UI.
 * checkSession drives the flow: it requires the initial agreement, then checks for an update, then
 * branches into a first-launch path or an auto sign-in path that ends at EULA or HOME. When
 * sign-in is impossible or fails, it falls back to account landing. RxJava chains report back
 * through setEntryState and the one-shot navigation event, and every subscription goes into one
 * CompositeDisposable that onCleared clears.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.versioncleanup.VersionCleanupManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.EntryPresenter
import com.quamelia.evritix.ui.view.fragments.InitialDialogDocumentType
import com.quamelia.evritix.userdetails.ValidationUserManager
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.postValueIfChanged
import com.umeng.commonsdk.UMConfigure
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jrny.analytics.tracker.JrnyEventTracker
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.system.exitProcess

/**
 * Receives its managers and services by injection. It keeps no Context of its own and uses
 * AppApplication.applicationContext where the SDK setup needs one.
 */
class SplashViewModel @Inject constructor(
    private val userSessionService: UserSessionService,
    private val validationUserManager: ValidationUserManager,
    private val networkStateManager: NetworkStateManager,
    private val sessionStore: SessionStore,
    private val forcedUpdateManager: ForcedUpdateManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val launcherBroadcastManager: LauncherBroadcastManager,

    private val interactionListenerManager: InteractionListenerManager,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils,
    private val versionCleanupManager: VersionCleanupManager,
    private val appConfigStorage: AppConfigStorage,
    private val eulaManager: EulaManager
) : ViewModel() {

    /**
     * Every screen the splash flow can send the user to; the UI observes navigationDestination for
     * these values.
     */
    enum class NavigationDestination {
        EULA,
        BIOMETRIC_CONSENT,
        PROFILE_DETAILS,
        FITNESS_LEVEL_SELECTION,
        HOME,
        STARTUP_NO_WIFI,
        START_NO_AGREE_INITIAL,
        ACCOUNT_LANDING,
        ACCOUNT_LANDING_AUTO_FAILED,
        FORCE_UPDATE,
        SOFT_UPDATE,
        WELCOME
    }

    /**
     * Holds every Rx subscription started here so that onCleared can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Plain copy of the latest state. postValue is asynchronous, so the LiveData value can lag
     * behind, while this field updates at once; the guards in the login callbacks read this field.
     */
    private var entryState: EntryPresenter.EntryState = EntryPresenter.EntryState.IDLE
    private val _entryStateEvent = MutableLiveData<EntryPresenter.EntryState>(entryState)
    val entryStateEvent: LiveData<EntryPresenter.EntryState> = _entryStateEvent

    /**
     * All destinations in this class are posted through this SingleLiveEvent rather than a plain
     * LiveData.
     */
    private val _navigationDestination = SingleLiveEvent<NavigationDestination>()
    val navigationDestination: LiveData<NavigationDestination?> = _navigationDestination

    /**
     * Updates the field and the LiveData together. Because it uses postValue, it can be called
     * from an io thread, as checkUserValidationStatusValidationUser does.
     */
    private fun setEntryState(value: EntryPresenter.EntryState) {
        entryState = value
        _entryStateEvent.postValue(value)
    }

    /**
     * A getter, so the build capability is read on each access rather than cached.
     */
    private val launcherControlsWifi: Boolean
        get() = buildUtils.buildFeatureCapabilities.usesJrnyLauncher

    fun getSupportsSecretMenu(): Boolean {
        return buildUtils.buildFeatureCapabilities.supportsSecretMenu
    }

    /**
     * Chooses the landing screen when no user is signed in. Example: no saved device,
     * launcher-controlled wifi, offline, and the welcome screen not yet viewed gives
     * STARTUP_NO_WIFI. Every other combination gives the chosen account landing variant.
     */
    private fun handleUserNotLoggedIn(autoFailed: Boolean) {
        setEntryState(EntryPresenter.EntryState.IDLE)
        // autoFailed is true only when a cached login attempt failed, so the landing screen can
        // tell that case from a plain signed-out start.
        val destination = if (autoFailed) NavigationDestination.ACCOUNT_LANDING_AUTO_FAILED else NavigationDestination.ACCOUNT_LANDING
        // A previously connected machine skips the network check entirely.
        if (hasSavedDevice()) {
            _navigationDestination.postValue(destination)
        } else if (launcherControlsWifi) {
            if (networkStateManager.isConnected) {
                _navigationDestination.postValue(destination)
            } else if (settingsManager.deviceSettings.hasNotViewedWelcomeOrCompatibilityScreen()) {
                // Being offline before the welcome or compatibility screen was seen sends the user
                // to connect first.
                _navigationDestination.postValue(NavigationDestination.STARTUP_NO_WIFI);
            } else {
                _navigationDestination.postValue(destination)
            }
        } else {
            _navigationDestination.postValue(destination)
        }
    }

    /**
     * Entry point once configuration has loaded; it simply runs the session check.
     */
    fun onConfigsLoaded() {
        checkSession()
    }

    /**
     * Ordered decision chain: version cleanup, then the initial agreement, then updates, then
     * first launch versus returning user.
     */
    fun checkSession() {
        versionCleanupManager.checkVersionCleanup();
        // Without the initial agreement nothing else runs; saveAgreeInitial is where it gets
        // recorded.
        if (!settingsManager.deviceSettings.hasAgreeInitial()) {
            _navigationDestination.postValue(NavigationDestination.START_NO_AGREE_INITIAL);
        } else {
            // A pending update destination wins over everything else; run executes only when
            // checkUpdateAvailable returned null.
            checkUpdateAvailable()?.let { updateValue ->
                _navigationDestination.postValue(updateValue)
            } ?: run {
                when {
                    // First-time here means the welcome or compatibility screen has not been
                    // viewed, not that the app was just installed.
                    settingsManager.deviceSettings.hasNotViewedWelcomeOrCompatibilityScreen() ->
                        handleFirstTimeLaunch()
                    else -> {
                        // this is not the first time the user has opened the app
                        handleSignedInStateWorkflow()
                        // Runs right after the async sign-in starts, so SDK setup does not wait
                        // for the sign-in result.
                        initSdksWithAgreement(AppApplication.applicationContext)
                    }
                }
            }
        }
    }

    /**
     * Supported maps to SOFT_UPDATE, NotSupported to FORCE_UPDATE, and any other state to null. If
     * the last posted destination is already SOFT_UPDATE, it returns null so a repeated
     * checkSession continues into the normal flow instead of prompting again.
     */
    private fun checkUpdateAvailable(): NavigationDestination? {
        if (_navigationDestination.value == NavigationDestination.SOFT_UPDATE)
            return null

        // The version string passed here is fixed in code, not read from the build.
        return when (forcedUpdateManager.checkVersionState("1.8.1")) {
            ForcedUpdateManager.VersionState.Supported -> NavigationDestination.SOFT_UPDATE
            ForcedUpdateManager.VersionState.NotSupported -> NavigationDestination.FORCE_UPDATE
            else -> null
        }
    }

    /**
     * Two-step sign-in: first asks whether a cached user can sign in automatically, then logs that
     * user in and checks their validation status. A false answer or an error in the first step
     * goes to the signed-out landing without autoFailed.
     */
    private fun handleSignedInStateWorkflow() {
        userSessionService.canUserAutoSignIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    if (res) {
                        // Set before the login starts, so the later guards see a login in
                        // progress.
                        setEntryState(EntryPresenter.EntryState.LOGGING_IN_USER);
                        // Observed on io rather than main, so the validation check in doOnComplete
                        // also starts on an io thread. Login errors go to onAutoLoginFailed.
                        userSessionService.loginCachedUser()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnComplete { checkUserValidationStatusValidationUser() }
                            .subscribeBy(onError = this::onAutoLoginFailed)
                            .addTo(compositeDisposable)
                    } else {
                        handleUserNotLoggedIn(false)
                    }
                },
                {
                    handleUserNotLoggedIn(false)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * First-launch path. With launcher-controlled wifi and a connection, it requests a Redbend
     * update once and remembers the request, so a later launch goes straight to WELCOME. Offline
     * goes to STARTUP_NO_WIFI. Without launcher control, it marks the welcome screen viewed and
     * goes to ACCOUNT_LANDING.
     */
    private fun handleFirstTimeLaunch() {
        trackFreshInstall()
        setEntryState(EntryPresenter.EntryState.IDLE)
        if (launcherControlsWifi) {
            if (networkStateManager.isConnected) {
                if (settingsManager.deviceSettings.hasAlreadyRequestedInitialRedbendUpdate()) {
                    Timber.d("OOBE- hasAlreadyRequestedInitialRedbendUpdate")
                    _navigationDestination.postValue(NavigationDestination.WELCOME)
                } else {
                    // Saved before the request is sent, so a later launch does not repeat it even
                    // if this request fails.
                    settingsManager.deviceSettings.setRequestedRedbendUpdate()
                    Timber.d("OOBE- requestRedbendUpdate")
                    interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.FIRST_LAUNCH)
                    // While in this state, the sign-in callbacks ignore their results.
                    setEntryState(EntryPresenter.EntryState.REQUESTING_RED_BEND_UPDATE);
                    launcherBroadcastManager.requestRedbendUpdate()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                Timber.e("OOBE- Update request failed and threw: ${it.localizedMessage}")
                                setEntryState(EntryPresenter.EntryState.IDLE)
                                _navigationDestination.postValue(NavigationDestination.WELCOME)
                            },
                            onSuccess = {
                                setEntryState(EntryPresenter.EntryState.IDLE)
                                if (it.success) {
                                    // On a successful request no destination is posted; only the
                                    // entry state returns to IDLE.
                                    Timber.d("OOBE- Update request succeeded: ${it.successMsg}")
                                } else {
                                    Timber.e("OOBE- Update request failed: ${it.failMsg}")
                                    // Both a failed response and an Rx error fall back to WELCOME.
                                    _navigationDestination.postValue(NavigationDestination.WELCOME)
                                }

                            }).addTo(compositeDisposable)
                }
            } else {
                _navigationDestination.postValue(NavigationDestination.STARTUP_NO_WIFI)
            }
        } else {
            // Marking the welcome screen viewed makes the next checkSession take the
            // returning-user path.
            settingsManager.deviceSettings.saveViewedWelcomeScreen(true)
            _navigationDestination.postValue(NavigationDestination.ACCOUNT_LANDING)
        }
    }

    /**
     * isFirstLaunch gates the save, so later launches keep the first stored date.
     */
    private fun trackFreshInstall() {
        if (settingsManager.deviceSettings.isFirstLaunch()) {
            settingsManager.deviceSettings.saveFirstLaunchDate()
        }
    }

    /**
     * Fetches the user's validation status after a successful cached login. With no observeOn, the
     * result is handled on the io thread.
     */
    private fun checkUserValidationStatusValidationUser() {
        validationUserManager.getStatusValidationUser()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = this::onAutoLoginFailed,
                onSuccess = { result ->
                    if (entryState != EntryPresenter.EntryState.SETTING_APP_CONFIG && entryState != EntryPresenter.EntryState.REQUESTING_RED_BEND_UPDATE) {
                        // Results are applied only when no Redbend update request or app config
                        // load is in progress; otherwise the success is logged and dropped.
                        setEntryState(EntryPresenter.EntryState.IDLE)
                        validationUser(result)
                    } else {
                        Timber.i("User login success, ignoring since redbend update or app config loading is requested")
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Shared error handler for the cached login and the validation check. Outside the two busy
     * states, it clears the stored email and shows the landing screen marked as auto-failed.
     */
    fun onAutoLoginFailed(error: Throwable) {
        Timber.i("User Auto Login failed: EntryState: ${entryState} Error: ${error.message}")
        if (entryState != EntryPresenter.EntryState.SETTING_APP_CONFIG && entryState != EntryPresenter.EntryState.REQUESTING_RED_BEND_UPDATE) {
            setEntryState(EntryPresenter.EntryState.IDLE)
            userSessionService.clearEmail()
            handleUserNotLoggedIn(true)
        } else {
            Timber.d("User login fail, ignoring for unexpected state")
        }
    }

    /**
     * Only the EULA status leads to the EULA screen; every other status goes to HOME.
     */
    private fun validationUser(status: ValidationUserManager.StateValidation) {
        val destination = when (status) {
            ValidationUserManager.StateValidation.EULA -> NavigationDestination.EULA
            else -> NavigationDestination.HOME
        }
        // Uses the postValueIfChanged helper instead of postValue.
        _navigationDestination.postValueIfChanged(destination)
    }

    /**
     * A non-empty stored MAC address of the last connected machine counts as a saved device; null
     * and empty both mean none.
     */
    private fun hasSavedDevice(): Boolean {
        return !settingsManager.deviceSettings.getLastConnectedMachineMacAddress().isNullOrEmpty()
    }

    /**
     * Declining ends the whole process with exitProcess(0) rather than navigating anywhere.
     */
    fun saveAgreeInitial(agree: Boolean) {
        if (agree) {
            settingsManager.deviceSettings.saveAgreeInitial(true)
            initSdksWithAgreement(AppApplication.applicationContext)
        } else {
            exitProcess(0)
        }
    }

    /**
     * Enables SDK logging, then pre-initialises and initialises it with the phone device type. It
     * runs both after the agreement is saved and on each returning-user launch.
     */
    private fun initSdksWithAgreement(context: Context) {
        UMConfigure.setLogEnabled(true)
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "ALL")
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "ALL", UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    /**
     * Returns the URL stored in app config for the requested document, or an empty string when
     * none is stored.
     */
    fun fetchDocumentUrl(type: InitialDialogDocumentType) =
        when(type){
            InitialDialogDocumentType.TermsOfUse -> appConfigStorage.getTermsOfUse()
            InitialDialogDocumentType.PrivacyPolicy -> appConfigStorage.getPrivacyPolicy()
        }.orEmpty()

    /**
     * Both outcomes post HOME; a failure to save the accepted version is only logged.
     */
    fun handleEulaAccepted() {
        eulaManager.saveAcceptedEulaVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "Failed to save EULA version, navigating to home anyway")
                    _navigationDestination.postValue(NavigationDestination.HOME)
                },
                onComplete = {
                    _navigationDestination.postValue(NavigationDestination.HOME)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * launch returns immediately, so ACCOUNT_LANDING is posted before the sign-out finishes.
     */
    fun handleEulaDeclined() {
        viewModelScope.launch {
            logout()
        }
        _navigationDestination.postValue(NavigationDestination.ACCOUNT_LANDING)
    }

    /**
     * Signs out, then runs the advanced logout, in that order within one coroutine.
     */
    private suspend fun logout() {
        userSessionService.signOut()
        userSessionService.logoutAdvanced()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes all subscriptions, so callbacks from pending requests stop running after the
        // ViewModel is gone.
        compositeDisposable.clear()
    }
}
