package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView

/**
 * Fraction update that shrinks the [holder] width from [initialWidth] towards zero as the
 * fraction grows.
 */
internal class RemoveWidthUpdate(
    private val initialWidth: Int,
    private val barView: FloatingMetricsBarView,
    private val holder: MetricsHolderView
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // Example: initialWidth 300 at p1 0.25 gives 225, and p1 1 gives 0. toInt truncates toward
        // zero.
        val width = (1 - p1) * initialWidth
        barView.updateWidth(holder, width.toInt())
    }
}
