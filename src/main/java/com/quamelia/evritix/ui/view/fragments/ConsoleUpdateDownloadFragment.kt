/*
 * Shows the download step of a console update, showing or hiding a stay-close notice as device
 * data arrives from the shared view model.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quamelia.evritix.databinding.FragmentConsoleUpdateDownloadBinding
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class ConsoleUpdateDownloadFragment : ConsoleUpdateFragment() {

    private val binding by FragmentBindingDelegate { fragment ->
        FragmentConsoleUpdateDownloadBinding.inflate(fragment.layoutInflater)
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

        // The notice is visible only for non-wired connections and is set again on every device
        // data emission.
        viewModel.deviceData.observe(viewLifecycleOwner) { deviceData ->
            binding.updateDownloadStayClose.isVisible = !deviceData.isWiredConnection
        }
    }
}
