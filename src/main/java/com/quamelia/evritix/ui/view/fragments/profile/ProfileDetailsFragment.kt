/*
 * Builds the profile screen: it inflates a bound layout and wires LiveData from
 * ProfileDetailsViewModel into a menu grid, an optional-update banner, a hidden tap on the profile
 * image and a user-details panel. Menu taps go to viewModel.onClick, and the view model answers
 * through directionEvent with ProfileDirection values, which the fragment turns into navigation,
 * modals, activity actions, web pages or an external link. All observers are attached before the
 * arguments are parsed and loadData is called, and they are bound to viewLifecycleOwner so they
 * stop with the view. The top bar and details view models belong to this fragment, while
 * ProfileViewModel is shared across the host activity.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentDirections
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.GridLayoutManager

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.CardViewListAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemDecoration
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.databinding.FragmentProfileDetailsBinding
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.activity.DocWebActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.SupportAndFeedbackModalFragment
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel
import com.quamelia.evritix.viewmodel.profile.common.ProfileDirection
import com.quamelia.evritix.viewmodel.TopBarViewModel

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticsConstant

import timber.log.Timber

class ProfileDetailsFragment : BaseFragment(), AnalyticsHelperListeners {

    /**
     * Must be injected before any view model below is first read, which first happens in
     * onViewCreated.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val topBarViewModel: TopBarViewModel by viewModels { modelFactory }
    private val viewModel: ProfileDetailsViewModel by viewModels { modelFactory }
    /**
     * Scoped to the activity, so the offline event sent from here reaches the same instance that
     * other screens of that activity use.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels { modelFactory }
    private val binding: FragmentProfileDetailsBinding by dataBindingByInflate(FragmentProfileDetailsBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created by its delegate on first access, so this call inflates the layout
        // and returns its root.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarViewModel.currentUserProfile.observe(viewLifecycleOwner) { user ->
            binding.largeProfileImage.setProfileIconData(user)
        }

        // When liveDataSpinnerCounter is null, the loading state is not shown by a spinner.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)

        observeDirectionEvents()
        configureMenu()
        configureSecretMenu()
        configureUpdate()
        configureUserDetails()

        // The bundle is cleared right after parsing, so if the view is created again for this
        // fragment, parseArguments gets an empty bundle instead of the same values.
        viewModel.parseArguments(arguments)

        arguments?.clear()
        // Passes this fragment as the AnalyticsHelperListeners the view model reports to.
        viewModel.configureUserInteractionListener(this)

        // Loading runs last, after every observer and the parsed arguments are in place.
        viewModel.loadData()
    }

    private fun observeDirectionEvents() {
        // Plain directions are matched by equality and the two that carry data by type. A
        // direction that matches no branch is ignored.
        viewModel.directionEvent.observe(viewLifecycleOwner) { direction ->
            when {
                // Modal directions use the activity's modal nav controller through
                // navigateToModal; the rest use the fragment's default navigate.
                direction == ProfileDirection.UpdateUserProfile -> navigateToModal(
                    FragmentDirections.profileDetailsToUpdateProfile()
                )
                direction == ProfileDirection.MuscleDemo -> navigateToModal(
                    FragmentDirections.profileDetailsToMuscleDemo()
                )
                direction == ProfileDirection.ChangePassword -> navigateToModal(
                    FragmentDirections.profileDetailsToChangePassword()
                )
                direction == ProfileDirection.ProfileInfo -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToProfileInfo()
                )
                direction == ProfileDirection.LogOut -> navigate(ProfileDetailsFragmentDirections.profileDetailsToLogout())
                direction == ProfileDirection.ManageGoals -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToManageGoals()
                )
                direction == ProfileDirection.PrivacyCenter -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToPrivacyCenter()
                )
                // The screen-lock destination receives true as its argument.
                direction == ProfileDirection.ScreenLock -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToScreenLock(true)
                )
                direction == ProfileDirection.About -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToAbout()
                )
                direction == ProfileDirection.ProfileSecurity -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToProfileSecurity()
                )
                direction == ProfileDirection.FeatureFlagStatuses -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToFeatureFlags()
                )
                direction == ProfileDirection.TextStyles -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToTextStyles()
                )
                // The value carried by the direction is passed on as the navigation argument.
                direction is ProfileDirection.AppAndServices -> navigate(
                    ProfileDetailsFragmentDirections.profileDetailsToAppsAndServices(
                        direction.value
                    )
                )
                // Activity-level actions are skipped when baseActivity is null.
                direction == ProfileDirection.Error -> baseActivity?.showAuthErrorScreen()
                direction == ProfileDirection.Restart -> baseActivity?.restartMachine()
                direction == ProfileDirection.HardExit -> baseActivity?.hardExitTheApp()
                direction == ProfileDirection.UsbSimulation -> baseActivity?.showUsbSimulatorOptions()
                direction == ProfileDirection.DateAndTime -> baseActivity?.launchDateTime()
                direction == ProfileDirection.Membership -> baseActivity?.displayMembershipModalView(
                    JrnyAnalyticsConstant.CtaSource.PROFILE_MEMBERSHIP
                )
                // The error modal's title, body and button text all come from string resources.
                direction == ProfileDirection.BillingError -> baseActivity?.let { activity ->
                    val title = getString(R.string.generic_error_title)
                    val description = getString(R.string.subs_billing_service_unavailable)
                    val cta = getString(R.string.error_generic_ok)
                    activity.showErrorModal(title, description, cta)
                }
                direction is ProfileDirection.SupportAndFeedback -> {
                    // Chooses between opening the external support URL and showing the in-app
                    // modal.
                    if (direction.supportsExternalLinks) {
                        openSupportAndFeedbackURL()
                    } else {
                        showSupportAndFeedbackSBCModal()
                    }
                }
                // The exception is thrown from inside the observer and is not caught here.
                direction == ProfileDirection.ForceCrash -> throw(Exception(
                    "Android Force Crash for testing"
                ))
                // Reports UNKNOWN_HOST to the activity-scoped view model instead of acting on this
                // screen.
                direction == ProfileDirection.OfflineView -> profileViewModel.sendOfflineEvent(MipNetworkStatus.UNKNOWN_HOST)
                direction == ProfileDirection.ChangeLanguage -> baseActivity?.launchLanguageSettings()
                // Each URL getter may return null; showDocWeb passes it on unchanged.
                direction == ProfileDirection.Faq -> showDocWeb(viewModel.getFaqUr())
                direction == ProfileDirection.License -> showDocWeb(viewModel.getLicenseUrl())
                direction == ProfileDirection.PrivacyPolicy -> showDocWeb(viewModel.getPrivacyPolicyUrl())
                direction == ProfileDirection.TermsOfUse -> showDocWeb(viewModel.getTermOfUseUrl())
            }
        }
    }

    private fun configureUserDetails() {
        // A null value hides the outer layout but leaves the last non-null details in the binding.
        viewModel.userDetails.observe(viewLifecycleOwner) { userDetails ->
            userDetails?.let {
                binding.userDetails = it
            }
            // Visible only when details are present, so a null value turns the panel into GONE.
            binding.outerLayout.visibility = when (userDetails != null) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun configureUpdate() {
        // Any value other than true, null included, hides the banner.
        viewModel.hasOptionalUpdate.observe(viewLifecycleOwner) { shouldDisplayOptionalUpdate ->
            binding.consoleUpdateContainer.visibility = when (shouldDisplayOptionalUpdate) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        // The listener is set once, whatever the value is; while the container is GONE it cannot
        // be tapped.
        binding.consoleUpdateContainer.setOnClickListener { onConsoleUpdateTapped() }
    }

    private fun configureSecretMenu() {
        // On true the image becomes tappable and opens the activity's hidden menu. On false only
        // clickability is turned off, and a listener set by an earlier true stays attached.
        viewModel.hasSecretMenu.observe(viewLifecycleOwner) { visibility ->
            when (visibility) {
                true -> {
                    binding.largeProfileImage.isClickable = true
                    binding.largeProfileImage.setOnClickListener { baseActivity?.onSecretClick() }
                }
                else -> {
                    binding.largeProfileImage.isClickable = false
                }
            }
        }
    }

    private fun configureMenu() {
        // Column count and spacing come from resources, so they can differ per device
        // configuration.
        val numColumns = resources.getInteger(R.integer.profile_menu_num_columns)
        val spacing = resources.getDimensionPixelSize(R.dimen.profile_menu_vertical_spacing)
        val adapter =
            CardViewListAdapter(viewModel::onClick)

        // Each new list fully replaces the adapter's data.
        viewModel.optionsList.observe(viewLifecycleOwner) { optionList ->
            adapter.setData(optionList)
        }

        binding.recyclerViewProfileMenu.adapter = adapter
        binding.recyclerViewProfileMenu.layoutManager = GridLayoutManager(context, numColumns)
        // The decoration gets the same column count as the layout manager, so spacing matches the
        // grid.
        binding.recyclerViewProfileMenu.addItemDecoration(
            ItemDecoration(
                numColumns,
                spacing,
                60,
                false,
                false,
                false
            )
        )
    }

    /**
     * Back presses reaching this screen do nothing.
     */
    override fun onActivityBackPressed() {}

    override fun onFragmentAboutToReappear() {
        // Tracks the screen state again each time the fragment comes back into view.
        viewModel.trackStateAnalytics()
    }

    override fun onReloadData() {
        // A reload request runs the same loadData call used on first display.
        viewModel.loadData()
    }

    /**
     * Records the tap for analytics before navigating.
     */
    private fun onConsoleUpdateTapped() {
        viewModel.trackActionOptionalConsoleUpdate()
        // Opens the console update screen in optional mode, the same state the visible banner
        // stands for.
        navigate(
            ProfileDetailsFragmentDirections.profileDetailsToConsoleUpdate(
                UpdateStatus.OPTIONAL_UPDATE
            )
        )
    }

    private fun navigateToModal(directions: NavDirections) {
        (baseActivity as? HomeActivity)?.modalsNavController?.let {
            navigate(directions, it)
        }
    }

    private fun showSupportAndFeedbackSBCModal() {
        val modal = SupportAndFeedbackModalFragment.newInstance()
        baseActivity?.apply {
            // A dialog cannot be shown after the activity's state is saved without throwing, so
            // the modal is skipped then.
            if (!supportFragmentManager.isStateSaved) {
                modal.show(supportFragmentManager, "SupportAndFeedbackModalFragment_tag")
            }
        }
    }

    private fun openSupportAndFeedbackURL() {
        // Failures such as there being no app that can handle the link are logged instead of
        // crashing the screen.
        try {
            baseActivity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.support_and_feedback_url))
                )
            )
        } catch (e: Exception) {
            Timber.e("Error Unable to open support & feedback URL : ${e.localizedMessage}")
        }
    }

    private fun showDocWeb(url: String?) {
        // When the fragment has no context, no page is opened.
        context?.let {
            DocWebActivity.start(it, url)
        }
    }
}
