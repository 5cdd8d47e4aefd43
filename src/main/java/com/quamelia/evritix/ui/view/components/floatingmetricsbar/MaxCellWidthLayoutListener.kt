/*
 * Sets the bar's maxCellWidth once, after the next layout. It splits the width the metrics
 * container could reach among maxCells and caps the result at configMaxCellWidth.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import kotlin.math.min

/**
 * Listener that recalculates the maximum width per cell once the view has been laid out.
 */
class MaxCellWidthLayoutListener(
    private val config: FloatingMetricsBarConfig,
    private val barView: FloatingMetricsBarView,
    private val maxCells: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        // For example, maxWidth 600, bar 400 and container 100 give 300; divided by 3 cells that
        // is 100 per cell, minus both margins. Integer division truncates.
        val newWidth =
            (config.maxWidth - barView.width + barView.binding.metricsContainer.width) / maxCells -
                    barView.metricContainerStartMarginPixels -
                    barView.metricContainerEndMarginPixels
        barView.maxCellWidth = min(newWidth, barView.configMaxCellWidth)
    }
}
