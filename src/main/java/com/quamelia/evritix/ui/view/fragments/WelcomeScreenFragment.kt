/*
 * Shows a welcome screen whose get-started button passes the user to account landing in the
 * onboarding activity and then closes the current activity. Network changes take one of two paths,
 * chosen by a view-model flag: leave for a no-WiFi screen, or show or hide a no-connection
 * container based on the base class's network check. The view model is scoped to the activity and
 * built by the injected factory, so modelFactory must be set before viewModel is first read.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.databinding.FragmentWelcomeScreenBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.WelcomeScreenViewModel
import javax.inject.Inject

@Deprecated("since PB 2.3")
class WelcomeScreenFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWelcomeScreenBinding.inflate(fragment.layoutInflater)
    }
    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    // Shared with the hosting activity, built by the injected factory
    private val viewModel: WelcomeScreenViewModel by activityViewModels { modelFactory }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)

        // In this branch, any status other than ONLINE leaves the screen, not only a fully offline
        // one; an ONLINE status does nothing here.
        if (viewModel.launcherControlsWifi) {
            if (mipNetworkStatus != MipNetworkStatus.ONLINE) {
                viewModel.clearWelcomeScreenWasViewed()

                navigate(WelcomeScreenFragmentDirections.welcomeToNoWiFiScreen())
            }
        } else {
            // A call with no argument still dispatches to the override below, so the banner
            // visibility is refreshed as well.
            updateNetworkState()
        }
    }

    override fun updateNetworkState(errorContainerView: View?): Boolean =
        super.updateNetworkState(errorContainerView)
            .also {
                // The base result passes through unchanged: true hides the container and false
                // shows it.
                binding.welcomeNoConnectionContainer.visibility = if (it) View.GONE else View.VISIBLE
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the host activity does not implement
        // PermissionsHandlerMixin.
        viewModel.addHal(
            container = binding.welcomeScreenHalContainer,
            permissionsHandler = requireActivity() as PermissionsHandlerMixin,
            position = HalPosition.WELCOME,
            false
        )

        viewModel.trackStateDetailsAnalytics()
        viewModel.configureUserInteractionListener(this)
        configureView()
    }

    private fun configureView() {
        binding.apply {
            getStartedButton.onClick(::handleGetStartedTap)
            // With the secret menu, the screen is marked as viewed only on a get-started tap;
            // without it, it is marked as soon as the view is set up.
            if (viewModel.supportsSecretMenu) {
                binding.welcomeSecretFactoryClickView.isClickable = true
                welcomeSecretFactoryClickView.onClick(::onSecretClick)
            } else {
                viewModel.welcomeScreenWasViewed()
            }
        }
    }

    @VisibleForTesting
    internal fun handleGetStartedTap() {
        // Runs in order: remove, mark as viewed, start account landing, then finish the current
        // activity so that the user cannot return to this screen with back.
        viewModel.removeHal(true)

        viewModel.welcomeScreenWasViewed()
        OnboardingActivity.startAccountLanding(requireActivity(), isFirstTimeVisit = true)
        requireActivity().finish()
    }
}
