/*
 * Runs the account registration screen, where a user enters a phone number and accepts the EULA,
 * or signs in with WeChat. The screen pushes input in through updatePhoneNumber and
 * updateEulaChecked, and handleNextButton combines that state into the next AccountState on
 * uiState. A WeChat sign-in starts a coroutine, then an Rx chain that fetches user details,
 * records the user on the device, clears demo and guest flags and emits a navigation event. A
 * serial connection subscription started in init runs alongside this and turns machine states into
 * error or firmware events. All Rx subscriptions share compositeDisposable, which onCleared
 * clears.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.WeChatAuthException
import com.quamelia.evritix.service.user.WeChatAuthProvider
import com.quamelia.evritix.service.user.keycloak.ThirdPartyAccountAlreadyBoundException
import com.quamelia.evritix.ui.presenter.EntryPresenter
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.isPhoneNumber
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticsConstant

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Built by injection and implements UserInteractionConfigurator, whose two-argument
 * configureUserInteractionListener is called from the one-argument overload below with this
 * class's interactionListenerManager.
 */
class AccountRegistrationViewModel @Inject constructor(
    private val appConfigStorage: AppConfigStorage,
    private val connectionManager: MachineConnectionWrapper,
    private val halManager: HalManager,
    private val musicManager: MusicManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils,
    private val weChatAuthProvider: WeChatAuthProvider,
    private val userSessionService: UserSessionService,
    private val sessionStore: SessionStore,
    private val deviceUsersStorage: DeviceUsersStorage,
    private val eulaManager: EulaManager,
    private val appContext: AppApplication
) : ViewModel(), UserInteractionConfigurator {

    val supportsSecretMenu: Boolean get() = buildUtils.buildFeatureCapabilities.supportsSecretMenu

    private val halPresenter: HalPresenter = HalPresenter(halManager)
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set to true on the first COMM_ERROR and never reset here, so the communication error event
     * fires at most once per ViewModel instance.
     */
    private var hasAlreadyShownComError = false
    /**
     * Written only by updateEulaChecked and read only by handleNextButton, where it picks between
     * the EULA step and the next step of the flow.
     */
    private var isEulaChecked = false
    private var isFirstTimeVisit = false

    /**
     * Each event pairs the modal type with a string resource naming the wired machine, taken from
     * wiredMachineName when the event is sent.
     */
    private val _showErrorModal = MutableLiveData<Event<Pair<ErrorModalType, Int>>>()
    val showErrorModal: LiveData<Event<Pair<ErrorModalType, Int>>> = _showErrorModal

    private val _dismissError = MutableLiveData<Event<Unit>>()
    val dismissError: LiveData<Event<Unit>> = _dismissError

    private val _navigate = MutableLiveData<Event<NavigationType>>()
    val navigate: LiveData<Event<NavigationType>> = _navigate

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showCustomToast = MutableLiveData<Event<Int>>()
    val showCustomToast: LiveData<Event<Int>> = _showCustomToast

    private val _showComError = MutableLiveData<Event<Unit>>()
    val showComError: LiveData<Event<Unit>> = _showComError

    private val _firmwareUpdateInProgress = MutableLiveData<Event<Unit>>()
    val firmwareUpdateInProgress: LiveData<Event<Unit>> = _firmwareUpdateInProgress

    private val _fade = MutableLiveData<Event<Unit>>()
    val fade: LiveData<Event<Unit>> = _fade

    /**
     * Posted rather than set, so showTopError and hideTopError may run off the main thread, and
     * the new value lands on the main thread later.
     */
    private val _topError = MutableLiveData<Boolean>(false)
    val topError: MutableLiveData<Boolean> = _topError

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = _phoneNumber

    private val _phoneNumberError = MutableLiveData<Int?>()
    val phoneNumberError: LiveData<Int?> = _phoneNumberError

    private val _eula = MutableLiveData<Event<String>>()
    val eula: LiveData<Event<String>> = _eula

    /**
     * Starts at REGISTER, and only handleNextButton and resetState change it after that.
     */
    private val _uiState =
        MutableLiveData<AccountState?>(AccountState.REGISTER)
    val uiState: MutableLiveData<AccountState?> = _uiState

    /**
     * Connection observation starts here, before the view calls anything, so state changes are
     * collected for the whole life of the ViewModel.
     */
    init {
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.AUTHORIZATION);
        musicManager.setMusicNotificationIntent(EntryPresenter::class.java)
        connectionManager.setJrnyConsoleNotificationIntent(EntryPresenter::class.java)
        observeConnectionStateChanges()
    }

    /**
     * The fade event is sent only when shouldFade is true, and the error modal only when
     * errorModalType is not null.
     */
    fun processBundleValues(
        isFirstTimeVisit: Boolean,
        shouldFade: Boolean,
        errorModalType: ErrorModalType?
    ) {
        this.isFirstTimeVisit = isFirstTimeVisit
        if (shouldFade) {
            _fade.sendEvent(Unit)
        }

        proceedErrorModalType(errorModalType)
    }

    private fun proceedErrorModalType(errorModalType: ErrorModalType?) {
        if (errorModalType != null) {
            _showErrorModal.sendEvent(errorModalType to wiredMachineName)
        }
    }

    /**
     * Maps the wired product id to a trademarked name resource. For example, NLS_C9_CONSOLE gives
     * lean_bike_trademarked, and any id not listed falls back to max_trainer_trademarked.
     */
    val wiredMachineName: Int
        get() = when (settingsManager.deviceSettings.getWiredProductId()) {
            ProductId.NLS_BXT318_CONSOLE, ProductId.NLS_BXT218_CONSOLE, ProductId.NLS_BXT118_CONSOLE -> R.string.treadmill_trademarked
            ProductId.NLS_C7_CONSOLE -> R.string.bike_trademarked
            ProductId.NLS_C9_CONSOLE, ProductId.NLS_C10_CONSOLE -> R.string.lean_bike_trademarked
            else -> R.string.max_trainer_trademarked
        }

    /**
     * Clearing here disposes the connection subscription and any user details or EULA calls still
     * running, so none of them post to LiveData after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * The subject is subscribed on the io scheduler and its items are delivered on the main
     * thread. An error is only logged, and because Rx ends a stream after onError, no further
     * states arrive after one.
     */
    private fun observeConnectionStateChanges() {
        connectionManager.serialConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state ->
                    Timber.d("AccountLandingPresenter connection state:+ $state")

                    when (state) {
                        // A restored connection dismisses whatever connection error the view is
                        // showing.
                        MipConnectionState.CONNECTED -> {
                            _dismissError.sendEvent(Unit)
                        }
                        // Firmware update is passed on as its own event, so the view can redirect
                        // instead of showing an error.
                        MipConnectionState.FIRMWARE_UPDATE -> {
                            Timber.d("updateUsbCenterCircle redirecting to firmware update")
                            _firmwareUpdateInProgress.sendEvent(Unit)
                        }
                        MipConnectionState.COMM_ERROR -> {
                            if (!hasAlreadyShownComError) {
                                hasAlreadyShownComError = true
                                _showComError.sendEvent(Unit)
                            }
                        }
                        else -> {
                            //nothing to do, just an update
                        }
                    }

                },
                onError = { error ->
                    Timber.d("connection state error! $error")
                },
            )
            .addTo(compositeDisposable)
    }

    private fun showTopError() {
        _topError.postValue(true)
    }

    private fun hideTopError() {
        _topError.postValue(false)
    }

    fun addHal(
        halContainer: RelativeLayout,
        permissionsHandlerMixin: PermissionsHandlerMixin,
        appbar: HalPosition
    ) {
        halPresenter.addHal(
            container = halContainer,
            permissionsHandler = permissionsHandlerMixin,
            position = appbar
        )
    }

    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    fun updateEulaChecked(checked: Boolean) {
        isEulaChecked = checked
    }

    /**
     * Only stores the raw text, and validation happens later, when validatePhoneField or
     * handleNextButton runs.
     */
    fun updatePhoneNumber(number: String) {
        _phoneNumber.postValueIfChanged(number)
    }

    /**
     * A null phone value is treated as an empty string before the check. Because this uses
     * setValue rather than postValue, it must be called on the main thread. A valid number also
     * clears the top error banner.
     */
    fun validatePhoneField(): Boolean {
        val phoneNumber = _phoneNumber.value.orEmpty()

        val isValid = phoneNumber.isPhoneNumber()

        _phoneNumberError.value = if (!isValid) {
            R.string.confirm_phone_number
        } else {
            hideTopError()
            null
        }

        return isValid
    }

    /**
     * The event is sent only when storage returns terms. A null result gives the view nothing to
     * show. showPrivacyPolicy uses the same _eula stream.
     */
    fun showTermsOfUse() {
        val termsOfUse = appConfigStorage.getTermsOfUse()

        if (termsOfUse != null) {
            _eula.sendEvent(termsOfUse)
        }
    }

    fun showPrivacyPolicy() {
        val privacyPolicy = appConfigStorage.getPrivacyPolicy()

        if (privacyPolicy != null) {
            _eula.sendEvent(privacyPolicy)
        }
    }

    /**
     * WeChat skips phone validation. Without WeChat: if the EULA is unchecked, a valid phone
     * number gives EULA and an invalid one gives REGISTER. If the EULA is checked, an invalid
     * number shows the top error and stays on REGISTER, and a valid one gives CONFIRMATION. With
     * WeChat, an unchecked EULA gives EULA_WECHAT and a checked one gives SOCIAL_LOGIN.
     */
    fun handleNextButton(isWechat: Boolean = false) {
        val isPhoneNumberValid = if (isWechat) true else validatePhoneField()

        val nextState = when {
            !isEulaChecked && isWechat -> AccountState.EULA_WECHAT
            isEulaChecked && isWechat -> AccountState.SOCIAL_LOGIN
            !isEulaChecked && isPhoneNumberValid -> AccountState.EULA
            !isEulaChecked && !isPhoneNumberValid -> AccountState.REGISTER
            isEulaChecked && !isPhoneNumberValid -> {
                showTopError()
                AccountState.REGISTER
            }
            isEulaChecked && isPhoneNumberValid -> AccountState.CONFIRMATION
            else -> { AccountState.REGISTER }
        }

        _uiState.postValue(nextState)
    }

    fun resetState() {
        _uiState.postValue(AccountState.REGISTER)
    }

    /**
     * providerSignIn returns a Result. On success, loading is turned on and completeLoginFlow
     * takes over. On failure, loading is turned off, and only the three listed exception types
     * produce a modal or toast. Any other failure just stops loading.
     */
    fun attemptWeChatLogin() {
        viewModelScope.launch {
            weChatAuthProvider.providerSignIn()
                .onSuccess {
                    _isLoading.postValue(true)
                    completeLoginFlow()
                }.onFailure { throwable ->
                    _isLoading.postValue(false)
                    when (throwable) {
                        is ThirdPartyAccountAlreadyBoundException ->
                            _showErrorModal.sendEvent(ErrorModalType.WECHAT_ACCOUNT_BOUND to wiredMachineName)
                        is WeChatAuthException.AppNotInstalled ->
                            _showCustomToast.sendEvent(R.string.wechat_not_installed)
                        is WeChatAuthException.UserCancelled ->
                            _showCustomToast.sendEvent(R.string.login_cancelled)
                    }
                }
        }
    }

    /**
     * User details are fetched on io and handled on the main thread. setEulaVersion runs as its
     * own chain and is not waited on. The device user's avatar letter is the first character of
     * the nickname, uppercased, so "mia" gives "M", and an empty nickname gives an empty string.
     * This happens only when activeUserId is not null.
     */
    private fun completeLoginFlow() {
        userSessionService.getUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { userDetails ->
                    setEulaVersion()
                    _isLoading.postValue(false)

                    sessionStore.activeUserId?.let { userId ->
                        deviceUsersStorage.insertDeviceUser(
                            userId,
                            userDetails.email,
                            userDetails.nickName,
                            userDetails.nickName.take(1)
                                .uppercase(Locale.getDefault())
                        )
                    }

                    LauncherBroadcastManager.disableDemoMode(appContext)
                    settingsManager.deviceSettings.setIsGuestFromDemoMode(false)
                    settingsManager.deviceSettings.setIsGuestMode(false)
                    if (userDetails.phoneNumber.isNullOrEmpty() && !settingsManager.deviceSettings.hasSkipPhoneBinding()) {
                        // Phone binding is chosen only when the account has no phone number and
                        // the device has not recorded a skip. Otherwise the flow goes straight
                        // home.
                        _navigate.sendEvent(NavigationType.ToPhoneBinding)
                    } else {
                        _navigate.sendEvent(NavigationType.ToHome)
                    }
                },
                onError = {
                    _isLoading.postValue(false)
                    saveGenericErrorForSupport(JrnyAnalyticsConstant.ClientSideErrorCode.ZEROZ.value)
                    showTopError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Stores the code as the most recent support error in device settings, where it replaces
     * whatever error was saved before.
     */
    private fun saveGenericErrorForSupport(errorCode: String) {
        settingsManager.deviceSettings.saveMostRecentSupportError(
            SupportErrorData(errorCode)
        )
    }

    /**
     * Loading is posted true when the chain is subscribed. On completion, the local EULA version
     * is read and saved as the accepted version in user settings. On error, loading is turned off
     * and the error is logged. The completion path does not touch loading, which completeLoginFlow
     * resets itself.
     */
    private fun setEulaVersion() {
        eulaManager.saveAcceptedEulaVersion()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _isLoading.postValue(true) }
            .doOnComplete {
                val version = eulaManager.getLocalEulaVersion()
                settingsManager.userSettings.saveVersionEulaAccepted(version)
            }
            .doOnError {
                _isLoading.postValue(false)
                Timber.e(it, "sendEulaVersion")
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * These are the two destinations that completeLoginFlow can emit after a successful sign-in.
     * The view reads them from navigate.
     */
    sealed class NavigationType {
        data object ToHome : NavigationType()
        data object ToPhoneBinding : NavigationType()
    }
}
