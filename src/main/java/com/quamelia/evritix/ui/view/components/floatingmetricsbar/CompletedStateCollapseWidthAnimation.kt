package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class CompletedStateCollapseWidthAnimation(
    private val view: FloatingMetricsBarView,
    private val binding: ViewFloatingMetricsBarBinding,
    private val initialWidth: Int
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // Shrinks the info panel from initialWidth down to 0; e.g. 400 at progress 0.25 gives 300.
        view.updateWidth(binding.infoPanel, (initialWidth * (1 - progress)).toInt())
    }
}
