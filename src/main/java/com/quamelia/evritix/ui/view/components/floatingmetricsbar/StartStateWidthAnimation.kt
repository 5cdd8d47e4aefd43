/*
 * Per-progress step that narrows the info panel linearly by collapseWidth.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class StartStateWidthAnimation(
    private val initialWidth: Int,
    private val collapseWidth: Int,
    private val view: FloatingMetricsBarView,
    private val binding: ViewFloatingMetricsBarBinding
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // E.g. initialWidth 800, collapseWidth 500: progress 0 gives 800, 0.5 gives 550, 1 gives
        // 300.
        val width = (initialWidth - collapseWidth * progress).toInt()
        view.updateWidth(binding.infoPanel, width)
    }
}
