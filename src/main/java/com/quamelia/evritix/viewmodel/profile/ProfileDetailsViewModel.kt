/*
 * Backs the profile screen. It builds the main options list and the account-security list from
 * settings, access state, screen-lock state and fetched user details, and turns taps, deep links
 * and async results into one-off ProfileDirection events for the view to act on. loadData is the
 * entry point: it posts the optional-update flag, then collects settings, records state analytics,
 * fetches user details and checks the billing connection. The settings snapshot and the user
 * details feed optionsList and securityList, so each list is recomputed when one of its inputs
 * changes. Rx subscriptions are collected in one CompositeDisposable that is cleared in onCleared,
 * while WeChat link and unlink run as coroutines in viewModelScope.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.amazonaws.AmazonClientException
import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.data.CardViewListItem
import com.quamelia.evritix.data.DisplayText
import com.quamelia.evritix.data.SecondaryText
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.support.ISupportService
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.WeChatAuthException
import com.quamelia.evritix.service.user.WeChatAuthProvider
import com.quamelia.evritix.service.user.keycloak.ThirdPartyAccountAlreadyBoundException
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.CombineFourLiveData
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.DeepLinkNavigationEvent.ProfileTab
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.isPhoneNumber
import com.quamelia.evritix.util.maskPhoneNumber
import com.quamelia.evritix.util.isProductionBuild
import com.quamelia.evritix.util.isStagingBuild
import com.quamelia.evritix.viewmodel.UserDetailsViewModel
import com.quamelia.evritix.viewmodel.profile.common.ProfileDirection
import com.quamelia.evritix.viewmodel.profile.common.ProfileOptionType
import com.quamelia.evritix.viewmodel.profile.common.ProfileSecurityOptionType
import com.quamelia.evritix.viewmodel.profile.common.ProfileSettingsData
import com.quamelia.evritix.voicesupport.VoiceSupportCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Reads such as accessState come from the injected AccessManager through interface delegation.
 * That is why accessManager is a plain constructor parameter and not a stored property.
 */
@Suppress("TooManyFunctions")
class ProfileDetailsViewModel @Inject constructor(
    private val context: Context,
    private val jrnyEventTracker: JrnyEventTracker,
    private val timeSettingsService: TimeSettingsService,
    accessManager: AccessManager,
    private val subscriptionManager: SubscriptionsManager,
    private val screenLockManager: ScreenLockManager,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val settingsManager: SettingsManager,
    private val connectionManager: MachineConnectionWrapper,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val launcherBroadcastManager: LauncherBroadcastManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val supportService: ISupportService,
    private val sessionStore: SessionStore,
    private val userSessionService: UserSessionService,
    private val networkStateManager: NetworkStateManager,
    private val languageManager: LanguageManager,
    private val voiceSupportCache: VoiceSupportCache,
    private val buildUtils: BuildUtils,
    private val appConfigStorage: AppConfigStorage,
    private val weChatAuthProvider: WeChatAuthProvider,
) : ViewModel(),
    UserInteractionConfigurator,
    AccessData by accessManager {
    /**
     * Holds the serial-number, support-info, billing and user-details subscriptions so onCleared
     * can release them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Carries navigation and toast requests. Every user action and async result reaches the view
     * through this one stream, not through direct callbacks.
     */
    private val _directionEvent = SingleLiveEvent<ProfileDirection>()
    val directionEvent: LiveData<ProfileDirection?> = _directionEvent

    /**
     * Seeded once at construction from the build capabilities, and nothing here changes it
     * afterwards.
     */
    private val _hasSecretMenu = MutableLiveData(buildUtils.buildFeatureCapabilities.supportsSecretMenu)
    val hasSecretMenu: LiveData<Boolean> = _hasSecretMenu

    /**
     * Has no value until loadData posts the console's optional-update flag.
     */
    private val _hasOptionalUpdate = MutableLiveData<Boolean>()
    val hasOptionalUpdate: LiveData<Boolean> = _hasOptionalUpdate

    /**
     * Written only by fetchUserDetails on success. It drives securityList, the reminder badges in
     * optionsList, and the checks in onClick and onSecurityClick that read its current value.
     */
    private val _userDetails = MutableLiveData<UserDetailsViewModel>()
    val userDetails: LiveData<UserDetailsViewModel> = _userDetails

    /**
     * There are two separate flags so the user-details fetch and the support-info fetch can
     * overlap without one clearing the other's spinner. Both start false.
     */
    private val _isLoadingUserDetails = MutableLiveData(false)
    private val _isLoadingSupportDetails = MutableLiveData(false)
    /**
     * True while either request is in flight, and a source with no value counts as not loading.
     * For example, support false and user details true gives true, and both false gives false.
     */
    val isLoading =
        CombineLiveData(
            _isLoadingSupportDetails,
            _isLoadingUserDetails,
        ) { isLoadingSupportDetails, isLoadingUserDetails ->
            isLoadingSupportDetails == true || isLoadingUserDetails == true
        }

    /**
     * A snapshot of time format, simulation mode and lock-screen presence. collectSettingsData
     * replaces it after any of those settings change.
     */
    private val _settingsData = MutableLiveData<ProfileSettingsData>()
    /**
     * Until the first settings snapshot arrives the list stays empty, even when access, lock and
     * user data are present. After that, user details that have not loaded count as no password
     * and an incomplete profile, so both reminders show.
     */
    val optionsList =
        CombineFourLiveData(
            _settingsData,
            accessManager.accessStateData,
            screenLockManager.isScreenLockEnabledData,
            userDetails,
        ) { settingsData, accessState, isScreenLockEnabled, userDetailsModel ->
            settingsData?.let { settings ->
                val orderedOptions = getOptionsList(settings)
                // Missing access state counts as no membership, so the membership row reads No.
                val hasMembership = accessState?.hasMembership == true
                val isLockScreenEnabled = isScreenLockEnabled == true
                // A null model gives null != true, which is true, so the password reminder also
                // shows while details are still loading.
                val reminderPassword = userDetailsModel?.hasPassword != true
                val reminderUserInfo = userDetailsModel?.isProfileComplete != true

                return@CombineFourLiveData orderedOptions.map { option ->
                    mapProfileOption(
                        option,
                        settings,
                        hasMembership,
                        isLockScreenEnabled,
                        reminderPassword,
                        reminderUserInfo,
                    )
                }
            }
            // Reached only when settingsData is null, because the let block otherwise returns from
            // the lambda with the mapped list.
            emptyList<CardViewListItem<ProfileOptionType>>()
        }

    /**
     * Recomputed on each user-details emission. A null value yields an empty list instead of
     * leaving stale rows.
     */
    val securityList =
        userDetails.map { userDetailsModel ->
            userDetailsModel?.let {
                // The set of rows depends on password and phone state, and mapSecurityOption then
                // adds each row's secondary text and styling.
                val orderedOptions = getSecurityList(userDetailsModel)
                return@map orderedOptions.map { option -> mapSecurityOption(option, userDetailsModel) }
            }
            emptyList<CardViewListItem<ProfileSecurityOptionType>>()
        }

    /**
     * Filled asynchronously from the launcher broadcast and sent along with support messages. It
     * stays null on builds without serial-number support or until a reply arrives.
     */
    private var serialNumber: String? = null

    init {
        // Subscribes first and only then asks for the serial number, so the listener is already in
        // place when the request is broadcast.
        if (buildUtils.buildFeatureCapabilities.supportsSerialNumbers) {
            launcherBroadcastManager.serialNumberObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    serialNumber = it
                }.addTo(compositeDisposable)
            LauncherBroadcastManager.requestSerialNumber(context)
        }
    }

    /**
     * This override only forwards to the interface's default. The one-argument overload below
     * supplies the injected manager.
     */
    override fun configureUserInteractionListener(
        baseView: BaseView?,
        interactionListenerManager: InteractionListenerManager,
    ) {
        super.configureUserInteractionListener(baseView, interactionListenerManager)
    }

    /**
     * Lets the view configure interaction handling without holding the InteractionListenerManager
     * itself. baseView may be null.
     */
    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    /**
     * False until user details load, so a tap on the change-phone row before then leads to
     * PhoneNumberLimit.
     */
    private val canUserChangePhoneNumber: Boolean
        get() = userDetails.value?.canChangePhoneNumber == true

    /**
     * viewModelScope cancels the WeChat coroutines on its own. The Rx work needs the explicit
     * clear below.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * The view calls this to load or reload the screen. Each call starts a new user-details fetch
     * and, if the billing client is not ready, a new billing connection, and each of those
     * subscriptions is added to compositeDisposable.
     */
    fun loadData() {
        _hasOptionalUpdate.postValue(connectionManager.consoleOptionalUpdateAvailable)
        collectSettingsData()
        trackStateAnalytics()
        fetchUserDetails()
        checkBillingConnection()
    }

    /**
     * Records the tap for analytics first, then maps the option to a direction event or to a
     * handler that does more work. Any option without its own branch falls into the empty else and
     * only gets the analytics call.
     */
    fun onClick(profileOptionType: ProfileOptionType) {
        trackProfileNavigationItemTapped(profileOptionType)
        when (profileOptionType) {
            ProfileOptionType.LOG_OUT -> logOut()
            ProfileOptionType.CHANGE_PASSWORD -> _directionEvent.postValue(ProfileDirection.ChangePassword)
            ProfileOptionType.MANAGE_GOALS -> _directionEvent.postValue(ProfileDirection.ManageGoals)
            // Uses the default argument here, while proceedDeepLink passes APPLE_HEALTH_SERVICE
            // for the health deep link.
            ProfileOptionType.APPS_AND_SERVICES -> _directionEvent.postValue(ProfileDirection.AppAndServices())
            ProfileOptionType.ENABLE_SIMULATION -> onClickToggleSimulationOption()
            ProfileOptionType.MEMBERSHIP -> onClickSubscription()
            ProfileOptionType.PRIVACY_CENTER -> _directionEvent.postValue(ProfileDirection.PrivacyCenter)
            ProfileOptionType.TREADMILL_SCREEN_LOCK -> _directionEvent.postValue(ProfileDirection.ScreenLock)
            // Support details may need a console round trip first, so this goes through
            // collectSupportDetails and not straight to a direction.
            ProfileOptionType.FEEDBACK_SUPPORT -> collectSupportDetails()
            ProfileOptionType.DATE_AND_TIME -> _directionEvent.postValue(ProfileDirection.DateAndTime)
            ProfileOptionType.ABOUT -> _directionEvent.postValue(ProfileDirection.About)
            ProfileOptionType.FAQ -> _directionEvent.postValue(ProfileDirection.Faq)
            ProfileOptionType.ACCOUNT_SECURITY -> _directionEvent.postValue(ProfileDirection.ProfileSecurity)
            ProfileOptionType.RESTART_TABLET -> _directionEvent.postValue(ProfileDirection.Restart)
            ProfileOptionType.MUSCLE_DEMO -> _directionEvent.postValue(ProfileDirection.MuscleDemo)
            ProfileOptionType.FEATURE_FLAG_STATUSES -> _directionEvent.postValue(ProfileDirection.FeatureFlagStatuses)
            // Toggles the format in place and refreshes the settings snapshot. No navigation is
            // posted.
            ProfileOptionType.TIME_FORMAT -> handleTimeFormatClicked()
            ProfileOptionType.FORCE_CRASH -> _directionEvent.postValue(ProfileDirection.ForceCrash)
            ProfileOptionType.TEXT_STYLES -> _directionEvent.postValue(ProfileDirection.TextStyles)
            ProfileOptionType.CHANGE_LANGUAGE -> _directionEvent.postValue(ProfileDirection.ChangeLanguage)
            ProfileOptionType.TERM_OF_USE -> _directionEvent.postValue(ProfileDirection.TermsOfUse)
            ProfileOptionType.PRIVACY_POLICY -> _directionEvent.postValue(ProfileDirection.PrivacyPolicy)
            ProfileOptionType.LICENSE -> _directionEvent.postValue(ProfileDirection.License)
            ProfileOptionType.PROFILE_INFO -> {
                // Before user details load, isProfileComplete reads as false, so the tap goes to
                // UpdateUserProfile.
                val isProfileComplete = userDetails.value?.isProfileComplete == true
                _directionEvent.postValue(
                    if (isProfileComplete) {
                        ProfileDirection.ProfileInfo
                    } else {
                        ProfileDirection.UpdateUserProfile
                    },
                )
            }
            else -> {
            }
        }
    }

    /**
     * WeChat rows decide by link state and phone number. Linked with a number posts
     * ConfirmWechatUnbind, linked without one posts UnbindRequiresPhone, and otherwise linking
     * starts straight away. Every other row maps directly to a direction.
     */
    fun onSecurityClick(securityOptionType: ProfileSecurityOptionType) {
        when (securityOptionType) {
            ProfileSecurityOptionType.WECHAT_LOGIN -> {
                // A null or empty phone number counts as missing for the unbind checks.
                if (userDetails.value?.isWechatLinked == true && !userDetails.value?.phoneNumber.isNullOrEmpty()) {
                    _directionEvent.postValue(ProfileDirection.ConfirmWechatUnbind)
                } else if (userDetails.value?.isWechatLinked == true && userDetails.value?.phoneNumber.isNullOrEmpty()) {
                    _directionEvent.postValue(ProfileDirection.UnbindRequiresPhone)
                } else {
                    // Also taken while user details have not loaded, because isWechatLinked then
                    // reads as not true.
                    attemptWeChatLink()
                }
            }
            else -> {
                // WECHAT_LOGIN never reaches this inner when, since the outer branch takes it. The
                // inner else returns without posting anything.
                _directionEvent.postValue(
                    when (securityOptionType) {
                        ProfileSecurityOptionType.SET_LOGIN_PASSWORD -> ProfileDirection.SetPassword
                        ProfileSecurityOptionType.MODIFY_LOGIN_PASSWORD -> ProfileDirection.ChangePassword
                        ProfileSecurityOptionType.SET_PHONE_NUMBER -> ProfileDirection.AddPhoneNumber
                        ProfileSecurityOptionType.CHANGE_PHONE_NUMBER -> {
                            // Uses the account's canChangePhoneNumber flag. A false flag or
                            // unloaded details lead to PhoneNumberLimit.
                            if (canUserChangePhoneNumber) ProfileDirection.ChangePhoneNumber else ProfileDirection.PhoneNumberLimit
                        }
                        ProfileSecurityOptionType.DELETE_ACCOUNT -> ProfileDirection.DeleteAccount
                        else -> return
                    },
                )
            }
        }
    }

    private fun logOut() {
        // The logout tap is tracked with the profile source before navigation is requested.
        jrnyEventTracker.trackEvent(JrnyAnalyticEvent.Navigation.LogOutTapped(JrnyAnalyticsConstant.LogOutSource.PROFILE_LOG_OUT))
        _directionEvent.postValue(ProfileDirection.LogOut)
    }

    /**
     * Runs providerLink in viewModelScope. On success it shows a toast and refetches user details.
     * Every failure is logged and passed to handleWeChatLinkFailure for user feedback.
     */
    fun attemptWeChatLink() {
        viewModelScope.launch {
            weChatAuthProvider
                .providerLink()
                .onSuccess {
                    Timber.d("WeChat account linked successfully")
                    _directionEvent.postValue(
                        ProfileDirection.ShowToast(
                            context.getString(R.string.binding_successful),
                        ),
                    )
                    // The refetch makes isWechatLinked, and so the WeChat row in securityList,
                    // reflect the new binding.
                    fetchUserDetails()
                }.onFailure { error ->
                    Timber.e(error, "Failed to link WeChat account")
                    handleWeChatLinkFailure(error)
                }
        }
    }

    /**
     * Unlike linking, every unlink failure shows the same generic error toast.
     */
    fun attemptWeChatUnlink() {
        viewModelScope.launch {
            weChatAuthProvider
                .providerUnlink()
                .onSuccess {
                    Timber.d("WeChat account unlinked successfully")
                    _directionEvent.postValue(
                        ProfileDirection.ShowToast(
                            context.getString(R.string.unbinding_successful),
                        ),
                    )
                    // Refetches so securityList picks up the changed link state.
                    fetchUserDetails()
                }.onFailure { error ->
                    Timber.e(error, "Failed to unlink WeChat account")
                    _directionEvent.postValue(
                        ProfileDirection.ShowToast(
                            context.getString(R.string.generic_error_title),
                        ),
                    )
                }
        }
    }

    /**
     * Maps link failures to feedback. Cancellation shows nothing, a missing app gets its own
     * toast, ThirdPartyAccountAlreadyBoundException posts WechatAccountBound, and anything else
     * gets a generic error toast.
     */
    private fun handleWeChatLinkFailure(error: Throwable) {
        when (error) {
            is WeChatAuthException.UserCancelled -> {
                // Nothing is shown when the user cancels
            }
            is WeChatAuthException.AppNotInstalled -> {
                _directionEvent.postValue(
                    ProfileDirection.ShowToast(
                        context.getString(R.string.wechat_not_installed),
                    ),
                )
            }
            is ThirdPartyAccountAlreadyBoundException -> {
                _directionEvent.postValue(ProfileDirection.WechatAccountBound)
            }
            else -> {
                _directionEvent.postValue(
                    ProfileDirection.ShowToast(
                        context.getString(R.string.generic_error_title),
                    ),
                )
            }
        }
    }

    /**
     * In a USB connection build, turning simulation on is routed to UsbSimulation instead of being
     * toggled here. Otherwise the machine is disconnected, the inverted mode is saved, the
     * snapshot is refreshed and HardExit is requested.
     */
    private fun onClickToggleSimulationOption() {
        val isConsoleSimulated = settingsManager.deviceSettings.isConsoleSimulated()
        // Turning simulation off always takes the else branch, whatever the build.
        if (!isConsoleSimulated && buildUtils.isUsbConnectionTypeBuild) {
            _directionEvent.postValue(ProfileDirection.UsbSimulation)
        } else {
            connectionManager.disconnectMachine()
            // Saves the opposite of the mode read above. For example, true is saved as false.
            settingsManager.deviceSettings.saveSimulationMode(!isConsoleSimulated)
            collectSettingsData()
            _directionEvent.postValue(ProfileDirection.HardExit)
        }
    }

    private fun onClickClearCoachingCache() {
        voiceSupportCache.clearCache()
    }

    /**
     * Reads the three settings synchronously and posts them as one snapshot, which recomputes
     * optionsList. Call it after changing any of them.
     */
    fun collectSettingsData() {
        _settingsData.postValue(
            ProfileSettingsData(
                timeFormat = timeSettingsService.timeFormat,
                isConsoleSimulated = settingsManager.deviceSettings.isConsoleSimulated(),
                hasLockScreen = screenLockManager.hasLockScreen(),
            ),
        )
    }

    /**
     * Toggles first and reads after, so the snapshot and the time-format row show the new format.
     */
    private fun handleTimeFormatClicked() {
        timeSettingsService.toggleTimeFormat()
        collectSettingsData()
    }

    /**
     * Membership opens when the user has full access, the billing client is ready, or the build
     * uses a USB connection. For example, no full access with billing not ready on a non-USB build
     * posts BillingError.
     */
    private fun onClickSubscription() {
        if (accessState.hasFullAccess || isBillingServiceAvailable() || buildUtils.isUsbConnectionTypeBuild) {
            _directionEvent.postValue(ProfileDirection.Membership)
        } else {
            _directionEvent.postValue(ProfileDirection.BillingError)
        }
    }

    private fun trackProfileNavigationItemTapped(profileOptionType: ProfileOptionType) {
        // Only option types that ProfileNavigation.from maps to a value are tracked. A null result
        // skips the event.
        JrnyAnalyticsConstant.ProfileNavigation.from(profileOptionType)?.let {
            jrnyEventTracker.trackEvent(JrnyAnalyticEvent.Navigation.ProfileScreenButtonTapped(it))
        }
    }

    fun trackStateAnalytics() {
        // Called from loadData, so the profile state is recorded on every load.
        legacyAnalyticsMgr.trackStateCommon(LegacyAnalyticsMgr.StateType.Profile, LegacyAnalyticsMgr.Screen.Profile)
    }

    fun trackActionOptionalConsoleUpdate() {
        // Records a console-update action from the profile screen in legacy analytics.
        legacyAnalyticsMgr.trackActionConsoleUpdateFromProfile()
    }

    /**
     * Puts the fixed SBC order first, then appends the remaining incoming options in their
     * incoming order. The fixed list is not filtered against the input, so options removed earlier
     * in getOptionsList, such as MEMBERSHIP or CHANGE_PASSWORD, reappear here.
     */
    private fun arrangeOptionsOrderListForSBC(profileOptionsList: List<ProfileOptionType>): List<ProfileOptionType> {
        val sbcOptionsOrdered =
            arrayListOf(
                ProfileOptionType.MANAGE_GOALS,
                ProfileOptionType.PRIVACY_CENTER,
                ProfileOptionType.FEEDBACK_SUPPORT,
                ProfileOptionType.TIME_FORMAT,
                ProfileOptionType.MEMBERSHIP,
                ProfileOptionType.DATE_AND_TIME,
                ProfileOptionType.CHANGE_PASSWORD,
                ProfileOptionType.LOG_OUT,
                ProfileOptionType.ABOUT,
                ProfileOptionType.RESTART_TABLET,
                ProfileOptionType.APPS_AND_SERVICES,
            )
        // Example: input [ABOUT, FAQ] gives the eleven fixed entries followed by FAQ, because
        // ABOUT is already present.
        sbcOptionsOrdered.addAll(profileOptionsList.filter { it !in sbcOptionsOrdered })
        return sbcOptionsOrdered
    }

    /**
     * Starts from every enum entry in declaration order and removes options by build and settings.
     * Order matters: removals before the SBC reorder can be undone by it, while removals after it
     * hold for every build.
     */
    private fun getOptionsList(settingsData: ProfileSettingsData): List<ProfileOptionType> {
        var optionsList = ProfileOptionType.entries.toMutableList()

        optionsList.remove(ProfileOptionType.FEEDBACK_SUPPORT)
        optionsList.remove(ProfileOptionType.APPS_AND_SERVICES)
        optionsList.remove(ProfileOptionType.MEMBERSHIP)

        optionsList.remove(ProfileOptionType.CHANGE_PASSWORD)
        optionsList.remove(ProfileOptionType.PRIVACY_CENTER)

        // The screen-lock row is hidden when the device has no lock screen, or when remote config
        // reports the SBC lock screen as enabled.
        if (!settingsData.hasLockScreen || firebaseConfigRepository.isSBCLockScreenEnabled()) {
            optionsList.remove(ProfileOptionType.TREADMILL_SCREEN_LOCK)
        }

        // Builds without the launcher drop the tablet-only rows. Launcher builds get the SBC order
        // instead, which restores FEEDBACK_SUPPORT, APPS_AND_SERVICES, MEMBERSHIP, CHANGE_PASSWORD
        // and PRIVACY_CENTER.
        if (!buildUtils.buildFeatureCapabilities.usesJrnyLauncher) {
            optionsList.remove(ProfileOptionType.RESTART_TABLET)
            optionsList.remove(ProfileOptionType.DATE_AND_TIME)
            optionsList.remove(ProfileOptionType.TIME_FORMAT)
        } else {
            optionsList = arrangeOptionsOrderListForSBC(optionsList).toMutableList()
        }

        // These removals run after the reorder, so they apply on launcher and non-launcher builds
        // alike.
        optionsList.remove(ProfileOptionType.MUSCLE_DEMO)
        optionsList.remove(ProfileOptionType.FEATURE_FLAG_STATUSES)
        optionsList.remove(ProfileOptionType.TEXT_STYLES)
        optionsList.remove(ProfileOptionType.FORCE_CRASH)
        // The simulation toggle stays only on builds that are neither production nor staging.
        if (isProductionBuild() || isStagingBuild()) {
            optionsList.remove(ProfileOptionType.ENABLE_SIMULATION)
        }

        optionsList.remove(ProfileOptionType.CHANGE_LANGUAGE)

        return optionsList
    }

    /**
     * Builds the card for one option. Most options show only their title. Simulation swaps its
     * title by the current mode, and membership, screen lock and time format add a status text.
     * Account security and profile info carry the reminder flags computed in optionsList.
     */
    private fun mapProfileOption(
        profileOption: ProfileOptionType,
        settingsData: ProfileSettingsData,
        hasMembership: Boolean,
        isLockScreenEnabled: Boolean,
        reminderPassword: Boolean,
        reminderUserInfo: Boolean,
    ): CardViewListItem<ProfileOptionType> {
        return when (profileOption) {
            ProfileOptionType.ENABLE_SIMULATION ->
                CardViewListItem(
                    profileOption,
                    if (settingsData.isConsoleSimulated) {
                        R.string.menu_item_disable_simulation
                    } else {
                        R.string.menu_item_enable_simulation
                    },
                )

            ProfileOptionType.MEMBERSHIP ->
                CardViewListItem(
                    profileOption,
                    profileOption.titleId,
                    if (hasMembership) R.string.yes else R.string.no,
                )

            ProfileOptionType.TREADMILL_SCREEN_LOCK ->
                CardViewListItem(
                    profileOption,
                    profileOption.titleId,
                    if (isLockScreenEnabled) R.string.screen_lock_on else R.string.screen_lock_off,
                )

            // Positionally, there is no secondary text, and the reminder is set when the account
            // has no password.
            ProfileOptionType.ACCOUNT_SECURITY ->
                CardViewListItem(
                    profileOption,
                    profileOption.titleId,
                    null,
                    reminderPassword,
                )

            ProfileOptionType.TIME_FORMAT ->
                CardViewListItem(
                    profileOption,
                    profileOption.titleId,
                    settingsData.timeFormat.titleId,
                )

            ProfileOptionType.PROFILE_INFO ->
                CardViewListItem(
                    profileOption,
                    profileOption.titleId,
                    reminder = reminderUserInfo,
                )

            else ->
                CardViewListItem(
                    profileOption,
                    profileOption.titleId,
                )
        }
    }

    /**
     * Walks every security option in enum order and keeps those that fit the account. Password
     * rows need a valid phone number, and exactly one of set or modify shows, matching
     * hasPassword. Set-phone or change-phone depends on whether the number validates, and delete
     * account and WeChat are always kept. For example, an invalid number yields SET_PHONE_NUMBER,
     * DELETE_ACCOUNT and WECHAT_LOGIN.
     */
    private fun getSecurityList(userDetailsViewModel: UserDetailsViewModel): List<ProfileSecurityOptionType> {
        val securityList = mutableListOf<ProfileSecurityOptionType>()
        val hasPassword = userDetailsViewModel.hasPassword
        // Validity comes from isPhoneNumber on the stored number. When it fails, both password
        // rows are hidden and SET_PHONE_NUMBER shows instead.
        val validPhoneNumber = userDetailsViewModel.phoneNumber.isPhoneNumber()

        ProfileSecurityOptionType.entries.forEach { profileSecurityOption ->
            when (profileSecurityOption) {
                ProfileSecurityOptionType.SET_LOGIN_PASSWORD -> {
                    if (validPhoneNumber && !hasPassword) {
                        securityList.add(profileSecurityOption)
                    }
                }

                ProfileSecurityOptionType.MODIFY_LOGIN_PASSWORD -> {
                    if (validPhoneNumber && hasPassword) {
                        securityList.add(profileSecurityOption)
                    }
                }

                ProfileSecurityOptionType.SET_PHONE_NUMBER -> {
                    if (!validPhoneNumber) {
                        securityList.add(profileSecurityOption)
                    }
                }

                ProfileSecurityOptionType.CHANGE_PHONE_NUMBER -> {
                    if (validPhoneNumber) {
                        securityList.add(profileSecurityOption)
                    }
                }

                ProfileSecurityOptionType.DELETE_ACCOUNT,
                ProfileSecurityOptionType.WECHAT_LOGIN,
                -> {
                    securityList.add(profileSecurityOption)
                }
            }
        }
        return securityList
    }

    /**
     * Set-password always carries a reminder, and change-phone shows the masked number. Delete
     * account gets a 53 dp top margin. WeChat shows bound, or a light-blue not-bound text, under a
     * third-party binding header.
     */
    private fun mapSecurityOption(
        security: ProfileSecurityOptionType,
        userDetail: UserDetailsViewModel,
    ): CardViewListItem<ProfileSecurityOptionType> {
        return when (security) {
            ProfileSecurityOptionType.SET_LOGIN_PASSWORD ->
                CardViewListItem(
                    security,
                    security.titleId,
                    reminder = true,
                )

            ProfileSecurityOptionType.MODIFY_LOGIN_PASSWORD,
            ProfileSecurityOptionType.SET_PHONE_NUMBER,
            ->
                CardViewListItem(
                    security,
                    security.titleId,
                )

            ProfileSecurityOptionType.CHANGE_PHONE_NUMBER ->
                CardViewListItem(
                    security,
                    security.titleId,
                    userDetail.phoneNumber.maskPhoneNumber(),
                )

            ProfileSecurityOptionType.DELETE_ACCOUNT ->
                CardViewListItem(
                    security,
                    security.titleId,
                    false,
                    null,
                    topMarginDp = 53,
                )

            ProfileSecurityOptionType.WECHAT_LOGIN -> {
                CardViewListItem(
                    security,
                    security.titleId,
                    if (userDetail.isWechatLinked) {
                        SecondaryText.Resource(R.string.bound)
                    } else {
                        SecondaryText.ColoredResource(R.string.not_bound, R.color.light_blue_two)
                    },
                    false,
                    headerText = DisplayText.Resource(R.string.third_party_account_binding),
                )
            }
        }
    }

    /* FEEDBACK AND SUPPORT */

    fun closeFeedbackAndSupportModal() {
        // Only records the close action in legacy analytics.
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.FeedbackAndSupportClose,
            LegacyAnalyticsMgr.Screen.FeedbackAndSupport,
        )
    }

    fun sendSupportMessage(
        message: String?,
        supportDetails: String,
    ) {
        // serialNumber may still be null if the launcher has not replied or the build lacks
        // serial-number support.
        supportService.sendSupportMessage(message, supportDetails, serialNumber)
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.FeedbackAndSupportSend,
            LegacyAnalyticsMgr.Screen.FeedbackAndSupport,
        )
    }

    /**
     * Builds support details for the active user and then shows the modal. Without a machine
     * connection it shows them at once. With one, it first fetches console system info and adds
     * the console API and firmware versions, and it shows the modal on error as well, so a tap
     * always ends in the modal.
     */
    private fun collectSupportDetails() {
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.FeedbackAndSupport,
            LegacyAnalyticsMgr.Screen.FeedbackAndSupport,
        )
        val userId = sessionStore.activeUserId
        // May be null. The version updates below use safe calls, so null details still reach
        // messageFromDetails and the modal.
        val supportDetails = supportService.getSupportDetailsBy(userId)

        if (!connectionManager.isMachineConnected()) {
            showSupportDetailsModal(
                supportService.messageFromDetails(supportDetails, connectionManager.isMachineConnected()),
            )
            return
        }

        // The loading flag is set only for the console fetch. doFinally clears it after success,
        // error or disposal.
        _isLoadingSupportDetails.postValue(true)
        connectionManager
            .getConsoleSystemInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { _isLoadingSupportDetails.postValue(false) }
            .subscribeBy(
                onError = { error ->
                    Timber.e(error, "error getConsoleSystemInfo to send with support details")
                    showSupportDetailsModal(
                        supportService.messageFromDetails(supportDetails, connectionManager.isMachineConnected()),
                    )
                },
                onSuccess = { info ->
                    supportDetails?.consoleVersion = info.consoleApiVersion
                    supportDetails?.firmwareVersion = info.firmwareVersion
                    showSupportDetailsModal(
                        supportService.messageFromDetails(supportDetails, connectionManager.isMachineConnected()),
                    )
                },
            ).addTo(compositeDisposable)
    }

    /**
     * External links are allowed when no machine is connected or the machine reports no
     * capabilities. Otherwise the machine's supportsExternalLinks flag decides, for example false
     * when a connected machine reports it as false.
     */
    @VisibleForTesting
    internal fun showSupportDetailsModal(currentUserDetails: String?) {
        val connectedMachine = connectionManager.connectedMachine
        val capabilities = connectedMachine?.capabilities
        val externalLinks = if (connectedMachine == null || capabilities == null) true else capabilities.supportsExternalLinks

        _directionEvent.postValue(ProfileDirection.SupportAndFeedback(currentUserDetails, externalLinks))
    }

    /**
     * Reads a ProfileTab under the deep_link key and forwards it. A null bundle, a missing key or
     * a value of another type does nothing. API 33 and newer use the typed getSerializable, while
     * older versions cast with as?, so a wrong type becomes null instead of throwing.
     */
    fun parseArguments(arguments: Bundle?) {
        var deepLinkMessage: ProfileTab? = null

        if (arguments != null) {
            deepLinkMessage =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(KEY_DEEP_LINK_MESSAGE, ProfileTab::class.java)
                } else {
                    arguments.getSerializable(KEY_DEEP_LINK_MESSAGE) as? ProfileTab
                }
        }
        deepLinkMessage?.let {
            proceedDeepLink(it)
        }
    }

    /**
     * Only four ProfileTab cases act, and any other is only logged at debug level. The
     * subscription case reuses the membership gating in onClickSubscription, and the feedback case
     * reuses collectSupportDetails.
     */
    fun proceedDeepLink(event: ProfileTab) {
        when (event) {
            ProfileTab.AppleHealthEvent -> _directionEvent.postValue(ProfileDirection.AppAndServices(APPLE_HEALTH_SERVICE))
            ProfileTab.AppsAndServicesEvent -> _directionEvent.postValue(ProfileDirection.AppAndServices())
            ProfileTab.FeedbackSupportEvent -> collectSupportDetails()
            ProfileTab.SubscriptionEvent -> onClickSubscription()
            else -> Timber.d("event: $event")
        }
    }

    /**
     * Reads the billing client's readiness at call time, so every check reflects the current
     * connection state.
     */
    private fun isBillingServiceAvailable() = subscriptionManager.billingClient.isReady

    /**
     * Starts a connection only when the client is not ready. Its result is not observed here, and
     * onClickSubscription checks readiness again when the user taps.
     */
    private fun checkBillingConnection() {
        if (!isBillingServiceAvailable()) {
            subscriptionManager
                .startConnection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .addTo(compositeDisposable)
        }
    }

    /**
     * Fetches user details with a 30 second limit and wraps them in UserDetailsViewModel on
     * success. Timeout and unknown-host socket errors, raw or wrapped by the AWS client, post
     * OfflineView. The timeout operator itself signals java.util.concurrent.TimeoutException,
     * which reaches the else branch and is only logged. Logged-only errors leave the lists in
     * their previous state.
     */
    private fun fetchUserDetails() {
        _isLoadingUserDetails.postValue(true)
        userSessionService
            .getUserDetails()
            .timeout(USER_DETAILS_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { _isLoadingUserDetails.postValue(false) }
            .subscribeBy(
                onSuccess = { _userDetails.postValue(UserDetailsViewModel(it, context)) },
                onError = { throwable ->
                    Timber.e(throwable, "Error getting user details")
                    when (throwable) {
                        is SocketTimeoutException,
                        is UnknownHostException,
                        -> {
                            _directionEvent.postValue(ProfileDirection.OfflineView)
                        }
                        is AmazonClientException -> {
                            handleAmazonException(throwable)
                        }
                        else -> {
                            if (networkStateManager.isConnected) {
                                Timber.e("Non-auth error in fetchUserDetails: $throwable")
                            } else {
                                Timber.v("getUserDetails but no network")
                            }
                        }
                    }
                },
            ).addTo(compositeDisposable)
    }

    /**
     * Checks the wrapped cause, not the exception itself. Timeout or unknown host shows
     * OfflineView, and anything else is only logged.
     */
    private fun handleAmazonException(amazonException: AmazonClientException) {
        when (amazonException.cause) {
            is SocketTimeoutException,
            is UnknownHostException,
            -> {
                _directionEvent.postValue(ProfileDirection.OfflineView)
            }
            else -> {
                Timber.e("AmazonClientException: $amazonException")
            }
        }
    }

    /**
     * A missing config value becomes an empty String, so callers always get a non-null result. The
     * same holds for the three getters below.
     */
    fun getPrivacyPolicyUrl() = appConfigStorage.getPrivacyPolicy() ?: ""

    fun getTermOfUseUrl() = appConfigStorage.getTermsOfUse() ?: ""

    fun getLicenseUrl() = appConfigStorage.getLicense() ?: ""

    fun getFaqUr() = appConfigStorage.getFaq() ?: ""

    companion object {
        /**
         * The Bundle key that parseArguments reads.
         */
        private const val KEY_DEEP_LINK_MESSAGE = "deep_link"
        /**
         * The service identifier passed with AppAndServices for the health deep link.
         */
        private const val APPLE_HEALTH_SERVICE = "APPLE_HEALTH"
        /**
         * The limit that fetchUserDetails applies to the user-details request, in seconds.
         */
        private const val USER_DETAILS_TIMEOUT_SECONDS = 30L
    }
}
