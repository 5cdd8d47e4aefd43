/*
 * Shows the last step of a console update, first in a waiting state set from the view model's
 * device data and then in a completed state once a device reconnect event arrives. Both observers
 * write to the same views, so a reconnect flag lets a later device data emission apply the
 * completed state again instead of leaving the waiting one. Finish and skip taps are passed to the
 * shared listener.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quamelia.evritix.R
import com.quamelia.evritix.data.OtaDeviceData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.databinding.FragmentConsoleUpdateCompletionBinding
import com.quamelia.evritix.extensions.enable
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class ConsoleUpdateCompletionFragment : ConsoleUpdateFragment() {

    private val binding by FragmentBindingDelegate { fragment ->
        FragmentConsoleUpdateCompletionBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Stays true for this fragment instance after the first reconnect event, so that a new device
     * data value does not put the view back into its waiting state.
     */
    private var deviceReconnected = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.finishButton.onClick { onFinishedTap() }

        viewModel.deviceReconnect.observe(viewLifecycleOwner) {
            deviceReconnected = true
            processUpdateComplete()
        }

        viewModel.deviceData.observe(viewLifecycleOwner) { deviceData ->
            configureCompletionView(deviceData)
            // configureCompletionView runs first so that its wireless settings are overwritten
            // when the device has already reconnected.
            if (deviceReconnected) processUpdateComplete()
        }
    }

    private fun configureCompletionView(deviceData: OtaDeviceData) {
        binding.apply {
            // Views that need different hide/show settings
            lastStepIcon.isVisible = !deviceData.isWiredConnection
            completionIcon.isVisible = deviceData.isWiredConnection
            skipButton.isVisible = !deviceData.isWiredConnection

            // On a wireless connection Finish stays disabled until processUpdateComplete enables
            // it, and the skip button is shown meanwhile.
            finishButton.isEnabled = deviceData.isWiredConnection

            updateDescription.text = if (deviceData.isWiredConnection)
                getString(R.string.console_update_complete)
            else
                configureUpdateDescriptionForByod(deviceData.productId)

            skipButton.onClick { onSkipTap() }
        }
    }

    /**
     * Picks the wireless wording: M6 and M8 consoles get the one-last-step text, and every other
     * product id gets the auto-confirm text.
     */
    private fun configureUpdateDescriptionForByod(productId: ProductId): String {
        return when (productId) {
            ProductId.NLS_M6_CONSOLE,
            ProductId.NLS_M8_CONSOLE -> getString(R.string.console_update_one_last_step)

            else -> getString(R.string.console_update_auto_confirm_last_step)
        }
    }

    private fun processUpdateComplete() {
        binding.apply {
            lastStepIcon.hide()
            completionIcon.show()
            updateDescription.text = getString(R.string.console_update_complete)
            finishButton.enable()
            skipButton.hide()
        }
    }

    private fun onFinishedTap() {
        listener?.onUpdateFinished()
    }

    private fun onSkipTap() {
        listener?.onSkipConnection()
    }
}
