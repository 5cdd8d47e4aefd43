package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView

/**
 * Update that sets the target holder's width proportional to the available space inside the
 * garden view.
 */
internal class AddWidthUpdate(
    private val binding: ViewFloatingMetricsBarBinding,
    private val barView: FloatingMetricsBarView,
    private val holder: MetricsHolderView
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // Garden width is read on every frame. Example: p1 0.5 with a garden 400 wide gives 200.
        val maxWidth = binding.viewGarden.width
        barView.updateWidth(holder, (p1 * maxWidth).toInt())
    }
}
