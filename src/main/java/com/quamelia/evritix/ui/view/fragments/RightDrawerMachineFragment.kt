/*
 * Shows the connection drawer for machines and accessories, rendering what
 * RightDrawerMachineViewModel publishes through LiveData. onViewCreated registers the view model
 * as a lifecycle observer, wires the click handlers, subscribes the observers, passes the two
 * bundle flags to initView and then builds the list adapter, whose click listener comes from the
 * view model. The listState observer switches between the device list, an error with an action
 * button, and a location-services message with a tappable span. The actionEvent observer routes
 * one-off events to HomeActivity modals, a bottom dialog or a toast. Whether the Wi-Fi button
 * shows depends on a view model flag and on whether a workout or video player fragment sits in the
 * activity's fragment manager.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.databinding.FragmentRightDrawerMachinesBinding
import com.quamelia.evritix.extensions.animateAlpha
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetFragment
import com.quamelia.evritix.util.NoUnderlineClickableSpan
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel.ActionEvent.ShowDeviceAlreadyConnectedErrorMessageEvent
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel.ActionEvent.ShowDisabledForGuestModeEvent
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel.ActionEvent.ShowHeadphoneForgetDialogEvent
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel.ActionEvent.ShowPredefinedErrorEvent
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel.ListErrorActionType.GO_TO_LOCATION_SETTINGS
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMachineViewModel.ListState
import javax.inject.Inject

class RightDrawerMachineFragment : BaseFragment() {
    /**
     * The delegate inflates with the fragment's own layoutInflater. onCreateView returns this
     * root, so the inflater and container passed to onCreateView are not used.
     */
    val binding: FragmentRightDrawerMachinesBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentRightDrawerMachinesBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Must be injected before viewModel is first read, because the viewModels lambda reads
     * modelFactory on first access and an uninitialized lateinit throws.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    internal val viewModel: RightDrawerMachineViewModel by viewModels { modelFactory }

    companion object {
        private const val ARG_HIDE_MACHINES = "ARG_HIDE_MACHINES"
        private const val ARG_IN_WORKOUT = "ARG_IN_WORKOUT"

        /**
         * hideMachines defaults to false and inWorkout must be given. Both are kept in arguments
         * so they survive recreation, and onViewCreated reads them back with false as the
         * fallback.
         */
        @JvmStatic
        fun newInstance(
            hideMachines: Boolean = false,
            inWorkout: Boolean,
        ): RightDrawerMachineFragment =
            RightDrawerMachineFragment().apply {
                arguments =
                    Bundle().apply {
                        putBoolean(ARG_HIDE_MACHINES, hideMachines)
                        putBoolean(ARG_IN_WORKOUT, inWorkout)
                    }
            }
    }

    /**
     * Stays null until configureList runs. While it is null, refreshDevicesList's safe call drops
     * device updates.
     */
    private var connectionsAdapter: ConnectionsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * Null when there is no baseActivity or it is not a HomeActivity; callers then skip their
     * HomeActivity-only work.
     */
    private val homeActivity: HomeActivity?
        get() = baseActivity as? HomeActivity

    /**
     * The adapter needs the USB-build flag from the view model, and row taps go to the listener
     * the view model creates.
     */
    private fun configureList() {
        val layoutManager = LinearLayoutManager(context)
        connectionsAdapter =
            ConnectionsAdapter(
                requireContext(),
                viewModel.isUsbBuild(),
            ).apply {
                setClickListener(viewModel.createConnectionChangeListener())
            }

        binding.connectionsList.layoutManager = layoutManager
        binding.connectionsList.adapter = connectionsAdapter
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the view model as an observer lets it receive this fragment's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)

        binding.needHelp.setOnClickListener { displayTroubleshootingTips() }

        // When the launcher controls Wi-Fi, the Wi-Fi layout is shown or hidden and opens settings
        // on tap. Otherwise the disconnect button gets its handler and the audio player container
        // is hidden.
        if (viewModel.launcherControlsWifi) {
            updateSbcWifiButtons()
            binding.connectManageWifiLayout.setOnClickListener { onManageWifi() }
        } else {
            binding.disconnectButton.setOnClickListener {
                viewModel.handleDisconnectMachineClicked()
            }
            binding.audioPlayerContainer.visibility = View.GONE
        }

        observeData()
        // If arguments is null, or a key is absent, both flags fall back to false.
        viewModel.initView(
            arguments?.getBoolean(ARG_HIDE_MACHINES) ?: false,
            arguments?.getBoolean(ARG_IN_WORKOUT) ?: false,
        )
        viewModel.configureUserInteractionListener(this)
        configureList()
    }

    private fun observeData() {
        viewModel.pairedBtcName.observe(viewLifecycleOwner) {
            updatePairedBtcName(it)
        }

        viewModel.devices.observe(viewLifecycleOwner) {
            refreshDevicesList(it)
        }

        // The troubleshooting link is hidden while in a workout.
        viewModel.inWorkout.observe(viewLifecycleOwner) {
            binding.needHelp.visibility =
                if (it) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        viewModel.showDisconnectButton.observe(viewLifecycleOwner) { shouldShowDisconnect ->
            binding.disconnectButton.isVisible = shouldShowDisconnect
        }

        // Every list state update also rechecks the Wi-Fi button. DevicesList shows the list and
        // hides the error views. Error shows the error container and the action button.
        // LocationServicesDisabledState shows the error container without the button. The list
        // uses INVISIBLE, which keeps its layout space, while its container uses GONE.
        viewModel.listState.observe(viewLifecycleOwner) { state ->
            updateSbcWifiButtons()
            binding.connectionsList.visibility = if (state is ListState.DevicesList) View.VISIBLE else View.INVISIBLE
            binding.machineListContainer.visibility = if (state is ListState.DevicesList) View.VISIBLE else View.GONE
            binding.machineDrawerErrorContainer.visibility =
                if (state is ListState.Error || state is ListState.LocationServicesDisabledState) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.bluetoothErrorActionButton.visibility =
                if (state is ListState.Error) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The button click passes this state's action back to the view model.
            if (state is ListState.Error) {
                showMachineDrawerErrorWithButton(
                    titleId = state.titleId,
                    messageId = state.messageId,
                    buttonTextId = state.buttonTextId,
                    onClickListener = { viewModel.onErrorClick(state.action) },
                )
            } else if (state is ListState.LocationServicesDisabledState) {
                val settingsText = getString(R.string.location_services_explanation)
                val linkText = getString(R.string.drawer_connect_tap_to_enable_location)
                // If settingsText has 10 chars, the text is settingsText + " \n\n " + linkText.
                // The span runs from index 10 to the end, so the separator and the link are
                // tappable but the explanation is not. With no context the span is skipped and the
                // text stays plain.
                val linkSpannable =
                    SpannableStringBuilder("$settingsText \n\n $linkText").apply {
                        context?.let { context ->
                            setSpan(
                                NoUnderlineClickableSpan(
                                    {
                                        viewModel.onErrorClick(GO_TO_LOCATION_SETTINGS)
                                    },
                                    ContextCompat.getColor(context, R.color.light_blue_two),
                                ),
                                settingsText.length,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }
                // SpannableStringBuilder is a Spannable, so this takes the clickable-span branch.
                showMachineDrawerError(linkSpannable)
            }
        }

        viewModel.machineState.observe(viewLifecycleOwner) { state ->
            binding.noMachineFoundContainer.apply {
                // On SCANNING_TIMEOUT the container becomes visible at alpha 0 and fades to 1 over
                // 500 ms. Any other state hides it immediately.
                if (state == RightDrawerMachineViewModel.HeaderState.SCANNING_TIMEOUT) {
                    isVisible = true
                    alpha = 0f
                    animateAlpha(1f, 500L)
                } else {
                    visibility = View.GONE
                }
            }
        }

        viewModel.actionEvent.observe(viewLifecycleOwner) { actionEvent ->
            when (actionEvent) {
                is ShowDeviceAlreadyConnectedErrorMessageEvent -> showDeviceAlreadyConnectedErrorMessage(
                    actionEvent.title,
                    actionEvent.description,
                )
                is ShowPredefinedErrorEvent -> showPredefinedError(
                    actionEvent.errorModalType,
                    actionEvent.deviceName,
                )
                ShowDisabledForGuestModeEvent -> showDisabledForGuestMode()
                is ShowHeadphoneForgetDialogEvent -> showHeadphoneForgetDialog(actionEvent.device)
                // A null event is ignored.
                null -> Unit
            }
        }
    }

    private fun displayTroubleshootingTips() {
        baseActivity?.displayModalView(TroubleshootingFragment(), null)
    }

    /**
     * onStart and onResume both call permissionsHandler when hosted in HomeActivity, so it runs on
     * every start and every resume.
     */
    override fun onResume() {
        super.onResume()
        homeActivity?.let {
            viewModel.permissionsHandler(it)
        }
    }

    override fun onStart() {
        super.onStart()
        homeActivity?.let {
            viewModel.permissionsHandler(it)
        }
        // The Bluetooth controller is initialized on every start, after the permission handling.
        viewModel.initBtc()
    }

    private fun refreshDevicesList(discoveredDevices: List<ConnectDeviceInterface>) {
        connectionsAdapter?.updateList(discoveredDevices) {
            // Posting to the list's queue defers the shadow check until the RecyclerView has laid
            // out the new items, so findLastCompletelyVisibleItemPosition reflects them.
            binding.connectionsList.post {
                showShadowForConnectionListIfNeeded()
            }
        }
    }

    private fun updateSbcWifiButtons() {
        // Any of the three conditions hides the layout. With no baseActivity, both fragment checks
        // return false, so only the view model flag decides.
        val shouldBeGone = viewModel.hideWiFiViews || isWorkoutFragment() || isVideoFragmentOpened()
        binding.connectManageWifiLayout.visibility = if (shouldBeGone) View.GONE else View.VISIBLE
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments.
     */
    private fun isVideoFragmentOpened(): Boolean =
        baseActivity
            ?.supportFragmentManager
            ?.fragments
            ?.find { fragment -> fragment is VideoPlayerFragment } != null

    private fun isWorkoutFragment(): Boolean =
        baseActivity
            ?.supportFragmentManager
            ?.fragments
            ?.find { fragment -> fragment is BaseActiveWorkoutFragment } != null

    /**
     * Sets the error title, message and button label from resource ids and attaches the click
     * handler. Showing the views is left to the caller.
     */
    private fun showMachineDrawerErrorWithButton(
        titleId: Int,
        messageId: Int,
        buttonTextId: Int,
        onClickListener: () -> Unit,
    ): Button {
        binding.machineDrawerErrorTitle.setText(titleId)
        binding.machineDrawerErrorMessage.setText(messageId)
        binding.bluetoothErrorActionButton.apply {
            setText(buttonTextId)
            onClick(onClickListener)
        }
        return binding.bluetoothErrorActionButton
    }

    /**
     * Spannable text goes through setTextWithClickableSpan so its spans can be tapped; other text
     * is set as plain.
     */
    private fun showMachineDrawerError(message: CharSequence) {
        if (message is Spannable) {
            binding.machineDrawerErrorMessage.setTextWithClickableSpan(message)
        } else {
            binding.machineDrawerErrorMessage.text = message
        }
    }

    private fun showDeviceAlreadyConnectedErrorMessage(
        title: String,
        description: String,
    ) {
        homeActivity?.showDeviceAlreadyConnectedErrorMessage(title, description)
    }

    private fun showPredefinedError(
        errorModalType: ErrorModalType,
        deviceName: String?,
    ) {
        homeActivity?.showDismissableErrorModal(errorModalType, deviceName)
    }

    private fun showHeadphoneForgetDialog(device: BleHeadphonesDevice) {
        // With no activity, no dialog is shown. Otherwise the dialog is shown in the activity's
        // fragment manager under a fixed tag.
        baseActivity?.supportFragmentManager?.let {
            val fragment = HeadphoneForgetFragment.newInstance(device)
            fragment.show(
                it,
                "HEADPHONE_FORGET_FRAGMENT_TAG",
            )
        }
    }

    private fun onManageWifi() {
        // Opens the system Wi-Fi settings, then records the action through the view model.
        baseActivity?.launchWiFiSettings()
        viewModel.trackManageWifiAction()
    }

    private fun showDisabledForGuestMode() {
        // Shown for ShowDisabledForGuestModeEvent as a long toast with literal text.
        Toast.makeText(
            context,
            "Connecting and disconnecting is disabled in guest mode.",
            Toast.LENGTH_LONG,
        ).show()
    }

    private fun updatePairedBtcName(name: String?) {
        // Toggle visibility of containers when we get a valid deviceName/btcName
        binding.btcConnectedContainerRl.isVisible = name == null
        binding.btcConnectedContainerRl.isVisible = name != null

        // A null name clears the label to empty.
        binding.btcNameTv.text = name ?: ""

        // The listener is reassigned on every name update; a tap asks the view model to
        // disconnect.
        binding.btcDisconnectTv.setOnClickListener {
            viewModel.disconnectBtc()
        }
    }

    private fun showShadowForConnectionListIfNeeded() {
        // With no adapter yet, the count is taken as 0, which hides the shadow.
        val recyclerAdapterItemCount = connectionsAdapter?.itemCount ?: 0
        // Relies on configureList having set a LinearLayoutManager; any other manager would throw
        // ClassCastException here.
        val recyclerViewLayoutManager =
            binding.connectionsList.layoutManager as LinearLayoutManager
        // No buttons are shown below the list
        val lastItemNotVisible =
            binding.needHelp.isGone && binding.connectManageWifiLayout.isGone && binding.disconnectButton.isGone
        // Example: with 5 items and a last fully visible index of 3, 3 < 4 shows the shadow; at
        // index 4 it is hidden. If no item is fully visible the position is -1, so any non-empty
        // list shows it. When needHelp, the Wi-Fi layout and the disconnect button are all gone,
        // the shadow is hidden whatever the scroll position.
        if (recyclerAdapterItemCount == 0) {
            binding.connectionsListShadow.hide()
        } else if (lastItemNotVisible) {
            binding.connectionsListShadow.hide()
        } else if (recyclerViewLayoutManager.findLastCompletelyVisibleItemPosition() < recyclerAdapterItemCount - 1) {
            binding.connectionsListShadow.show()
        } else {
            binding.connectionsListShadow.hide()
        }
    }
}
