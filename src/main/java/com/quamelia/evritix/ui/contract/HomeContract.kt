/*
 * Couples the home screen's view with its presenter. The presenter is a BasePresenter over View
 * and also takes on AccessData, TabTitleProvider and GenericErrorUtil. It covers machine
 * connection, user session, content, music, analytics and hardware buttons, and answers through
 * View calls that navigate, open modals or show errors. State also flows the other way: the view
 * exposes mutable modal and orientation flags and its current menu location, while the presenter
 * exposes workout-phase flags, tab-hiding flags and LiveData streams.
 */
package com.quamelia.evritix.ui.contract

import android.content.Context
import android.widget.RelativeLayout

import androidx.lifecycle.LiveData

import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.machineconnection.MachineConnectionManager
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.managers.workouts.TabTitleProvider
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.ui.view.BaseActivityView
import com.quamelia.evritix.ui.view.BaseNavigateView
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import jrny.analytics.JrnyAnalyticsConstant

/**
 * Holds no members of its own and only scopes the nested View and Presenter types.
 */
interface HomeContract {

    /**
     * The screen side of the contract: it inherits the base, activity and navigation view types
     * and adds the callbacks the presenter drives.
     */
    interface View : BaseView, BaseActivityView, BaseNavigateView {
        fun setUSBIconStatus(connected: Boolean, modality: MipModality)

        fun checkIfOtaNeeded()

        fun navigateToFitnessGoalScreen()

        fun updateRadioIcon()

        /**
         * extraStr defaults to null, so callers may pass just the modal type.
         */
        fun showDismissableErrorModal(errorModalType: ErrorModalType, extraStr: String? = null)

        /**
         * errorCode may be omitted, in which case an empty string is passed.
         */
        fun showErrorMessage(errorCode: String = "")

        fun showGenericErrorScreen(errorType: ScreenErrorType, errorCode: String = "")

        fun showConnectionErrorMessage()

        fun showUsersFullMessage()

        fun showNeedMachineToManageProfilesError()

        fun showDeviceAlreadyConnectedErrorMessage(
            title: String,
            message: String
        )

        fun redirectToPairUser()

        /**
         * Both arguments are optional: errorModalType is null and isUserLogout is false unless the
         * caller sets them.
         */
        fun redirectToLogin(errorModalType: ErrorModalType? = null, isUserLogout: Boolean = false)

        fun displayMembershipModalView(
            subscriptionSource: JrnyAnalyticsConstant.CtaSource,
            withLogout: Boolean
        )

        fun showEula()

        /**
         * Takes a no-argument callback that the implementer receives along with the request.
         */
        fun showGettingMembership(actionAfterDismiss: () -> Unit)

        fun showFitnessGoalsSelection()

        fun showRunningAbilitySelection()

        fun navigateToProfile(event: DeepLinkNavigationEvent.ProfileTab)

        fun navigateToJournal(event: DeepLinkNavigationEvent.JournalTab)

        /**
         * Declared var, so either side of the contract may read or write it.
         */
        var isLockscreenModalShowing: Boolean

        var isVersionUpdateModalShowing: Boolean

        fun showConsoleUpdateMessage(updateStatus: UpdateStatus)

        fun showNewSongPopUp(song: Song, workoutInProgress: Boolean)

        fun showChooseWorkoutModal(alreadyInWorkoutsTab: Boolean)

        fun showBluetoothLostMessageInWorkout(isCompleteThresholdPassed: Boolean)

        fun onUserSwitched()

        fun navigateToPreview(contentData: JrnyContentData)

        fun startWorkoutFragmentForProductId()

        /**
         * Neither flag has a default, so every caller must decide on tab override and fragment
         * reuse.
         */
        fun startHomeFragmentForModality(overrideTabSelection: Boolean, reuseExistingFragment: Boolean)

        /**
         * Read-only pair of bottom tab and workout submenu; forceNavigateTo takes the same pair
         * type, so a saved location can be passed back to it.
         */
        val currentMenuLocation: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu>

        fun forceNavigateTo(tabSetting: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu>)

        fun showScreenLockOptInOptOutFeatureDialog()

        fun configureSubNavigationMenu()

        /**
         * force has no default here, unlike several other View methods.
         */
        fun hideSpinnerIfNoTransitionActive(force: Boolean)

        val isPhone: Boolean

        /**
         * Declared var, so either side can record that a rotation is under way.
         */
        var isOrientationChanging: Boolean
    }

    /**
     * Besides attaching to a View, any implementation must also provide the members of AccessData,
     * TabTitleProvider and GenericErrorUtil.
     */
    interface Presenter : BasePresenter<View>, AccessData, TabTitleProvider, GenericErrorUtil {

        /**
         * Mutable list of profiles; switchUser takes a single MachineProfile of the same type.
         */
        var availableMachineProfiles: List<MachineProfile>
        /**
         * Adds a checkVi flag that defaults to true, so a call with only the view uses that
         * default.
         */
        fun attachView(view: View, checkVi: Boolean = true)
        fun scanAndConnectToMachine(macAddress: String)
        /**
         * Method form; the Boolean property connectToPreviousMachine further down shares this
         * name, which Kotlin allows because one is a function and the other a property.
         */
        fun connectToPreviousMachine()
        fun initializeQualtrics()
        fun updateMachineConnectionResult(result: MachineConnectionResult)
        fun updateStandardVolumeMix()
        /**
         * Nullable return, so callers must handle the absent case.
         */
        fun getLoggedInUser(): UserDetails?
        fun userHasUnseenWhatsNewSlides(): Boolean
        fun shouldDisplayOptionalUpdateAlert(): Boolean
        fun getModalityAndStartHomeFragment(reuseExistingFragment: Boolean)
        fun getModalityAndStartWorkoutFragment()
        fun refreshJrnyContentManager(forceRefresh: Boolean)
        fun updateJrnyContentManagerNetworkState(mipNetworkStatus: MipNetworkStatus)
        fun setDeepLinkModalityChange(isDeepLinkModality: Boolean)
        fun isMachineConnected(): Boolean
        fun clearUserSession()
        fun requestEulaOrLockScreen()
        /**
         * isScreenRefresh defaults to false.
         */
        fun checkForPairingNeeded(isScreenRefresh: Boolean = false)
        var isCardioModalitySelected: Boolean
        /**
         * The Boolean result comes through the callback rather than a return value, so callers
         * continue their work inside nextAction.
         */
        fun simplerRefreshAccessStatus(nextAction: (Boolean) -> Unit)
        fun disconnectMachine()
        fun checkIfUserHasSubAndAcknowledgePromoCode()
        fun saveFailedConnectionSupportDetails()
        fun checkRunningAbilityPrerequisites()
        fun checkUsbConnection()
        fun checkWiredOtaUpdates()
        fun onConsoleUpdateCanceled(updateStatus: UpdateStatus)
        /**
         * Defaults to true; pass false to ask for the connection to be cleared without
         * disconnecting.
         */
        fun clearMachineConnection(shouldDisconnectMachine: Boolean = true)
        fun stopMusic()
        fun reconnectToMachineAfterError()
        fun wasBleDisconnectedInWorkout(): Boolean
        fun switchUser(machineProfile: MachineProfile)
        fun isUserSignedIn(): Boolean
        fun isMaintenanceModalRequired(): Boolean
        fun isDemoMode(): Boolean
        /**
         * Four read-only workout-phase flags follow; the interface sets no rule on which of them
         * may be true at the same time.
         */
        val workoutCompleting: Boolean
        val workoutEnded: Boolean
        val workoutInProgress: Boolean
        val workoutPreparing: Boolean
        fun configureUserInteractionListener()
        fun configureHal(container: RelativeLayout, permissionsHandlerMixin: PermissionsHandlerMixin?, halPosition: HalPosition)
        /**
         * Callers must handle a null result.
         */
        fun isButtonStuck(): FirmwareStuckButtonInfo?
        fun introduceLockScreenFeatureIfNeeded()
        fun detachHal()
        fun connectedMachineNeedsUserToPair(): Boolean
        /**
         * Nullable, so callers must check it before use.
         */
        val headphoneBroadcastReceiver: HeadphoneBroadcastReceiver?
        fun processNavigationEvent(event: DeepLinkNavigationEvent, isVideoPlaying: Boolean)
        fun syncLocalWorkouts(context: Context)
        fun checkConnectedMachineSlotCountType(): MachineConnectionManager.MachineSlotCountType
        fun trackLogout()
        fun trackActionSubscription(activeTabScreen: LegacyAnalyticsMgr.Screen)
        fun trackActionManageProfileSlots()
        fun trackAddProfile()
        fun handleHardwareButtonPress(withButton: ConsoleUserInteraction): Boolean
        /**
         * Three read-only flags the view can consult for the connection, Etw and programs tabs.
         */
        val hideConnectionTab: Boolean
        val hideEtwTab: Boolean
        val hideProgramsTab: Boolean
        fun clearAnalyticsLastState()

        // LiveData objects
        val showUserSelection: LiveData<Event<AnimationType>>
        /**
         * Both streams wrap their payloads in Event: one carries an AnimationType for user
         * selection, the other a Song.
         */
        val trackPopup: LiveData<Event<Song>>

        val volumeMixManager: VolumeMixManager
        val qualtricsScreenManager: QualtricsScreenManager
        /**
         * Nullable getter, paired with updateMachineConnectionResult, which takes the non-null
         * type.
         */
        fun getMachineConnectionResult(): MachineConnectionResult?

        val fullProductName: String
        fun isMusicAuthorized(): Boolean
        fun isMusicBlocked(): Boolean

        /**
         * Mutable Boolean, separate from the connectToPreviousMachine() method above.
         */
        var connectToPreviousMachine: Boolean

        fun getGuestMode(): Boolean
        /**
         * Takes a content category and may return null.
         */
        fun getGuestPreviewContent(jrnyContentCategory: JrnyContentCategory): JrnyContentData?

        var modality: MipModality?
        val hasConnectedMachine: Boolean
    }
}
