package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import android.view.ViewGroup
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.MetricsHolderView

/**
 * Completion action that clears the garden view, adds [metricsView] to [holder], fades it in
 * and completes the pending operation.
 */
internal class AddCompletion(
    private val binding: ViewFloatingMetricsBarBinding,
    private val holder: MetricsHolderView,
    private val metricsView: View?,
    private val metricsViewParams: ViewGroup.LayoutParams,
    private val barView: FloatingMetricsBarView
) : () -> Unit {
    override fun invoke() {
        // The garden is emptied before the metrics view is added to the holder.
        binding.viewGarden.removeAllViews()
        metricsView?.let { holder.addView(it, metricsViewParams) }
        // Info panel width is refreshed only after the holder has its content.
        barView.updateInfoPanelWidth()
        // metricsView may be null; then nothing fades in, but the operation still completes.
        metricsView?.also(barView::fadeIn)
        // Completion is signalled last, after the view is attached and its fade has started.
        barView.onOperationCompleted()
    }
}
