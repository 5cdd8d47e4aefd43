/*
 * Per-progress step that sets startBtn's width.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

internal class InvisibleStateWidthAnimation(
    private val view: FloatingMetricsBarView,
    private val binding: ViewFloatingMetricsBarBinding,
    private val widthChange: Int
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // Width falls linearly and toInt truncates: widthChange 300 gives 300 at progress 0, 150
        // at 0.5 and 0 at 1.
        view.updateWidth(binding.startBtn, (widthChange * (1 - progress)).toInt())
    }
}
