/*
 * Rebuilds the metric cells once, after the next layout. Each cell is sized from the bar's cell
 * width and the free width, and gets a holder with a generated view. Each metric adds its own
 * one-shot listener to the container, so onLaidOut runs once per metric on the container's next
 * layout.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView
import kotlin.math.min

/**
 * Listener that rebuilds the metric cells once the view has been laid out.
 */
class CurrentMetricsLayoutListener(
    private val barView: FloatingMetricsBarView,
    private val binding: ViewFloatingMetricsBarBinding,
    private val metrics: List<MetricItemInfo>,
    private val onLaidOut: () -> Unit
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaching first makes the rebuild one-shot, so layouts caused by the new cells do not
        // call it again.
        view.removeOnLayoutChangeListener(this)
        // The free width is config.maxWidth minus the bar's width outside the info panel, capped
        // by configMaxWidth.
        val freeWidth = min(
            barView.config.maxWidth - (binding.barContainer.width - binding.infoPanel.width),
            barView.configMaxWidth
        )
        binding.metricsContainer.removeAllViews()
        metrics.forEachIndexed { index: Int, item: MetricItemInfo ->
            val maxHolderWidth = if (index == barView.config.maxCells - 1) {
                // Only the cell at index maxCells - 1 is trimmed to what remains. For example,
                // free 400, cell 150 and index 2 give min(150, 100) = 100.
                min(barView.maxCellWidth, freeWidth - (index * barView.maxCellWidth))
            } else {
                barView.maxCellWidth
            }

            MetricsHolderView(barView.context).apply {
                addView(barView.generateMetricsView(item.metricType, maxHolderWidth))
                binding.metricsContainer.addView(this)
                binding.metricsContainer.addOnLayoutChangeListener(
                    NextLayoutOnceListener(onLaidOut)
                )
            }
        }
    }
}
