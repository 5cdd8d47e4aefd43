/*
 * Shows the profile area through a nested NavHostFragment, whose graph is set in onViewCreated
 * with this fragment's arguments so that a deep link given to newInstance reaches the profile
 * graph. Back presses go to the nested nav controller first. Network state comes from
 * ProfileViewModel LiveData and drives the no-connection container and its messaging. A
 * destination listener reports each nested screen to the view model, which decides whether the
 * activity's profile top bar is shown. Reappear and reload callbacks are passed on to whichever
 * child fragment is on top of the nested host.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentProfileBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.fragments.GoogleFitConnectFragment
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragment
import com.quamelia.evritix.ui.view.fragments.ServiceInstructionFragment
import com.quamelia.evritix.ui.view.modal.NoConnection2ModalFragment
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel
import javax.inject.Inject

/**
 * Displays the user's profile details.
 * Within the fragment there is a [NavHostFragment] that is used to navigate between displaying
 * the profile and other sub menus within the profile (apps and services, privacy center,
 * manage your goals, etc).
 */
class ProfileFragment : BaseFragment(), AnalyticsHelperListeners {

    /**
     * The layout is inflated by this delegate from the fragment's own layoutInflater, so
     * onCreateView ignores its inflater and container parameters and just returns the root.
     */
    private val binding: FragmentProfileBinding by FragmentBindingDelegate<ProfileFragment, FragmentProfileBinding> { fragment ->
        FragmentProfileBinding.inflate(fragment.layoutInflater)
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda reads modelFactory only on first access to viewModel, so injection must
     * have filled the lateinit field before then or the access throws.
     */
    private val viewModel: ProfileViewModel by viewModels<ProfileViewModel>(
        factoryProducer = { modelFactory })

    private val homeActivity: HomeActivity? get() = activity as? HomeActivity

    /**
     * Resolved from the profileContainer view on every access instead of being cached.
     */
    private val navHostFragment : NavHostFragment get() =
        binding.profileContainer.getFragment<NavHostFragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        homeActivity?.setBackNavigationEnabled(true)
    }

    override fun handleBackKey(): Fragment? {
        // popBackStack returns false when nothing can be popped. On the root profile screen this
        // returns null, which leaves the back press to the caller. Returning this marks it as
        // handled.
        return if (navHostFragment.findNavController().popBackStack()) {
            this
        } else {
            null
        }
    }

    override fun onActivityBackPressed() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivity?.setOnProfileFragmentShown()
        homeActivity?.configureHal()

        updateNetworkState()
        observeLiveData()
        configureTopBar()

        // Runs after configureTopBar, so the destination listener is already registered when the
        // start destination is first set.
        navHostFragment.findNavController().setGraph(R.navigation.navigation_profile, arguments)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        viewModel.recallOfflineState()
    }

    private fun configureTopBar() {
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.updateTopBarProfile(destination)
        }
    }

    private fun observeLiveData() {
        viewModel.networkStatusMessageContext.observe(viewLifecycleOwner) { networkStatus ->
            networkStatus?.let { onUpdateCommonNetworkStatusMessaging(it) }
        }

        viewModel.configureOfflineViewEvent.observe(viewLifecycleOwner) { networkStatus ->
            configureOfflineView(networkStatus)
        }
        viewModel.showTopBarProfile.observe(viewLifecycleOwner) { show ->
            if(show){
                baseActivity?.showTopBarProfile()
            } else {
                baseActivity?.hideTopBarProfile()
            }
        }
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)

        // Only a change to ONLINE triggers a reload. Every other status is handled by the base
        // class alone.
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            reloadData()
        }
    }

    /**
     * The errorContainerView argument is ignored. The base check always runs against
     * profileNoConnectionContainer, and its result also sets that container's visibility.
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val inContractView = super.updateNetworkState(binding.profileNoConnectionContainer)
        updateNoConnectionViewVisibility(inContractView)
        return inContractView
    }

    private fun updateNoConnectionViewVisibility(isNetworkAvailable: Boolean) {
        // Visibility changes only when it disagrees with the network state. For example, available
        // with the container VISIBLE becomes GONE, and unavailable with it GONE becomes VISIBLE.
        // INVISIBLE counts as not visible.
        if (isNetworkAvailable == (binding.profileNoConnectionContainer.visibility == View.VISIBLE)) {
            binding.profileNoConnectionContainer.visibility =
                if (isNetworkAvailable) View.GONE else View.VISIBLE
        }
    }

    private fun configureOfflineView(mipNetworkStatus: MipNetworkStatus?) {
        updateNetworkStatusMessaging(mipNetworkStatus)
        homeActivity?.hideGenericErrorIfShown()
        // When the event carries no status, the view model's current networkState decides
        // visibility instead.
        updateNoConnectionViewVisibility((mipNetworkStatus ?: viewModel.networkState) == MipNetworkStatus.ONLINE)
    }

    private fun updateNetworkStatusMessaging(mipNetworkStatus: MipNetworkStatus?) {
        // The Wi-Fi click listener is set again on every offline event, and the dismiss button is
        // always hidden here.
        binding.layoutFragmentNoConnection2.noConnection2WifiButton.onClick {
            homeActivity?.launchWiFiSettings()
        }
        binding.layoutFragmentNoConnection2.noConnection2DismissButton.hide()

        viewModel.updateNetworkStatusMessaging(mipNetworkStatus)
    }

    private fun onUpdateCommonNetworkStatusMessaging(networkStatusMessageContext: ProfileViewModel.NetworkStatusMessageContext) {
        NoConnection2ModalFragment.updateCommonNetworkStatusMessaging(
            networkStatusMessageContext.networkStatus,
            binding.profileNoConnectionContainer,
            false,
            false,
            networkStatusMessageContext.productId
        )
    }

    override fun onFragmentAboutToReappear() {
        // Only the listed child types receive the callback. Any other top fragment, or none, is
        // ignored.
        findCurrentFragment()?.let {
            if (it is ProfileDetailsFragment) {
                it.onFragmentAboutToReappear()
            } else if(it is ManageYourGoalsFragment) {
                it.onFragmentAboutToReappear()
            } else if(it is ProfileAboutFragment) {
                it.onFragmentAboutToReappear()
            } else if(it is PrivacyCenterFragment) {
                it.onFragmentAboutToReappear()
            } else if(it is AppsAndServicesFragment) {
                it.onFragmentAboutToReappear()
            } else if(it is ServiceInstructionFragment) {
                it.onFragmentAboutToReappear()
            } else if(it is GoogleFitConnectFragment) {
                it.onFragmentAboutToReappear()
            }
        }
    }

    /**
     * Retrieves a reference to the current fragment being displayed within the nav host.
     */
    private fun findCurrentFragment(): Fragment? {
        return if (view == null) {
            null
        } else {
            // The last fragment in the nested host's child manager is treated as the visible one.
            // The result is null before the view exists or when the host has no children.
            navHostFragment.childFragmentManager.fragments.lastOrNull()
        }
    }

    fun isDisplayingSubMenu(): Boolean {
        val currentFragment = findCurrentFragment()
        // Any visible child other than the details screen counts as a sub menu. If no child is
        // found, the result is false.
        return currentFragment != null && currentFragment !is ProfileDetailsFragment
    }

    override fun onReloadData() {
        val currentFragment = findCurrentFragment()
        // Only the profile details and goals screens reload their data
        when (currentFragment) {
            is ProfileDetailsFragment, is ManageYourGoalsFragment ->
                (currentFragment as? BaseFragment)?.reloadData()
        }
    }

    companion object {

        const val DEEP_LINK = "deep_link"

        /**
         * Creates a profile fragment with the provided deep link navigation event.
         */
        fun newInstance(deepLink : DeepLinkNavigationEvent.ProfileTab?) : ProfileFragment {
            // The arguments bundle is always created, even when deepLink is null, and it reaches
            // the nested graph through setGraph.
            return ProfileFragment().apply {arguments = Bundle().apply {
                putSerializable(DEEP_LINK, deepLink) } }
        }
    }

    fun recallUpdateTopBarProfile() {
        // Recomputes the top bar state from the nested controller's current destination, which is
        // null until a graph has been set.
        viewModel.updateTopBarProfile(navHostFragment.navController.currentDestination)
    }
}
