/*
 * Shows a connect screen for one app or service. Subclasses supply the service data, a view model
 * and the connect action, and this class draws the screen from the view model's connection status.
 * On attach the view model is registered as the activity's permissions and result observer. On
 * destroy that registration is cleared and any auth launcher is unregistered. A spinner shows
 * until the first status arrives, and each status then fills the icon, texts and button from the
 * service's connected or disconnected state.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.databinding.FragmentBaseServiceConnectBinding
import com.quamelia.evritix.managers.apps.model.AppsAndServicesData
import com.quamelia.evritix.managers.apps.model.ConnectionState
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.BaseConnectServiceViewModel
import javax.inject.Inject
import kotlin.Unit

abstract class BaseServiceConnectFragment : BaseFragment(), AnalyticsHelperListeners {

    /**
     * Subclasses may assign this launcher, and onDestroy unregisters it when it is non-null.
     */
    protected var authResultLauncher: ActivityResultLauncher<Unit>? = null

    abstract fun connectToService()

    abstract val viewModel: BaseConnectServiceViewModel

    override fun onFragmentAboutToReappear() {}

    abstract val service: AppsAndServicesData

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    // Binding is inflated lazily with the fragment's own layout inflater
    private val binding: FragmentBaseServiceConnectBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentBaseServiceConnectBinding.inflate(fragment.layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host activity that implements ActivityPermissionsAndResultProvider gets the
        // observer; with any other host the registration is skipped.
        if (context is ActivityPermissionsAndResultProvider) {
            // viewModel is read here before onCreate, so subclasses must be able to supply it at
            // attach time.
            context.setPermissionsAndResultObserver(viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showSpinner()
        // The first emission clears the spinner shown above, and every later emission redraws the
        // screen while the view lifecycle is active.
        viewModel.connectedStatus.observe(viewLifecycleOwner) {
            hideSpinner()
            updateScreen(it, service)
        }

        binding.backButton.setOnClickListener {
            onActivityBackPressed()
        }

        binding.connectButton.setOnClickListener {
            connectToService()
        }
    }

    override fun onDestroy() {
        (context as? ActivityPermissionsAndResultProvider)?.let {
            it.setPermissionsAndResultObserver(null)
        }

        authResultLauncher?.unregister()

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the refresh in onResume, a new fragment requests the connection state twice, once
        // here and once on its first resume.
        viewModel.refreshConnectionState()
    }

    private fun setupScreen(appsAndServicesData: AppsAndServicesData, state: ConnectionState) {
        binding.apply {
            icon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    appsAndServicesData.icon
                )
            )
            title.text = getString(appsAndServicesData.serviceTitleResId)
            text.text = getString(state.instructionsResId)
        }

        setupConnectionButton(state)
    }

    private fun setupConnectionButton(state: ConnectionState) {
        binding.connectButton.apply {
            text = getString(state.buttonTextResId)
            setBackgroundResource(state.buttonBackgroundResId)
            // A null icon id becomes 0, which leaves the start side without a drawable; the other
            // three sides are always empty.
            setCompoundDrawablesWithIntrinsicBounds(state.buttonIconResId ?: 0, 0, 0, 0)
            setTextColor(ContextCompat.getColor(requireContext(), state.buttonTextColor))
            // GONE removes the button from the layout instead of leaving an empty gap.
            visibility = when (state.hideButton) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up connection changes made while the fragment was not
        // in the foreground.
        viewModel.refreshConnectionState()
    }

    private fun updateScreen(
        it: AppsAndServicesState,
        appsAndServicesData: AppsAndServicesData
    ) {
        // Only CONNECTED selects connectedState; every other status value shows the disconnected
        // state.
        val connectionState = when (it) {
            AppsAndServicesState.CONNECTED -> appsAndServicesData.connectedState
            else -> appsAndServicesData.disconnectedState
        }
        setupScreen(appsAndServicesData, connectionState)
    }

    override fun onActivityBackPressed() {
        // If the fragment is detached, activity is null and nothing happens.
        activity?.onBackPressed()
    }
}
