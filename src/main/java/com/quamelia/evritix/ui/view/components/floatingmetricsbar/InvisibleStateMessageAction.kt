package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class InvisibleStateMessageAction(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView
) : () -> Unit {
    override fun invoke() {
        // Run after the width animation, through onCollapsed in landscape and at once in portrait;
        // swaps the metrics for the info panel with one message.
        binding.metricsContainer.visibility = View.INVISIBLE
        binding.infoPanel.visibility = View.VISIBLE
        binding.infoText.visibility = View.VISIBLE
        binding.infoText.setMessages(listOf(view.resources.getString(R.string.eStop_headline)))
    }
}
