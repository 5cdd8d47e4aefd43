/*
 * Deferred action that wires the metric bar's incline clicks to the fragment's presenter, reading
 * both from the fragment when it runs.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

@Suppress("ClassName")
class SbcTreadmillWorkoutFragmentSetUpButtonsLambda(
    private val fragment: SbcTreadmillWorkoutFragment
) : () -> Unit {
    override fun invoke() {
        // When auto-incline is unsupported, no incline listener is set here at all.
        if (fragment.presenter.autoInclineSupport()) {
            fragment.binding.modularTachMetricBar.setOnInclineClickedListener(
                SbcTreadmillWorkoutFragmentInclineListener(
                    fragment.presenter
                )
            )
        }
    }
}
