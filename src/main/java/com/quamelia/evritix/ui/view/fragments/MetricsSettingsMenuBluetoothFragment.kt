/*
 * Shows two Bluetooth device lists, heart rate monitors and headphones, and passes their taps to a
 * view model. When the view is created, it first attaches click listeners and hides the headphones
 * list if the view model reports headphones unavailable. It then calls subscribe on the view model
 * and observes both device streams with the view lifecycle, so observers are removed when the view
 * is destroyed. Connect requests carry a callback that opens an error modal, and forgetting
 * headphones opens a dialog.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.adapter.ConnectionsClickListenerAdapter
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.databinding.FragmentMetricsSettingsMenuBluetoothBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel
import javax.inject.Inject

/**
 * Fragment that handles the bluetooth settings menu.
 */
class MetricsSettingsMenuBluetoothFragment : BaseFragment() {

    /**
     * Inflated from the fragment's own layoutInflater, so onCreateView ignores the container it
     * receives and returns this root.
     */
    val binding: FragmentMetricsSettingsMenuBluetoothBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentMetricsSettingsMenuBluetoothBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate uses this
     * factory on first access, which happens inside binding() during onViewCreated.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    private val viewModel: MetricsSettingsMenuBluetoothViewModel by viewModels { modelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding()
        viewModel.subscribe()
        viewModel.heartRateDevicesData.observe(viewLifecycleOwner, binding.bleConnectionsList::updateDevicesList)
        viewModel.headphonesDevicesData.observe(viewLifecycleOwner, binding.bleHeadphonesList::updateDevices)
    }

    private fun binding() {
        binding.run {
            nestedScroll.isNestedScrollingEnabled = false
            bleConnectionsList.connectListener = creteConnectionListener()
            // Headphones get a listener only when available; otherwise the list is hidden and
            // never gets one, though it is still observed below.
            if (viewModel.isHeadphonesAvailable()) {
                bleHeadphonesList.connectListener = creteConnectionListener()
            } else bleHeadphonesList.hide()
        }
    }

    private fun creteConnectionListener() =
        object : ConnectionsClickListenerAdapter() {
            override fun onBleHeadphonesConnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {
                // The callback shows the headphone error modal with the device name, but only when
                // the host is a HomeActivity; under any other activity the safe cast yields null
                // and nothing is shown.
                viewModel.connectDevice(bleHeadphonesDevice) {
                    (baseActivity as? HomeActivity)?.showDismissableErrorModal(
                        ErrorModalType.HEADPHONE_CONNECTION_ERROR, bleHeadphonesDevice.deviceName
                    )
                }
            }

            override fun onBleDisconnectClick(bleHeartRateDevice: BleHeartRateDevice) {
                viewModel.disconnect(bleHeartRateDevice)
            }

            override fun onBleHeadphonesDisconnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {
                viewModel.disconnect(bleHeadphonesDevice)
            }

            override fun onBleHeadphoneForgetClick(bleHeadphonesDevice: BleHeadphonesDevice) {
                // If baseActivity is null, no dialog is shown and the tap is dropped.
                baseActivity?.supportFragmentManager?.let {
                    HeadphoneForgetFragment.newInstance(bleHeadphonesDevice)
                        .show(it, "HEADPHONE_FORGET_FRAGMENT_TAG")
                }
            }

            override fun onBleDeviceClick(bleHeartRateDevice: BleHeartRateDevice) {
                // A tap on a heart rate device connects it, with the same HomeActivity-only error
                // modal but the heart rate error type.
                viewModel.connectDevice(bleHeartRateDevice) {
                    (baseActivity as? HomeActivity)?.showDismissableErrorModal(
                        ErrorModalType.HEART_RATE_CONNECTION_ERROR, bleHeartRateDevice.deviceName
                    )
                }
            }
        }

    companion object {
        @JvmStatic
        fun newInstance() = MetricsSettingsMenuBluetoothFragment()
    }

}
