/*
 * Backs a login screen. It holds the user's phone, email and password input in LiveData, checks
 * that input, requires the EULA checkbox, and then signs in by password or through WeChat. Both
 * sign-in paths end in completeLoginFlow, which fetches user details, records EULA acceptance,
 * registers the user on the device, clears guest/demo flags and emits a navigation event. The UI
 * learns about results only through the exposed LiveData streams, many of them wrapped in Event
 * and posted with sendEvent. Rx work is tracked in one CompositeDisposable that is cleared in
 * onCleared, while WeChat sign-in runs in viewModelScope. updateEulaChecked(true) must be called
 * before either login call gets past its EULA gate.
 */
package com.quamelia.evritix.viewmodel

import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.ProfileLink
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.managers.AppConfigManager
import com.quamelia.evritix.managers.AppConfigResultListener
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.SettingsManager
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
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the listener for app/remote config checks and as the UI's user-interaction configurator,
 * alongside its login role.
 */
class LoginViewModel
    @Inject
    constructor(
        private val appContext: AppApplication,
        private val appConfigManager: AppConfigManager,
        private val appConfigStorage: AppConfigStorage,
        private val userSessionService: UserSessionService,
        private val sessionStore: SessionStore,
        private val deviceUsersStorage: DeviceUsersStorage,
        private val musicManager: MusicManager,
        private val apiWrapper: ApiWrapper,
        private val machineConnectionWrapper: MachineConnectionWrapper,
        private val settingsManager: SettingsManager,
        private val interactionListenerManager: InteractionListenerManager,
        private val jrnyEventTracker: JrnyEventTracker,
        private val machineProfileManager: MachineProfileManager,
        halManager: HalManager,
        buildUtils: BuildUtils,
        private val eulaManager: EulaManager,
        private val weChatAuthProvider: WeChatAuthProvider,
    ) : ViewModel(), UserInteractionConfigurator, AppConfigResultListener {

        // Holds every Rx subscription started in this class (machine lookup, unpairing, sign-in,
        // EULA save, user details), so that clearing it in onCleared stops their callbacks.
        private val compositeDisposable = CompositeDisposable()
        // Starts false and changes only through updateEulaChecked; while it is false, both login
        // methods emit a EULA navigation event instead of signing in.
        private var isEulaChecked: Boolean = false
        private val halPresenter = HalPresenter(halManager)

        // Set true when password sign-in starts, after a WeChat success and when the EULA save
        // subscribes; set false by the error handlers and by validationUser.
        private val _isLoading = MutableLiveData(false)
        val isLoading: LiveData<Boolean> = _isLoading

        private val _navigate = MutableLiveData<Event<NavigationType>>()
        val navigate: LiveData<Event<NavigationType>> = _navigate

        // Plain state rather than an Event, so the last error stays visible until HideErrorBar or
        // another error replaces it.
        private val _errorBar = MutableLiveData<ErrorType>()
        val errorBar: LiveData<ErrorType> = _errorBar

        // Read only by getAssociatedMachines; attemptLogin uses the phone value instead.
        private val _email = MutableLiveData<String>()
        val email: LiveData<String> = _email

        private val _phone = MutableLiveData<String>()
        val phone: LiveData<String> = _phone

        private val _password = MutableLiveData<String>()
        val password: LiveData<String> = _password

        // Carries the machine profile links fetched after the email/password login in
        // getAssociatedMachines.
        private val _showMachinesForUser = MutableLiveData<Event<List<ProfileLink>>>()
        val showMachinesForUser: LiveData<Event<List<ProfileLink>>> = _showMachinesForUser

        private val _showNoConnectionModal = MutableLiveData<Event<Unit>>()
        val showNoConnectionModal: LiveData<Event<Unit>> = _showNoConnectionModal

        // Receives whatever status the config manager reports through showNoNetworkState.
        private val _handleNoNetworkState = MutableLiveData<MipNetworkStatus>()
        val handleNoNetworkState: LiveData<MipNetworkStatus> = _handleNoNetworkState

        private val _showErrorModalType = MutableLiveData<ErrorModalType>()
        val showErrorModalType: LiveData<ErrorModalType> = _showErrorModalType

        private val _showCustomToast = MutableLiveData<Event<Int>>()
        val showCustomToast: LiveData<Event<Int>> = _showCustomToast

        private val _showPassword = MutableLiveData(false)
        val showPassword: LiveData<Boolean> = _showPassword

        // Fixed for the lifetime of the ViewModel, because the value comes from build capabilities
        // at construction.
        val hasSecretMenu: LiveData<Boolean> = MutableLiveData(buildUtils.buildFeatureCapabilities.supportsSecretMenu)
        // True only for a build that both uses the USB connection type and is a QA or development
        // build.
        val hasLongClick: LiveData<Boolean> = MutableLiveData(buildUtils.isUsbConnectionTypeBuild && buildUtils.isQAorDevelopmentBuild)

        // Shared by the terms-of-use and privacy-policy actions, so the observer receives either
        // document's text on this one stream.
        private val _eula = MutableLiveData<Event<String>>()
        val eula: LiveData<Event<String>> = _eula

        sealed class ErrorType {
            data object HideErrorBar : ErrorType()

            data object InvalidCredentialError : ErrorType()

            data object BlankCredentialsError : ErrorType()

            data class AppOrRemoteConfigError(val ex: Throwable) : ErrorType()

            /**
             * The code is also stored as the most recent support error before it is posted here
             * (see completeLoginFlow).
             */
            data class GenericError(val errorCode: String) : ErrorType()
        }

        sealed class NavigationType {
            data object ToHome : NavigationType()

            data object ToEnterFitnessLevel : NavigationType()

            data object ToEnterAdditionalDetails : NavigationType()

            data object ToBiometricConsent : NavigationType()

            data object ToEula : NavigationType()

            /**
             * A separate type from ToEula, so the screen can tell which login path asked for the
             * EULA.
             */
            data object ToEulaWechat : NavigationType()

            data class ToCodeConfirmation(val user: RegistrationUser) : NavigationType()

            data object ToPhoneBinding : NavigationType()
        }

        // Called by the config manager after checkAppAndRemoteConfigLoaded; postValue lets it be
        // called from a non-main thread.
        override fun handleAppOrRemoteConfigError(ex: Throwable) {
            _errorBar.postValue(ErrorType.AppOrRemoteConfigError(ex))
        }

        // Only the status is forwarded; extraMsg is not passed on.
        override fun showNoNetworkState(
            mipNetworkStatus: MipNetworkStatus,
            extraMsg: String?,
        ) {
            _handleNoNetworkState.postValue(mipNetworkStatus)
        }

        // The config check starts only when the status is ONLINE; this object is passed as the
        // listener, so results arrive through the two overrides above.
        fun checkAppAndRemoteConfigLoaded(mipNetworkStatus: MipNetworkStatus) {
            if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
                appConfigManager.checkAppAndRemoteConfigLoaded(this)
            }
        }

        // Uses andThen, so the profile links are requested only after the login Completable
        // completes; a failure in either step is only logged, with no loading or error state
        // posted.
        fun getAssociatedMachines() {
            // A missing value becomes an empty string rather than skipping the call.
            val email = _email.value ?: ""
            val password = _password.value ?: ""

            val disposable =
                userSessionService.login(email, password)
                    .andThen(apiWrapper.getMachineProfileLinks())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Timber.e("error: ${it.message}") },
                        onSuccess = { _showMachinesForUser.sendEvent(it) },
                    )
            disposable.addTo(compositeDisposable)
        }

        // Looks up the profiles stored for the console's MAC address and deletes the one link that
        // belongs to the signed-in user.
        fun unpairMachine(machineProfileLink: ProfileLink) {
            val disposable =
                machineProfileManager.getMachineProfiles(machineProfileLink.consoleMacAddress)
                    .flatMapCompletable {
                        // If no profile belongs to the active user, or there is no active user id,
                        // nothing is deleted.
                        val profile =
                            it.find { it.userId == sessionStore.activeUserId }
                                ?: return@flatMapCompletable Completable.complete()
                        // The delete call identifies the link by machine address plus this
                        // profile's userIndex, not by user id.
                        val userIndex = profile.userIndex
                        apiWrapper.deleteProfileLinkByMachineAndUserIndex(
                            machineProfileLink.consoleMacAddress,
                            userIndex,
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Timber.e("error: ${it.message}") },
                        onComplete = { Timber.d("unpaired from ${machineProfileLink.consoleMacAddress}") },
                    )
            disposable.addTo(compositeDisposable)
        }

        // Registers the interaction listener for the given view and points the music and console
        // notifications at EntryPresenter.
        fun initialize(baseView: BaseView) {
            configureUserInteractionListener(baseView, interactionListenerManager)
            musicManager.setMusicNotificationIntent(EntryPresenter::class.java)
            machineConnectionWrapper.setJrnyConsoleNotificationIntent(EntryPresenter::class.java)
        }

        fun putEmail(email: String) {
            _email.postValueIfChanged(email)
        }

        // The phone value is the identifier checked and sent by attemptLogin.
        fun putPhone(phone: String) {
            _phone.postValueIfChanged(phone)
        }

        fun putPassword(password: String) {
            _password.postValueIfChanged(password)
        }

        fun togglePassword() {
            // A null current value counts as false, so the first toggle posts true.
            _showPassword.postValue(!(showPassword.value ?: false))
        }

        fun postErrorModalType(errorType: ErrorModalType?) {
            // A null argument is ignored, leaving the last modal type in place.
            errorType?.let { _showErrorModalType.postValue(it) }
        }

        fun updateEulaChecked(checked: Boolean) {
            this.isEulaChecked = checked
        }

        // Order matters: credentials are checked first, then the EULA gate, and only then does
        // loading start and the network sign-in run.
        fun attemptLogin() {
            val registrationUser =
                RegistrationUser(
                    phone = _phone.value ?: "",
                    password = _password.value ?: "",
                )

            // Checks the phone value with isPhoneNumber; an unset phone is tested as an empty
            // string.
            val isValidEmail = (_phone.value ?: "").isPhoneNumber()
            val isValidPassword = !_password.value.isNullOrBlank()

            // Example: a valid phone with the password "   " fails isNullOrBlank, so
            // BlankCredentialsError is posted and no sign-in happens.
            if (isValidEmail && isValidPassword) {
                _errorBar.postValue(ErrorType.HideErrorBar)
            } else {
                _errorBar.postValue(ErrorType.BlankCredentialsError)
                return
            }

            // This runs after credential checking, so bad input is reported before the EULA is
            // requested; the early return leaves loading false.
            if (!isEulaChecked) {
                _navigate.sendEvent(
                    NavigationType.ToEula,
                )
                return
            }

            // Cleared again either in handleError or at the end of completeLoginFlow.
            _isLoading.postValue(true)

            // The sign-in Completable runs on io; completion moves on to completeLoginFlow on the
            // main thread.
            val disposable =
                userSessionService.passwordSignIn(registrationUser.phone.orEmpty(), registrationUser.password.orEmpty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            handleError(it, registrationUser)
                        },
                        onComplete = { completeLoginFlow() },
                    )

            disposable.addTo(compositeDisposable)
        }

        // Unlike attemptLogin, no credentials are checked here; only the EULA gate applies before
        // the provider flow starts.
        fun attemptWeChatLogin() {
            if (!isEulaChecked) {
                _navigate.sendEvent(NavigationType.ToEulaWechat)
                return
            }

            // Runs in viewModelScope, not the CompositeDisposable, so onCleared's clear does not
            // cover it; the coroutine scope ends with the ViewModel instead.
            viewModelScope.launch {
                // fold on the returned Result: on success, loading turns on and the shared
                // completion flow runs; on failure, loading turns off and three known exceptions
                // are mapped to a modal or a toast, while any other failure shows nothing.
                weChatAuthProvider.providerSignIn().fold(
                    onSuccess = {
                        _isLoading.postValue(true)
                        completeLoginFlow()
                    },
                    onFailure = { ex ->
                        _isLoading.postValue(false)
                        when (ex) {
                            is ThirdPartyAccountAlreadyBoundException ->
                                _showErrorModalType.postValue(ErrorModalType.WECHAT_ACCOUNT_BOUND)
                            is WeChatAuthException.AppNotInstalled ->
                                _showCustomToast.sendEvent(R.string.wechat_not_installed)
                            is WeChatAuthException.UserCancelled ->
                                _showCustomToast.sendEvent(R.string.login_cancelled)
                            else -> Unit
                        }
                    },
                )
            }
        }

        // Any failure other than UnknownHostException is reported as invalid credentials,
        // including server errors.
        private fun handleError(
            error: Throwable,
            registrationUser: RegistrationUser,
        ) {
            Timber.e("login error: ${error.message}")
            _isLoading.postValue(false)
            // An unresolvable host is treated as no connectivity and opens the no-connection modal
            // instead of the error bar.
            if (error is UnknownHostException) {
                handleUnknownHostException()
            } else {
                handleInvalidCredentials()
            }
        }

        private fun handleInvalidCredentials() {
            _errorBar.postValue(ErrorType.InvalidCredentialError)
        }

        private fun handleUnknownHostException() {
            _showNoConnectionModal.sendEvent(Unit)
        }

        /**
         * Saves the accepted EULA version and stores the local EULA version in the user settings.
         */
        private fun setEulaVersion() {
            // The subscription has no observeOn, so doOnComplete runs on an io thread; that is why
            // loading is changed with postValue here.
            val disposable =
                eulaManager
                    .saveAcceptedEulaVersion()
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        _isLoading.postValue(true)
                    }
                    .doOnComplete {
                        // The local version is saved to user settings only after the server save
                        // completes; a failed save leaves user settings unchanged.
                        val localVersion = eulaManager.getLocalEulaVersion()
                        settingsManager.userSettings.saveVersionEulaAccepted(localVersion)
                    }
                    .doOnError {
                        _isLoading.postValue(false)
                        Timber.e(it, "sendEulaVersion")
                    }
                    .subscribe()

            disposable.addTo(compositeDisposable)
        }

        // Shared end of both sign-in paths. On failure it stores and shows the client-side error
        // code; on success it updates state before navigating.
        private fun completeLoginFlow() {
            val disposable =
                userSessionService
                    .getUserDetails()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            _isLoading.postValue(false)

                            val errorCode = JrnyAnalyticsConstant.ClientSideErrorCode.ZEROZ.value
                            saveGenericErrorForSupport(errorCode)
                            _errorBar.postValue(ErrorType.GenericError(errorCode))
                        },
                        onSuccess = { user ->

                            setEulaVersion()

                            sessionStore.activeUserId?.let {
                                // The last argument is the nickname's first character in upper
                                // case, for example "anna" gives "A"; an empty nickname gives "".
                                deviceUsersStorage.insertDeviceUser(
                                    it,
                                    user.email,
                                    user.nickName,
                                    user.nickName.take(1).uppercase(Locale.getDefault()),
                                )
                            }

                            jrnyEventTracker.identifyUser(
                                user.id,
                                user.isGuest,
                            )
                            LauncherBroadcastManager.disableDemoMode(appContext)
                            settingsManager.deviceSettings.setIsGuestFromDemoMode(false)
                            settingsManager.deviceSettings.setIsGuestMode(false)

                            val phoneBound = !user.phoneNumber.isNullOrEmpty()
                            val skipPhoneBinding = settingsManager.deviceSettings.hasSkipPhoneBinding()
                            if (phoneBound || skipPhoneBinding) {
                                // Both branches clear loading before sending their navigation
                                // event.
                                validationUser()
                                _navigate.sendEvent(NavigationType.ToHome)
                            } else {
                                validationUser()
                                _navigate.sendEvent(NavigationType.ToPhoneBinding)
                            }
                        },
                    )

            disposable.addTo(compositeDisposable)
        }

        // Its only effect is to post false to isLoading.
        private fun validationUser() {
            _isLoading.postValue(false)
        }

        // Disposes the tracked subscriptions before the base class is cleared.
        override fun onCleared() {
            compositeDisposable.clear()
            super.onCleared()
        }

        // If storage returns null, no event is sent and the screen stays as it is.
        fun showTermsOfUse() {
            val eula = appConfigStorage.getTermsOfUse()
            eula?.let {
                _eula.sendEvent(it)
            }
        }

        fun showPrivacyPolicy() {
            val privacyPolicy = appConfigStorage.getPrivacyPolicy()
            privacyPolicy?.let {
                _eula.sendEvent(it)
            }
        }

        // Wraps the code in SupportErrorData and stores it in device settings as the most recent
        // support error.
        private fun saveGenericErrorForSupport(errorCode: String) {
            val supportErrorData = SupportErrorData(errorCode)
            settingsManager.deviceSettings.saveMostRecentSupportError(supportErrorData)
        }

        // Delegates to the HalPresenter built from the injected HalManager.
        fun addHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin, position: HalPosition) {
            halPresenter.addHal(container, permissionsHandler, position)
        }

        fun removeHal() {
            halPresenter.removeHal()
        }
    }
