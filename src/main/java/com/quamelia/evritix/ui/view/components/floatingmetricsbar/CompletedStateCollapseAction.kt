/*
 * In landscape only, asks the bar-width listener to collapse by initialWidth and passes
 * CompletedStateMetricsAction as the next step; in portrait it does nothing.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class CompletedStateCollapseAction(
    private val view: FloatingMetricsBarView,
    private val initialWidth: Int,
    private val binding: ViewFloatingMetricsBarBinding
) : () -> Unit {
    override fun invoke() {
        if (!view.isLandscape()) {
            return
        }
        view.onBarWidthChangedListener?.onCollapsed(initialWidth, CompletedStateMetricsAction(binding, view))
    }
}
