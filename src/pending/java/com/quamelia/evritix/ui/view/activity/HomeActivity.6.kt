package com.quamelia.evritix.ui.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionManager.MachineSlotCountType
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.fragments.ChannelFragment
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.NewSongPopupHandler
import com.quamelia.evritix.viewmodel.RadioButtonViewModel
import timber.log.Timber

/**
 * Home screen host. It swaps the tab fragments, keeps the app bar's radio and volume icons in step
 * with the presenter, and turns machine disconnects and error-modal results into navigation.
 */
class HomeActivity : BaseActivity(), HomeContract.View, ConsoleUpdateModalListener,
    JrnyBottomNavigationView.OnItemSelectedListener, TabLayout.OnTabSelectedListener,
    VersionUpdateModal.OnVersionUpdateModalClosedListener, ActivityPermissionsAndResultProvider,
    NewSongPopupHandler, UpdateUserProfileFragment.UpdateUserProfileListener, ReshowPreviewListener {

    private var isEtwWorkoutFinishedWithError: Boolean = false
    private var abortWorkout = false
    private var volumeIndicator: VolumeIndicator? = null
    private var radioButtonModel: RadioButtonViewModel? = null

    companion object {
        // Opens the home screen as the root of a fresh task.
        @JvmStatic
        fun start(context: Context, connectPreviousMachine: Boolean = false, showConnectionLost: Boolean = false) {
            val intent = Intent(context, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity already in the task, so this screen
            // becomes the root. NEW_TASK also lets a non-activity context start it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("connectToPreviousMachine", connectPreviousMachine)
            intent.putExtra("showConnectionLostModal", showConnectionLost)
            context.startActivity(intent)
        }
    }

    override fun redirectToLogin(errorModalType: ErrorModalType?, isUserLogout: Boolean) {
        presenter.stopMusic()
        // The connection-cleared notification is suppressed when the user logs out on purpose and
        // shown for forced redirects.
        presenter.clearMachineConnection(shouldShouldNotification = !isUserLogout)

        when (errorModalType) {
            ErrorModalType.VERSION_UPDATE_ERROR -> {
                OnboardingActivity.startAccountLanding(this, errorType = errorModalType)
            }

            ErrorModalType.CHANNEL_ERROR -> {
                OnboardingActivity.startLogin(this, errorType = errorModalType)
                // Of the three branches, only CHANNEL_ERROR finishes this activity here.
                finish()
            }

            else -> {
                OnboardingActivity.startAccountLanding(this)
            }
        }
    }

    override fun redirectToPairUser() {
        when (presenter.checkConnectedMachineSlotCountType()) {
            MachineSlotCountType.TWO_SLOT_MACHINE -> {
                navigateToActivity(PairUserTwoActivity::class.java)
            }
            MachineSlotCountType.FOUR_SLOT_MACHINE -> {
                navigateToActivity(PairUserFourActivity::class.java)
            }
            // No pairing screen exists for these slot types, so they only log.
            MachineSlotCountType.MACHINE_NOT_CONNECTED, MachineSlotCountType.SLOTLESS_MACHINE -> {
                Timber.d("Sbc Error: Should not be here - redirectToPairUser without connectedMachineNeedsUserToPair")
            }
        }
    }

    override fun showFitnessGoalsSelection() {
        navigateToFitnessGoalScreen()
    }

    override fun onUserSwitched() {
        setLoggedInUserView()
        updateRadioIcon()
        showTopBarProfile()
        configureViews()
        checkUserNoSubscription()
        showNewAppFeaturesIfNeeded()
    }

    override fun showEmergencyStopModal() {
        super.showEmergencyStopModal()
	}

    override fun hideEmergencyStopModal() {        
        super.hideEmergencyStopModal()
    }    

    /**
     * The current fragment is recorded before it is displayed, and the membership button is
     * refreshed afterwards.
     */
    private fun startFragmentTransaction(fragment: Fragment, backStackTag: String? = null) {
        this.setCurrentFragment(fragment)
        displayFragment(fragment, tag = backStackTag)
        checkUserNoSubscription()
    }

    private fun configureBluetoothIcon() {
        binding.topBar = topBarViewModel
        binding.lifecycleOwner = this
    }


    private fun checkUserNoSubscription() {
        val currentFragment = getCurrentFragment(true)
        val isVsFragment = currentFragment is ProgramsTabFragment || currentFragment is JournalFragment ||
            currentFragment is ChannelFragment || currentFragment is JustForYouFragment ||
            currentFragment is ProfileFragment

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
        binding.volume = volumeIndicator?.volumeViewModel
    }

    override fun updateAppBar() {
        updateRadioIcon()
    }

    private fun configureRadioIcon() {
        with(binding.appBar) {
            radioButtonModel = RadioButtonViewModel(
                isEnabled = false,
                visible = false,
                showContentDescription = isPhoneLayout(),
                hasMembership = presenter.hasMembership
            )

            appBarMusicIconContainer.setOnClickListener {
                showPlayerFragment()
            }
        }
    }

    override fun updateRadioIcon() {
        with(binding.appBar) {
            radioButtonModel?.authorized = presenter.isMusicAuthorized
            radioButtonModel?.blocked = presenter.isMusicBlocked
            // The music icon shows only when music is authorized, not blocked, and the user has a
            // membership. All three must hold.
            radioButtonModel?.visible = presenter.isMusicAuthorized && !presenter.isMusicBlocked && presenter.hasMembership
            // The model stays null until configureRadioIcon runs, so the container is disabled
            // until then.
            appBarMusicIconContainer.isEnabled = radioButtonModel?.isEnabled ?: false
            binding.radioButtonViewModel = radioButtonModel
        }
    }

    override fun onUpdateCanceled(
        updateStatus: UpdateStatus
    ) {
        presenter.onConsoleUpdateCanceled(updateStatus)
    }

    override fun onConnectionStateDisconnected(
        mipConnectionState: MipConnectionState,
        showModal: Boolean,
        showInWorkoutMsg: Boolean
    ) {
        // Every disconnect arms this flag. errorModalPrimaryClicked reads it to cancel
        // reconnection and unwind the workout.
        abortWorkout = true

        // A workout in progress takes the in-workout message path, whatever the wired or BLE
        // state.
        if (presenter.workoutInProgress || showInWorkoutMsg) {
            closeRightDrawerIfOpen()
            showConnectionLostDuringWorkoutMessage()
        } else {
            // On a wired connection, only a console disconnect that asks for a modal ends the
            // session and returns to login. Other wired states do nothing here.
            if (machineConnectionManager.isWiredConnection) {
                if (mipConnectionState == MipConnectionState.CONSOLE_DISCONNECT && showModal) {
                    Timber.e("wired connection disconnected")
                    presenter.clearUserSession()
                    redirectToLogin(ErrorModalType.USB_CONNECTION_ERROR)
                }
            }
            if (!machineConnectionManager.isWiredConnection) {
                // The generic BLE disconnect handling is deferred while a workout disconnect is
                // still recorded, or while Bluetooth is off.
                if (!presenter.wasBleDisconnectedInWorkout() && BluetoothStateManager.isBluetoothEnabled()) {
                    super.onConnectionStateDisconnected(mipConnectionState, showModal, showInWorkoutMsg)
                } else {
                    Timber.d("onConnectionStateDisconnected - do not show BLE disconnect, yet")
                }            }
        }
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        super.errorModalPrimaryClicked(errorModalType)

        // Only set after a disconnect. showConnectionErrorMessage clears it, so a plain
        // connection-failed modal does not cancel reconnection.
        if (abortWorkout) {
            machineConnectionManager.cancelReconnect()
            if (buildUtils.buildFeatureCapabilities.supportsBtDisconnectError) {
                when (errorModalType) {
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_TOO_SHORT,
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_SAVED,
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_ETW -> {
                        // findLast picks the most recently added fragment that is an active
                        // workout view. If there is none, nothing is ended.
                        val workoutVideoFragment = supportFragmentManager.fragments.findLast {
                            it is BaseActiveWorkoutContract.View
                        } as? BaseActiveWorkoutContract.View
                        workoutVideoFragment?.continueEndWorkout()
                    }
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_BT_ON_WORKOUT_TOO_SHORT_ETW,
                    ErrorModalType.BLE_MACHINE_CONNECTION_LOST_IN_WORKOUT_ETW -> {
                        // The in-workout Bluetooth-lost message is shown again only while the
                        // presenter still records a BLE drop in the workout.
                        if (presenter.wasBleDisconnectedInWorkout()) {
                            setShowingAlertFragment(false)
                            if (!isEtwWorkoutFinishedWithError) {
                                showBluetoothLostMessageInWorkout(false)
                            } else {
                                // The flag is one-shot: an ETW workout that already ended with an
                                // error skips the message once, then the flag resets.
                                isEtwWorkoutFinishedWithError = false
                            }
                        }
                    }

                    else -> Unit
                }
            } else {
                // Builds without the BT disconnect error unwind to the root entry, including the
                // root itself. The tracked current fragment is then reset to the first remaining
                // fragment, or null if none remain.
                supportFragmentManager.popBackStackImmediate(rootTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                setCurrentFragment(supportFragmentManager.fragments.firstOrNull())
            }
        }

        if (buildUtils.isUsbConnectionTypeBuild &&
            errorModalType == ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR
        ) {
            // The button-stuck modal appears only when the presenter returns a non-null state.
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

            // Only a connection-failed modal triggers a reconnect from its primary button.
            ErrorModalType.BLE_CONNECTION_FAILED -> {
                presenter.reconnectToMachineAfterError()
            }

            else -> Unit
        }
    }

    override fun errorModalSpannableTextClicked() {
        val troubleshootingFragment = TroubleshootingFragment()
        displayModalView(troubleshootingFragment, null)
    }

    override fun errorModalDismissed(errorModalType: ErrorModalType?) {
        // Only launcher builds refresh the network state, and only after the too-short workout
        // error closes.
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
            errorTitle, errorMessage, okButtonText = okButton
        )
        errorFragment.shouldShowIcon = false
        displayAlertView(errorFragment)
    }

    override fun showDeviceAlreadyConnectedErrorMessage(title: String, message: String) {
        // These modals are skipped when no activity is available to host them.
        if (!hasActivity()) return

        val okButton = getString(R.string.user_slots_full_okay)
        displayAlertView(
            ErrorModalFragment.newInstance(
                title, message, okButtonText = okButton
            )
        )
    }

    override fun showUsersFullMessage() {
        if (!hasActivity()) return
        displayAlertView(ErrorModalFragment.newInstance(ErrorModalType.MACHINE_SLOTS_FULL, presenter.fullProductName))
    }

    override fun showConnectionErrorMessage() {
        if (!hasActivity()) return
        // A connection-failed modal is not a workout abort. See errorModalPrimaryClicked.
        abortWorkout = false
        displayAlertView(ErrorModalFragment.newInstance(ErrorModalType.BLE_CONNECTION_FAILED))
        // Subscribes after display, so the modal's result reaches errorModalPrimaryClicked.
        subscribeErrorModalResult()
    }

    override fun showConsoleUpdateMessage(updateStatus: UpdateStatus) {
        if (!hasActivity()) return
        val consoleErrorModal = ConsoleUpdateModalFragment.newInstance(updateStatus)
        consoleErrorModal.updateListener = this
        displayAlertView(consoleErrorModal)
    }

    override fun showDismissableErrorModal(errorModalType: ErrorModalType, extraStr: String?) {
        val isWorkoutSavedError = errorModalType == ErrorModalType.WORKOUT_NOT_SAVED_TOO_SHORT_ERROR ||
            errorModalType == ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY
        // Workout screens are cleared only for the two "not saved" errors, and only once the
        // workout has ended.
        val shouldRemoveWorkoutVideoFragment = isWorkoutSavedError && presenter.workoutEnded

        val fragments = supportFragmentManager.fragments
        val workoutVideoFragment = fragments.filterIsInstance<WorkoutVideoFragment>().firstOrNull()
        // last() cannot fail here, because a non-null workoutVideoFragment means the list is
        // non-empty.
        val workoutVideoFragmentIsNotOnTop = workoutVideoFragment != null && fragments.last() != workoutVideoFragment
        val etwWorkoutFragment = fragments.filterIsInstance<ExploreTheWorldVideoFragment>().firstOrNull()
        val etwWorkoutFragmentIsOnTop = etwWorkoutFragment != null && fragments.last() == etwWorkoutFragment

        // A workout video that is not on top is closed directly. An ETW workout is closed only
        // when it is the top fragment.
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
        // The icon is hidden only for the no-activity error.
        errorModal.shouldShowIcon = errorModalType != ErrorModalType.WORKOUT_NOT_SAVED_NO_ACTIVITY

        // The metric bar menu is closed before the modal is shown over it.
        closeMetricBarSettingsMenu()
        displayAlertView(errorModal)

        startOrientationHandler()
        subscribeErrorModalResult()

    }


}
