/*
 * When the presenter reports auto-resistance support, installs a listener so resistance taps on
 * modularTachMetricBar reach the presenter; otherwise the listener is left unchanged.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

internal class AutoResistanceButtonAction(private val fragment: CBikeWorkoutFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.presenter.autoResistanceSupport()) {
            fragment.binding.modularTachMetricBar.setOnResistanceClickedListener(
                ResistanceClickedAdapter(
                    fragment.presenter
                )
            )
        }
    }
}
