package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

/**
 * Shrinks the start button width towards zero as the animation progresses.
 */
internal class CompletedStartWidthUpdate(
    private val barView: FloatingMetricsBarView,
    private val binding: ViewFloatingMetricsBarBinding,
    private val initialWidth: Int
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // Example: initialWidth 120 at p1 0.5 gives 60, and at p1 1 the start button is 0 wide.
        barView.updateWidth(
            binding.startBtn,
            (initialWidth * (1 - p1)).toInt()
        )
    }
}
