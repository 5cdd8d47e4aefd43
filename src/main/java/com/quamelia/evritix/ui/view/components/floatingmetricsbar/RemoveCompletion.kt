package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView

/**
 * Completion action that removes the holder from the metrics container, notifies the width
 * listener about the collapse and updates the info panel width.
 */
internal class RemoveCompletion(
    private val binding: ViewFloatingMetricsBarBinding,
    private val holder: MetricsHolderView,
    private val barView: FloatingMetricsBarView,
    private val initialWidth: Int
) : () -> Unit {
    override fun invoke() {
        // The holder leaves the container before the collapse is reported.
        binding.metricsContainer.removeView(holder)
        // With no width listener set, onOperationCompleted is never called from here.
        barView.onBarWidthChangedListener?.onCollapsed(
            initialWidth,
            OnOperationCompletedRef(barView)
        )
        // Recomputed after the holder is gone.
        barView.updateInfoPanelWidth()
    }
}
