package com.quamelia.evritix.ui.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.components.NewSongPopUpView
import com.quamelia.evritix.ui.view.components.Profile
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.MaintenanceReminderModalFragment
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.NewSongPopUpListener
import com.quamelia.evritix.util.NewSongPopupHandler
import com.quamelia.evritix.util.updateProfile
import timber.log.Timber

class HomeActivity :
    BaseActivity(),
    HomeContract.View,
    ConsoleUpdateModalListener,
    JrnyBottomNavigationView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener,
    VersionUpdateModal.OnVersionUpdateModalClosedListener,
    ActivityPermissionsAndResultProvider,
    NewSongPopupHandler,
    UpdateUserProfileFragment.UpdateUserProfileListener,
    ReshowPreviewListener {

    private var newSongPopUp: NewSongPopUpView? = null
    private var newSongPopUpListener: NewSongPopUpListener? = null
    private var bottomNavSelectedTab: BottomNavigationTabs? = null

    override fun configureSubNavigationMenu() {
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
     * Null when no ModalityPickerBarFragment exists or it is not added yet.
     */
    fun getFiltersButton() = this.supportFragmentManager.fragments.find { it is ModalityPickerBarFragment }?.let { barFragment ->
        if (barFragment.isAdded) {
            (barFragment as ModalityPickerBarFragment).filterIcon
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // The modal nav host gets the back press first; if it popped a modal, the rest of the
        // handling is skipped.
        if (this.getModalsNavController()?.navigateUp() == true) return
        // While a workout is completing, back never leaves the screen; it only refreshes the
        // current fragment's network state.
        if (this.presenter.workoutCompleting) {
            (this.currentFragment as? BaseFragment)?.updateNetworkState()
        } else {
            super.onBackPressed()
        }
    }

    private fun hideBaseElement() {
        binding.modalityPickerBarFragment.visibility = View.GONE
        this.hideWorkoutSubNavigationMenu()
        binding.bottomNavigation.visibility = View.GONE
        binding.appBar.profileIconContainer.isClickable = false
        (this.topBarViewModel.currentUserProfile.value as? Profile)?.let {
            updateProfile(binding.appBar, it, false)
        }
    }

    private fun showBaseElement() {
        this.configureModalityPickerBar()
        // The workout sub-navigation belongs only to the workouts tab.
        if (this.bottomNavSelectedTab == BottomNavigationTabs.WORKOUTS) {
            this.showWorkoutSubNavigationMenu()
        }
        // In guest mode the bottom navigation stays hidden.
        if (!this.presenter.guestMode) {
            binding.bottomNavigation.visibility = View.VISIBLE
        }
        binding.appBar.profileIconContainer.isClickable = false
        (this.topBarViewModel.currentUserProfile.value as? Profile)?.let {
            updateProfile(binding.appBar, it, false)
        }

        (supportFragmentManager.fragments.find { it is JournalFragment } as? JournalFragment)?.reloadData()
    }

    fun setBackNavigationEnabled(enabled: Boolean) {
        this.setBackEnabled(enabled)
    }

    fun setOnProfileFragmentShown() {
        // The profile tab has no sub-navigation entry, hence null.
        this.setNavigationTabs(BottomNavigationTabs.PROFILE to null)
    }

    fun hideGenericErrorIfShown() {
        if (genericErrorScreenView?.visibility == View.VISIBLE) {
            Timber.v("configureOfflineForView hiding generic_error_screen")
            this.hideGenericErrorScreen()
        }
    }

    override fun registerNewSongPopupListener(listener: NewSongPopUpListener) {
        newSongPopUpListener = listener
    }

    override fun removeNewSongPopupListener(listener: NewSongPopUpListener) {
        // Clears only when the caller is the registered listener, so a late removal from an old
        // listener cannot drop a newer one.
        if (newSongPopUpListener == listener) {
            newSongPopUpListener = null
        }
    }

    private fun configureNewSongPopUp(song: Song) {
        newSongPopUp = NewSongPopUpView(this).also { popUp ->
            popUp.onClick {
                // Taps are ignored while the spinner shows or a workout is preparing, and the
                // pop-up stays open.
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
        // The registered listener gets the first chance; with no listener, or when it returns
        // false, the activity opens the player itself.
        if (!delegateOpenPlayerUI()) {
            openPlayerUI()
        }
    }

    private fun delegateOpenPlayerUI(): Boolean {
        return newSongPopUpListener?.openPlayerUI() ?: false
    }

    private fun openPlayerUI() {
        // An existing player fragment is reused if it is lastNotGlide; otherwise a new one is
        // shown.
        val playerFragment = lastNotGlide as? MusicPlayerFragment
        if (playerFragment != null) {
            playerFragment.showPlayer()
        } else {
            showPlayerFragment()
        }
    }

    private fun stuckButtonShowEntertainment() {
        this.showButtonStuckErrorModalIfNeeded(presenter.isButtonStuck)
    }

    fun getModalsNavController(): NavController? = binding.modalsContainer.getFragment<Fragment>().findNavController()
    fun getModalsNavHost(): Fragment = binding.modalsContainer.getFragment()

    override fun reshowPreview() {
        // Does nothing when no content is stored for reshowing.
        jrnyContentDataForReshow?.also {
            navigateToPreview(it)
        }
    }

    fun showMaintenanceReminder() {
        if (presenter.isMaintenanceModalRequired) {
            val maintenanceReminderModal = MaintenanceReminderModalFragment.newInstance()
            displayAlertView(maintenanceReminderModal as BaseModalFragment, "MaintenanceReminderModalFragment")
        }
    }

    /**
     * Refreshes the screen after the active user was changed from the user selection screen.
     */
    fun updateUserAfterChangeFromSelectFragment(machineSlot: Int?) {
        // Any open conditional workout modal is closed before the user switch, then the view is
        // forced to workouts/programs.
        closeConditionalWorkoutModal()
        onUserSwitched()
        forceNavigateTo(BottomNavigationTabs.WORKOUTS to WorkoutSubnavigationMenu.PROGRAMS)

        // Access status is refreshed only when a machine slot was given.
        if (machineSlot != null) {
            presenter.simplerRefreshAccessStatus { hasMembership ->
                Timber.v("updateUserAfterChangeFromSelectFragment hasMembership: $hasMembership")
                val buttonId = presenter.accessState.getButtonId()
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

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            connectPreviousMachine: Boolean = false,
            showConnectionLost: Boolean = false
        ) {
            val intent = Intent(context, HomeActivity::class.java)
            // CLEAR_TASK must be paired with NEW_TASK; together they make this activity the root
            // of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // Both extras default to false when the caller omits them.
            intent.putExtra("connectToPreviousMachine", connectPreviousMachine)
            intent.putExtra("showConnectionLostModal", showConnectionLost)
            context.startActivity(intent)
        }
    }
}
