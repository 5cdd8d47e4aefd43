package com.quamelia.evritix.ui.view.activity

import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserPopup
import com.quamelia.evritix.ui.view.fragments.ChannelFragment
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.ui.view.fragments.RightDrawerFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.PhoneTabMenu
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import com.quamelia.evritix.util.NewSongPopupHandler
import java.lang.ref.WeakReference
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import timber.log.Timber

class HomeActivity : BaseActivity(), HomeContract.View,
    ConsoleUpdateModalListener,
    JrnyBottomNavigationView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener,
    VersionUpdateModal.OnVersionUpdateModalClosedListener,
    ActivityPermissionsAndResultProvider,
    NewSongPopupHandler,
    UpdateUserProfileFragment.UpdateUserProfileListener,
    ReshowPreviewListener {

    private var fromRestoredState = false

    /**
     * onNavigationItemSelected reads this, so it must be set before the first selection reaches
     * that check; reading an unset lateinit throws.
     */
    private lateinit var bottomNavSelectedTab: BottomNavigationTabs
    private var workoutSubnavSelectedTab: WorkoutSubnavigationMenu? = null
    private var phoneTabMenu: PhoneTabMenu<WorkoutSubnavigationMenu>? = null
    private var switchUserPopup: SwitchUserPopup? = null

    private var volumeIndicator: VolumeIndicator? = null

    /**
     * Implements none of the callback members.
     */
    private val switchUserPopupCallBack = object : SwitchUserPopup.SwitchUserPopupCallBack {
    }

    private fun processWorkoutSubnavMenuSelection(
            navigateTo: WorkoutSubnavigationMenu,
            userTriggered: Boolean,
    ) {

        if (userTriggered) {
            trackUserSubNavigationItemTapped(navigateTo)
        }

        // Analytics for a user tap is recorded even when a workout fragment blocks all navigation
        // below.
        if (currentFragmentIsWorkoutFragment()) {
            return
        }

        var targetTab: WorkoutSubnavigationMenu = navigateTo

        // ETW while hideEtwTab is set, or PROGRAMS while hideProgramsTab is set, is redirected to
        // JUST_FOR_YOU; the same redirected tab is used for the rest of this method.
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
        // This reads workoutSubnavSelectedTab, not targetTab. `!= true` makes a null tab count as
        // having no filter, so the filters layout is hidden.
        if (workoutSubnavSelectedTab?.hasFilter != true) {
            modalityFilter?.showFiltersLayout(false)
        } else {
            modalityFilter?.showFiltersLayout(true)
            modalityFilter?.showFiltersCount(false)
        }

        // Guest mode stops here, after the active tab and filter bar are updated but before the
        // shared navigation cleanup and the phone menu selection.
        if (presenter.guestMode) {
            processGuestModeWorkoutSubnavMenuSelection(targetTab)
            return
        }

        processNavigationSelection()
        phoneTabMenu?.select(targetTab)

        Timber.d("Selected subnav $targetTab")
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
        // Programmatic selections cannot replace a running workout fragment; user taps always go
        // through.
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
        if (buildUtils.isUsbConnectionTypeBuild()) {
            presenter.checkWiredOtaUpdates()
        }
        showTopBarProfile()
        updateAppBar()
        // Every tab change closes an open root modal so it does not stay over the new screen.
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

        // Replays the last selected subnav tab as a non-user selection, so no analytics event is
        // sent. With no tab selected yet, no workout content is loaded here.
        workoutSubnavSelectedTab?.let { processWorkoutSubnavMenuSelection(it, false) }
    }

    private fun mainNavigationJournal(navigationTarget: DeepLinkNavigationEvent.JournalTab? = null) {
        bottomNavSelectedTab = BottomNavigationTabs.JOURNAL

        configureModalityPickerBar()
        configureWorkoutSubNavigationMenu()

        val currentFragment = getCurrentFragment(true)
        // An existing JournalFragment is reused only without a deep-link target; a target always
        // gets a new fragment built with it.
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

        // Profile is reused only with no deep-link target, and either no submenu is showing or the
        // request came from inside the app. A bottom-nav tap while a submenu is open (submenu
        // true, userTriggered true) builds a fresh root ProfileFragment instead.
        val shouldReloadExistingFragment = isProfileFragment && !hasNavigationTarget && (!isSubmenuDisplayed || !userTriggered)

        // When requesting from other places while a profile submenu is showing, keep the fragment
        // and reload its data. But let user taps on the bottom nav bar go back to root profile fragment.
        if (shouldReloadExistingFragment) {
            // A reused root profile (no submenu) is left as it is. Only a fragment showing a
            // submenu gets its data reloaded.
            if (isSubmenuDisplayed) {
                (currentFragment as? ProfileFragment)?.reloadData()
            }
        } else {
            startFragmentTransaction(ProfileFragment.newInstance(navigationTarget))
        }
    }

    override fun onNavigationItemSelected(item: MenuItem, isUserInteracted: Boolean): Boolean {
        // Unknown item ids fall back to the Workouts tab.
        val bottomNavigationTab = when (item.itemId) {
            R.id.menu_item_bottom_nav_workouts -> BottomNavigationTabs.WORKOUTS
            R.id.menu_item_bottom_nav_journal -> BottomNavigationTabs.JOURNAL
            R.id.menu_item_bottom_nav_profile -> BottomNavigationTabs.PROFILE
            else -> BottomNavigationTabs.WORKOUTS
        }
        // Tracking runs before the same-tab and restored-state checks, so repeated taps on the
        // current tab still send an analytics event.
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
            // fromRestoredState is a one-shot flag. The first selection after a state restore is
            // swallowed and the flag is cleared, so later selections navigate normally.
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
        val navigationTab = JrnyAnalyticsConstant.PrimaryNavigation.from(navigateTo)
        val event = with(JrnyAnalyticEvent.Navigation.PrimaryButtonTapped(navigationTab)) {
            this
        }

        jrnyEventTracker.trackEvent(event)
    }

    private fun showWorkoutSubNavigationMenu() = with(binding) {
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

        // The profile fragment updates the top bar itself only when the Profile tab is selected
        // and the fragment is attached; otherwise the default top bar is shown.
        if (bottomNavSelectedTab.resId == R.id.menu_item_bottom_nav_profile && currentFragment != null && currentFragment.isAdded) {
            currentFragment.recallUpdateTopBarProfile()
        } else {
            showTopBarProfile()
        }
    }

    private fun configureProfileMenu() {
        switchUserPopup = SwitchUserPopup(this, switchUserPopupViewModel)
        with(binding.appBar.profileIconContainer) {
            onClick {
                switchUserPopup?.show(switchUserPopupCallBack, this, this@HomeActivity)
            }
        }
    }

    override fun setUSBIconStatus(connected: Boolean, modality: MipModality?) {
        with(binding.appBar) {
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
            // The indicator is created once and kept across calls; the click listener is set again
            // on every call.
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
        // Outside a workout the standard volume mix is refreshed before the drawer opens; in a
        // workout it is left untouched.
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

        // Opening the drawer always clears the deep-link modality change flag.
        presenter.setDeepLinkModalityChange(false)

        showWiredBluetoothPermissionGrantedAlert()

        return true
    }

    fun openMetricBarSettingsMenu(
        tab: MetricsSettingsMenuPageAdapter.TabType = MetricsSettingsMenuPageAdapter.TabType.METRICS,
        childFragmentManager: FragmentManager
    ) {
        // Phones show metrics settings as a right drawer. Larger layouts add a modal dialog, only
        // if one is not already present.
        if (isPhoneLayout()) {
            val rightDrawerMetricsFragment = RightDrawerMetricsFragment.newInstance(tab)
            displayModalView(
                rightDrawerMetricsFragment,
                "RightDrawerMetricsFragment_tag",
                AnimationType.SLIDE_IN_RIGHT_DRAWER
            )
        } else if (MetricsSettingsMenuModalFragment.isNotExist(childFragmentManager)) {
            val metricsSettingsMenuDialog = MetricsSettingsMenuModalFragment.newInstance(tab)

            // The "Metrics Dialog" tag must match the lookup in closeMetricBarSettingsMenu.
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
        // Finds the dialog by the tag used in openMetricBarSettingsMenu. Does nothing if none is
        // shown or the tagged fragment is another type.
        val fragmentWithTag = supportFragmentManager.findFragmentByTag("Metrics Dialog")
        if (fragmentWithTag != null) {
            (fragmentWithTag as? MetricsSettingsMenuModalFragment)?.dismiss()
        }
    }

    private fun closeRightDrawerIfOpen() {
        // The modal container is closed only when the right drawer is the current modal fragment,
        // so other modals stay open.
        if (getCurrentFragment(true) is RightDrawerFragment) {
            Timber.d("drawer is open, closing fragmentModalContainer")
            closeFragmentModalContainerAsync()
        }
    }

}
