/*
 * Hosts the journal screen, whose nested navigation graph shows either the overview page or the
 * past-workouts page. Tab buttons or the phone hamburger menu call select on the activity-scoped
 * JournalViewModel. The selectedTab observer then restyles the menu and navigates the nested
 * controller once the lifecycle is started. Whether the layout has a hamburger view decides
 * between building a PhoneTabMenu and wiring plain button listeners. A deep-link argument can
 * override the default tab, and network changes toggle a journal-specific offline container and
 * reload data on reconnect.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.quamelia.evritix.NavigationJournalDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.JournalSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentJournalBinding
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.modal.PhoneTabMenu
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.validator.navigateSafeIfChanged
import com.quamelia.evritix.ui.view.fragments.journal.JournalBackListener
import com.quamelia.evritix.viewmodel.journal.JournalViewModel
import com.quamelia.evritix.viewmodel.journal.common.TabSelection

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Journal fragment
 */
class JournalFragment : BaseFragment() {

    /**
     * Inflated from the fragment's own layoutInflater with no parent container; onCreateView only
     * returns its root, so every view access goes through this delegate.
     */
    private val binding: FragmentJournalBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentJournalBinding.inflate(fragment.layoutInflater)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the hosting activity, so the selected tab and menu state are kept across
     * recreations of this fragment; viewModelFactory must be injected before the first access.
     */
    private val viewModel: JournalViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Stays null in layouts without a hamburger view, when the selected-tab view is missing, or
     * when building the menu throws, so every use is null-safe.
     */
    private var phoneTabMenu: PhoneTabMenu<JournalSubnavigationMenu>? = null

    /**
     * The hamburger view exists only in some layout variants; its presence picks phone mode in
     * configureView and updateMenu.
     */
    private val hasHamburgerMenu: Boolean
        get() = binding.journalNavigationBar.hamburgerView != null

    private val journalNavigationController: NavController
        get() {

            // Looked up on every access with a hard cast, so this throws if the container does not
            // hold a NavHostFragment or is read before the view exists.
            val navHostFragment =
                binding.journalNavHostFragmentContainer.getFragment<Fragment>() as NavHostFragment

            return navHostFragment.navController
        }

    companion object {
        private const val DEEP_LINK: String = "deep_link"

        fun newInstance(event: DeepLinkNavigationEvent.JournalTab? = null): JournalFragment = JournalFragment().apply {
            // A null event is stored as well; onViewCreated then matches nothing and the default
            // tab stays.
            arguments = bundleOf(DEEP_LINK to event)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (baseActivity as? HomeActivity)?.setNavigationTabs(BottomNavigationTabs.JOURNAL to null)
        // The bottom navigation tab is set on HomeActivity before the base setup runs; a different
        // host activity skips this.
        super.onViewCreated(view, savedInstanceState)
        configureView()

        viewModel.updateTargets()
        // The default tab is applied first so that a deep link handled below can replace it.
        viewModel.useDefaultTab()

        viewModel.configureUserInteractionListener(this)

        arguments?.let { bundle ->
            val target: DeepLinkNavigationEvent.JournalTab? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // API 33 and later use the typed overload; older versions use the untyped call
                    // with a safe cast, so a value of another type becomes null.
                    bundle.getSerializable(DEEP_LINK, DeepLinkNavigationEvent.JournalTab::class.java)
                else
                    bundle.getSerializable(DEEP_LINK) as? DeepLinkNavigationEvent.JournalTab

            // Only PastWorkoutsEvent changes the selection; any other value leaves the default
            // tab.
            if (target == DeepLinkNavigationEvent.JournalTab.PastWorkoutsEvent) {
                viewModel.select(JournalSubnavigationMenu.PAST_WORKOUTS)
            }
        }
    }

    /**
     * Called when the network connection changes. Override this implementation for logic that this fragment needs for network changes
     *
     * @param mipNetworkStatus new status of the network connection
     */
    /**
     * The page shown in the journal graph gets the back press first.
     */
    override fun handleBackKey(): Fragment? {
        // This uses a safe cast, unlike journalNavigationController, so a missing NavHostFragment
        // gives null instead of throwing.
        val navHostFragment = binding.journalNavHostFragmentContainer.getFragment<Fragment>() as? NavHostFragment
        val page = navHostFragment?.childFragmentManager?.primaryNavigationFragment
        // Returns this fragment only when the visible page implements JournalBackListener and
        // reports true; otherwise it returns null.
        return if ((page as? JournalBackListener)?.onBackButtonClicked() == true) this else null
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)

        // Only ONLINE triggers a reload; other statuses just run the base handling.
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            // Reload the data for the visible tab.
            onReloadData()
        }
    }

    /**
     * Updates network state for this fragment
     *
     * @param errorContainerView specific error container for an specific use case
     * @return boolean with the state of the network
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        // Both branches return the base result unchanged; only the side effect on the
        // no-connection container differs.
        return when (val hasNetwork = super.updateNetworkState(errorContainerView)) {
            true -> {
                binding.journalNoConnectionContainer.visibility = View.GONE
                hasNetwork
            }
            false -> {
                // The offline state is drawn into this screen's own container rather than a
                // default one.
                baseActivity?.configureOfflineForView(
                    mipNetworkStatus = null,
                    errorDetails = null,
                    errorContainerView = binding.journalNoConnectionContainer
                )
                hasNetwork
            }
        }
    }

    // region User Interaction Listeners
    private fun updateNonTabMenuButtonStyle(view: Button, isSelected: Boolean) {

        // If the fragment has no activity, it logs and returns, leaving the button styled as
        // before.
        val activity = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }

        if (isSelected) {
            view.setBackgroundResource(R.drawable.tab_navigation_selected_border)
            view.setTextColor(ContextCompat.getColor(activity, R.color.white))
        } else {
            view.setBackgroundResource(R.drawable.tab_navigation_unselected_border)
            view.setTextColor(ContextCompat.getColor(activity, R.color.light_gray))
        }
    }

    private fun configurePhoneListeners() {

        val menu = binding.journalNavigationBar

        val activity = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }

        // One option is built per enum value, labelled from that value's string resource.
        val options = JournalSubnavigationMenu.values().map {
            PhoneTabMenu.MenuOption(it, resources.getString(it.resId))
        }

        try {
            // With no selected-tab view in the layout, phoneTabMenu becomes null and no phone menu
            // is shown.
            phoneTabMenu = menu.topTabNavigationSelectedTab?.let { selectedTab ->
                PhoneTabMenu(
                    activity,
                    menu.hamburgerView,
                    menu.topTabNavigationRelativeLayout,
                    JournalViewModel.DEFAULT_TAB,
                    selectedTab,
                    options,
                ) { selected ->
                    // listen to tab selection and update individual screens here
                    viewModel.select(selected)
                }
            }
        } catch (throwable: Throwable) {
            // Any throwable from the constructor is logged and swallowed, so the screen still
            // loads without a phone menu.
            Timber.e("One or more of parameters passed to PhoneTabMenu() is null! $throwable")
        }
    }

    private fun configureNonPhoneListeners() {
        // Buttons absent from the current layout are null and skipped.
        getTabs().forEach { (key, view) ->
            view?.setOnClickListener {
                viewModel.select(key)
            }
        }
    }
    private fun getTabs(): Map<JournalSubnavigationMenu, Button?> {
        // A new map is built on each call, reading the buttons from the current binding; iteration
        // order does not matter because each entry is handled on its own.
        return hashMapOf(
            JournalSubnavigationMenu.OVERVIEW to binding.journalNavigationBar.journalOverview,
            JournalSubnavigationMenu.PAST_WORKOUTS to binding.journalNavigationBar.journalPast,
        )
    }
    // endregion

    // region UI
    private fun configureView() {
        val journalNavigationBinding = binding.journalNavigationBar

        // listen for when the selected menu option is updated and update individual screens
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            // The menu highlight is updated before navigation is queued, so the highlight changes
            // even if navigation is deferred.
            updateMenu(it.tab)
            updateFragment(it)
        }

        viewModel.hideMenu.observe(viewLifecycleOwner) { hide ->
            if (hide) {
                phoneTabMenu?.disable()
            } else {
                phoneTabMenu?.enable()
            }
            // The overview container collapses with GONE, while the hamburger uses INVISIBLE and
            // keeps its space in the bar.
            journalNavigationBinding.journalOverviewContainer?.visibility = if (hide) View.GONE else View.VISIBLE
            journalNavigationBinding.hamburgerView?.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        }

        // Exactly one of the two listener setups runs, chosen by the layout variant.
        if (hasHamburgerMenu) {
            configurePhoneListeners()
        } else {
            configureNonPhoneListeners()
        }
    }

    private fun updateFragment(tabSelection: TabSelection) {
        // Launched in the fragment's lifecycleScope; withStarted postpones navigation until at
        // least STARTED, so a selection made while stopped navigates on return.
        lifecycleScope.launch {
            withStarted {
                when (tabSelection.tab) {
                    JournalSubnavigationMenu.OVERVIEW -> {
                        navigateToOverview()
                    }
                    JournalSubnavigationMenu.PAST_WORKOUTS -> {
                        navigateToPastWorkouts(tabSelection)
                    }
                }
            }
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                // Any failure is logged, including the cancellation that occurs if the fragment is
                // destroyed before reaching STARTED.
                Timber.e(throwable)
            }
        }
    }

    private fun navigateToOverview() {
        journalNavigationController.navigateSafeIfChanged(R.id.journal_overview_fragrment)
    }

    private fun navigateToPastWorkouts(tabSelection: TabSelection) {
        val controller = journalNavigationController
        // The history id is read through contentIfNotHandled on the selection's historyId; a null
        // historyId passes a null argument.
        navigate(NavigationJournalDirections.openPastWorkouts(tabSelection.historyId?.contentIfNotHandled), controller)
    }

    private fun updateMenu(selected: JournalSubnavigationMenu) {
        if (hasHamburgerMenu) {
            // In phone mode the PhoneTabMenu draws the highlight itself; otherwise each button is
            // restyled, with the selected one given the selected border and white text.
            phoneTabMenu?.select(selected)
        } else {
            getTabs().forEach { (key, view) ->
                view?.apply {
                    updateNonTabMenuButtonStyle(view, key == selected)
                }
            }
        }
    }
    // endregion

    /**
     * Navigates to PastWorkouts
     */
    fun reloadPastWorkouts() {
        // Goes through the view model rather than navigating directly, so the selectedTab observer
        // updates both the menu and the nested page, as for a user tap.
        viewModel.select(JournalSubnavigationMenu.PAST_WORKOUTS)
    }
}
