package com.quamelia.evritix.ui.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.service.user.SessionDataChangedListener
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.ScreenLockModalFragment
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.NewSongPopupHandler
import com.quamelia.evritix.util.extensions.isPreT
import com.quamelia.evritix.util.findFragmentByTag
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.permissions.PermissionType
import jrny.analytics.JrnyAnalyticsConstant
import timber.log.Timber

class HomeActivity : BaseActivity(),
    HomeContract.View,
    ConsoleUpdateModalListener,
    JrnyBottomNavigationView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener,
    VersionUpdateModal.OnVersionUpdateModalClosedListener,
    ActivityPermissionsAndResultProvider,
    NewSongPopupHandler,
    UpdateUserProfileFragment.UpdateUserProfileListener,
    ReshowPreviewListener {

    /**
     * Queued operations run in onPostResume; see executePostEtwOperations.
     */
    private val postEtwOperations = mutableListOf<HomeActivity.() -> Unit>()
    private var isPaused = false
    private var isRunSocialPlayerActivityStarted = false
    private var isNotificationRequestShowed = false
    private var abortWorkout = false
    private var connectionResult: MachineConnectionResult? = null
    private var fromRestoredState = false
    private var volumeIndicator: VolumeIndicator? = null
    /**
     * This holds one of the companion keys and is consumed by checkIncomingModalType on resume.
     */
    private var showIncomingErrorModal: String? = null
    private var bottomNavSelectedTab: BottomNavigationTabs? = null
    private var workoutSubnavSelectedTab: WorkoutSubnavigationMenu? = null

    // Keeps the top bar user name in sync with the session data
    private val sessionDataChangedListener = object : SessionDataChangedListener {
        override fun onSessionDataChanged() {
            setLoggedInUserView()
        }
    }

    override fun onRestart() {
        super.onRestart()
        setInteractionState()
        fromRestoredState = true
    }

    private fun setInteractionState() {
        when {
            // An active workout always wins. Otherwise the state switches to HOME unless it is
            // currently QUALTRICS, which is left untouched.
            presenter.getWorkoutInProgress() -> getInteractionListenerManager().provideAppInteractionState(
                InteractionHandler.AppInteractionsState.WORKOUT,
            )

            getInteractionListenerManager().getCurrentAppState() != InteractionHandler.AppInteractionsState.QUALTRICS -> getInteractionListenerManager()
                .provideAppInteractionState(InteractionHandler.AppInteractionsState.HOME)
        }
    }

    override fun onResume() {
        isPaused = false
        isOrientationChanging = false
        super.onResume()
        configureViews()
        // After the social player activity, the spinner is left as is for one resume only. The
        // flag is reset here so the next resume hides it again.
        if (isRunSocialPlayerActivityStarted) {
            isRunSocialPlayerActivityStarted = false
        } else {
            hideSpinnerIfNoTransitionActive(true)
        }
        getInteractionListenerManager().resetPrevStateIf { it == InteractionHandler.AppInteractionsState.WORKOUT }
        updateNetworkState()
        checkIncomingModalType()
        // After a restart, the saved bottom-nav and workout-subnav tabs are reapplied, unless the
        // tabs and menu state is 4.
        if (
            fromRestoredState &&
            managerMachineConnectionViewModel.getTabsAndMenuState().value != 4
        ) {
            setNavigationTabs(
                Pair(
                    first = bottomNavSelectedTab,
                    second = workoutSubnavSelectedTab,
                ),
            )
        }

        getLastNotGlide().let {
            // The Workouts tab with a ProfileFragment as last fragment is inconsistent, so the
            // home fragment is restarted for the modality.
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
                !getWorkoutService().isWorkoutActive()
            ) {
                // Prevent starting the HomeFragment when a workout session is in progress
                getModalityAndStartHomeFragment()
            }
        }
        // Connection checks run in a fixed priority order: wired USB first, then an already
        // connected machine, then reconnecting to the previous machine, and finally the
        // connectionResult field, which is only consulted when a ProgramsTabFragment is showing.
        if (getMachineConnectionManager().isWiredConnection()) {
            presenter.checkUsbConnection()
        } else if (presenter.getHasConnectedMachine()) {
            val currentHomeFragment = getCurrentHomeFragment()
            if (currentHomeFragment != null) {
                Timber.e("connectionResult is ${presenter.getMachineConnectionResult()}")
                checkIfOtaNeeded()
            } else {
                presenter.checkForPairingNeeded(true)
            }
        } else if (
            presenter.getConnectToPreviousMachine() &&
            !presenter.getHasConnectedMachine()
        ) {
            presenter.connectToPreviousMachine()
        } else if (getCurrentHomeFragment() != null) {
            // This reads the activity's own connectionResult field, not the presenter's result
            // that checkIfOtaNeeded uses. A null field falls back to the pairing check.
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
        volumeIndicator?.setup()
        showNewAppFeaturesIfNeeded()
        presenter.introduceLockScreenFeatureIfNeeded()

        // On phones, if the right drawer was open when a system popup appeared, the modal
        // container is closed on return.
        if (isRightDrawerWasOpenedBeforeSystemPopup() && isPhoneLayout) {
            closeFragmentModalContainer()
        }

        sessionStore.addSessionDataChangeListener(sessionDataChangedListener)
    }

    private fun isRightDrawerWasOpenedBeforeSystemPopup() =
        getCurrentFragment(false) is RightDrawerFragment

    override fun onPostResume() {
        super.onPostResume()
        // onPostResume runs after fragments have resumed, so queued operations see the fully
        // resumed UI.
        executePostEtwOperations()
    }

    private fun getModalityAndStartHomeFragment() {
        // Guests get the video feed; signed-in users do not.
        if (isGuestMode()) {
            presenter.getModalityAndStartHomeFragment(withVideoFeed = true)
        } else {
            presenter.getModalityAndStartHomeFragment(withVideoFeed = false)
        }
    }

    private fun isGuestMode() = presenter.getGuestMode()

    override fun hideSpinnerIfNoTransitionActive(force: Boolean) {
        // While fragment transitions are pending, the spinner stays up regardless of force.
        if (hasPendingTransitions().not()) {
            if (force) {
                forceHideSpinner()
            } else {
                hideSpinner()
            }
        }
    }

    private fun checkIncomingModalType() {
        // Unknown keys are ignored. Both Bluetooth-lost variants abort the workout and differ only
        // in the short-workout flag.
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
        // The key is cleared after handling, so each incoming modal is shown at most once.
        showIncomingErrorModal = null
    }

    private fun showNewAppFeaturesIfNeeded() {
        if (shouldShowNewAppFeatures()) {
            // If the what's-new modal is shown, the notification request and promo-code check wait
            // for a later resume.
            isVersionUpdateModalShowing = true
            displayAlertView(
                VersionUpdateModal(),
            )
        } else {
            // The notification permission is requested at most once per activity instance, and
            // only when isPreT() is false.
            if (!isPreT() && !isNotificationRequestShowed) {
                requestPermission(
                    PermissionType.NOTIFICATIONS,
                    checkForToast = false,
                )
                isNotificationRequestShowed = true
            }
            presenter.checkIfUserHasSubAndAcknowledgePromoCode()
        }
    }

    private fun shouldShowNewAppFeatures(): Boolean {
        // UI and unit test runs never show the what's-new modal.
        return AppApplication.isRunningUITest().not() &&
            AppApplication.isRunningUnitTest().not() &&
            presenter.userHasUnseenWhatsNewSlides()
    }

    override fun showScreenLockOptInOptOutFeatureDialog() {
        // This avoids stacking a second lock-screen dialog while the one under the same tag is
        // still showing.
        if (isScreenLockNotShown()) {
            isLockscreenModalShowing = true
            ScreenLockModalFragment.newInstance().show(supportFragmentManager, "ScreenLockModalFragment")
        }
    }

    /**
     * This returns true when the fragment is absent, has no dialog, or its dialog is hidden.
     */
    private fun isScreenLockNotShown(): Boolean =
        supportFragmentManager.findFragmentByTag<ScreenLockModalFragment>("ScreenLockModalFragment")
            ?.dialog
            ?.isShowing != true

    override fun reloadFragment(errorType: ScreenErrorType, userTriggered: Boolean) {
        super.reloadFragment(errorType, userTriggered)
        val currentFragment = getCurrentFragment(true)
        // Every listed error type only reloads past workouts, and only when the current fragment
        // is a JournalFragment. Other types and fragments are left alone.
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

    /**
     * Without a connection result, no update prompt is possible, so pairing is checked instead. An
     * optional update is shown only if the presenter allows it.
     */
    override fun checkIfOtaNeeded() {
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

    fun addPostEtwOperation(operation: HomeActivity.() -> Unit) {
        postEtwOperations.add(operation)
    }

    /**
     * Operations run once, in the order they were added, with this activity as receiver. The list
     * is then emptied so none runs on a later resume.
     */
    private fun executePostEtwOperations() {
        postEtwOperations.forEach {
            it(this)
        }
        postEtwOperations.clear()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChanged(mipNetworkStatus)
        presenter.updateJrnyContentManagerNetworkState(mipNetworkStatus)
        updateNetworkState()
    }

    override fun updateNetworkState(errorContainerView: View?) {
        super.updateNetworkState(errorContainerView)
        // Demo and guest modes never get the connection-lost modal. Otherwise it needs all three:
        // offline, a launcher-capable build, and no workout fragment on screen.
        if (
            presenter.isDemoMode().not() &&
            presenter.getGuestMode().not()
        ) {
            if (
                isNetworkAvailable().not() &&
                getBuildUtils().getBuildFeatureCapabilities().usesJrnyLauncher &&
                currentFragmentIsWorkoutFragment().not()
            ) {
                showConnectionLostErrorModal(
                    isShortWorkout = false,
                    userTriggered = false,
                )
            }
        }
    }

    fun configureViews() {
        // When the tabs and menu state is 4, the picker and menu bars are left untouched. The
        // bottom bar keeps its visibility too (see configureBottomBar).
        if (managerMachineConnectionViewModel.getTabsAndMenuState().value != 4) {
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
        // With no logged-in user, the name is blanked rather than left stale.
        binding.appBar.profileName.text = presenter.getLoggedInUser()?.firstNameLastInitial() ?: ""
    }

    fun configureMenuBars() {
        configureTopBarProfile()
        binding.appBar.appBarGetMembership.setOnClickListener {
            trackTopBarPremiumClick()
            displayMembershipModalView(JrnyAnalyticsConstant.CtaSource.HEADER_BUTTON)
        }
    }

    private fun configureBottomBar() {
        binding.apply {
            bottomNavigation.setOnNavigationItemSelectedListener(this@HomeActivity)
            if (managerMachineConnectionViewModel.getTabsAndMenuState().value != 4) {
                if (presenter.getGuestMode()) {
                    bottomNavigation.hide()
                } else {
                    bottomNavigation.show()
                }
            }
        }
    }

    private fun configureModalityPickerBar() {
        // The picker shows only on the Workouts tab for non-guests. Filters appear only when the
        // selected subnav tab has hasFilter true; a null tab counts as no filter.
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
        // The tab is looked up by tab.order, so that value must match the tab's position in
        // workoutSubmenu. A missing tab or submenu is silently skipped.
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
        // With no guest preview content, a Toast is shown instead of the preview.
        presenter.getGuestPreviewContent(category)?.let { jrnyContentData ->
            PreviewFragment.newInstance(
                watchTimeInMs = 0,
                jrnyIdList = listOf(jrnyContentData.jrnyId),
                startedFrom = screen,
            ).apply {
                setReshowPreviewListener(null)
                displayModalView(
                    f = this,
                    tag = getRootTag(),
                    animation = AnimationType.FADE_IN,
                    shouldHandleRightDrawerModal = true,
                )
            }
        } ?: Toast.makeText(this, "Missing Guest ETW Preview content.", Toast.LENGTH_LONG).show()
    }

    companion object {
        const val SHOW_BLUETOOTH_CONNECTION_LOST = "SHOW_BLUETOOTH_CONNECTION_LOST"
        const val SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT = "SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT"
        const val SHOW_CONNECTION_LOST = "showConnectionLostModal"
        const val HIDE_SPINNER_KEY = "HIDE_SPINNER_KEY"
    }
}
