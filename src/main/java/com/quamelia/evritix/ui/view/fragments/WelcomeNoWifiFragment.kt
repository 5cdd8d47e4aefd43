/*
 * Shows the no-wifi screen and connects its controls to two view models built by the injected
 * factory: one scoped to this fragment and one shared at activity level. The screen's state
 * analytics are sent once when the fragment is created, then again on each later resume, and a
 * flag stops the first resume from sending a second event. The settings button logs the tap and
 * passes a WiFi settings request to the shared model. Each navigateSplash emission pops this
 * screen off the back stack.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.databinding.FragmentWelcomeNoWifiBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel
import com.quamelia.evritix.viewmodel.WelcomeNoWifiViewModel
import javax.inject.Inject

/**
 * Shows the no-wifi status screen.
 */
class WelcomeNoWifiFragment : BaseFragment() {

    private val binding: FragmentWelcomeNoWifiBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWelcomeNoWifiBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Both view model delegates read this factory, so it must be set before onCreate first touches
     * viewModel, or the lateinit access throws.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes this model to the host activity, so other fragments in that
     * activity get the same instance.
     */
    private val generalEventsViewModel: GeneralEventsViewModel by activityViewModels { modelFactory }

    private val viewModel: WelcomeNoWifiViewModel by viewModels { modelFactory }

    /**
     * Stays true only between onCreate and the first onResume.
     */
    private var stateDetailsTrackedOnCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackStateDetailsAnalytics()
        stateDetailsTrackedOnCreate = true
        viewModel.configureUserInteractionListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment lives on.
        viewModel.navigateSplash.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also sent on every later resume, not only on creation.
        if (stateDetailsTrackedOnCreate) {
            stateDetailsTrackedOnCreate = false
        } else {
            viewModel.trackStateDetailsAnalytics()
        }
    }

    private fun configureView() {
        binding.apply {
            // The view is made clickable explicitly so its taps reach onSecretClick.
            welcomeNoWifiSecretFactoryClickView.isClickable = true
            welcomeNoWifiSecretFactoryClickView.onClick { onSecretClick() }

            welcomeNoWifiSettingsButton.onClick {
                // The tap is logged before the request is handed to the activity-scoped model.
                viewModel.trackOpenWiFiSettings()
                generalEventsViewModel.requestWiFiSettings()
            }
        }
    }
}
