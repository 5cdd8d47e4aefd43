/*
 * Collapses a metrics holder. It empties the holder, animates its width from initialWidth down to
 * zero, and RemoveCompletion then drops it from the container.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView
import com.quamelia.evritix.util.handleIn

/**
 * Pre-configured action that animates the collapse of the [holder].
 */
internal class RemoveAnimation(
    private val holder: MetricsHolderView,
    private val barView: FloatingMetricsBarView,
    private val initialWidth: Int,
    private val binding: ViewFloatingMetricsBarBinding
) : () -> Unit {
    override fun invoke() {
        holder.removeAllViews()

        // The returned animation is passed to handleIn with the bar's animationRegistry.
        barView.animateChanges(
            RemoveWidthUpdate(initialWidth, barView, holder),
            RemoveCompletion(binding, holder, barView, initialWidth)
        ).handleIn(barView.animationRegistry)
    }
}
