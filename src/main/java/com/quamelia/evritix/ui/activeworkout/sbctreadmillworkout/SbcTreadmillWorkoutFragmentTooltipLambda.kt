/*
 * Deferred action that builds tooltip data from the presenter's auto-incline state, the given
 * instruction flag and the metric bar's incline rectangle, then shows it.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import com.quamelia.evritix.metrics.model.AutoResistanceTooltipData

@Suppress("ClassName")
class SbcTreadmillWorkoutFragmentTooltipLambda(
    private val fragment: SbcTreadmillWorkoutFragment,
    private val needToShowInstruction: Boolean
) : () -> Unit {

    override fun invoke() {
        val data = AutoResistanceTooltipData(
            fragment.presenter.autoInclineEnabled,
            needToShowInstruction,
            fragment.binding.modularTachMetricBar.inclineMetricRect
        )
        // The tooltip field may be null, in which case the data is built but nothing is shown.
        fragment.autoInclineTooltip?.show(data)
    }
}
