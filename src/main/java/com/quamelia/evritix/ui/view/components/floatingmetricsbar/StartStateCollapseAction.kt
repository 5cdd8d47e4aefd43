/*
 * Ends the start transition: hides the info panel with its alpha restored, reports the
 * collapseWidth collapse to the listener, then shows and fades in the metrics.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class StartStateCollapseAction(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView,
    private val collapseWidth: Int
) : () -> Unit {
    override fun invoke() {
        binding.infoPanel.alpha = 1f
        // GONE rather than INVISIBLE, so the panel stops taking layout space.
        binding.infoPanel.visibility = View.GONE
        view.onBarWidthChangedListener?.onCollapsed(collapseWidth)
        binding.metricsContainer.visibility = View.VISIBLE
        view.fadeIn(binding.metricsContainer)
    }
}
