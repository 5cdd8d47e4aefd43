/*
 * Startup screen that turns the splash view model's navigation decisions into screen changes. When
 * the view is created it makes a hidden tap target live if the model supports it, then subscribes
 * to config-loaded events, the model's entry-state and destination streams, the update modal's
 * back-stack result and the EULA fragment result. Destinations outside the startup flow launch
 * another activity and finish the host; update, no-WiFi, welcome and EULA stay inside the nav
 * graph. The initial agreement case shows a dialog kept in a field so it is built only once.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.BiometricNavigationOrigin
import com.quamelia.evritix.databinding.FragmentSplashBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity
import com.quamelia.evritix.ui.view.activity.DocWebActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.EntryEventsViewModel
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel
import com.quamelia.evritix.viewmodel.SplashViewModel
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen
import javax.inject.Inject
import timber.log.Timber

class SplashFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * These two models are scoped to the host activity, so events sent here reach other screens in
     * the same activity; the splash model below is scoped to this fragment only.
     */
    private val generalEventsViewModel: GeneralEventsViewModel by activityViewModels { modelFactory }
    private val entryEventsViewModel: EntryEventsViewModel by activityViewModels { modelFactory }
    private val splashViewModel: SplashViewModel by viewModels { modelFactory }

    /**
     * Kept across emissions so repeated START_NO_AGREE_INITIAL destinations reuse one dialog
     * rather than stacking new ones.
     */
    private var agreeInitialDialog: AgreeInitialDialog? = null

    private val binding: FragmentSplashBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentSplashBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are ignored; the root comes from the delegate-inflated
        // binding.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hidden tap area is made clickable and wired only when the view model reports support
        // for it.
        if (splashViewModel.getSupportsSecretMenu()) {
            binding.entrySecretFactoryClickView.isClickable = true
            binding.entrySecretFactoryClickView.onClick(generalEventsViewModel::requestSecretMenu)
        }

        // All observers below are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again when it is recreated.
        observeEntryEventsViewModel()
        observeSplashViewModel()
        observeAppUpdateModalResult()
        observeEulaResult()
    }

    private fun observeEulaResult() {
        // The key must match the one the EULA screen sets its result under; a missing action
        // (null) or any other action is ignored.
        setFragmentResultListener("eula.result") { _, bundle ->
            val value = bundle.getParcelable<EulaResultAction>("eula.result_action")
            if (value == EulaResultAction.AcceptClicked) {
                splashViewModel.handleEulaAccepted()
            } else if (value == EulaResultAction.DeclineClicked) {
                splashViewModel.handleEulaDeclined()
            }
        }
    }

    private fun observeAppUpdateModalResult() {
        // Observe changes to see if we return from an update modal
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(
            "appUpdateFragment.result"
        )?.observe(viewLifecycleOwner) {
            // The emitted Int is unused; any value posted under this key on the current back stack
            // entry re-runs the session check.
            splashViewModel.checkSession()
        }
    }

    private fun observeEntryEventsViewModel() {
        entryEventsViewModel.configLoadedEvent.observe(viewLifecycleOwner) {
            // The splash model learns that configuration has loaded only through this shared
            // activity-scoped event.
            splashViewModel.onConfigsLoaded()
        }
    }

    private fun observeSplashViewModel() {
        splashViewModel.run {
            // Entry state is forwarded to the shared model so other observers in the activity see
            // it.
            entryStateEvent.observe(viewLifecycleOwner, entryEventsViewModel::updateEntryState)
            // Any destination not listed falls to the empty else branch and does nothing.
            navigationDestination.observe(viewLifecycleOwner) { destination ->
                when (destination) {
                    SplashViewModel.NavigationDestination.EULA -> navigateEula()
                    SplashViewModel.NavigationDestination.ACCOUNT_LANDING -> navigateAccountLanding(false)
                    SplashViewModel.NavigationDestination.ACCOUNT_LANDING_AUTO_FAILED -> navigateAccountLanding(
                        true
                    )

                    SplashViewModel.NavigationDestination.BIOMETRIC_CONSENT -> navigateBiometricsConsent()
                    SplashViewModel.NavigationDestination.PROFILE_DETAILS -> navigateEnterUserDetails()
                    SplashViewModel.NavigationDestination.FITNESS_LEVEL_SELECTION -> navigateFitnessLevelSelection()
                    SplashViewModel.NavigationDestination.HOME -> navigateHome()
                    SplashViewModel.NavigationDestination.STARTUP_NO_WIFI -> navigateNoWiFi()
                    SplashViewModel.NavigationDestination.WELCOME -> navigateWelcomeScreen()
                    SplashViewModel.NavigationDestination.FORCE_UPDATE -> navigateForcedUpdate()
                    SplashViewModel.NavigationDestination.SOFT_UPDATE -> navigateAppUpdate()
                    SplashViewModel.NavigationDestination.START_NO_AGREE_INITIAL -> showInitialEulaDialog()
                    else -> {}
                }
            }
        }
    }

    /**
     * Each activity-launching helper finishes the host activity afterwards, so pressing back from
     * the new screen does not return to splash.
     */
    private fun navigateAccountLanding(failedAccountAutoLogin: Boolean) {
        OnboardingActivity.startAccountLanding(
            context = requireActivity(),
            autoFailed = failedAccountAutoLogin
        )
        requireActivity().finish()
    }

    private fun navigateBiometricsConsent() {
        BiometricDataConsentActivity.start(
            context = requireActivity(),
            origin = BiometricNavigationOrigin.FROM_LOGIN,
        )
        requireActivity().finish()
    }

    private fun navigateEnterUserDetails() {
        OnboardingActivity.startProfileDetails(requireActivity())
        requireActivity().finish()
    }

    private fun navigateFitnessLevelSelection() {
        OnboardingActivity.startSetAbility(
            requireActivity(),
            ScopeFeatureOpen.EMPTY_PROFILE,
            true
        )
        requireActivity().finish()
    }

    private fun navigateHome() {
        HomeActivity.start(requireActivity(), connectPreviousMachine = true)
        requireActivity().finish()
    }

    private fun navigateNoWiFi() {
        // In-graph routes keep the host activity alive and go through the shared navigate helper.
        navigate(SplashFragmentDirections.splashToNoWiFiScreen())
    }

    private fun navigateAppUpdate() {
        navigate(SplashFragmentDirections.splashToAppUpdate())
    }

    private fun navigateForcedUpdate() {
        navigate(SplashFragmentDirections.splashToAppForcedUpdate())
    }

    private fun navigateWelcomeScreen() {
        // An error modal on top would block the welcome screen, so it is popped first
        if (findNavController().currentDestination?.id == R.id.errorModalFragment) {
            Timber.d("navigateWelcomeScreen error redirection so User doesn't get stuck on startup")
            // Example: with splash then the error modal on the back stack, popping leaves splash
            // on top, so the splash-to-welcome action is taken from the destination it belongs to.
            findNavController().popBackStack()
            navigate(SplashFragmentDirections.splashToWelcome())
        } else {
            navigate(SplashFragmentDirections.splashToWelcome())
        }
    }

    private fun showInitialEulaDialog() {
        // The dialog's callbacks differ: primary saves true and re-checks the session, secondary
        // only saves false, and document opens the fetched URL in a web activity.
        if (agreeInitialDialog == null) {
            agreeInitialDialog = AgreeInitialDialog(
                context = requireContext(),
                primaryClick = {
                    splashViewModel.saveAgreeInitial(true)
                    splashViewModel.checkSession()
                },
                secondaryClick = { splashViewModel.saveAgreeInitial(false) },
                documentClick = { type ->
                    DocWebActivity.start(
                        requireActivity(),
                        splashViewModel.fetchDocumentUrl(type)
                    )
                }
            )
        }
        // The check is != true so that a null dialog or a non-showing dialog is treated alike, and
        // an already visible dialog is not shown twice.
        if (agreeInitialDialog?.isShowing != true) agreeInitialDialog?.show()
    }

    private fun navigateEula() {
        // Navigates by raw action id with a "source" argument of SPLASH; the EULA screen's choice
        // comes back through observeEulaResult.
        findNavController().navigate(
            R.id.splashToEula,
            bundleOf("source" to LoginFlowTrigger.SPLASH)
        )
    }
}
