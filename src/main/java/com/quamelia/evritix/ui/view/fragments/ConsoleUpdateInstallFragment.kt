/*
 * Shows console update install progress, driven by LiveData from the shared view model. Device
 * data hides the stay-close notice on wired connections, progress updates move the Lottie bar, the
 * percentage and the minutes-remaining text, and a confirmation event navigates to the code
 * confirmation screen. The animation file is picked before the root view is returned, so the bar
 * is set up before any progress arrives.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentConsoleUpdateInstallBinding
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class ConsoleUpdateInstallFragment : ConsoleUpdateFragment() {
    private val binding: FragmentConsoleUpdateInstallBinding by FragmentBindingDelegate { fragment ->
        FragmentConsoleUpdateInstallBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        configureLottieAnimFile()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.animate()

        observeViewModelEvents()
    }

    private fun observeViewModelEvents() {
        viewModel.deviceData.observe(viewLifecycleOwner) { data ->
            binding.updateInstallStayClose.isGone = data.isWiredConnection
        }
        // Each confirmation event triggers one navigation; all observers are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        viewModel.confirmationApply.observe(viewLifecycleOwner) { showConfirmationModal() }
        viewModel.updateProgress.observe(viewLifecycleOwner) { data ->
            updateProgress(data.progress)
            updateRemainingTime(data.progress, data.remainingTime)
        }
    }

    private fun updateProgress(progress: Float) {
        // The Lottie progress bar expects a fraction between 0 and 1
        binding.progressBar.progress = progress / UPDATE_COMPLETE
        binding.progressBar.animate()
        // Truncates rather than rounds: a progress of 45.7 gives a bar fraction of 0.457 and the
        // text 45%.
        binding.progressText.text = String.format("%d%%", progress.toInt())
        // Only non-USB builds report progress back for OTA checking, and they pass the same
        // truncated value.
        if (!viewModel.isUsbBuild) {
            viewModel.checkOtaProgress(progress.toInt())
        }
    }

    private fun updateRemainingTime(progress: Float, timeRemaining: Int) {
        binding.installingTime.text = when {
            // A negative time clears the text rather than showing a count.
            timeRemaining < 0 -> ""
            // At exactly 100 the shown number is 0, while timeRemaining still picks the plural
            // form.
            progress == UPDATE_COMPLETE -> resources.getQuantityString(
                R.plurals.console_update_installing_minutes_remaining, timeRemaining, 0
            )
            else -> resources.getQuantityString(
                R.plurals.console_update_installing_minutes_remaining, timeRemaining, timeRemaining
            )
        }
    }

    private fun configureLottieAnimFile() {
        binding.progressBar.apply {
            if (isPhoneLayout()) {
                setAnimation(R.raw.console_update_progress_bar_phone)
            } else {
                setAnimation(R.raw.console_update_progress_bar_tablet)
            }
        }
    }

    private fun showConfirmationModal() {
        findNavController().navigate(ConsoleUpdateInstallFragmentDirections.installToCodeConfirmation())
    }

    companion object {
        private const val UPDATE_COMPLETE = 100f
    }
}
