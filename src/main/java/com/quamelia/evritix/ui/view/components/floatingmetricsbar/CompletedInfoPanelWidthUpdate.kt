/*
 * Widens the info panel each animation frame: startWidth plus the fraction's share of
 * expansionWidth.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBinding

/**
 * Expands the info panel width progressively as the animation progresses.
 */
internal class CompletedInfoPanelWidthUpdate(
    private val barView: FloatingMetricsBarView,
    private val binding: ViewFloatingMetricsBarBinding,
    private val startWidth: Int,
    private val expansionWidth: Int
) : (Float) -> Unit {
    /**
     * With startWidth 200, expansionWidth 90 and fraction 0.5, the width is 245; toInt truncates
     * any remainder.
     */
    override fun invoke(p1: Float) {
        barView.updateWidth(
            binding.infoPanel,
            startWidth + (expansionWidth * p1).toInt()
        )
    }
}
