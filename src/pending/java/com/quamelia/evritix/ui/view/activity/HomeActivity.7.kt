package com.quamelia.evritix.ui.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.model.ErrorResultAction
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.components.NewSongPopUpView
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserPopup
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutNpsFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.modal.ChooseWorkoutFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.GettingMembershipModalFragment
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultObserver
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import com.quamelia.evritix.util.NewSongPopUpListener
import com.quamelia.evritix.util.NewSongPopupHandler
import com.quamelia.evritix.util.extensions.isPreT
import com.quamelia.evritix.util.permissions.PermissionType
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import timber.log.Timber

class HomeActivity : BaseActivity(),
    HomeContract.View,
    JrnyBottomNavigationView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener,
    ConsoleUpdateModalListener,
    VersionUpdateModal.OnVersionUpdateModalClosedListener,
    ActivityPermissionsAndResultProvider,
    UpdateUserProfileFragment.UpdateUserProfileListener,
    NewSongPopupHandler,
    ReshowPreviewListener {

    private var isNotificationRequestShowed = false
    private var newSongPopUp: NewSongPopUpView? = null
    private var newSongPopUpListener: NewSongPopUpListener? = null
    private var permissionsAndResultObserver: ActivityPermissionsAndResultObserver? = null
    private var switchUserPopup: SwitchUserPopup? = null
    private var bottomNavSelectedTab: BottomNavigationTabs? = null

    companion object {
        @JvmStatic
        fun start(context: Context, connectPreviousMachine: Boolean = false, showConnectionLost: Boolean = false) {
            val intent = Intent(context, HomeActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK. It wipes the existing task so
            // this activity becomes its only root. NEW_TASK also lets a non-Activity context start
            // it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("connectToPreviousMachine", connectPreviousMachine)
            intent.putExtra("showConnectionLostModal", showConnectionLost)
            context.startActivity(intent)
        }
    }

    override fun showEula() {
        OnboardingActivity.startEula(this, LoginFlowTrigger.HOME)
        finish()
    }

    private fun subscribeErrorModalResult() {
        // Registering with a lifecycle owner must happen on the main thread, so this stays safe
        // when called from a background callback.
        runOnUiThread {
            // A new registration for the same key replaces the previous listener. It is bound to
            // this activity's lifecycle.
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
                    // No action, or an unexpected type, is ignored rather than treated as an
                    // error.
                    null -> {}
                }
            }
        }
    }

    override fun showErrorMessage(errorCode: String) {
        // A blank code adds no error-code line to the modal.
        val errorCodeMessage: String = if(errorCode.isNotBlank()) {
            getString(R.string.error_code_message, errorCode)
        } else {
            ""
        }

        val title = getString(R.string.generic_error_title)
        val description = presenter.getGenericErrorDescription(this)
        val okButtonTitle = getString(R.string.error_generic_ok)

        val errorModal = ErrorModalFragment.newInstance(title, description, additionalInfo = errorCodeMessage,
            primaryButtonTitle = okButtonTitle)

        displayAlertView(errorModal, null)
    }

    override fun showChooseWorkoutModal(alreadyInWorkoutsTab: Boolean) {
        val currentPinDialog = supportFragmentManager.findFragmentByTag("ScreenLockCodeFragment") as? ScreenLockCodeFragment
        // An open PIN dialog takes precedence, so the workout chooser is not stacked over it.
        if(currentPinDialog?.dialog?.isShowing == true) return

        val currentStartWorkoutDialog = supportFragmentManager.findFragmentByTag("ChooseWorkoutFragment") as? ChooseWorkoutFragment
        // A dialog that is being dismissed still reports isShowing. The isRemoving check lets a
        // new one open in that window.
        if(currentStartWorkoutDialog?.dialog?.isShowing == true && currentStartWorkoutDialog.isRemoving.not()) {
            Timber.v("Start button dialog already showing, do nothing")
            return
        }

        val positiveButton: String
        val negativeButton: String
        if (alreadyInWorkoutsTab) {
            positiveButton = getString(R.string.okay_caps)
            negativeButton = ""
        } else {
            positiveButton = getString(R.string.go_to_workouts)
            negativeButton = getString(R.string.cancel)
        }

        val chooseWorkoutFragment = ChooseWorkoutFragment.newInstance(positiveButton, negativeButton)
        // The listener is registered before show() under the same key as the dialog tag. A repeat
        // call replaces the earlier listener.
        supportFragmentManager.setFragmentResultListener("ChooseWorkoutFragment", this) { requestKey, result ->
            closeModalUnderneath()

            if (!alreadyInWorkoutsTab) {
                val menu = WorkoutSubnavigationMenu.PROGRAMS
                // Off the workouts tab, switch the tab first and then navigate. On it, only the
                // sub-menu selection changes.
                if (bottomNavSelectedTab != BottomNavigationTabs.WORKOUTS) {
                    setActiveWorkoutTab(menu)
                    mainNavigationWorkouts()
                } else {
                    processWorkoutSubnavMenuSelection(menu, false)
                }
            }
        }

        // show() after onSaveInstanceState would throw. In that state the dialog is skipped, but
        // the listener stays registered.
        if (supportFragmentManager.isStateSaved.not()) {
            chooseWorkoutFragment.show(supportFragmentManager, "ChooseWorkoutFragment")
        }
    }


    private fun closeModalUnderneath() {
        val modalFragments = supportFragmentManager.fragments

        // This treats the top fragment as the chooser itself and closes the one below. For
        // example, [Home, Drawer, Chooser] closes Drawer at index 1. With fewer than two
        // fragments, the index is -1 or -2 and nothing is closed.
        modalFragments.getOrNull(modalFragments.size - 2)?.let { underNeathModal ->
            (underNeathModal as? DialogFragment)?.dismiss()
            (underNeathModal as? RightDrawerFragment)?.onCloseDrawer()

            // The switch-user popup is dismissed whatever the underlying fragment is.
            switchUserPopup?.dismiss()

            (underNeathModal as? WorkoutCompleteFragment)?.baseActivity?.closeRootFragmentModalContainer()
            (underNeathModal as? WorkoutNpsFragment)?.baseActivity?.closeRootFragmentModalContainer()
            (underNeathModal as? WorkoutSummaryFragment)?.baseActivity?.closeRootFragmentModalContainer()
        }
    }

    private fun closeVideoPlayerFragment() {
        // The most recently added video player is the one closed.
        val videoPlayer = supportFragmentManager.fragments.lastOrNull { it is VideoPlayerFragment }

        videoPlayer?.let {
            closeFragment(videoPlayer)
        }
    }

    override fun navigateToPreview(contentData: JrnyContentData) {
        // Index 0 selects the only entry in this single-item list.
        val previewFragment = PreviewFragment.newInstance(0, listOf(contentData.jrnyId), LegacyAnalyticsMgr.Screen.WorkoutsJustForYou)
        previewFragment.reshowPreviewListener = this
        setJrnyContentDataForReshow(contentData)
        displayModalView(previewFragment, rootTag, AnimationType.FADE_IN, true)
    }

    override fun navigateToProfile(event: DeepLinkNavigationEvent.ProfileTab) {
        mainNavigationProfile(userTriggered = false, event = event)
    }

    override fun navigateToJournal(event: DeepLinkNavigationEvent.JournalTab) {
        mainNavigationJournal(event)
    }

    private fun closeWorkoutVideoFragment() {
        // Video screens are closed only once the presenter reports the workout ended. A
        // WorkoutVideoFragment is preferred over a plain video player.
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

        // The visible fragment is refreshed in place instead of being replaced.
        if(reuseExistingFragment && currentFragment is JustForYouFragment) {
            currentFragment.reloadData()
            return
        }

        if(reuseExistingFragment) {
            // The lookup tag is the class simple name, matching the tag used when the fragment is
            // created below. This early return skips closeWorkoutVideoFragment.
            supportFragmentManager.findFragmentByTag(JustForYouFragment::class.java.simpleName)?.let { newFragment ->
                if (bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS) {
                    startFragmentTransaction(newFragment)
                }

                return
            }
        }

        // The fragment is swapped in only while the workouts tab is selected. Otherwise the
        // visible tab is left untouched.
        if (bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS) {
            startFragmentTransaction(JustForYouFragment(), JustForYouFragment::class.java.simpleName)
        }

        closeWorkoutVideoFragment()
    }

    override fun startWorkoutFragmentForProductId() {
        val currentFragment = getCurrentFragment(true)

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
        // The presenter gets the first chance. The default handling runs only when it returns
        // false.
        if (!presenter.handleHardwareButtonPress(withButton)) {
            super.handleHardwareButtonPress(withButton)
        }
    }

    override fun navigateToFitnessGoalScreen() {
        OnboardingActivity.startSetFitnessGoals(this, true)
    }

    override fun showGettingMembership(actionAfterDismiss: () -> Unit) {
        // The web view is closed, and its close event tracked, before the alert is shown.
        closeMembershipWebView()
        //Show the getting membership modal
        displayAlertView(GettingMembershipModalFragment(actionAfterDismiss))
    }

    private fun closeMembershipWebView() {
        // The close event is tracked even when no web view is open.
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

    /**
     * After the version update modal is closed, requests the notification permission where supported
     * and checks if the user has a subscription and a promo code to be acknowledged.
     */

    override fun onVersionUpdateModalClosed() {
        // The notification permission request is made only when isPreT() is false.
        if (!isPreT()) {
            requestPermission(PermissionType.NOTIFICATIONS, false)
            // Marks that the notification permission request has been shown.
            isNotificationRequestShowed = true
        }
        // The flag is cleared before the presenter check, which may open further UI.
        setVersionUpdateModalShowing(false)
        presenter.checkIfUserHasSubAndAcknowledgePromoCode()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val observer = permissionsAndResultObserver

        // A registered observer may consume the result. Anything it does not claim falls through
        // to the default handling.
        if (observer != null
            && observer.onPermissionsChanged(requestCode, permissions, grantResults)
        ) {
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val observer = permissionsAndResultObserver

        // The observer receives only the codes, not the result Intent.
        if (observer != null
            && observer.onResultReceived(requestCode, resultCode)
        ) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setPermissionsAndResultObserver(permissionsAndResultObserver: ActivityPermissionsAndResultObserver?) {
        // Passing null detaches the current observer.
        this.permissionsAndResultObserver = permissionsAndResultObserver
    }

    override fun showNewSongPopUp(song: Song, workoutInProgress: Boolean) {
        // Phone layouts never get the popup, and it is not even configured there.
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
        // A listener that takes the popup fully owns it. It receives isMusicPlayerShowing as a
        // function so it can check the state at its own time.
        if (delegateShowPopupToListeners(newSongPopup)) {
            return
        }
        if (!workoutInProgress && !isPhoneLayout() && !isMusicPlayerShowing()) {
            newSongPopUp?.showPopUp(buildUtils.buildFeatureCapabilities.expectsFullScreenAvailability)
        }
    }

    private fun delegateShowPopupToListeners(popup: NewSongPopUpView) : Boolean {
        // With no listener set, the popup is not delegated.
        return newSongPopUpListener?.onShowNewSongPopup(popup, ::isMusicPlayerShowing) ?: false
    }
}
