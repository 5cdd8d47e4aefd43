/*
 * Hides the metrics, widens the bar into an info panel and shows an upper-case workout-complete
 * message, giving animateChanges the expand animation and this info-text fade-in.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding
import com.quamelia.evritix.util.handleIn
import java.util.Locale
import kotlin.math.min

internal class CompletedStateMetricsAction(
    private val binding: ViewFloatingMetricsBarBinding,
    private val view: FloatingMetricsBarView
) : () -> Unit {
    override fun invoke() {
        binding.metricsContainer.visibility = View.INVISIBLE
        // Alpha is reset to 1 so the hidden container keeps full opacity for when it is shown
        // again.
        binding.metricsContainer.alpha = 1f
        val metricsCollapseWidth = binding.metricsContainer.width
        // Target bar width is capped by both the configured width and the space left in the parent
        val maxWidth = min(view.configMaxWidth, view.config.maxWidth - view.width + metricsCollapseWidth)
        // E.g. configMaxWidth 600, config.maxWidth 1000, view.width 500, metrics width 200:
        // maxWidth = min(600, 700) = 600, so width = 400 plus the wrapper margin.
        val width = maxWidth - metricsCollapseWidth + view.getInfoPanelWrapperHorizontalMargin()
        view.onBarWidthChangedListener?.beforeExpanded(width)
        binding.infoPanel.visibility = View.VISIBLE
        // The info panel starts at the metrics width, the same start value given to
        // CompletedStateExpandWidthAnimation.
        view.updateWidth(binding.infoPanel, metricsCollapseWidth)
        binding.infoText.setMessages(listOf(view.resources.getString(R.string.workout_complete).uppercase(Locale.getDefault())))
        view.animateChanges(
            CompletedStateExpandWidthAnimation(view, binding, metricsCollapseWidth, width),
            CompletedStateInfoTextFadeInAction(binding, view)
        ).handleIn(view.animationRegistry)
    }
}
