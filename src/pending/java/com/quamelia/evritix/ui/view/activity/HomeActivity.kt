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

class HomeActivity : BaseActivity(),
    HomeContract.View, ConsoleUpdateModalListener, JrnyBottomNavigationView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener, VersionUpdateModal.OnVersionUpdateModalClosedListener,
    ActivityPermissionsAndResultProvider, NewSongPopupHandler, UpdateUserProfileFragment.UpdateUserProfileListener,
    ReshowPreviewListener {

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
            val intent = Intent(context, HomeActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK. The pair removes every activity
            // already in the task, so Back from here leaves the app. NEW_TASK also lets a
            // non-Activity context start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Both extras are always written, even when false, so the reading side gets an
            // explicit value under these keys.
            intent.putExtra(ConnectToPreviousMachineKey, connectPreviousMachine)
            intent.putExtra(ShowConnectionLostModalKey, showConnectionLost)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: HomeContract.Presenter

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Two injected factories of the same type. Each view model below is bound to one of them, so
     * moving a delegate to the other field changes which factory builds it.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding: ActivityHomeBinding by activityDataBindByInflate()

    /**
     * The viewModels delegate is lazy, so the lateinit factory is read only on first access. That
     * access must come after injection or it throws.
     */
    private val generalEventsViewModel: GeneralEventsViewModel by viewModels { modelFactory }
    private val managerMachineConnectionViewModel: ShowingManagerMachineConnectionViewModel by viewModels {
        modelFactory
    }
    private val languageAwareViewModel: LanguageAwareViewModel by viewModels { modelFactory }
    override val activityContext: Activity = this

    private val switchUserPopupViewModel: SwitchUserViewModel by viewModels { viewModelFactory }

    private val switchUserPopupCallBack = object : SwitchUserPopup.SwitchUserPopupCallBack {
        override fun addProfile() {
            presenter.trackAddProfile()
            OnboardingActivity.startAccountLanding(this@HomeActivity)
        }

        override fun switchUser(selectedProfile: MachineProfile) {
            // Music is stopped before the switch request is passed to the presenter.
            presenter.stopMusic()
            presenter.switchUser(selectedProfile)
        }

        override fun manageProfile() {
            val fragment = ManageMachineConnectionFragment.newInstance()
            // This is set before commit. The commit is asynchronous, so the fragment is not
            // attached yet at this point.
            currentFragment = fragment
            // add, unlike replace, keeps the current fragment underneath. The class name as
            // back-stack entry name lets this transaction be popped by that name.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(ManageMachineConnectionFragment::class.java.name)
                .commit()
        }

        override fun logOut() {
            presenter.trackLogout()
            displayAlertView(LogoutModalFragment())
        }
    }

    private val topBarViewModel: TopBarViewModel by viewModels { viewModelFactory }

    private var isUserSubMenuClick = true
    private var bottomNavSelectedTab: BottomNavigationTabs = BottomNavigationTabs.WORKOUTS
    private var workoutSubnavSelectedTab: WorkoutSubnavigationMenu = WorkoutSubnavigationMenu.JUST_FOR_YOU
    private val postEtwOperations: MutableList<(HomeActivity) -> Unit> = ArrayList()

    private var permissionsAndResultObserver: ActivityPermissionsAndResultObserver? = null
    private var phoneTabMenu: PhoneTabMenu<WorkoutSubnavigationMenu>? = null
    private var radioButtonModel: RadioButtonViewModel? = null
    private var switchUserPopup: SwitchUserPopup? = null

    /**
     * Does nothing when UserSelectionFragment is already the last fragment, so repeated events
     * never stack a second copy.
     */
    private val userSelectionEventObserver = EventObserver<AnimationType> {
        Timber.d("UserSelectionOptions try to open sceen")
        if (lastNotGlide !is UserSelectionFragment) {
            // The switch-user popup and the membership web view are closed first so neither stays
            // above the new modal.
            switchUserPopup?.dismiss()
            Timber.d("show UserSelectionFragment")
            closeMembershipWebView()
            displayModalView(UserSelectionFragment.newInstance(), "", it, true)
        }
    }

    private val trackPopupObserver = EventObserver<Song> {
        showNewSongPopUp(it, presenter.workoutInProgress)
    }

    private var connectionResult: MachineConnectionResult? = null
    private var isNotificationRequestShowed: Boolean = false
    private var newSongPopUp: NewSongPopUpView? = null
    private var newSongPopUpListener: NewSongPopUpListener? = null
    var volumeIndicator: VolumeIndicator? = null

    private var isPaused: Boolean = false
    private var showIncomingErrorModal: String? = null
    private var abortWorkout: Boolean = false
    private var isEtwWorkoutFinishedWithError: Boolean = false


    private var fromRestoredState = false

    /**
     * The listener is held in a field, so registering and unregistering use the same instance.
     */
    private val sessionDataChangedListener =
        object : SessionDataChangedListenerAdapter() {
            override fun onAuthorizationStatusChanged(authorizationStatus: UserAuthorizationStatus) {
                if (authorizationStatus == UserAuthorizationStatus.NOT_AUTHORIZED) {
                    // The callback may come off the main thread. The modal check runs inside the
                    // UI block so it sees the current modal. That keeps several NOT_AUTHORIZED
                    // events from showing the auth error more than once.
                    runOnUiThread {
                        if (errorModalFragment?.errorModalType != ErrorModalType.ACCOUNT_AUTHORIZATION_ISSUE) {
                            showAuthErrorScreen()
                        }
                    }
                }
            }
        }

    private val isMusicPlayerShowing: Boolean
        get() {
            // False when the last fragment is not a MusicPlayerFragment or when its isShowPlayer
            // is not true.
            val fragment = lastNotGlide as? MusicPlayerFragment
            return fragment?.isShowPlayer == true
        }

    /**
     * Null when no fragment is tagged "ModalityPickerBar" or when the tagged one does not
     * implement ModalityFilterListener.
     */
    val modalityFilter: ModalityFilterListener?
        get() = supportFragmentManager.findFragmentByTag("ModalityPickerBar") as? ModalityFilterListener

    private var isVersionUpdateModalShowing: Boolean = false

    override fun isVersionUpdateModalShowing() = isVersionUpdateModalShowing

    override fun setVersionUpdateModalShowing(versionUpdateModalShowing: Boolean) {
        isVersionUpdateModalShowing = versionUpdateModalShowing
    }

    /** Lockscreen modal*/
    private var isLockscreenModalShowing: Boolean = false

    override fun isLockscreenModalShowing() = isLockscreenModalShowing

    override fun setLockscreenModalShowing(lockscreenModalShowing: Boolean) {
        isLockscreenModalShowing = lockscreenModalShowing
    }

    /** JrnyContentData for Reshow */
    private var jrnyContentDataForReshow: JrnyContentData? = null

    override fun getJrnyContentDataForReshow(): JrnyContentData? {
        return jrnyContentDataForReshow
    }

    override fun setJrnyContentDataForReshow(jrnyContentDataForReshow: JrnyContentData?) {
        this.jrnyContentDataForReshow = jrnyContentDataForReshow
    }

    private var isOrientationChanging = false

    override fun isOrientationChanging(): Boolean {
        return isOrientationChanging
    }

    override fun setOrientationChanging(orientationChanging: Boolean) {
        isOrientationChanging = orientationChanging
    }

    override fun isPhone(): Boolean {
        return isPhoneLayout()
    }

    private fun isPhoneLayout(): Boolean {
        // The value comes from resources, so it follows the current configuration and can change
        // after a configuration change.
        return resources.getBoolean(R.bool.isPhoneLayout)
    }

    var isRunSocialPlayerActivityStarted = false

}
