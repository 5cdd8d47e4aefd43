package com.quamelia.evritix.ui.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.JrnyBottomNavigationView
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.PhoneTabMenu
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.NewSongPopupHandler

class HomeActivity : BaseActivity(), HomeContract.View,
    ConsoleUpdateModalListener,
    JrnyBottomNavigationView.OnItemSelectedListener,
    TabLayout.OnTabSelectedListener,
    VersionUpdateModal.OnVersionUpdateModalClosedListener,
    ActivityPermissionsAndResultProvider,
    NewSongPopupHandler,
    UpdateUserProfileFragment.UpdateUserProfileListener,
    ReshowPreviewListener {

    private var phoneTabMenu: PhoneTabMenu<WorkoutSubnavigationMenu>? = null
    private var isUserSubMenuClick = false
    private var bottomNavSelectedTab: BottomNavigationTabs? = null
    private var workoutSubnavSelectedTab: WorkoutSubnavigationMenu? = null

    private fun hideCurrentFragmentWhenNavigateToWorkoutTab() {
        val fragment = currentFragment
        // Only journal and profile fragments are hidden. Any other current fragment keeps its
        // visibility.
        if (fragment is JournalFragment || fragment is ProfileFragment) {
            fragment?.view?.visibility = View.GONE
        }
    }

    private fun setupWorkoutSubnavigationMenu() = with(binding) {
        workoutSubmenu?.addOnTabSelectedListener(this@HomeActivity)
        workoutSubnavSelectedTab?.let {
            // Clearing the flag before selecting from code makes onTabReselected skip analytics
            // tracking when the stored tab is already the selected one.
            isUserSubMenuClick = false
            workoutSubmenu?.getTabAt(it.order)?.select()
        }

        // Reset custom views back to normal for previously disabled tabs, if they exist
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.ETW.order)?.customView = null
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.VIDEOS.order)?.customView = null
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.FAVORITES.order)?.customView = null
        workoutSubmenu?.getTabAt(WorkoutSubnavigationMenu.LEARN.order)?.customView = null

        // For guests, ETW and VIDEOS open a preview on tap, and the tabs in disabledForGuestTabs
        // are greyed out and untouchable.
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
            WorkoutSubnavigationMenu.disabledForGuestTabs.forEach { tab ->
                val tabView = workoutSubmenu?.getTabAt(tab.order)
                tabView?.let {
                    it.setCustomView(R.layout.workout_submenu_tab_disabled)
                    // The disabled-tab layout is expected to be a bare TextView. If it is not, the
                    // title is silently left unset.
                    val titleTextView = it.customView as? TextView
                    titleTextView?.text = presenter.getTabTitle(tab)
                    // Swallow touches so the disabled tab can't be selected
                    (it.customView?.parent as? ViewGroup)?.setOnTouchListener { _, _ ->
                        return@setOnTouchListener true
                    }
                }
            }
        } else {
            // Signed-in users get pass-through touch listeners on every tab. This replaces any
            // touch-swallowing listener left over from guest mode.
            for (i in 0 until (workoutSubmenu?.tabCount ?: 0)) {
                (workoutSubmenu?.getTabAt(i)?.view as? ViewGroup)?.setOnTouchListener { _, _ ->
                    return@setOnTouchListener false
                }
            }
        }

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
                    // && binds tighter than ||. ETW is hidden only when hideEtwTab is set, and
                    // PROGRAMS only when hideProgramsTab is set.
                    tabView.visibility = if (presenter.hideEtwTab &&
                        workoutSubmenuItem == WorkoutSubnavigationMenu.ETW ||
                        presenter.hideProgramsTab &&
                        workoutSubmenuItem == WorkoutSubnavigationMenu.PROGRAMS
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // The text size is applied before measuring so the width matches the rendered
                    // title. Tabs without a TextView get width 0.
                    titleTextView?.paint?.textSize = resources.getDimension(R.dimen.tab_item_text_size)
                    titleTextView?.run {
                        paint.measureText(text.toString()).toInt()
                    } ?: 0
                }

            // All widths are measured before any layout params change. Each tab then gets the
            // width measured at the same list position.
            tabs.forEachIndexed { index, tabView ->
                tabView.layoutParams = (tabView.layoutParams).apply {
                    width = widths[index]
                }
            }
        }
    }

    private fun setupWorkoutSubnavigationPhoneMenu() = with(binding) {
        // LEARN is never offered in the phone menu. ETW and PROGRAMS are dropped under the same
        // flags that hide them as tabs.
        val menuOptions = WorkoutSubnavigationMenu.values()
                .filter { !(presenter.hideEtwTab && it == WorkoutSubnavigationMenu.ETW)
                        && !(presenter.hideProgramsTab && it == WorkoutSubnavigationMenu.PROGRAMS)
                        && !(it == WorkoutSubnavigationMenu.LEARN) }
                .map { PhoneTabMenu.MenuOption(it, presenter.getTabTitle(it)) }

        // The phone menu is built once, and only when the navigation bar and its label exist.
        // Later calls just refresh its options and reapply the filter for the stored tab.
        if (phoneTabMenu == null &&
            binding.workoutsNavigationBar != null &&
            binding.workoutsNavigationBar.topTabNavigationSelectedTab != null
        ) {
            phoneTabMenu = PhoneTabMenu(
                activity = this@HomeActivity,
                hamburgerView = binding.workoutsNavigationBar.hamburgerView,
                tabRelativeLayout = binding.workoutsNavigationBar.topTabNavigationRelativeLayout,
                defaultValue = workoutSubnavSelectedTab ?: WorkoutSubnavigationMenu.PROGRAMS,
                label = binding.workoutsNavigationBar.topTabNavigationSelectedTab,
                options = menuOptions
            ) {
                processWorkoutSubnavMenuSelection(it, true)
                updatePhoneFilter(it)
            }
            // Ends this branch with an expression so the if, and therefore the function, evaluates
            // to Unit.
            Unit
        } else {
            phoneTabMenu?.updateOptions(menuOptions)
            workoutSubnavSelectedTab?.let {
                updatePhoneFilter(it)
            }
        }
    }

    private fun updatePhoneFilter(subMenu: WorkoutSubnavigationMenu) = with(binding) {
        modalityFilter?.showFiltersLayout(subMenu.hasFilter)
    }

    private fun trackTopBarPremiumClick() {
        // Throws if no bottom tab has been recorded yet. Tabs other than journal, profile and
        // workouts are not tracked.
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
        // Only reselects made after a code-driven selection has been consumed are tracked. The
        // flag is then set back to true, so later taps count as user taps.
        if (isUserSubMenuClick) {
            val navigateToTab = getNavigateToTab(tab) ?: return
            trackUserSubNavigationItemTapped(navigateToTab)
        }
        isUserSubMenuClick = true
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val navigateToTab = getNavigateToTab(tab) ?: return
        processWorkoutSubnavMenuSelection(navigateToTab, true)
    }

    /**
     * Maps a tab to its enum by position. Returns null when there is no submenu, the tab is not in
     * it, or the position has no enum value.
     */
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

    override fun setNavigationTabs(tabSetting: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu>?) {
        // Guests have no bottom navigation, so only the workout part of tabSetting is used.
        if (presenter.getGuestMode()) {
            setGuestModeNavigationTabs(tabSetting?.second)
        } else {
            // Set bottom nav tab
            tabSetting?.let { bottomNavigation ->
                bottomNavSelectedTab = bottomNavigation.first
                binding.bottomNavigation.setSelectedItemId(bottomNavigation.first.resId)
            }

            // The menus are configured before the subnav selection below is applied to them.
            configureWorkoutSubNavigationMenu()
            configureModalityPickerBar()

            // Set workout subnav tab
            tabSetting?.let { workoutNav ->
                setActiveWorkoutTab(workoutNav.second)
                setWorkoutSubmenuSelection(workoutNav.second)
            }
        }
    }

    private fun setGuestModeNavigationTabs(workoutSubnavigationSelection: WorkoutSubnavigationMenu?) {
        binding.bottomNavigation.hide()

        // Set workout subnav tab
        workoutSubnavigationSelection?.let { selectedTab ->
            setActiveWorkoutTab(selectedTab)
            binding.workoutSubmenu?.getTabAt(selectedTab.order)?.select()
        }
    }

    fun openVideoTab() {
        if (presenter.getGuestMode()) {
            openGuestPreview(JrnyContentCategory.VIDEOS, LegacyAnalyticsMgr.Screen.WorkoutsVideos)
        } else {
            forceNavigateTo(Pair(BottomNavigationTabs.WORKOUTS, WorkoutSubnavigationMenu.VIDEOS))
        }
    }

    fun openProgramsTab() {
        if (presenter.getGuestMode()) {
            openGuestPreview(JrnyContentCategory.PROGRAMS, LegacyAnalyticsMgr.Screen.WorkoutsPrograms)
        } else {
            forceNavigateTo(Pair(BottomNavigationTabs.WORKOUTS, WorkoutSubnavigationMenu.PROGRAMS))
        }
    }

    private fun processGuestModeWorkoutSubnavMenuSelection(navigateTo: WorkoutSubnavigationMenu) {
        // In guest mode only JUST_FOR_YOU and PROGRAMS start content. Any other tab does nothing.
        when (navigateTo) {
            WorkoutSubnavigationMenu.JUST_FOR_YOU -> presenter.getModalityAndStartHomeFragment(true)
            WorkoutSubnavigationMenu.PROGRAMS -> presenter.getModalityAndStartWorkoutFragment()
            else -> return
        }
    }

    private fun setWorkoutSubmenuSelection(forSelection: WorkoutSubnavigationMenu) {
        // Both the phone menu and the tab layout are updated, since only one of them may exist.
        phoneTabMenu?.select(forSelection)
        binding.workoutSubmenu?.getTabAt(forSelection.order)?.select()
    }

    /**
     * Either half is null until the matching tab has been set.
     */
    override fun getCurrentMenuLocation(): Pair<BottomNavigationTabs?, WorkoutSubnavigationMenu?> =
            Pair(bottomNavSelectedTab, workoutSubnavSelectedTab)

    /**
     * Navigates to the passed in tabs, unless a [ManageMachineConnectionFragment] is currently shown.
     */
    override fun forceNavigateTo(tabSetting: Pair<BottomNavigationTabs, WorkoutSubnavigationMenu>) {
        tabSetting.second?.apply {
            setActiveWorkoutTab(this)
        }

        // Navigation is skipped while a ManageMachineConnectionFragment is in the fragment
        // manager. The active workout tab above is still recorded, so getCurrentMenuLocation
        // reflects the request.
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

}
