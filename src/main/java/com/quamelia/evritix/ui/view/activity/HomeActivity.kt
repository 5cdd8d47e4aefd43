/*
 * Hosts the home screen: it restores and saves the selected bottom tab and workout sub-tab, turns
 * tab selections into fragment transactions, and shows the error, update, permission and popup
 * modals that the injected presenter asks for through HomeContract.View. Intent extras are only
 * recorded by processActivityIntents and acted on later, in onResume, through
 * checkIncomingModalType. onResume also re-applies saved tabs and decides whether to reconnect,
 * check pairing or check for updates. Bottom-bar taps flow through onNavigationItemSelected,
 * processBottomNavSelection and a mainNavigation method, and sub-tab choices flow through
 * processWorkoutSubnavMenuSelection; both paths end in startFragmentTransaction, which keeps
 * currentFragment in step. The fields bottomNavSelectedTab, workoutSubnavSelectedTab,
 * fromRestoredState and abortWorkout are shared across these paths, and observers and listeners
 * are registered in one lifecycle callback and removed in its counterpart.
 */
package com.quamelia.evritix.ui.view.activity

import android.content.Context
import android.content.Intent
import android.app.Activity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.ActivityHomeBinding
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.components.NewSongPopUpView
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserPopup
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserViewModel
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment
import com.quamelia.evritix.ui.view.fragments.ModalityFilterListener
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.LogoutModalFragment
import com.quamelia.evritix.ui.view.modal.PhoneTabMenu
import com.quamelia.evritix.ui.view.modal.UserSelectionFragment
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultObserver
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.NewSongPopUpListener
import com.quamelia.evritix.util.NewSongPopupHandler
import com.quamelia.evritix.util.binding.activityDataBindByInflate
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel
import com.quamelia.evritix.viewmodel.LanguageAwareViewModel
import com.quamelia.evritix.viewmodel.RadioButtonViewModel
import com.quamelia.evritix.viewmodel.ShowingManagerMachineConnectionViewModel
import com.quamelia.evritix.viewmodel.TopBarViewModel
import javax.inject.Inject
import timber.log.Timber
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.data.enums.ScreenLockResult
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.service.user.SessionDataChangedListener
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.util.registerCompatReceiver
import com.quamelia.evritix.util.updateProfile
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.modal.ScreenLockModalFragment
import com.quamelia.evritix.util.extensions.isPreT
import com.quamelia.evritix.util.findFragmentByTag
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.permissions.PermissionType
import jrny.analytics.JrnyAnalyticsConstant
import androidx.core.view.children
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.fragments.ChannelFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import java.lang.ref.WeakReference
import jrny.analytics.JrnyAnalyticEvent
import androidx.fragment.app.Fragment
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionManager.MachineSlotCountType
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.ui.model.ErrorResultAction
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ChooseWorkoutFragment
import com.quamelia.evritix.ui.view.modal.GettingMembershipModalFragment
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.ui.view.components.Profile
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.MaintenanceReminderModalFragment

/**
 * Acts as the view for HomeContract and as the listener for bottom navigation, the workout
 * TabLayout, console update and version update modals, permission results, the new-song popup and
 * preview reshow. Most visible state is derived from the presenter and from the machine-connection
 * view model's tabsAndMenuState.
 */
class HomeActivity : BaseActivity(),
    HomeContract.View, ConsoleUpdateModalListener, JrnyBottomNavigationView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener, VersionUpdateModal.OnVersionUpdateModalClosedListener,
    ActivityPermissionsAndResultProvider, NewSongPopupHandler, UpdateUserProfileFragment.UpdateUserProfileListener,
    ReshowPreviewListener {

    /**
     * Keys for intent extras and the saved-state bundle. Several constants hold the same string
     * under two names: ConnectToPreviousMachineKey and CONNECT_TO_PREVIOUS_MACHINE are both
     * "connectToPreviousMachine", and ShowConnectionLostModalKey, SHOW_CONNECTION_LOST_MODAL and
     * SHOW_CONNECTION_LOST are all "showConnectionLostModal". Either name therefore reads or
     * writes the same entry.
     */
    companion object {
        const val BOTTOM_NAVIGATION_SELECTED_TAB = "BOTTOM_NAVIGATION_SELECTED_TAB"
        const val ConnectToPreviousMachineKey = "connectToPreviousMachine"
        const val ConnectionResultKey = "connectionResult"
        const val CurrentFragmentKey = "currentFragment"
        const val HIDE_SPINNER_KEY = "HIDE_SPINNER_KEY"
        const val IS_NOTIFICATION_REQUEST_SHOWED = "IS_NOTIFICATION_REQUEST_SHOWED"
        const val KEY_ABORT_WORKOUT = "ABORT_WORKOUT"
        const val SHOW_BLUETOOTH_CONNECTION_LOST_IN_ETW_WORKOUT_KEY = "SHOW_BLUETOOTH_CONNECTION_LOST"
        const val SHOW_BLUETOOTH_CONNECTION_LOST_IN_TOO_SHORT_ETW_WORKOUT_KEY =
            "SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT"
        const val SHOW_NAVIGATION_BAR = "SHOW_NAVIGATION_BAR"
        const val SHOW_PROFILES_POPUP = "SHOW_PROFILES_POPUP"
        const val ShowConnectionLostModalKey = "showConnectionLostModal"
        const val TOP_SUBNAVIGATION_SELECTED_TAB = "TOP_SUBNAVIGATION_SELECTED_TAB"
        const val WORKOUT_STOPPED_FROM_OVERLAY = "WORKOUT_STOPPED_FROM_OVERLAY"

        // Starts the home screen as the root of a fresh task
        @JvmStatic
        fun start(context: Context, connectPreviousMachine: Boolean = false, showConnectionLost: Boolean = false) {
            // NEW_TASK combined with CLEAR_TASK removes any existing activities in the task, so
            // this activity becomes its only entry and receives a fresh onCreate rather than
            // onNewIntent.
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(ConnectToPreviousMachineKey, connectPreviousMachine)
            // The string is the same as SHOW_CONNECTION_LOST_MODAL. processActivityIntents stores
            // it in showIncomingErrorModal, and on resume it matches the SHOW_CONNECTION_LOST
            // branch of checkIncomingModalType, which shows the Bluetooth-lost message.
            intent.putExtra(ShowConnectionLostModalKey, showConnectionLost)
            context.startActivity(intent)
        }
        /**
         * Holds the same string as IS_NOTIFICATION_REQUEST_SHOWED, so the value saved here is the
         * one onCreate reads back through the literal key.
         */
        private const val KEY_IS_NOTIFICATION_REQUEST_SHOWED = "IS_NOTIFICATION_REQUEST_SHOWED"
        const val SHOW_CONNECTION_LOST_MODAL = "showConnectionLostModal"
        const val SHOW_BLUETOOTH_CONNECTION_LOST = "SHOW_BLUETOOTH_CONNECTION_LOST"
        const val SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT =
            "SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT"
        const val CONNECTION_RESULT = "connectionResult"
        const val CONNECT_TO_PREVIOUS_MACHINE = "connectToPreviousMachine"

        /**
         * Its value "currentFragment" is what onCreate reads back through the literal key to find
         * the restored fragment by simple class name.
         */
        private const val CURRENT_FRAGMENT = "currentFragment"
        const val SHOW_CONNECTION_LOST = "showConnectionLostModal"
    }
    /**
     * Used from the first lines of onCreate on, so injection must complete before onCreate runs.
     * attachView is called in onCreate and detachView in onDestroy.
     */
    @Inject
    lateinit var presenter: HomeContract.Presenter

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Backs the general-events, machine-connection and language-aware view models. The switch-user
     * and top-bar view models use viewModelFactory instead.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The root of this binding becomes the content view in onCreate, after saved state and intent
     * extras have been processed.
     */
    val binding: ActivityHomeBinding by activityDataBindByInflate(ActivityHomeBinding::inflate)

    private val generalEventsViewModel: GeneralEventsViewModel by viewModels { modelFactory }
    private val managerMachineConnectionViewModel: ShowingManagerMachineConnectionViewModel by viewModels {
        modelFactory
    }
    private val languageAwareViewModel: LanguageAwareViewModel by viewModels { modelFactory }
    override val activityContext: Activity = this

    private val switchUserPopupViewModel: SwitchUserViewModel by viewModels { viewModelFactory }

    /**
     * Callbacks from the profile popup. manageProfile adds ManageMachineConnectionFragment on top
     * of the container with a back-stack entry. While that fragment exists, forceNavigateTo does
     * not change tabs.
     */
    private val switchUserPopupCallBack = object : SwitchUserPopup.SwitchUserPopupCallBack {
        override fun addProfile() {
            presenter.trackAddProfile()
            OnboardingActivity.startAccountLanding(this@HomeActivity)
        }

        override fun switchUser(selectedProfile: MachineProfile) {
            // Music is stopped before the presenter switches the active profile.
            presenter.stopMusic()
            presenter.switchUser(selectedProfile)
        }

        override fun manageProfile() {
            val fragment = ManageMachineConnectionFragment.newInstance()
            // currentFragment is set before the commit so that getters used right after this call
            // already see the new fragment.
            currentFragment = fragment
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(ManageMachineConnectionFragment::class.java.name)
                .commit()
        }

        override fun logOut() {
            // Only tracks the tap and shows the confirmation modal; any logout itself is left to
            // LogoutModalFragment.
            presenter.trackLogout()
            displayAlertView(LogoutModalFragment())
        }
    }

    private val topBarViewModel: TopBarViewModel by viewModels { viewModelFactory }

    /**
     * Set to false just before setupWorkoutSubnavigationMenu selects a tab programmatically.
     * onTabReselected reads it, skips analytics once and sets it back to true; onTabSelected
     * neither reads nor resets it.
     */
    private var isUserSubMenuClick = true
    /**
     * Written to the saved-state bundle as the tab's resId and restored in onCreate by matching
     * that resId. If nothing matches, the tab stays WORKOUTS.
     */
    private var bottomNavSelectedTab: BottomNavigationTabs = BottomNavigationTabs.WORKOUTS
    private var workoutSubnavSelectedTab: WorkoutSubnavigationMenu = WorkoutSubnavigationMenu.JUST_FOR_YOU
    /**
     * Queue of callbacks that run once, in insertion order, on the next onPostResume, and are then
     * cleared.
     */
    private val postEtwOperations: MutableList<(HomeActivity) -> Unit> = ArrayList()

    private var permissionsAndResultObserver: ActivityPermissionsAndResultObserver? = null
    private var phoneTabMenu: PhoneTabMenu<WorkoutSubnavigationMenu>? = null
    private var radioButtonModel: RadioButtonViewModel? = null
    private var switchUserPopup: SwitchUserPopup? = null

    /**
     * Observed only between onStart and onStop. The modal is skipped when getLastNotGlide already
     * returns a UserSelectionFragment, which avoids stacking two copies. Before showing it, the
     * profile popup is dismissed and any membership web view is closed, and the event's
     * AnimationType is passed on to the modal.
     */
    private val userSelectionEventObserver = EventObserver<AnimationType> {
        Timber.d("UserSelectionOptions try to open sceen")
        if (getLastNotGlide() !is UserSelectionFragment) {
            switchUserPopup?.dismiss()
            Timber.d("show UserSelectionFragment")
            closeMembershipWebView()
            displayModalView(UserSelectionFragment.newInstance(), "", it, true)
        }
    }

    /**
     * Registered with observeForever in onCreate and removed in onDestroy, so new-song events
     * reach the activity even while it is stopped.
     */
    private val trackPopupObserver = EventObserver<Song> {
        showNewSongPopUp(it, presenter.workoutInProgress)
    }

    private var connectionResult: MachineConnectionResult? = null
    private var isNotificationRequestShowed: Boolean = false
    private var newSongPopUp: NewSongPopUpView? = null
    private var newSongPopUpListener: NewSongPopUpListener? = null
    var volumeIndicator: VolumeIndicator? = null

    /**
     * True from onPause until the next onResume.
     */
    private var isPaused: Boolean = false
    /**
     * Holds one of the extra key strings, or null. processActivityIntents sets it and
     * checkIncomingModalType consumes and clears it on resume. Later checks in
     * processActivityIntents overwrite earlier ones: with both SHOW_CONNECTION_LOST_MODAL and
     * SHOW_BLUETOOTH_CONNECTION_LOST set to true, the Bluetooth value wins.
     */
    private var showIncomingErrorModal: String? = null
    /**
     * Set to true by a disconnect and by the Bluetooth-lost keys, set to false by
     * showConnectionErrorMessage, and kept across recreation through the bundle.
     * errorModalPrimaryClicked uses it to choose the workout-ending path.
     */
    private var abortWorkout: Boolean = false
    /**
     * Set when an intent reports the Bluetooth-lost message at the end of an ETW workout.
     * errorModalPrimaryClicked reads it so that the in-workout message is not shown a second time,
     * and then clears it.
     */
    private var isEtwWorkoutFinishedWithError: Boolean = false

    /**
     * True after a restore in onCreate or after onRestart. onNavigationItemSelected ignores the
     * next selection while it is true and then clears it, and onResume re-applies the saved tabs
     * while it is true.
     */
    private var fromRestoredState = false

    /**
     * Added in onResume and removed in onPause. On NOT_AUTHORIZED, the auth error screen is shown
     * on the UI thread unless the current error modal already has type
     * ACCOUNT_AUTHORIZATION_ISSUE, which avoids showing the same error twice.
     */
    private val sessionDataChangedListener =
        object : SessionDataChangedListenerAdapter() {
            override fun onAuthorizationStatusChanged(authorizationStatus: UserAuthorizationStatus) {
                if (authorizationStatus == UserAuthorizationStatus.NOT_AUTHORIZED) {
                    runOnUiThread {
                        if (errorModalFragment?.errorModalType != ErrorModalType.ACCOUNT_AUTHORIZATION_ISSUE) {
                            showAuthErrorScreen()
                        }
                    }
                }
            }
        }

    private fun isMusicPlayerShowing(): Boolean {
        // True only when the fragment returned by getLastNotGlide is a MusicPlayerFragment that
        // reports its player as shown; any other top fragment gives false.
        val fragment = getLastNotGlide() as? MusicPlayerFragment
        return fragment?.isShowPlayer() == true
    }

    val modalityFilter: ModalityFilterListener?
        get() = supportFragmentManager.findFragmentByTag("ModalityPickerBar") as? ModalityFilterListener

    override var isVersionUpdateModalShowing: Boolean = false

    /** Lockscreen modal*/
    override var isLockscreenModalShowing: Boolean = false

    /** JrnyContentData for Reshow */
    override var jrnyContentDataForReshow: JrnyContentData? = null

    /**
     * Copied from isChangingConfigurations in onPause and cleared in onResume, so it is true only
     * across a configuration-change restart.
     */
    override var isOrientationChanging = false

    override val isPhone: Boolean
        get() = isPhoneLayout()

    private fun isPhoneLayout(): Boolean {
        // Read from a boolean resource, so the value follows the current configuration's resource
        // qualifiers and can change after a configuration change.
        return resources.getBoolean(R.bool.isPhoneLayout)
    }

    /**
     * Passed inverted to attachView in onCreate. onResume clears it and, on that one resume, skips
     * hiding the spinner.
     */
    var isRunSocialPlayerActivityStarted = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the delegated property makes the viewModels delegate create the view model now
        // instead of on first use.
        languageAwareViewModel
        setInteractionState()
        if (!AppApplication.isRunningUITest() && !AppApplication.isRunningUnitTest()) {
            // The presenter is not attached under UI or unit tests, so the presenter calls that
            // follow depend on the test setup.
            presenter.attachView(this, !isRunSocialPlayerActivityStarted)
        }
        fromRestoredState = false
        // The literal keys below match the constants written in onSaveInstanceState. The current
        // fragment is restored by comparing simple class names against fragments the
        // FragmentManager has already recreated, and the first match wins.
        if (savedInstanceState != null) {
            val connectToPreviousMachine =
                savedInstanceState.getBoolean("connectToPreviousMachine")
            presenter.connectToPreviousMachine = connectToPreviousMachine
            BottomNavigationTabs.values().firstOrNull { it.resId == savedInstanceState.getInt("BOTTOM_NAVIGATION_SELECTED_TAB")  }?.let {
                bottomNavSelectedTab = it
            }
            setActiveWorkoutTab(savedInstanceState.getSerializable("TOP_SUBNAVIGATION_SELECTED_TAB") as WorkoutSubnavigationMenu)
            val fragmentName = savedInstanceState.getString("currentFragment")
            val savedFragment = supportFragmentManager.fragments.firstOrNull {
                it::class.java.simpleName == fragmentName
            }
            if (savedFragment != null) {
                currentFragment = savedFragment
            }
            // Marks the restore so that the first bottom-navigation callback is ignored and
            // onResume re-applies the saved tabs.
            fromRestoredState = true
            abortWorkout = savedInstanceState.getBoolean("ABORT_WORKOUT")
            isNotificationRequestShowed =
                savedInstanceState.getBoolean("IS_NOTIFICATION_REQUEST_SHOWED", false)
        }
        // Registered before any modal can be shown so that error-modal results reach this
        // activity. Registering again later replaces this listener.
        subscribeErrorModalResult()
        if (currentFragment == null) {
            // Only when no fragment was restored from the bundle.
            detectCurrentFragment()
        }
        // Only records flags from the launch intent; the modals they ask for are shown later by
        // checkIncomingModalType in onResume.
        processActivityIntents(intent)
        // Finishes the activity when the intent carries data and the presenter reports no
        // signed-in user.
        processDeepLinkIntents()
        setContentView(binding.root)
        if (!fromRestoredState) {
            // Skipped on restore, so local workouts are synced once per fresh creation and not on
            // every rotation.
            presenter.syncLocalWorkouts(this)
        }
        configureProfileMenu()
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        checkStoppedWorkoutFlag(intent)
        presenter.qualtricsScreenManager.registerActivity(this)
        binding.bottomNavigation.setOnApplyWindowInsetsListener(null)
        presenter.initializeQualtrics()
        presenter.updateStandardVolumeMix()
        // Because observeForever is not tied to the lifecycle, onDestroy must remove this
        // observer.
        presenter.trackPopup.observeForever(trackPopupObserver)
        presenter.accessStateData.observe(this) {
            updateRadioIcon()
            checkUserNoSubscription()
        }
        // The headphone receiver is unregistered in onDestroy, so the two calls must stay paired.
        registerCompatReceiver(
            this,
            presenter.headphoneBroadcastReceiver,
            HeadphoneBroadcastReceiver.headphoneBroadcastFilter
        )
        binding.genericErrorScreen.root.visibility = View.GONE
        topBarViewModel.currentUserProfile.observe(this) {
            binding.appBar.profileIconContainer.isClickable = false
            binding.appBar.updateProfile(it, false)
        }

        // configure the top tabs and the menu
        managerMachineConnectionViewModel.tabsAndMenuState.observe(this) {
            handleStateTabsAndMenu(it)
        }

        // Each emission opens the right drawer on its connection tab.
        managerMachineConnectionViewModel.showMachineRightDrawer.observe(this) {
            onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT)
        }
        generalEventsViewModel.generalError.observe(this) { generalError ->
            generalError?.let { showGenericErrorScreen(it.type, it.errorCode) }
        }
        configureScreenLockListener()
    }

    private fun configureScreenLockListener() {
        // Uses the same key as the tag in showScreenLockOptInOptOutFeatureDialog. ACCEPT shows the
        // screen lock and DISMISS clears isLockscreenModalShowing. A null or unknown result does
        // nothing, and ACCEPT leaves the flag set.
        supportFragmentManager.setFragmentResultListener(
            "ScreenLockModalFragment",
            this
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("result", ScreenLockResult::class.java)
            } else {
                bundle.getSerializable("result") as? ScreenLockResult
            }
            when (result) {
                ScreenLockResult.ACCEPT -> showScreenLock()
                ScreenLockResult.DISMISS -> isLockscreenModalShowing = false
                else -> {}
            }
        }
    }

    private fun handleStateTabsAndMenu(state: Int) {
        // do not do anything in case the workout is active
        if (presenter.workoutInProgress) return
        // A state of 4 hides the picker, the sub-navigation and the bottom bar. Any other value
        // first takes the last fragment in the FragmentManager as currentFragment and then shows
        // them. Both branches then recheck the membership button.
        when (state) {
            4 -> {
                hideBaseElement()
                checkUserNoSubscription()
            }
            else -> {
                currentFragment = supportFragmentManager.fragments.lastOrNull()
                showBaseElement()
                checkUserNoSubscription()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent with data first closes the modal container asynchronously and pops the modal
        // navigation graph, then gets the same extra handling as in onCreate.
        if (intent?.data != null) {
            closeFragmentModalContainerAsync()
            modalsNavController?.navigateUp()
        }
        checkStoppedWorkoutFlag(intent)
        processActivityIntents(intent)
    }

    private fun checkStoppedWorkoutFlag(intent: Intent?) {
        if (intent != null) {
            // The flag is set when a workout was stopped from the overlay, and leads to the
            // stuck-button modal if the presenter reports one.
            if (intent.getBooleanExtra("WORKOUT_STOPPED_FROM_OVERLAY", false)) {
                stuckButtonShowEntertainment()
            }
        }
    }

    /**
     * Process an incoming deep-link intent
     */
    private fun processDeepLinkIntents() = when {
        // The only branch with an effect is the one that finishes the activity for an intent with
        // data while no user is signed in; the other branches return Unit.
        intent.data == null -> {
        }
        !presenter.isUserSignedIn() -> {
            finish()
        }
        else -> {
        }
    }

    /**
     * Process activity init with any data or flags specified in the intent that launched it
     */
    private fun processActivityIntents(intent: Intent?) {
        // Cleared first, so an intent without extras also drops a pending modal from an earlier
        // intent.
        showIncomingErrorModal = null
        val bundle = intent?.extras ?: return
        // getBoolean returns false for a missing key, so an intent that does not ask to reconnect
        // resets the flag to false.
        presenter.connectToPreviousMachine = bundle.getBoolean(CONNECT_TO_PREVIOUS_MACHINE)
        if (bundle.containsKey(CONNECTION_RESULT)) {
            // The int extra is used as an index into MachineConnectionResult.values(); for
            // example, 0 gives the first declared value. The OTA check then runs at once with the
            // stored result.
            presenter.updateMachineConnectionResult(
                MachineConnectionResult.values()[bundle.getInt(CONNECTION_RESULT)]
            )
            checkIfOtaNeeded()
        }
        if (bundle.getBoolean(HIDE_SPINNER_KEY)) {
            showIncomingErrorModal = HIDE_SPINNER_KEY
        }
        if (bundle.getBoolean(SHOW_CONNECTION_LOST_MODAL)) {
            showIncomingErrorModal = SHOW_CONNECTION_LOST_MODAL
        }
        if (bundle.getBoolean(SHOW_BLUETOOTH_CONNECTION_LOST)) {
            showIncomingErrorModal = SHOW_BLUETOOTH_CONNECTION_LOST
            isEtwWorkoutFinishedWithError = true
        }
        if (bundle.getBoolean(SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT)) {
            showIncomingErrorModal = SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT
            isEtwWorkoutFinishedWithError = true
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reopens the profile popup if it was showing. The call is posted to the icon view so that
        // it runs after layout, and it is skipped when there is no currentFragment to supply the
        // view lifecycle owner.
        if (savedInstanceState.getBoolean(SHOW_PROFILES_POPUP, false)) {
            val view = binding.appBar.profileIconContainer
            view.post {
                this.currentFragment?.viewLifecycleOwner?.let {
                    switchUserPopup?.show(switchUserPopupCallBack, view, it)
                }
            }
        }

        // restore machine connection state
        if (savedInstanceState.getInt(SHOW_NAVIGATION_BAR, 0) != 4) {
            managerMachineConnectionViewModel.setStateClosed()
        } else {
            managerMachineConnectionViewModel.setStateOpened()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeObserver in onStop, so user-selection events only open the modal while
        // the activity is visible.
        presenter.showUserSelection.observeForever(userSelectionEventObserver)
        presenter.configureUserInteractionListener()

        setLoggedInUserView()
    }

    /**
     * Saves any properties that should persist during an activity restart (e.g., orientation change)
     *
     * @param outState a Bundle into which data can be saved
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // bottomNavSelectedTab is stored as its resId, and onCreate maps it back by searching
        // BottomNavigationTabs for the same resId.
        outState.putInt(BOTTOM_NAVIGATION_SELECTED_TAB, bottomNavSelectedTab.resId)
        outState.putSerializable(TOP_SUBNAVIGATION_SELECTED_TAB, workoutSubnavSelectedTab)
        val fragment = getCurrentFragment(okIfUnderDrawer = false)
        // Only an added fragment is recorded. The simple class name is enough for onCreate to find
        // the recreated instance.
        if (fragment != null && fragment.isAdded) {
            outState.putString(CURRENT_FRAGMENT, fragment::class.java.simpleName)
        }
        outState.putBoolean(
            SHOW_PROFILES_POPUP,
            switchUserPopup?.isPopupWindowShowing() ?: false
        )
        outState.putInt(
            SHOW_NAVIGATION_BAR,
            managerMachineConnectionViewModel.tabsAndMenuState.value ?: 0
        )
        outState.putBoolean(KEY_ABORT_WORKOUT, abortWorkout)
        outState.putBoolean(KEY_IS_NOTIFICATION_REQUEST_SHOWED, isNotificationRequestShowed)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The presenter is detached first so that it stops calling into this view while the rest
        // of the teardown runs.
        presenter.detachView(this)
        switchUserPopup?.dismiss()
        switchUserPopup = null
        // Pairs with the registration in onCreate; the receiver object is the same presenter
        // property in both calls.
        unregisterReceiver(presenter.headphoneBroadcastReceiver)
        presenter.trackPopup.removeObserver(trackPopupObserver)
        presenter.qualtricsScreenManager.unregisterActivity()
        super.onDestroy()
    }

    /**
     * Detaches the hal interface unless a workout is shown, and closes the right drawer
     * over the video player when no modality is set
     */
    override fun onPause() {
        isPaused = true
        isOrientationChanging = isChangingConfigurations
        // The hal interface stays attached when the current fragment, including one under the
        // drawer, is an active workout fragment.
        if (getCurrentFragment(okIfUnderDrawer = true) !is BaseActiveWorkoutFragment) {
            presenter.detachHal()
        }
        // On a configuration change the presenter's last analytics state is cleared, and an open
        // metrics drawer is popped by its back-stack name so that the new instance does not
        // restore it.
        if (isChangingConfigurations) {
            presenter.clearAnalyticsLastState()
            val drawerFragment =
                supportFragmentManager.fragments.firstOrNull { it is RightDrawerMetricsFragment }
            if (drawerFragment != null) {
                supportFragmentManager.popBackStack("RightDrawerMetricsFragment_tag", 1)
            }
        }
        volumeIndicator?.tearDown()
        // Without a modality, a right drawer shown over a video player is closed when the activity
        // pauses.
        if (presenter.modality == null) {
            val fragment =
                supportFragmentManager.fragments.lastOrNull { it is VideoPlayerFragment }
            if (isDrawerTopFragment() && fragment != null) {
                (getCurrentFragment(okIfUnderDrawer = false) as? RightDrawerFragment)?.let {
                    closeFragmentModalContainer()
                }
            }
        }
        // Pairs with addSessionDataChangeListener in onResume, so auth changes are only handled
        // while the activity is resumed.
        sessionStore.removeSessionDataChangeListener(sessionDataChangedListener)
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.showUserSelection.removeObserver(userSelectionEventObserver)
    }

    override fun onRestart() {
        // No comment needed beyond the call order below.
        super.onRestart()
        setInteractionState()
        // Treats the restart like a restore: the next bottom-nav callback is ignored and onResume
        // re-applies the saved tabs.
        fromRestoredState = true
    }

    private fun setInteractionState() {
        // During a workout the interaction state becomes WORKOUT. Otherwise it becomes HOME,
        // unless the current state is the value compared in the second branch, in which case it is
        // left as is.
        when {
            presenter.workoutInProgress -> interactionListenerManager.provideAppInteractionState(
                InteractionHandler.AppInteractionsState.WORKOUT,
            )

            interactionListenerManager.currentAppState != InteractionHandler.AppInteractionsState.QUALTRICS -> interactionListenerManager
                .provideAppInteractionState(InteractionHandler.AppInteractionsState.HOME)
        }
    }

    override fun onResume() {
        // Both flags are cleared before super.onResume so that fragments resuming inside it see
        // the activity as active and not mid-rotation.
        isPaused = false
        isOrientationChanging = false
        super.onResume()
        // Rebuilds bars, icons and click listeners on every resume, so changes to guest mode or to
        // the presenter's flags are picked up.
        configureViews()
        if (isRunSocialPlayerActivityStarted) {
            isRunSocialPlayerActivityStarted = false
        } else {
            hideSpinnerIfNoTransitionActive(true)
        }
        // A stored previous interaction state of WORKOUT is reset now that the home screen is back
        // in front.
        interactionListenerManager.resetPrevStateIf { it == InteractionHandler.AppInteractionsState.WORKOUT }
        updateNetworkState()
        // Shows the modal recorded from the launch or new intent, then clears the record.
        checkIncomingModalType()
        // Tabs are re-applied only after a restore and only when the state is not 4, the same
        // value that hides the navigation elements.
        if (
            fromRestoredState &&
            managerMachineConnectionViewModel.tabsAndMenuState.value != 4
        ) {
            setNavigationTabs(
                Pair(
                    first = bottomNavSelectedTab,
                    second = workoutSubnavSelectedTab,
                ),
            )
        }

        getLastNotGlide().let {
            // If the Workouts tab is selected but a ProfileFragment is on top, the JustForYou home
            // fragment replaces it. If there is no current fragment and no workout is active, the
            // presenter picks the modality and starts the home fragment.
            if (
                bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS &&
                it is ProfileFragment
            ) {
                if (isQAorDevelopmentBuild()) {
                    Timber.d("lastFragment => $it")
                }
                startHomeFragmentForModality(true, false)
            } else if (
                getCurrentFragment(true) == null &&
                !workoutService.isWorkoutActive
            ) {
                // Prevent starting the HomeFragment when a workout session is in progress
                getModalityAndStartHomeFragment()
            }
        }
        // The checks are in order of precedence. A wired connection checks USB. A connected
        // machine checks OTA when a ProgramsTabFragment is shown and checks pairing otherwise. A
        // pending reconnect request reconnects. Failing all of these, a shown ProgramsTabFragment
        // leads to the result handling below.
        if (machineConnectionManager.isWiredConnection()) {
            presenter.checkUsbConnection()
        } else if (presenter.hasConnectedMachine) {
            val currentHomeFragment = getCurrentHomeFragment()
            if (currentHomeFragment != null) {
                Timber.e("connectionResult is ${presenter.getMachineConnectionResult()}")
                checkIfOtaNeeded()
            } else {
                presenter.checkForPairingNeeded(true)
            }
        } else if (
            presenter.connectToPreviousMachine &&
            !presenter.hasConnectedMachine
        ) {
            presenter.connectToPreviousMachine()
        } else if (getCurrentHomeFragment() != null) {
            if (connectionResult != null) {
                when (connectionResult) {
                    MachineConnectionResult.APP_UPDATE_REQUIRED ->
                        showConsoleUpdateMessage(UpdateStatus.APP_UPDATE_REQUIRED)
                    MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED ->
                        showConsoleUpdateMessage(UpdateStatus.FIRMWARE_UPDATE_REQUIRED)
                    MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE -> {
                        if (presenter.shouldDisplayOptionalUpdateAlert()) {
                            showConsoleUpdateMessage(UpdateStatus.OPTIONAL_UPDATE)
                        }
                    }
                    else -> {
                    } // do nothing
                }
            } else {
                presenter.checkForPairingNeeded()
            }
        }
        // Pairs with tearDown in onPause.
        volumeIndicator?.setup()
        showNewAppFeaturesIfNeeded()
        presenter.introduceLockScreenFeatureIfNeeded()

        // On phones, a right drawer that was open when the system popup appeared is closed on
        // return.
        if (isRightDrawerWasOpenedBeforeSystemPopup() && isPhoneLayout()) {
            closeFragmentModalContainer()
        }

        // Registered last, so the auth-error handler cannot run during the resume steps above.
        sessionStore.addSessionDataChangeListener(sessionDataChangedListener)
    }

    private fun isRightDrawerWasOpenedBeforeSystemPopup() =
        getCurrentFragment(false) is RightDrawerFragment

    override fun onPostResume() {
        super.onPostResume()
        // Runs the queued callbacks after the activity and its fragments have resumed, which lets
        // them start fragment transactions.
        executePostEtwOperations()
    }

    private fun getModalityAndStartHomeFragment() {
        // Guest mode reuses an existing home fragment; a signed-in user gets a new one.
        if (isGuestMode()) {
            presenter.getModalityAndStartHomeFragment(reuseExistingFragment = true)
        } else {
            presenter.getModalityAndStartHomeFragment(reuseExistingFragment = false)
        }
    }

    private fun isGuestMode() = presenter.getGuestMode()

    override fun hideSpinnerIfNoTransitionActive(force: Boolean) {
        // Nothing happens while fragment transitions are pending. force chooses forceHideSpinner
        // over hideSpinner.
        if (hasPendingTransitions().not()) {
            if (force) {
                forceHideSpinner()
            } else {
                hideSpinner()
            }
        }
    }

    private fun checkIncomingModalType() {
        // Each Bluetooth-lost variant hides the spinner, sets abortWorkout so that the modal's
        // primary button ends the workout, and passes true only for the short-workout variant.
        // HIDE_SPINNER_KEY only hides the spinner.
        showIncomingErrorModal?.apply {
            when (this) {
                SHOW_BLUETOOTH_CONNECTION_LOST -> {
                    forceHideSpinner()
                    abortWorkout = true
                    showBluetoothLostMessageInEtwWorkout(false)
                }
                SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT -> {
                    forceHideSpinner()
                    abortWorkout = true
                    showBluetoothLostMessageInEtwWorkout(true)
                }
                SHOW_CONNECTION_LOST -> {
                    forceHideSpinner()
                    showBluetoothLostMessage()
                }
                HIDE_SPINNER_KEY -> {
                    forceHideSpinner()
                }
            }
        }
        // Cleared whether or not a branch matched, so each recorded modal is shown at most once.
        showIncomingErrorModal = null
    }

    private fun showNewAppFeaturesIfNeeded() {
        // The what's-new modal takes precedence. When it shows, the notification request and the
        // promo-code check wait for onVersionUpdateModalClosed.
        if (shouldShowNewAppFeatures()) {
            isVersionUpdateModalShowing = true
            displayAlertView(
                VersionUpdateModal(),
            )
        } else {
            // isPreT is false on Android 13 and later. The request is made at most once per
            // activity, and that once-only flag survives recreation through the saved-state
            // bundle.
            if (!isPreT() && !isNotificationRequestShowed) {
                requestPermission(
                    PermissionType.NOTIFICATIONS,
                    suppressRationale = false,
                )
                isNotificationRequestShowed = true
            }
            presenter.checkIfUserHasSubAndAcknowledgePromoCode()
        }
    }

    private fun shouldShowNewAppFeatures(): Boolean {
        // Never true under UI or unit tests, so the modal cannot block automated runs.
        return AppApplication.isRunningUITest().not() &&
            AppApplication.isRunningUnitTest().not() &&
            presenter.userHasUnseenWhatsNewSlides()
    }

    override fun showScreenLockOptInOptOutFeatureDialog() {
        // The same tag is used for the show call and for the result listener set in
        // configureScreenLockListener.
        if (isScreenLockNotShown()) {
            isLockscreenModalShowing = true
            ScreenLockModalFragment.newInstance().show(supportFragmentManager, "ScreenLockModalFragment")
        }
    }

    private fun isScreenLockNotShown(): Boolean =
        supportFragmentManager.findFragmentByTag<ScreenLockModalFragment>("ScreenLockModalFragment")
            ?.dialog
            ?.isShowing != true

    override fun reloadFragment(errorType: ScreenErrorType, userTriggered: Boolean) {
        super.reloadFragment(errorType, userTriggered)
        val currentFragment = getCurrentFragment(true)
        // For each listed error type, only a current JournalFragment reloads its past workouts.
        // Any other fragment gets nothing beyond the base reload.
        when (errorType) {
            ScreenErrorType.WORKOUT_LIST,
            ScreenErrorType.CHANNEL,
            ScreenErrorType.PROFILE,
            ScreenErrorType.MANAGE_GOALS,
            ScreenErrorType.RECOMMENDED,
            ScreenErrorType.JOURNAL_PAST_WORKOUTS,
            -> (currentFragment as? JournalFragment)?.reloadPastWorkouts()
            else -> {
            }
        }
    }

    private fun getCurrentHomeFragment(): ProgramsTabFragment? =
        getCurrentFragment(true) as? ProgramsTabFragment

    override fun checkIfOtaNeeded() {
        // Example: FIRMWARE_UPDATE_REQUIRED opens the console update modal with the same status.
        // OPTIONAL_UPDATE_AVAILABLE shows it only if the presenter allows it, and any other result
        // does nothing. A null result falls through to the pairing check.
        val connectionResult = presenter.getMachineConnectionResult()
        if (connectionResult != null) {
            when (connectionResult) {
                MachineConnectionResult.APP_UPDATE_REQUIRED ->
                    showConsoleUpdateMessage(UpdateStatus.APP_UPDATE_REQUIRED)
                MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED ->
                    showConsoleUpdateMessage(UpdateStatus.FIRMWARE_UPDATE_REQUIRED)
                MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE -> {
                    if (presenter.shouldDisplayOptionalUpdateAlert()) {
                        showConsoleUpdateMessage(UpdateStatus.OPTIONAL_UPDATE)
                    }
                }
                else -> {
                }
            }
        } else {
            presenter.checkForPairingNeeded()
        }
    }

    fun addPostEtwOperation(operation: (HomeActivity) -> Unit) {
        // The callback receives the activity as a parameter, so the caller does not have to hold a
        // reference to it. It runs on the next onPostResume.
        postEtwOperations.add(operation)
    }

    private fun executePostEtwOperations() {
        // All queued callbacks run first and the list is cleared afterwards, so each runs exactly
        // once.
        postEtwOperations.forEach {
            it(this)
        }
        postEtwOperations.clear()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        super.onNetworkConnectionChanged(mipNetworkStatus)
        // A null status skips the content-manager update but the connection UI is still refreshed.
        mipNetworkStatus?.let { presenter.updateJrnyContentManagerNetworkState(it) }
        updateNetworkState()
    }

    override fun updateNetworkState(errorContainerView: View?) {
        super.updateNetworkState(errorContainerView)
        // The connection-lost modal appears only outside demo and guest mode, when the network is
        // down, in builds that use the launcher, and when no workout fragment is shown.
        if (
            presenter.isDemoMode().not() &&
            presenter.getGuestMode().not()
        ) {
            if (
                isNetworkAvailable().not() &&
                buildUtils.buildFeatureCapabilities.usesJrnyLauncher &&
                currentFragmentIsWorkoutFragment().not()
            ) {
                showConnectionLostErrorModal(
                    isVideo = false,
                    isWorkout = false,
                )
            }
        }
    }

    fun configureViews() {
        // With state 4 the picker and the menu bars keep their hidden state. The bottom bar, icons
        // and hal are configured either way.
        if (managerMachineConnectionViewModel.tabsAndMenuState.value != 4) {
            configureModalityPickerBar()
            configureMenuBars()
        }
        configureBottomBar()
        configureBluetoothButton()
        configureVolumeIndicator()
        configureRadioIcon()
        configureBluetoothIcon()
        bindVolumeIcon()
        updateAppBar()
        presenter.configureHal(
            container = binding.appBar.halContainer,
            permissionsHandlerMixin = this,
            halPosition = HalPosition.APPBAR,
        )
    }

    fun configureHal() {
        // Unlike configureViews, this makes the container visible before the presenter configures
        // it.
        binding.appBar.halContainer.apply {
            show()
            presenter.configureHal(
                container = this,
                permissionsHandlerMixin = this@HomeActivity,
                halPosition = HalPosition.APPBAR,
            )
        }
    }

    fun setLoggedInUserView() {
        // An empty name is shown when the presenter has no logged-in user.
        binding.appBar.profileName.text = presenter.getLoggedInUser()?.firstNameLastInitial() ?: ""
    }

    fun configureMenuBars() {
        configureTopBarProfile()
        // The tap is tracked against the current bottom tab before the membership modal opens with
        // the header-button source.
        binding.appBar.appBarGetMembership.setOnClickListener {
            trackTopBarPremiumClick()
            displayMembershipModalView(JrnyAnalyticsConstant.CtaSource.HEADER_BUTTON)
        }
    }

    private fun configureBottomBar() {
        binding.apply {
            // The listener is set every time. Visibility changes only when the state is not 4, and
            // guest mode always hides the bar.
            bottomNavigation.setOnNavigationItemSelectedListener(this@HomeActivity)
            if (managerMachineConnectionViewModel.tabsAndMenuState.value != 4) {
                if (presenter.getGuestMode()) {
                    bottomNavigation.hide()
                } else {
                    bottomNavigation.show()
                }
            }
        }
    }

    private fun configureModalityPickerBar() {
        // The picker is visible only on the Workouts tab and only outside guest mode. Its filter
        // layout follows the selected sub-tab's hasFilter flag.
        if (bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS && !presenter.getGuestMode()) {
            val modalityPickerBarFragment = binding.modalityPickerBarFragment.getFragment() as? ModalityPickerBarFragment
            modalityPickerBarFragment?.scrollToActiveModalityIfHidden()
            binding.modalityPickerBarFragment.visibility = View.VISIBLE
            modalityFilter?.showFiltersLayout(
                workoutSubnavSelectedTab?.hasFilter == true,
            )
        } else {
            binding.modalityPickerBarFragment.visibility = View.GONE
        }
    }

    private fun configureWorkoutSubNavigationMenu() {
        // The sub-navigation is shown only on the Workouts tab; the Journal and Profile tabs hide
        // it.
        if (bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS) {
            showWorkoutSubNavigationMenu()
        } else {
            hideWorkoutSubNavigationMenu()
        }
    }

    private fun setupShowPreviewTabListener(
        tab: WorkoutSubnavigationMenu,
        category: JrnyContentCategory,
        screen: LegacyAnalyticsMgr.Screen,
    ) {
        // In guest mode, the tab at tab.order gets a fake-button view. Touches on its parent open
        // the guest preview and return true, which consumes them, so the tab itself is never
        // selected.
        binding.workoutSubmenu?.getTabAt(tab.order)?.let {
            it.setCustomView(R.layout.workout_submenu_tab_fake_button)
            (it.customView as? TextView)?.text = presenter.getTabTitle(tab)

            (it.customView?.parent as? ViewGroup)?.setOnTouchListener { _, _ ->
                openGuestPreview(category, screen)
                true
            }
        }
    }

    private fun openGuestPreview(category: JrnyContentCategory, screen: LegacyAnalyticsMgr.Screen) {
        // Opens the first content item for the category as a fade-in modal that replaces the top
        // fragment. The reshow listener is null so it is not reopened. Without content a long
        // Toast is shown.
        presenter.getGuestPreviewContent(category)?.let { jrnyContentData ->
            PreviewFragment.newInstance(
                selectedItemIndex = 0,
                programsListId = listOf(jrnyContentData.jrnyId),
                fromScreen = screen,
            ).apply {
                reshowPreviewListener = null
                displayModalView(
                    fragment = this,
                    rootTag = rootTag,
                    animationType = AnimationType.FADE_IN,
                    replaceTopFragment = true,
                )
            }
        } ?: Toast.makeText(this, "Missing Guest ETW Preview content.", Toast.LENGTH_LONG).show()
    }

    private fun hideCurrentFragmentWhenNavigateToWorkoutTab() {
        val fragment = currentFragment
        // Only Journal and Profile fragments are hidden, by setting their root view to GONE.
        if (fragment is JournalFragment || fragment is ProfileFragment) {
            fragment?.view?.visibility = View.GONE
        }
    }

    private fun setupWorkoutSubnavigationMenu() = with(binding) {
        // The order matters. The listener is added first. Then the stored tab is selected with
        // isUserSubMenuClick set to false, so that a reselect of the same tab is not tracked.
        // Custom views are reset next, guest wiring or plain touch handling is applied, and
        // finally the tab widths are computed.
        workoutSubmenu?.addOnTabSelectedListener(this@HomeActivity)
        workoutSubnavSelectedTab?.let {
            isUserSubMenuClick = false
            workoutSubmenu?.getTabAt(it.order)?.select()
        }

        // Reset custom views back to normal for previously disabled tabs, if they exist
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.ETW.order)?.customView = null
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.VIDEOS.order)?.customView = null
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.FAVORITES.order)?.customView = null
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.LEARN.order)?.customView = null

        if (presenter.getGuestMode()) {
            setupShowPreviewTabListener(
                WorkoutSubnavigationMenu.ETW,
                JrnyContentCategory.ETW,
                LegacyAnalyticsMgr.Screen.WorkoutsExploreTheWorld
            )
            setupShowPreviewTabListener(
                WorkoutSubnavigationMenu.VIDEOS,
                JrnyContentCategory.VIDEOS,
                LegacyAnalyticsMgr.Screen.WorkoutsVideos
            )
            // Disabled tabs get a title and a touch listener that returns true, so touches are
            // swallowed and the tab never gets selected.
            WorkoutSubnavigationMenu.disabledForGuestTabs.forEach { tab ->
                val tabView = workoutSubmenu?.getTabAt(tab.order)
                tabView?.let {
                    it.setCustomView(R.layout.workout_submenu_tab_disabled)
                    val titleTextView = it.customView as? TextView
                    titleTextView?.text = presenter.getTabTitle(tab)
                    // Swallow touches so the disabled tab can't be selected
                    (it.customView?.parent as? ViewGroup)?.setOnTouchListener { _, _ ->
                        return@setOnTouchListener true
                    }
                }
            }
        } else {
            // Outside guest mode every tab's touch listener returns false, which replaces any
            // guest listener and lets the tab handle touches normally.
            for (i in 0 until (workoutSubmenu?.tabCount ?: 0)) {
                (workoutSubmenu?.getTabAt(i)?.view as? ViewGroup)?.setOnTouchListener { _, _ ->
                    return@setOnTouchListener false
                }
            }
        }

        // The tab position is mapped to a menu entry with safeValueOf(index), which assumes that
        // tab order matches the enum order. Because && binds tighter than ||, a tab is hidden when
        // it is ETW with hideEtwTab set, or PROGRAMS with hideProgramsTab set.
        workoutSubmenu?.let { tabLayout ->
            val tabs = (0 until tabLayout.tabCount)
                .mapNotNull { tabLayout.getTabAt(it)?.view }

            // Each tab is sized to the measured width of its title
            val widths = tabs
                .mapIndexed { index, tabView ->
                    val titleTextView = tabView.children.filterIsInstance<TextView>().firstOrNull()
                    val workoutSubmenuItem = WorkoutSubnavigationMenu.safeValueOf(index)
                    workoutSubmenuItem?.let {
                        titleTextView?.text = presenter.getTabTitle(workoutSubmenuItem)
                    }
                    tabView.visibility = if (presenter.hideEtwTab &&
                        workoutSubmenuItem == WorkoutSubnavigationMenu.ETW ||
                        presenter.hideProgramsTab &&
                        workoutSubmenuItem == WorkoutSubnavigationMenu.PROGRAMS
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // The text size is set before measuring so that each width matches the
                    // rendered title. For example, a title measuring 87.6 px gives a width of 87,
                    // because toInt truncates. A tab without a TextView gets 0.
                    titleTextView?.paint?.textSize = resources.getDimension(R.dimen.tab_item_text_size)
                    titleTextView?.run {
                        paint.measureText(text.toString()).toInt()
                    } ?: 0
                }

            // widths comes from mapIndexed over the same list of views, so each index refers to
            // the same tab.
            tabs.forEachIndexed { index, tabView ->
                tabView.layoutParams = (tabView.layoutParams).apply {
                    width = widths[index]
                }
            }
        }
    }

    private fun setupWorkoutSubnavigationPhoneMenu() = with(binding) {
        // The phone menu never includes LEARN, and drops ETW or PROGRAMS when the presenter hides
        // them. With hideEtwTab set, for example, the options are every value except ETW and
        // LEARN.
        val menuOptions = WorkoutSubnavigationMenu.values()
                .filter { !(presenter.hideEtwTab && it == WorkoutSubnavigationMenu.ETW)
                        && !(presenter.hideProgramsTab && it == WorkoutSubnavigationMenu.PROGRAMS)
                        && !(it == WorkoutSubnavigationMenu.LEARN) }
                .map { PhoneTabMenu.MenuOption(it, presenter.getTabTitle(it)) }

        // The menu is built only once, and only when the layout provides the navigation bar and
        // its selected-tab view. Picks in the menu are handled as user-triggered selections.
        if (phoneTabMenu == null &&
            binding.workoutsNavigationBar != null &&
            binding.workoutsNavigationBar.topTabNavigationSelectedTab != null
        ) {
            phoneTabMenu = PhoneTabMenu(
                context = this@HomeActivity,
                hamburgerView = binding.workoutsNavigationBar.hamburgerView,
                tabContainer = binding.workoutsNavigationBar.topTabNavigationRelativeLayout,
                defaultSelectedTab = workoutSubnavSelectedTab ?: WorkoutSubnavigationMenu.PROGRAMS,
                selectedTabButton = binding.workoutsNavigationBar.topTabNavigationSelectedTab,
                options = menuOptions
            ) {
                processWorkoutSubnavMenuSelection(it, true)
                updatePhoneFilter(it)
            }
            Unit
        } else {
            // On later calls the options and the filter state are refreshed without recreating the
            // menu.
            phoneTabMenu?.updateOptions(menuOptions)
            workoutSubnavSelectedTab?.let {
                updatePhoneFilter(it)
            }
        }
    }

    private fun updatePhoneFilter(subMenu: WorkoutSubnavigationMenu) = with(binding) {
        // The filter layout is shown only for sub-tabs whose hasFilter flag is set.
        modalityFilter?.showFiltersLayout(subMenu.hasFilter)
    }

    private fun trackTopBarPremiumClick() {
        // The tap is tracked against the screen that matches the current bottom tab's resId; an
        // unknown resId tracks nothing.
        when (bottomNavSelectedTab!!.resId) {
            R.id.menu_item_bottom_nav_journal -> presenter.trackActionSubscription(
                LegacyAnalyticsMgr.Screen.Journal
            )
            R.id.menu_item_bottom_nav_profile -> presenter.trackActionSubscription(
                LegacyAnalyticsMgr.Screen.Profile
            )
            R.id.menu_item_bottom_nav_workouts -> presenter.trackActionSubscription(
                LegacyAnalyticsMgr.Screen.Workouts
            )
        }
    }

    /**
     * [TabLayout.OnTabSelectedListener] methods
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        // Only a reselect the user made is tracked. The flag is reset in any case, so that only
        // the single programmatic reselect is skipped.
        if (isUserSubMenuClick) {
            val navigateToTab = getNavigateToTab(tab) ?: return
            trackUserSubNavigationItemTapped(navigateToTab)
        }
        isUserSubMenuClick = true
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab that is not in the layout is ignored. Every other selection is treated as
        // user-triggered, including the programmatic select() calls in this class.
        val navigateToTab = getNavigateToTab(tab) ?: return
        processWorkoutSubnavMenuSelection(navigateToTab, true)
    }

    private fun getNavigateToTab(tab: TabLayout.Tab): WorkoutSubnavigationMenu? =
        binding.workoutSubmenu?.let { tabLayout ->
            (0 until tabLayout.tabCount)
                .map { position -> tabLayout.getTabAt(position) }
                .indexOf(tab)
                .let { index ->
                    if (index == -1) {
                        null
                    } else {
                        WorkoutSubnavigationMenu.safeValueOf(index)
                    }
                }
        }

    /**
     * [HomeContract.View] methods
     */

    override fun setNavigationTabs(tabSetting: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu?>) {
        // Guest mode hides the bottom bar and applies only the sub-tab. Otherwise the bottom tab
        // is stored and selected, the menus are configured, and a non-null sub-tab is stored and
        // selected in both the phone menu and the TabLayout.
        if (presenter.getGuestMode()) {
            setGuestModeNavigationTabs(tabSetting?.second)
        } else {
            // Set bottom nav tab
            tabSetting?.let { bottomNavigation ->
                bottomNavSelectedTab = bottomNavigation.first
                binding.bottomNavigation.setSelectedItemId(bottomNavigation.first.resId)
            }

            configureWorkoutSubNavigationMenu()
            configureModalityPickerBar()

            // Set workout subnav tab
            tabSetting.second?.let { workoutNav ->
                setActiveWorkoutTab(workoutNav)
                setWorkoutSubmenuSelection(workoutNav)
            }
        }
    }

    private fun setGuestModeNavigationTabs(workoutSubnavigationSelection: WorkoutSubnavigationMenu?) {
        // Guests never see the bottom bar; only the workout sub-tab is applied.
        binding.bottomNavigation.hide()

        // Set workout subnav tab
        workoutSubnavigationSelection?.let { selectedTab ->
            setActiveWorkoutTab(selectedTab)
            binding.workoutSubmenu?.getTabAt(selectedTab.order)?.select()
        }
    }

    fun openVideoTab() {
        // Guests get the video preview modal instead of the Videos tab.
        if (presenter.getGuestMode()) {
            openGuestPreview(JrnyContentCategory.VIDEOS, LegacyAnalyticsMgr.Screen.WorkoutsVideos)
        } else {
            forceNavigateTo(Pair(BottomNavigationTabs.WORKOUTS, WorkoutSubnavigationMenu.VIDEOS))
        }
    }

    fun openProgramsTab() {
        // Guests get the programs preview modal instead of the Programs tab.
        if (presenter.getGuestMode()) {
            openGuestPreview(JrnyContentCategory.PROGRAMS, LegacyAnalyticsMgr.Screen.WorkoutsPrograms)
        } else {
            forceNavigateTo(Pair(BottomNavigationTabs.WORKOUTS, WorkoutSubnavigationMenu.PROGRAMS))
        }
    }

    private fun processGuestModeWorkoutSubnavMenuSelection(navigateTo: WorkoutSubnavigationMenu) {
        // In guest mode only JUST_FOR_YOU and PROGRAMS start fragments; the other tabs are
        // previews or disabled.
        when (navigateTo) {
            WorkoutSubnavigationMenu.JUST_FOR_YOU -> presenter.getModalityAndStartHomeFragment(true)
            WorkoutSubnavigationMenu.PROGRAMS -> presenter.getModalityAndStartWorkoutFragment()
            else -> return
        }
    }

    private fun setWorkoutSubmenuSelection(forSelection: WorkoutSubnavigationMenu) {
        // Both selectors are updated, and whichever one the current layout lacks is null and
        // skipped.
        phoneTabMenu?.select(forSelection)
        binding.workoutSubmenu?.getTabAt(forSelection.order)?.select()
    }

    override val currentMenuLocation: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu>
        get() = Pair(bottomNavSelectedTab, workoutSubnavSelectedTab)

    /**
     * Navigates to the passed in tabs, unless a [ManageMachineConnectionFragment] is currently shown.
     */
    override fun forceNavigateTo(tabSetting: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu>) {
        // The sub-tab is stored even when navigation is then skipped, so a later navigation uses
        // it. The bottom selection is passed as not user-triggered, so it does nothing while a
        // workout fragment is shown.
        tabSetting.second?.apply {
            setActiveWorkoutTab(this)
        }

        if (supportFragmentManager.fragments.find {
                    it is ManageMachineConnectionFragment
                } == null) {
            processBottomNavSelection(tabSetting.first, false)
            setNavigationTabs(tabSetting)
            closeWorkoutVideoFragment()
        }
    }

    /**
     * Sets the currently selected workout sub-navigation tab
     */
    private fun setActiveWorkoutTab(tab: WorkoutSubnavigationMenu) {
        workoutSubnavSelectedTab = tab
    }

    private fun processWorkoutSubnavMenuSelection(
            navigateTo: WorkoutSubnavigationMenu,
            userTriggered: Boolean,
    ) {

        // Tracking happens before the workout guard, so a tap is tracked even when no navigation
        // follows.
        if (userTriggered) {
            trackUserSubNavigationItemTapped(navigateTo)
        }

        if (currentFragmentIsWorkoutFragment()) {
            return
        }

        var targetTab: WorkoutSubnavigationMenu = navigateTo

        // A hidden tab falls back to JUST_FOR_YOU; for example, ETW with hideEtwTab set navigates
        // to JUST_FOR_YOU and stores that tab.
        val cardioTabHidden = (presenter.hideEtwTab && navigateTo == WorkoutSubnavigationMenu.ETW)
        val strengthTabHidden = (presenter.hideProgramsTab && navigateTo == WorkoutSubnavigationMenu.PROGRAMS)
        if (cardioTabHidden || strengthTabHidden) {
            Timber.d("processWorkoutSubnavMenuSelection - cardio tab $navigateTo is gone, default to JFY")
            targetTab = WorkoutSubnavigationMenu.JUST_FOR_YOU
        }
        setActiveWorkoutTab(targetTab)

        if (isPhoneLayout()) {
            updatePhoneFilter(targetTab)
        }
        // A tab with a filter shows the filter layout with its count hidden; any other tab hides
        // the layout.
        if (workoutSubnavSelectedTab?.hasFilter != true) {
            modalityFilter?.showFiltersLayout(false)
        } else {
            modalityFilter?.showFiltersLayout(true)
            modalityFilter?.showFiltersCount(false)
        }

        // Guests stop here, before processNavigationSelection, so their modals and error screen
        // are left as they are.
        if (presenter.getGuestMode()) {
            processGuestModeWorkoutSubnavMenuSelection(targetTab)
            return
        }

        processNavigationSelection()
        phoneTabMenu?.select(targetTab)

        Timber.d("Selected subnav $targetTab")
        // FAVORITES, ETW, VIDEOS and LEARN share ChannelFragment and differ only in the tab passed
        // to it.
        when (targetTab) {
            WorkoutSubnavigationMenu.JUST_FOR_YOU -> {
                presenter.getModalityAndStartHomeFragment(true)
            }
            WorkoutSubnavigationMenu.PROGRAMS -> {
                presenter.getModalityAndStartWorkoutFragment()
            }
            WorkoutSubnavigationMenu.FAVORITES,
            WorkoutSubnavigationMenu.ETW,
            WorkoutSubnavigationMenu.VIDEOS,
            WorkoutSubnavigationMenu.LEARN,
            -> {
                startFragmentTransaction(
                    fragment = ChannelFragment.newInstance(targetTab)
                )
            }
            else -> Unit
        }
    }

    private fun trackUserSubNavigationItemTapped(navigateTo: WorkoutSubnavigationMenu) {
        val navigationTab = JrnyAnalyticsConstant.SecondaryNavigation.from(navigateTo)
        // The with block returns the event unchanged.
        val event = with(JrnyAnalyticEvent.Navigation.SecondaryButtonTapped(navigationTab)) {
            this
        }

        jrnyEventTracker.trackEvent(event)
    }

    private fun processBottomNavSelection(navigateTo: BottomNavigationTabs, userTriggered: Boolean) {
        // Only calls that are not user-triggered are blocked during a workout fragment; a user tap
        // still navigates.
        if (!userTriggered && currentFragmentIsWorkoutFragment()) {
            // guard while in workout and workout fragment should not be changed
            return
        }
        processNavigationSelection()

        when (navigateTo) {
            BottomNavigationTabs.WORKOUTS -> {
                mainNavigationWorkouts()
            }
            BottomNavigationTabs.JOURNAL -> {
                mainNavigationJournal()
            }
            BottomNavigationTabs.PROFILE -> {
                // userTriggered = false if requested from another app internal screen, else = true
                mainNavigationProfile(userTriggered)
            }
            else -> Unit
        }
    }

    private fun processNavigationSelection() {
        // Check for wired OTA updates when in USB build
        if (buildUtils.isUsbConnectionTypeBuild) {
            presenter.checkWiredOtaUpdates()
        }
        showTopBarProfile()
        updateAppBar()
        // An open modal is closed and the generic error screen is hidden, so the new tab is not
        // covered.
        if (isModalFragmentShowing()) {
            closeRootFragmentModalContainer()
        }
        hideGenericErrorScreen()
    }

    private fun mainNavigationWorkouts() {
        hideCurrentFragmentWhenNavigateToWorkoutTab()
        bottomNavSelectedTab = BottomNavigationTabs.WORKOUTS

        configureModalityPickerBar()
        configureWorkoutSubNavigationMenu()

        // Re-runs the stored sub-tab as not user-triggered, so that tab's fragment is shown again
        // without an analytics event.
        workoutSubnavSelectedTab?.let { processWorkoutSubnavMenuSelection(it, false) }
    }

    private fun mainNavigationJournal(navigationTarget: DeepLinkNavigationEvent.JournalTab? = null) {
        bottomNavSelectedTab = BottomNavigationTabs.JOURNAL

        configureModalityPickerBar()
        configureWorkoutSubNavigationMenu()

        val currentFragment = getCurrentFragment(true)
        // An existing JournalFragment reloads only when there is no deep-link target; a target
        // always creates a new fragment that carries it.
        if (currentFragment is JournalFragment && navigationTarget == null) {
            currentFragment.reloadData()
        } else {
            startFragmentTransaction(JournalFragment.newInstance(navigationTarget))
        }
    }

    private fun mainNavigationProfile(
        userTriggered: Boolean = false,
        navigationTarget: DeepLinkNavigationEvent.ProfileTab? = null
    ) {
        bottomNavSelectedTab = BottomNavigationTabs.PROFILE

        configureModalityPickerBar()
        configureWorkoutSubNavigationMenu()
        configureTopBarProfile()

        val currentFragment = getCurrentFragment(true)
        val isProfileFragment = currentFragment is ProfileFragment
        val hasNavigationTarget = navigationTarget != null
        val isSubmenuDisplayed = (currentFragment as? ProfileFragment)?.isDisplayingSubMenu() == true

        // Examples: a submenu is showing and the user taps the bar, so the result is false and a
        // new root ProfileFragment starts. The same state from another screen gives true and a
        // reload. The root profile with a tap gives true, but the submenu check below skips the
        // reload.
        val shouldReloadExistingFragment = isProfileFragment && !hasNavigationTarget && (!isSubmenuDisplayed || !userTriggered)

        // When requesting from other places while a profile submenu is showing, keep the fragment
        // and reload its data. But let user taps on the bottom nav bar go back to root profile fragment.
        if (shouldReloadExistingFragment) {
            if (isSubmenuDisplayed) {
                (currentFragment as? ProfileFragment)?.reloadData()
            }
        } else {
            startFragmentTransaction(ProfileFragment.newInstance(navigationTarget))
        }
    }

    override fun onNavigationItemSelected(item: MenuItem, isUserInteracted: Boolean): Boolean {
        // An unknown item id is treated as WORKOUTS.
        val bottomNavigationTab = when (item.itemId) {
            R.id.menu_item_bottom_nav_workouts -> BottomNavigationTabs.WORKOUTS
            R.id.menu_item_bottom_nav_journal -> BottomNavigationTabs.JOURNAL
            R.id.menu_item_bottom_nav_profile -> BottomNavigationTabs.PROFILE
            else -> BottomNavigationTabs.WORKOUTS
        }
        // Every user tap is tracked, even one that is ignored below.
        if (isUserInteracted) {
            trackBottomNavigationButtonTapped(
                navigateTo = bottomNavigationTab
            )
        }
        // Selecting Profile again is still processed
        val isSameTabProfileTab = item.itemId == bottomNavSelectedTab.resId && item.itemId != R.id.menu_item_bottom_nav_profile

        // If we've just restored state, no navigation needed
        // If we are the same tab, don't process the selection
        if (isSameTabProfileTab || fromRestoredState) {
            // The flag is cleared whichever condition matched, so exactly one selection after a
            // restore is ignored.
            if (fromRestoredState) {
                fromRestoredState = false
            }
            return true
        }

        processBottomNavSelection(
            navigateTo = bottomNavigationTab, userTriggered = isUserInteracted
        )
        return true
    }

    private fun trackBottomNavigationButtonTapped(navigateTo: BottomNavigationTabs) {
        // Builds the primary-navigation event for the tapped tab; the with block returns it
        // unchanged.
        val navigationTab = JrnyAnalyticsConstant.PrimaryNavigation.from(navigateTo)
        val event = with(JrnyAnalyticEvent.Navigation.PrimaryButtonTapped(navigationTab)) {
            this
        }

        jrnyEventTracker.trackEvent(event)
    }

    private fun showWorkoutSubNavigationMenu() = with(binding) {
        // The binding fields are nullable here, so views missing from the current layout are
        // skipped.
        workoutsNavigationBar?.root?.visibility = View.VISIBLE
        workoutSubmenu?.visibility = View.VISIBLE
        workoutSubmenuUnderline?.show()
    }

    private fun hideWorkoutSubNavigationMenu() = with(binding) {
        workoutsNavigationBar?.root?.visibility = View.GONE
        workoutSubmenu?.visibility = View.GONE
        workoutSubmenuUnderline?.hide()
    }

    private fun configureTopBarProfile() {
        val currentFragment = getCurrentFragment(true) as? ProfileFragment

        // On the Profile tab with an added ProfileFragment, the fragment updates the top bar
        // itself; anywhere else the default top-bar profile is shown.
        if (bottomNavSelectedTab.resId == R.id.menu_item_bottom_nav_profile && currentFragment != null && currentFragment.isAdded) {
            currentFragment.recallUpdateTopBarProfile()
        } else {
            showTopBarProfile()
        }
    }

    private fun configureProfileMenu() {
        // A new popup is created on each onCreate and dismissed and dropped in onDestroy. Clicks
        // show it with this activity as the lifecycle owner.
        switchUserPopup = SwitchUserPopup(this, switchUserPopupViewModel)
        with(binding.appBar.profileIconContainer) {
            onClick {
                switchUserPopup?.show(switchUserPopupCallBack, this, this@HomeActivity)
            }
        }
    }

    override fun setUSBIconStatus(connected: Boolean, modality: MipModality) {
        with(binding.appBar) {
            // The icon is always made visible, and its tint gives the state: green when connected,
            // red otherwise.
            appBarUsbIcon.show()
            if (connected) {
                appBarUsbIcon.setColorFilter(ContextCompat.getColor(this@HomeActivity, R.color.green_bright))
            } else {
                appBarUsbIcon.setColorFilter(ContextCompat.getColor(this@HomeActivity, R.color.red))
            }
        }
    }

    fun configureBluetoothButton() {
        with(binding.appBar) {
            // When the presenter hides the connection tab, the Bluetooth icon is hidden; otherwise
            // a click opens the drawer on its connection tab.
            if (presenter.hideConnectionTab) {
                bluetoothIconContainer.hide(true)
            } else {
                bluetoothIconContainer.setOnClickListener {
                    onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT)

                }
            }
        }
    }

    private fun configureVolumeIndicator() {
        with(binding.appBar) {
            // The indicator is created once and holds only a weak reference to the icon container;
            // clicks open the drawer on its volume tab.
            if (volumeIndicator == null) {
                volumeIndicator = VolumeIndicator(this@HomeActivity, WeakReference(appBarVolumeIconContainer))
            }

            appBarVolumeIconContainer.setOnClickListener {
                onRightDrawerClicked(RightDrawerPageAdapter.TabType.VOLUME)
            }
        }
    }

    // Opens the right drawer fragment on the given tab
    fun onRightDrawerClicked(
        tab: RightDrawerPageAdapter.TabType,
        hideMachinesSection: Boolean = false,
        inWorkout: Boolean = false,
        withSubtitle: Boolean = false,
    ): Boolean {
        // Outside a workout the standard volume mix is applied first. The drawer is shown under
        // the tag "RightDrawerFragment_tag" and the deep-link modality flag is reset. The method
        // always returns true.
        if (!inWorkout) {
            presenter.updateStandardVolumeMix()
        }

        val hideConnectionTab = presenter.hideConnectionTab
        val rightDrawerFragment = RightDrawerFragment.newInstance(
            tab,
            hideConnectionTab,
            hideMachinesSection,
            inWorkout,
            withSubtitle
        )
        displayModalView(rightDrawerFragment, "RightDrawerFragment_tag", AnimationType.SLIDE_IN_RIGHT_DRAWER)

        presenter.setDeepLinkModalityChange(false)

        showWiredBluetoothPermissionGrantedAlert()

        return true
    }

    fun openMetricBarSettingsMenu(
        tab: MetricsSettingsMenuPageAdapter.TabType = MetricsSettingsMenuPageAdapter.TabType.METRICS,
        childFragmentManager: FragmentManager
    ) {
        // Phones get a right drawer. Tablets get a dialog fragment in the modal view under the tag
        // "Metrics Dialog", added only if MetricsSettingsMenuModalFragment reports none in the
        // given child manager.
        if (isPhoneLayout()) {
            val rightDrawerMetricsFragment = RightDrawerMetricsFragment.newInstance(tab)
            displayModalView(
                rightDrawerMetricsFragment,
                "RightDrawerMetricsFragment_tag",
                AnimationType.SLIDE_IN_RIGHT_DRAWER
            )
        } else if (MetricsSettingsMenuModalFragment.isNotExist(childFragmentManager)) {
            val metricsSettingsMenuDialog = MetricsSettingsMenuModalFragment.newInstance(tab)

            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_modal_view,
                    metricsSettingsMenuDialog,
                    "Metrics Dialog"
                )
                .commit()
        }
    }

    fun closeMetricBarSettingsMenu() {
        // Finds the tablet dialog by the tag used in openMetricBarSettingsMenu. The drawer shown
        // on phones is not affected.
        val fragmentWithTag = supportFragmentManager.findFragmentByTag("Metrics Dialog")
        if (fragmentWithTag != null) {
            (fragmentWithTag as? MetricsSettingsMenuModalFragment)?.dismiss()
        }
    }

    private fun closeRightDrawerIfOpen() {
        // The drawer counts as open only when getCurrentFragment(true) is a RightDrawerFragment.
        if (getCurrentFragment(true) is RightDrawerFragment) {
            Timber.d("drawer is open, closing fragmentModalContainer")
            closeFragmentModalContainerAsync()
        }
    }

    override fun redirectToLogin(errorModalType: ErrorModalType?, isUserLogout: Boolean) {
        presenter.stopMusic()
        // The machine is disconnected only when the redirect is not a user logout.
        presenter.clearMachineConnection(shouldDisconnectMachine = !isUserLogout)

        // Of the three branches only CHANNEL_ERROR finishes this activity. The other two start
        // onboarding and leave this activity in place.
        when (errorModalType) {
            ErrorModalType.VERSION_UPDATE_ERROR -> {
                OnboardingActivity.startAccountLanding(this, errorModalType = errorModalType)
            }

            ErrorModalType.CHANNEL_ERROR -> {
                OnboardingActivity.startLogin(this, errorModalType = errorModalType)
                finish()
            }

            else -> {
                OnboardingActivity.startAccountLanding(this)
            }
        }
    }

    override fun redirectToPairUser() {
        // Two- and four-slot machines open their own pairing activity; the other values only log.
        when (presenter.checkConnectedMachineSlotCountType()) {
            MachineSlotCountType.TWO_SLOT_MACHINE -> {
                navigateToActivity(PairUserTwoActivity::class.java)
            }
            MachineSlotCountType.FOUR_SLOT_MACHINE -> {
                navigateToActivity(PairUserFourActivity::class.java)
            }
            MachineSlotCountType.MACHINE_NOT_CONNECTED, MachineSlotCountType.SLOTLESS_MACHINE -> {
                Timber.d("Sbc Error: Should not be here - redirectToPairUser without connectedMachineNeedsUserToPair")
            }
        }
    }

    override fun showFitnessGoalsSelection() {
        navigateToFitnessGoalScreen()
    }

    override fun onUserSwitched() {
        // Refreshes the user name, radio icon, top-bar profile, views and membership button, then
        // shows what's-new or asks for notifications, for the new user.
        setLoggedInUserView()
        updateRadioIcon()
        showTopBarProfile()
        configureViews()
        checkUserNoSubscription()
        showNewAppFeaturesIfNeeded()
    }

    override fun showEmergencyStopModal() {
        // The qualified super call selects BaseActivity's implementation.
        super<BaseActivity>.showEmergencyStopModal()
	}

    override fun hideEmergencyStopModal() {        
        super<BaseActivity>.hideEmergencyStopModal()
    }    

    private fun startFragmentTransaction(fragment: Fragment, backStackTag: String? = null) {
        // currentFragment is updated before the transaction, and the tag is passed on to
        // displayFragment; startHomeFragmentForModality later looks up JustForYouFragment by that
        // tag.
        this.currentFragment = fragment
        displayFragment(fragment, tag = backStackTag)
        checkUserNoSubscription()
    }

    private fun configureBluetoothIcon() {
        // Binding the view model with this lifecycle owner lets LiveData in the top bar layout
        // update the views.
        binding.topBar = topBarViewModel
        binding.lifecycleOwner = this
    }

    private fun checkUserNoSubscription() {
        val currentFragment = getCurrentFragment(true)
        val isVsFragment = currentFragment is ProgramsTabFragment || currentFragment is JournalFragment ||
            currentFragment is ChannelFragment || currentFragment is JustForYouFragment ||
            currentFragment is ProfileFragment

        // The membership button's text comes from the presenter's accessState; a null buttonId
        // leaves the text unchanged.
        val buttonTextId = this.presenter.accessState.buttonId
        if (isVsFragment && buttonTextId != null) {
            isPhoneLayout()
        }

        binding.appBar.appBarGetMembership.visibility = View.GONE
        if (buttonTextId != null) {
            binding.appBar.appBarGetMembership.setText(buttonTextId)
        }
    }

    private fun bindVolumeIcon() {
        // Null until configureVolumeIndicator has run, which configureViews calls before this
        // method.
        binding.volume = volumeIndicator?.volumeViewModel
    }

    override fun updateAppBar() {
        updateRadioIcon()
    }

    private fun configureRadioIcon() {
        with(binding.appBar) {
            // A new model with every flag false is created on each configureViews, and
            // updateRadioIcon then sets the real values.
            radioButtonModel = RadioButtonViewModel(
                initialAuthorized = false,
                initialBlocked = false,
                initialIsPhone = isPhoneLayout(),
                initialVisible = false
            )

            appBarMusicIconContainer.setOnClickListener {
                showPlayerFragment()
            }
        }
    }

    override fun updateRadioIcon() {
        with(binding.appBar) {
            // The icon is visible only when music is authorized, not blocked, and the user has a
            // membership. The container's enabled state follows the model, or false when there is
            // no model.
            radioButtonModel?.authorized = presenter.isMusicAuthorized()
            radioButtonModel?.blocked = presenter.isMusicBlocked()
            radioButtonModel?.visible = presenter.isMusicAuthorized() && !presenter.isMusicBlocked() && presenter.hasMembership
            appBarMusicIconContainer.isEnabled = radioButtonModel?.isEnabled() ?: false
            binding.radioButtonViewModel = radioButtonModel
        }
    }

    override fun onUpdateCanceled(
        updateStatus: UpdateStatus
    ) {
        // Called when the user cancels the console update modal, which has this activity as its
        // updateListener.
        presenter.onConsoleUpdateCanceled(updateStatus)
    }

    override fun onConnectionStateDisconnected(
        mipConnectionState: MipConnectionState,
        showModal: Boolean,
        showInWorkoutMsg: Boolean
    ) {
        // Set first, so any modal shown below ends the workout when its primary button is clicked.
        abortWorkout = true

        // In a workout, or when asked, an open drawer is closed and the in-workout message is
        // shown.
        if (presenter.workoutInProgress || showInWorkoutMsg) {
            closeRightDrawerIfOpen()
            showConnectionLostDuringWorkoutMessage()
        } else {
            if (machineConnectionManager.isWiredConnection()) {
                // A wired connection leads to logout only on a console disconnect with showModal
                // set: the session is cleared and login opens with the USB error.
                if (mipConnectionState == MipConnectionState.CONSOLE_DISCONNECT && showModal) {
                    Timber.e("wired connection disconnected")
                    presenter.clearUserSession()
                    redirectToLogin(ErrorModalType.USB_CONNECTION_ERROR)
                }
            }
            if (!machineConnectionManager.isWiredConnection()) {
                // For wireless connections the base handling runs only when BLE did not drop
                // during a workout and Bluetooth is on; otherwise nothing is shown yet.
                if (!presenter.wasBleDisconnectedInWorkout() && BluetoothStateManager.isBluetoothEnabled()) {
                    super.onConnectionStateDisconnected(mipConnectionState, showModal, showInWorkoutMsg)
                } else {
                    Timber.d("onConnectionStateDisconnected - do not show BLE disconnect, yet")
                }            }
        }
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        // The base handling runs first; the steps below add this activity's handling.
        super.errorModalPrimaryClicked(errorModalType)

        if (abortWorkout) {
            // Reconnecting is cancelled before the workout is ended.
            machineConnectionManager.cancelReconnect()
            if (buildUtils.buildFeatureCapabilities.supportsBtDisconnectError) {
                when (errorModalType) {
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_TOO_SHORT,
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_SAVED,
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_ETW -> {
                        // The last fragment that implements the active-workout view is asked to
                        // finish ending the workout.
                        val workoutVideoFragment = supportFragmentManager.fragments.findLast {
                            it is BaseActiveWorkoutContract.View
                        } as? BaseActiveWorkoutContract.View
                        workoutVideoFragment?.continueEndWorkout()
                    }
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_WORKOUT_TOO_SHORT_ETW,
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_ETW -> {
                        // showingAlertFragment is cleared before the follow-up message. If the ETW
                        // workout already finished with an error, the message is skipped once and
                        // the flag is cleared.
                        if (presenter.wasBleDisconnectedInWorkout()) {
                            showingAlertFragment = false
                            if (!isEtwWorkoutFinishedWithError) {
                                showBluetoothLostMessageInWorkout(false)
                            } else {
                                isEtwWorkoutFinishedWithError = false
                            }
                        }
                    }

                    else -> Unit
                }
            } else {
                // Builds without Bluetooth-disconnect errors pop everything back to rootTag,
                // including that entry, and take the first remaining fragment as current.
                supportFragmentManager.popBackStackImmediate(rootTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                currentFragment = supportFragmentManager.fragments.firstOrNull()
            }
        }

        // In USB builds, a too-short workout error also checks for a stuck button and hides the
        // spinner.
        if (buildUtils.isUsbConnectionTypeBuild &&
            errorModalType == ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR
        ) {
            this.presenter.isButtonStuck()?.let { showButtonStuckErrorModalIfNeeded(it) }
            forceHideSpinner()
        }

        when (errorModalType) {
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_TOO_SHORT,
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_SAVED,
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_ETW,
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_WORKOUT_TOO_SHORT_ETW,
            ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_OFF, ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_ON -> {
                forceHideSpinner()
            }

            // A failed BLE connection retries when the primary button is clicked.
            ErrorModalType.BLE_CONNECTION_FAILED -> {
                presenter.reconnectToMachineAfterError()
            }

            else -> Unit
        }
    }

    override fun errorModalSpannableTextClicked() {
        val troubleshootingFragment = TroubleshootingFragment()
        // The troubleshooting screen opens as a modal over the error.
        displayModalView(troubleshootingFragment, null)
    }

    override fun errorModalDismissed(errorModalType: ErrorModalType?) {
        // Only launcher builds react, and only to the too-short workout error, by rechecking the
        // network, which can show the connection-lost modal.
        if (buildUtils.buildFeatureCapabilities.usesJrnyLauncher) {
            when (errorModalType) {
                ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR -> updateNetworkState()
                else -> Unit
            }
        }
    }

    override fun showNeedMachineToManageProfilesError() {
        val errorTitle = getString(R.string.manage_profile_no_machine_title)
        val errorMessage = getString(R.string.manage_profile_error_no_machine_message)
        val okButton = getString(R.string.error_generic_ok)

        val errorFragment = ErrorModalFragment.newInstance(
            errorTitle, errorMessage, primaryButton = okButton
        )
        // This modal is shown without an icon.
        errorFragment.shouldShowIcon = false
        displayAlertView(errorFragment)
    }

    override fun showDeviceAlreadyConnectedErrorMessage(title: String, message: String) {
        // Returns early when hasActivity is false, so no modal is shown.
        if (!hasActivity()) return

        val okButton = getString(R.string.user_slots_full_okay)
        displayAlertView(
            ErrorModalFragment.newInstance(
                title, message, primaryButton = okButton
            )
        )
    }

    override fun showUsersFullMessage() {
        if (!hasActivity()) return
        displayAlertView(ErrorModalFragment.newInstance(ErrorModalType.MACHINE_SLOTS_FULL, presenter.fullProductName))
    }

    override fun showConnectionErrorMessage() {
        if (!hasActivity()) return
        // Clearing abortWorkout makes a click on this modal's primary button retry the connection
        // and not take the workout-ending path. The result listener is registered again for the
        // new modal.
        abortWorkout = false
        displayAlertView(ErrorModalFragment.newInstance(ErrorModalType.BLE_CONNECTION_FAILED))
        subscribeErrorModalResult()
    }

    override fun showConsoleUpdateMessage(updateStatus: UpdateStatus) {
        if (!hasActivity()) return
        val consoleErrorModal = ConsoleUpdateModalFragment.newInstance(updateStatus)
        // With this activity as listener, a cancel reaches onUpdateCanceled.
        consoleErrorModal.updateListener = this
        displayAlertView(consoleErrorModal)
    }

    override fun showDismissableErrorModal(errorModalType: ErrorModalType, extraStr: String?) {
        val isWorkoutSavedError = errorModalType == ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR ||
            errorModalType == ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY
        // Workout screens are removed only for the two not-saved errors and only after the
        // presenter reports that the workout ended.
        val shouldRemoveWorkoutVideoFragment = isWorkoutSavedError && presenter.workoutEnded

        val fragments = supportFragmentManager.fragments
        val workoutVideoFragment = fragments.filterIsInstance<WorkoutVideoFragment>().firstOrNull()
        // The null checks come before last(), so last() only runs on a non-empty list. The list is
        // read once, so later checks see the fragments as they were before any were closed.
        val workoutVideoFragmentIsNotOnTop = workoutVideoFragment != null && fragments.last() != workoutVideoFragment
        val etwWorkoutFragment = fragments.filterIsInstance<ExploreTheWorldVideoFragment>().firstOrNull()
        val etwWorkoutFragmentIsOnTop = etwWorkoutFragment != null && fragments.last() == etwWorkoutFragment

        // A workout video fragment is closed only when it is not on top, and an ETW fragment only
        // when it is on top.
        if (shouldRemoveWorkoutVideoFragment && workoutVideoFragmentIsNotOnTop && workoutVideoFragment != null) {
            closeFragment(workoutVideoFragment)
        }
        if (shouldRemoveWorkoutVideoFragment && etwWorkoutFragmentIsOnTop && etwWorkoutFragment != null) {
            closeETWWorkoutFragment()
        }
        val videoPlayerFragment = fragments.filterIsInstance<VideoPlayerFragment>().firstOrNull()
        if (videoPlayerFragment != null && shouldRemoveWorkoutVideoFragment) {
            closeFragment(videoPlayerFragment)
        }
        val errorModal: ErrorModalFragment = ErrorModalFragment.newInstance(errorModalType, extraStr)
        // Every type shows an icon except WORKOUT_NOT_SAVED_NO_ACTIVITY.
        errorModal.shouldShowIcon = errorModalType != ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY

        // The tablet metrics dialog is closed so that it does not stay over the error modal.
        closeMetricBarSettingsMenu()
        displayAlertView(errorModal)

        startOrientationHandler()
        subscribeErrorModalResult()

    }

    override fun showEula() {
        OnboardingActivity.startEula(this, LoginFlowTrigger.HOME)
        // Finishes this activity after starting the EULA flow.
        finish()
    }

    private fun subscribeErrorModalResult() {
        // setFragmentResultListener replaces any listener already set for this key, so the
        // repeated calls in this class leave one listener. Each action is passed to its handler,
        // and a missing action does nothing.
        runOnUiThread {
            supportFragmentManager.setFragmentResultListener("errormodal.result", this) { key: String, bundle: Bundle ->
                val action: ErrorResultAction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("errormodal.result_action", ErrorResultAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("errormodal.result_action") as? ErrorResultAction
                }

                when (action) {
                    is ErrorResultAction.PrimaryClicked -> errorModalPrimaryClicked(action.errorModalType)
                    ErrorResultAction.SecondaryClicked -> errorModalSecondaryClicked()
                    ErrorResultAction.SpannableTextClicked -> errorModalSpannableTextClicked()
                    ErrorResultAction.BroadcastToAssetManager -> broadcastToAssetManager()
                    is ErrorResultAction.Dismissed -> errorModalDismissed(action.errorModalType)
                    null -> {}
                }
            }
        }
    }

    override fun showErrorMessage(errorCode: String) {
        // A blank code gives no code line; for example, "42" is formatted into
        // R.string.error_code_message.
        val errorCodeMessage: String = if(errorCode.isNotBlank()) {
            getString(R.string.error_code_message, errorCode)
        } else {
            ""
        }

        val title = getString(R.string.generic_error_title)
        val description = presenter.getGenericErrorDescription(this)
        val okButtonTitle = getString(R.string.error_generic_ok)

        val errorModal = ErrorModalFragment.newInstance(title, description, errorCodeMessage = errorCodeMessage,
            primaryButton = okButtonTitle)

        displayAlertView(errorModal, null)
    }

    override fun showChooseWorkoutModal(alreadyInWorkoutsTab: Boolean) {
        // Nothing is shown while the PIN dialog is open, or while an earlier chooser is showing
        // and not being removed.
        val currentPinDialog = supportFragmentManager.findFragmentByTag("ScreenLockCodeFragment") as? ScreenLockCodeFragment
        if(currentPinDialog?.dialog?.isShowing == true) return

        val currentStartWorkoutDialog = supportFragmentManager.findFragmentByTag("ChooseWorkoutFragment") as? ChooseWorkoutFragment
        if(currentStartWorkoutDialog?.dialog?.isShowing == true && currentStartWorkoutDialog.isRemoving.not()) {
            Timber.v("Start button dialog already showing, do nothing")
            return
        }

        val positiveButton: String
        val negativeButton: String
        // Inside the Workouts tab the dialog gets only an okay button, with an empty negative
        // label; elsewhere it offers navigating to workouts or cancelling.
        if (alreadyInWorkoutsTab) {
            positiveButton = getString(R.string.okay_caps)
            negativeButton = ""
        } else {
            positiveButton = getString(R.string.go_to_workouts)
            negativeButton = getString(R.string.cancel)
        }

        val chooseWorkoutFragment = ChooseWorkoutFragment.newInstance(positiveButton, negativeButton)
        // The listener is set before the dialog is shown. It closes the modal underneath and,
        // outside the Workouts tab, opens PROGRAMS.
        supportFragmentManager.setFragmentResultListener("ChooseWorkoutFragment", this) { requestKey, result ->
            closeModalUnderneath()

            if (!alreadyInWorkoutsTab) {
                val menu = WorkoutSubnavigationMenu.PROGRAMS
                // From another tab the bottom tab switches to Workouts with PROGRAMS stored; on
                // the Workouts tab only the sub-tab changes.
                if (bottomNavSelectedTab != BottomNavigationTabs.WORKOUTS) {
                    setActiveWorkoutTab(menu)
                    mainNavigationWorkouts()
                } else {
                    processWorkoutSubnavMenuSelection(menu, false)
                }
            }
        }

        // The dialog is not shown after the state has been saved, which avoids the exception
        // show() throws then. The listener stays registered.
        if (supportFragmentManager.isStateSaved.not()) {
            chooseWorkoutFragment.show(supportFragmentManager, "ChooseWorkoutFragment")
        }
    }

    private fun closeModalUnderneath() {
        val modalFragments = supportFragmentManager.fragments

        // Takes the second-to-last fragment, the one under the chooser. With fewer than two
        // fragments the index is -1 or -2 and getOrNull returns null, so nothing happens.
        modalFragments.getOrNull(modalFragments.size - 2)?.let { underNeathModal ->
            (underNeathModal as? DialogFragment)?.dismiss()
            (underNeathModal as? RightDrawerFragment)?.onCloseDrawer()

            // The profile popup is dismissed whenever a fragment exists underneath, whatever its
            // type.
            switchUserPopup?.dismiss()

            (underNeathModal as? WorkoutCompleteFragment)?.baseActivity?.closeRootFragmentModalContainer()
            (underNeathModal as? WorkoutNpsFragment)?.baseActivity?.closeRootFragmentModalContainer()
            (underNeathModal as? WorkoutSummaryFragment)?.baseActivity?.closeRootFragmentModalContainer()
        }
    }

    private fun closeVideoPlayerFragment() {
        // Only the last VideoPlayerFragment is closed.
        val videoPlayer = supportFragmentManager.fragments.lastOrNull { it is VideoPlayerFragment }

        videoPlayer?.let {
            closeFragment(videoPlayer)
        }
    }

    override fun navigateToPreview(contentData: JrnyContentData) {
        val previewFragment = PreviewFragment.newInstance(0, listOf(contentData.jrnyId), LegacyAnalyticsMgr.Screen.WorkoutsJustForYou)
        // The content is stored and this activity is set as the listener, so that reshowPreview
        // can open the same preview again.
        previewFragment.reshowPreviewListener = this
        jrnyContentDataForReshow = contentData
        displayModalView(previewFragment, rootTag, AnimationType.FADE_IN, true)
    }

    override fun navigateToProfile(event: DeepLinkNavigationEvent.ProfileTab) {
        // A deep link to Profile counts as not user-triggered, so an open submenu reloads unless
        // the link has a target.
        mainNavigationProfile(userTriggered = false, navigationTarget = event)
    }

    override fun navigateToJournal(event: DeepLinkNavigationEvent.JournalTab) {
        mainNavigationJournal(event)
    }

    private fun closeWorkoutVideoFragment() {
        // Runs only after the workout ended. A workout video fragment is preferred; otherwise the
        // last video player is closed.
        if(presenter.workoutEnded) {
            val workoutVideoFragment = supportFragmentManager.fragments.lastOrNull { it is WorkoutVideoFragment }

            if (workoutVideoFragment != null) {
                closeFragment(workoutVideoFragment)
            } else {
                closeVideoPlayerFragment()
            }
        }
    }

    override fun startHomeFragmentForModality(
        overrideTabSelection: Boolean,
        reuseExistingFragment: Boolean
    ) {
        val currentFragment = getCurrentFragment(true)

        // Reuse first tries the current JustForYouFragment, then the one found by tag. The tagged
        // one is displayed only on the Workouts tab, and either reuse path returns before the
        // video cleanup at the end.
        if(reuseExistingFragment && currentFragment is JustForYouFragment) {
            currentFragment.reloadData()
            return
        }

        if(reuseExistingFragment) {
            supportFragmentManager.findFragmentByTag(JustForYouFragment::class.java.simpleName)?.let { newFragment ->
                if (bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS) {
                    startFragmentTransaction(newFragment)
                }

                return
            }
        }

        // A new fragment gets the simple-name tag that the reuse lookup above searches for.
        if (bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS) {
            startFragmentTransaction(JustForYouFragment(), JustForYouFragment::class.java.simpleName)
        }

        closeWorkoutVideoFragment()
    }

    override fun startWorkoutFragmentForProductId() {
        val currentFragment = getCurrentFragment(true)

        // Any other fragment is replaced by a new ProgramsTabFragment; the current one only
        // reloads.
        if(currentFragment !is ProgramsTabFragment) {
            startFragmentTransaction(ProgramsTabFragment.newInstance())
        }
        else{
            //Makes sure we have the most upto date list of content
            (currentFragment).reloadData()
        }
    }

    override fun showRunningAbilitySelection() {
        OnboardingActivity.startSetAbility(this, ScopeFeatureOpen.UPDATE_PROFILE, false)
    }

    override fun handleHardwareButtonPress(withButton: ConsoleUserInteraction) {
        // The presenter handles the button first; the base activity gets it only when the
        // presenter returns false.
        if (!presenter.handleHardwareButtonPress(withButton)) {
            super.handleHardwareButtonPress(withButton)
        }
    }

    override fun navigateToFitnessGoalScreen() {
        OnboardingActivity.startSetFitnessGoals(this, true)
    }

    override fun showGettingMembership(actionAfterDismiss: () -> Unit) {
        // The membership web view is closed first so that the modal is not shown over it.
        closeMembershipWebView()
        //Show the getting membership modal
        displayAlertView(GettingMembershipModalFragment(actionAfterDismiss))
    }

    private fun closeMembershipWebView() {
        // The close event is tracked on every call, whether or not a web view is found.
        jrnyEventTracker.trackEvent(JrnyAnalyticEvent.Subscription.SubscriptionWebViewClosed(JrnyAnalyticsConstant.CloseSource.APP))
        //When we show the Getting Membership modal we want to close out the Membership WebView
        val membershipWebViewFragment = supportFragmentManager.fragments
            .firstOrNull {
                it is MembershipWebViewFragment
            } as MembershipWebViewFragment?
        membershipWebViewFragment?.let {
            closeFragment(it)
        }
    }

    override fun onVersionUpdateModalClosed() {
        // Completes the path that showNewAppFeaturesIfNeeded deferred: notifications are requested
        // on Android 13 and later, then the promo-code check runs.
        if (!isPreT()) {
            requestPermission(PermissionType.NOTIFICATIONS, false)
            // Marks that the notification permission request has been shown.
            isNotificationRequestShowed = true
        }
        isVersionUpdateModalShowing = false
        presenter.checkIfUserHasSubAndAcknowledgePromoCode()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The observer gets the result first; when it returns true, the base class never sees the
        // result.
        val observer = permissionsAndResultObserver

        if (observer != null
            && observer.onPermissionsChanged(requestCode, permissions, grantResults)
        ) {
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Same order as for permissions: the observer first, then the base class.
        val observer = permissionsAndResultObserver

        if (observer != null
            && observer.onResultReceived(requestCode, resultCode)
        ) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setPermissionsAndResultObserver(permissionsAndResultObserver: ActivityPermissionsAndResultObserver?) {
        this.permissionsAndResultObserver = permissionsAndResultObserver
    }

    override fun showNewSongPopUp(song: Song, workoutInProgress: Boolean) {
        // Phones never get the popup. Each song builds a new popup view.
        if (!isPhoneLayout()) {
            configureNewSongPopUp(song)
            newSongPopUp?.let {
                delegateOrShowNewSongPopup(it, workoutInProgress)
            }
        }
    }

    /**
     * Lets the listeners handle the New Song popup first; otherwise shows it only when no workout
     * is in progress, the layout is not a phone layout and the music player is not showing.
     */
    private fun delegateOrShowNewSongPopup(newSongPopup: NewSongPopUpView, workoutInProgress: Boolean) {
        // When the listener handles the popup, it is not shown here.
        if (delegateShowPopupToListeners(newSongPopup)) {
            return
        }
        if (!workoutInProgress && !isPhoneLayout() && !isMusicPlayerShowing()) {
            newSongPopUp?.showPopUp(buildUtils.buildFeatureCapabilities.expectsFullScreenAvailability)
        }
    }

    private fun delegateShowPopupToListeners(popup: NewSongPopUpView) : Boolean {
        // The listener receives a reference to isMusicPlayerShowing so it can check at the moment
        // it decides. Without a listener the result is false.
        return newSongPopUpListener?.onShowNewSongPopup(popup, ::isMusicPlayerShowing) ?: false
    }
    override fun configureSubNavigationMenu() {
        // Phones get the hamburger-style menu, and larger layouts get the TabLayout.
        if (this.isPhoneLayout()) {
            setupWorkoutSubnavigationPhoneMenu()
        } else {
            setupWorkoutSubnavigationMenu()
        }
    }

    override fun updateUserData() {
        (currentFragment as? ProfileFragment)?.reloadData()
        setLoggedInUserView()
    }

    /**
     * Null when no picker fragment exists or it is not added.
     */
    fun getFiltersButton() = this.supportFragmentManager.fragments.find { it is ModalityPickerBarFragment }?.let { barFragment ->
        if (barFragment.isAdded) {
            (barFragment as ModalityPickerBarFragment).getFilterIcon()
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // The modal navigation host handles back first. While a workout is completing, back
        // refreshes the current fragment's network state and does not leave the screen.
        if (this.modalsNavController?.navigateUp() == true) return
        if (this.presenter.workoutCompleting) {
            (this.currentFragment as? BaseFragment)?.updateNetworkState()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Used for state 4. The profile icon stays non-clickable, and the profile is redrawn from the
     * current value.
     */
    private fun hideBaseElement() {
        binding.modalityPickerBarFragment.visibility = View.GONE
        this.hideWorkoutSubNavigationMenu()
        binding.bottomNavigation.visibility = View.GONE
        binding.appBar.profileIconContainer.isClickable = false
        (this.topBarViewModel.currentUserProfile.value as? Profile)?.let {
            binding.appBar.updateProfile(it, false)
        }
    }

    /**
     * The sub-navigation returns only on the Workouts tab and the bottom bar only outside guest
     * mode. Any JournalFragment reloads its data.
     */
    private fun showBaseElement() {
        this.configureModalityPickerBar()
        if (this.bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS) {
            this.showWorkoutSubNavigationMenu()
        }
        if (!this.presenter.getGuestMode()) {
            binding.bottomNavigation.visibility = View.VISIBLE
        }
        binding.appBar.profileIconContainer.isClickable = false
        (this.topBarViewModel.currentUserProfile.value as? Profile)?.let {
            binding.appBar.updateProfile(it, false)
        }

        (supportFragmentManager.fragments.find { it is JournalFragment } as? JournalFragment)?.reloadData()
    }

    fun setBackNavigationEnabled(enabled: Boolean) {
        // Delegates to the base activity's back handling switch.
        this.setBackEnabled(enabled)
    }

    fun setOnProfileFragmentShown() {
        // A null sub-tab leaves the workout sub-navigation untouched.
        this.setNavigationTabs(BottomNavigationTabs.PROFILE to null)
    }

    fun hideGenericErrorIfShown() {
        // Only a visible error screen is hidden.
        if (genericErrorScreenView?.visibility == View.VISIBLE) {
            Timber.v("configureOfflineForView hiding generic_error_screen")
            this.hideGenericErrorScreen()
        }
    }

    override fun registerNewSongPopupListener(listener: NewSongPopUpListener) {
        // Only one listener is held; a new registration replaces the old one.
        newSongPopUpListener = listener
    }

    override fun removeNewSongPopupListener(listener: NewSongPopUpListener) {
        // Removal needs the same instance, so an older listener cannot clear a newer one.
        if (newSongPopUpListener == listener) {
            newSongPopUpListener = null
        }
    }

    private fun configureNewSongPopUp(song: Song) {
        // Clicks are ignored while the spinner is shown or a workout is preparing. Otherwise the
        // listener or the player opens and the popup is dismissed.
        newSongPopUp = NewSongPopUpView(this).also { popUp ->
            popUp.onClick {
                if (!isSpinnerShow() && !presenter.workoutPreparing) {
                    delegateOrOpenPlayerUI()
                    popUp.dismiss()
                }
            }
            popUp.configurePopUp(song)
            popUp.isSelected = true
        }
    }

    internal fun delegateOrOpenPlayerUI() {
        // The listener gets the first chance to open the player.
        if (!delegateOpenPlayerUI()) {
            openPlayerUI()
        }
    }

    private fun delegateOpenPlayerUI(): Boolean {
        return newSongPopUpListener?.openPlayerUI() ?: false
    }

    private fun openPlayerUI() {
        // An existing player fragment is shown again; otherwise a new player fragment is opened.
        val playerFragment = getLastNotGlide() as? MusicPlayerFragment
        if (playerFragment != null) {
            playerFragment.showPlayer()
        } else {
            showPlayerFragment()
        }
    }

    private fun stuckButtonShowEntertainment() {
        // Passes the presenter's stuck-button state to the base modal logic, which decides whether
        // to show it.
        this.showButtonStuckErrorModalIfNeeded(presenter.isButtonStuck())
    }

    /**
     * Looked up from the modals container on each access.
     */
    val modalsNavController: NavController? get() = binding.modalsContainer.getFragment<Fragment>().findNavController()
    val modalsNavHost: Fragment get() = binding.modalsContainer.getFragment()

    override fun reshowPreview() {
        // Does nothing when no preview content was stored.
        jrnyContentDataForReshow?.also {
            navigateToPreview(it)
        }
    }

    fun showMaintenanceReminder() {
        // The reminder opens only when the presenter requires it, under its own tag.
        if (presenter.isMaintenanceModalRequired()) {
            val maintenanceReminderModal = MaintenanceReminderModalFragment.newInstance()
            displayAlertView(maintenanceReminderModal, "MaintenanceReminderModalFragment")
        }
    }

    /**
     * Refreshes the screen after the active user was changed from the user selection screen.
     */
    fun updateUserAfterChangeFromSelectFragment(machineSlot: Int?) {
        // Closes any conditional workout modal, refreshes everything for the new user and moves to
        // Workouts/PROGRAMS. Access status is refreshed only when a machine slot is given; the
        // callback hides the membership button and sets its text when a buttonId exists.
        closeConditionalWorkoutModal()
        onUserSwitched()
        forceNavigateTo(BottomNavigationTabs.WORKOUTS to WorkoutSubnavigationMenu.PROGRAMS)

        if (machineSlot != null) {
            presenter.simplerRefreshAccessStatus { hasMembership ->
                Timber.v("updateUserAfterChangeFromSelectFragment hasMembership: $hasMembership")
                val buttonId = presenter.accessState.buttonId
                if (buttonId != null) {
                    isPhoneLayout()
                }
                binding.appBar.appBarGetMembership.isGone = true
                if (buttonId != null) {
                    binding.appBar.appBarGetMembership.setText(buttonId)
                }
            }
        }
    }

    /**
     * Unselection needs no handling; selection and reselection are handled above.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

}
