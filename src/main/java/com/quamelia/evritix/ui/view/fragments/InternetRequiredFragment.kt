/*
 * Shows a screen that stays up while the device has no connection. Its button passes a Wi-Fi
 * settings request to the activity-scoped events view model. An observer on this screen's own view
 * model pops the back stack once the status turns ONLINE.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.databinding.FragmentInternetRequiredBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.GeneralEventsViewModel
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel
import javax.inject.Inject

class InternetRequiredFragment : BaseFragment() {

    /**
     * Must be injected before either view model is first read, because both lazy delegates build
     * their view models through this factory.
     */
    @Inject lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so this fragment shares one instance with other fragments of the
     * same activity.
     */
    private val generalEventsViewModel: GeneralEventsViewModel by activityViewModels { modelFactory }
    private val viewModel: InternetRequiredViewModel by viewModels { modelFactory }
    private val binding: FragmentInternetRequiredBinding by FragmentBindingDelegate({
        FragmentInternetRequiredBinding.inflate(it.layoutInflater)
    })

    /**
     * Returns the delegate's root instead of inflating into container, so the view is not attached
     * here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        manageWifi.onClick(generalEventsViewModel::requestWiFiSettings)

        // Leave this screen as soon as the connection is back
        viewModel.networkStatus.observe(viewLifecycleOwner, { status ->
            if (status == MipNetworkStatus.ONLINE) {
                // Only ONLINE navigates away; any other status keeps this screen shown, and the
                // viewLifecycleOwner scope stops updates once the view is destroyed.
                findNavController().popBackStack()
            }
        })
    }
}
