/*
 * Builds tooltip data from current state and shows it on the fragment's autoResistanceTooltip.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import com.quamelia.evritix.metrics.model.AutoResistanceTooltipData

internal class ShowAutoResistanceTooltipAction(
    private val fragment: CBikeWorkoutFragment,
    private val needToShowInstruction: Boolean
) : () -> Unit {
    override fun invoke() {
        // The enabled flag and the resistanceMetricRect are read when the action runs, not when it
        // is built.
        val tooltipData =
            AutoResistanceTooltipData(
                fragment.presenter.autoResistanceEnabled,
                needToShowInstruction,
                fragment.binding.modularTachMetricBar.resistanceMetricRect
            )
        // Does nothing when autoResistanceTooltip is null.
        fragment.autoResistanceTooltip?.show(tooltipData)
    }
}
