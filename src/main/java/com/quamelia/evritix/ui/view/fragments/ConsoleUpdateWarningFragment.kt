/*
 * First update step: shows a warning screen and passes the Next tap to the hosting activity
 * through the listener, so navigation is left to the host.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamelia.evritix.databinding.FragmentConsoleUpdateWarningBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class ConsoleUpdateWarningFragment : ConsoleUpdateFragment() {
    private val binding: FragmentConsoleUpdateWarningBinding by FragmentBindingDelegate { fragment ->
        FragmentConsoleUpdateWarningBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because of the ?. call, a tap after onDetach has cleared the listener does nothing.
        binding.nextButton.onClick { listener?.onFragmentNextTap() }
    }
}
