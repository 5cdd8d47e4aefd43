/*
 * Called with a progress value, it sets the info panel's width through updateWidth on a straight
 * line from initialWidth to expandedWidth, and toInt cuts off any fraction of a pixel.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class CompletedStateExpandWidthAnimation(
    private val view: FloatingMetricsBarView,
    private val binding: ViewFloatingMetricsBarBinding,
    private val initialWidth: Int,
    private val expandedWidth: Int
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // Linear widening of the info panel; e.g. 200 to 600 at progress 0.5 gives 400.
        view.updateWidth(binding.infoPanel, (initialWidth + (expandedWidth - initialWidth) * progress).toInt())
    }
}
