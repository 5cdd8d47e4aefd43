/*
 * Shows the screen for connecting Google Fit as a service. The base fragment drives the shared
 * connect flow. This subclass supplies the view model, names the service and sends the connect
 * action through a permission check.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.quamelia.evritix.managers.apps.model.AppsAndServicesData
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel

class GoogleFitConnectFragment : BaseServiceConnectFragment(), AnalyticsHelperListeners {

    /**
     * Created lazily on first access through modelFactory and scoped to this fragment.
     */
    override val viewModel: ConnectGoogleFitViewModel by viewModels { modelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super.onViewCreated, so the base view setup is done before the screen-open
        // event is tracked.
        viewModel.trackScreenOpenedState()
    }

    override fun connectToService() {
        // requireActivity throws if the fragment is not attached to an activity.
        viewModel.checkPermissionsAndConnect(requireActivity())
    }

    override val service: AppsAndServicesData
        get() = AppsAndServicesData.GoogleFit

}
