package com.quamelia.evritix.ui.view.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.ScreenLockResult
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.service.user.SessionDataChangedListener
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserPopup
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.NewSongPopupHandler
import com.quamelia.evritix.util.registerCompatReceiver
import com.quamelia.evritix.util.updateProfile
import javax.inject.Inject

class HomeActivity : BaseActivity(), HomeContract.View, ConsoleUpdateModalListener,
    JrnyBottomNavigationView.OnItemSelectedListener, TabLayout.OnTabSelectedListener,
    VersionUpdateModal.OnVersionUpdateModalClosedListener, ActivityPermissionsAndResultProvider,
    NewSongPopupHandler, UpdateUserProfileFragment.UpdateUserProfileListener, ReshowPreviewListener {

    private val switchUserPopupCallBack: SwitchUserPopup.SwitchUserPopupCallBack
    private var switchUserPopup: SwitchUserPopup? = null
    private var fromRestoredState = false

    private var isRunSocialPlayerActivityStarted = false
    private var isEtwWorkoutFinishedWithError = false
    private var isNotificationRequestShowed = false
    private var abortWorkout = false

    private var volumeIndicator: VolumeIndicator? = null

    private var bottomNavSelectedTab: BottomNavigationTabs

    private val workoutSubnavSelectedTab: WorkoutSubnavigationMenu

    private val userSelectionEventObserver: EventObserver<AnimationType>
    private val trackPopupObserver: EventObserver<Song>

    @Inject
    lateinit var sessionStore: SessionStore

    private val sessionDataChangedListener: SessionDataChangedListener

    private var showIncomingErrorModal: String? = null

    /**
     * Whether this instance has been paused
     */
    private var isPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageAwareViewModel
        setInteractionState()
        if (!AppApplication.isRunningUITest() && !AppApplication.isRunningUnitTest()) {
            presenter.attachView(this, !isRunSocialPlayerActivityStarted)
        }
        fromRestoredState = false
        if (savedInstanceState != null) {
            // These literal keys must match the constants written in onSaveInstanceState.
            val connectToPreviousMachine =
                savedInstanceState.getBoolean("connectToPreviousMachine")
            presenter.setConnectToPreviousMachine(connectToPreviousMachine)
            // The saved value is a menu resource id, not an ordinal. If no tab matches it, the
            // current selection stays as it is.
            BottomNavigationTabs.values().firstOrNull { it.resId == savedInstanceState.getInt("BOTTOM_NAVIGATION_SELECTED_TAB")  }?.let {
                bottomNavSelectedTab = it
            }
            setActiveWorkoutTab(savedInstanceState.getSerializable("TOP_SUBNAVIGATION_SELECTED_TAB") as WorkoutSubnavigationMenu)
            val fragmentName = savedInstanceState.getString("currentFragment")
            // The name matches the simple class name saved in onSaveInstanceState, which only
            // records a fragment that was added.
            val savedFragment = supportFragmentManager.fragments.firstOrNull {
                it::class.java.simpleName == fragmentName
            }
            if (savedFragment != null) {
                setCurrentFragment(savedFragment)
            }
            // Marks a restore, so local workouts are synced only on a fresh creation and not after
            // a configuration change.
            fromRestoredState = true
            abortWorkout = savedInstanceState.getBoolean("ABORT_WORKOUT")
            isNotificationRequestShowed =
                savedInstanceState.getBoolean("IS_NOTIFICATION_REQUEST_SHOWED", false)
        }
        subscribeErrorModalResult()
        // Runs only when no current fragment was restored by name above.
        if (getCurrentFragment() == null) {
            detectCurrentFragment()
        }
        processActivityIntents(intent)
        processDeepLinkIntents()
        setContentView(binding.root)
        if (!fromRestoredState) {
            presenter.syncLocalWorkouts(this)
        }
        configureProfileMenu()
        // Hardware volume keys control the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        checkStoppedWorkoutFlag(intent)
        presenter.qualtricsScreenManager.registerActivity(this)
        binding.bottomNavigation.setOnApplyWindowInsetsListener(null)
        presenter.initializeQualtrics()
        presenter.updateStandardVolumeMix()
        // An observeForever observer is not tied to the lifecycle, so onDestroy must remove it.
        presenter.trackPopup.observeForever(trackPopupObserver)
        presenter.accessStateData.observe(this) {
            updateRadioIcon()
            checkUserNoSubscription()
        }
        // This receiver is unregistered in onDestroy. Both calls must stay paired.
        registerCompatReceiver(
            this,
            presenter.headphoneBroadcastReceiver,
            HeadphoneBroadcastReceiver.headphoneBroadcastFilter
        )
        // The generic error screen starts hidden and is shown only through the general error
        // observer below.
        binding.genericErrorScreen.root.visibility = View.GONE
        topBarViewModel.currentUserProfile.observe(this) {
            binding.appBar.profileIconContainer.isClickable = false
            binding.appBar.updateProfile(it, false)
        }

        // configure the top tabs and the menu
        managerMachineConnectionViewModel.getTabsAndMenuState().observe(this) {
            handleStateTabsAndMenu(it)
        }

        managerMachineConnectionViewModel.getShowMachineRightDrawer().observe(this) {
            onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT)
        }
        generalEventsViewModel.getGeneralError().observe(this) { generalError ->
            showGenericErrorScreen(generalError.type, generalError.errorCode)
        }
        configureScreenLockListener()
    }

    private fun configureScreenLockListener() {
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
                ScreenLockResult.OPEN_SCREEN_LOCK -> showScreenLock()
                ScreenLockResult.CLOSE_MODAL -> setLockscreenModalShowing(false)
                else -> {}
            }
        }
    }

    private fun handleStateTabsAndMenu(state: Int) {
        // do not do anything in case the workout is active
        if (presenter.workoutInProgress) return
        when (state) {
            // State 4 hides the base elements. The same value is saved under SHOW_NAVIGATION_BAR
            // and decides whether the state is reopened on restore.
            4 -> {
                hideBaseElement()
                checkUserNoSubscription()
            }
            else -> {
                // In every other state the topmost fragment in the manager becomes the current
                // one.
                setCurrentFragment(supportFragmentManager.fragments.lastOrNull())
                showBaseElement()
                checkUserNoSubscription()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent that carries data closes the modal container and steps the modal navigation
        // back before the intent is processed.
        if (intent?.data != null) {
            closeFragmentModalContainerAsync()
            modalsNavController?.navigateUp()
        }
        checkStoppedWorkoutFlag(intent)
        processActivityIntents(intent)
    }

    private fun checkStoppedWorkoutFlag(intent: Intent?) {
        if (intent != null) {
            intent.getBooleanExtra("WORKOUT_STOPPED_FROM_OVERLAY", false)
            stuckButtonShowEntertainment()
        }
    }

    /**
     * Process an incoming deep-link intent
     */
    private fun processDeepLinkIntents() = when {
        intent.data == null -> {
        }
        // A deep link opened while no user is signed in closes the activity.
        !presenter.isUserSignedIn -> {
            finish()
        }
        else -> {
        }
    }

    /**
     * Process activity init with any data or flags specified in the intent that launched it
     */
    private fun processActivityIntents(intent: Intent?) {
        // Reset on every call so that an error modal requested by an earlier intent does not carry
        // over to this one.
        showIncomingErrorModal = null
        // With no extras the method returns here, and no error modal stays requested.
        val bundle = intent?.extras ?: return
        // A missing key reads as false, which turns off reconnecting to the previous machine.
        presenter.setConnectToPreviousMachine(bundle.getBoolean(CONNECT_TO_PREVIOUS_MACHINE))
        if (bundle.containsKey(CONNECTION_RESULT)) {
            presenter.updateMachineConnectionResult(
                MachineConnectionResult.values()[bundle.getInt(CONNECTION_RESULT)]
            )
            checkIfOtaNeeded()
        }
        if (bundle.getBoolean(HIDE_SPINNER_KEY)) {
            showIncomingErrorModal = HIDE_SPINNER_KEY
        }
        // Later checks overwrite earlier ones. If several flags are set, the Bluetooth
        // short-workout flag wins, then Bluetooth lost, then connection lost, then hide spinner.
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
        // The popup is shown in a posted runnable so the anchor view exists first. It is only
        // shown if the current fragment has a view lifecycle owner.
        if (savedInstanceState.getBoolean(SHOW_PROFILES_POPUP, false)) {
            val view = binding.appBar.profileIconContainer
            view.post {
                this.getCurrentFragment()?.viewLifecycleOwner?.let {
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
        // Added in onStart and removed in onStop, so the observer only runs while the activity is
        // visible.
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
        // Saves the resource id, which onCreate matches back to a BottomNavigationTabs value.
        outState.putInt(BOTTOM_NAVIGATION_SELECTED_TAB, bottomNavSelectedTab.resId)
        outState.putSerializable(TOP_SUBNAVIGATION_SELECTED_TAB, workoutSubnavSelectedTab)
        val fragment = getCurrentFragment(addedOnly = false)
        if (fragment != null && fragment.isAdded) {
            outState.putString(CURRENT_FRAGMENT, fragment::class.java.simpleName)
        }
        outState.putBoolean(
            SHOW_PROFILES_POPUP,
            switchUserPopup?.isPopupWindowShowing ?: false
        )
        outState.putInt(
            SHOW_NAVIGATION_BAR,
            managerMachineConnectionViewModel.getTabsAndMenuState().value ?: 0
        )
        outState.putBoolean(KEY_ABORT_WORKOUT, abortWorkout)
        outState.putBoolean(KEY_IS_NOTIFICATION_REQUEST_SHOWED, isNotificationRequestShowed)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Undoes the view attachment, receiver, observer and screen registration made in onCreate.
        presenter.detachView(this)
        switchUserPopup?.dismiss()
        switchUserPopup = null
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
        setOrientationChanging(isChangingConfiguration = isChangingConfigurations)
        // The HAL stays attached while an active workout fragment is shown.
        if (getCurrentFragment(addedOnly = true) !is BaseActiveWorkoutFragment) {
            presenter.detachHal()
        }
        // On a configuration change the metrics drawer is popped, together with its tagged entry,
        // so it is not recreated afterwards.
        if (isChangingConfigurations) {
            presenter.clearAnalyticsLastState()
            val drawerFragment =
                supportFragmentManager.fragments.firstOrNull { it is RightDrawerMetricsFragment }
            if (drawerFragment != null) {
                // A flag of 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE.
                supportFragmentManager.popBackStack("RightDrawerMetricsFragment_tag", 1)
            }
        }
        volumeIndicator?.tearDown()
        // With no modality set, a right drawer on top of a video player is closed when the
        // activity pauses.
        if (presenter.modality == null) {
            val fragment =
                supportFragmentManager.fragments.lastOrNull { it is VideoPlayerFragment }
            if (isDrawerTopFragment() && fragment != null) {
                (getCurrentFragment(addedOnly = false) as? RightDrawerFragment)?.let {
                    closeFragmentModalContainer()
                }
            }
        }
        // Stops session data callbacks while the activity is paused.
        sessionStore.removeSessionDataChangeListener(sessionDataChangedListener)
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.showUserSelection.removeObserver(userSelectionEventObserver)
    }

    companion object {
        /** Start this activity */
        @JvmStatic
        fun start(
            context: Context,
            connectPreviousMachine: Boolean = false,
            showConnectionLost: Boolean = false
        ) {
            val intent = Intent(context, HomeActivity::class.java).apply {
                // Clears the existing task, so this activity becomes the only one in the back
                // stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(CONNECT_TO_PREVIOUS_MACHINE, connectPreviousMachine)
                putExtra(SHOW_CONNECTION_LOST_MODAL, showConnectionLost)
            }
            context.startActivity(intent)
        }

        private const val BOTTOM_NAVIGATION_SELECTED_TAB = "BOTTOM_NAVIGATION_SELECTED_TAB"
        private const val TOP_SUBNAVIGATION_SELECTED_TAB = "TOP_SUBNAVIGATION_SELECTED_TAB"

        private const val SHOW_PROFILES_POPUP = "SHOW_PROFILES_POPUP"
        private const val SHOW_NAVIGATION_BAR = "SHOW_NAVIGATION_BAR"
        private const val KEY_IS_NOTIFICATION_REQUEST_SHOWED = "IS_NOTIFICATION_REQUEST_SHOWED"
        private const val KEY_ABORT_WORKOUT = "ABORT_WORKOUT"
        const val HIDE_SPINNER_KEY = "HIDE_SPINNER_KEY"
        const val SHOW_CONNECTION_LOST_MODAL = "showConnectionLostModal"
        const val SHOW_BLUETOOTH_CONNECTION_LOST = "SHOW_BLUETOOTH_CONNECTION_LOST"
        const val SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT =
            "SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT"
        const val CONNECTION_RESULT = "connectionResult"
        const val CONNECT_TO_PREVIOUS_MACHINE = "connectToPreviousMachine"

        private const val CURRENT_FRAGMENT = "currentFragment"
    }
}
