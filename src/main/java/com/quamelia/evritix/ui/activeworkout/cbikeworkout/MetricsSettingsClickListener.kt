/*
 * Turns a settings click into a call that opens the presenter's metrics settings menu, and ties
 * listener equality to the presenter it forwards to.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import com.quamelia.evritix.util.OnSettingsClickedListener

internal class MetricsSettingsClickListener(
        private val presenter: CBikeWorkoutContract.Presenter)
    : OnSettingsClickedListener {

    override fun onSettingsClicked() {
        presenter.handleOpenMetricsSettingsMenu()
    }

    // Listeners that forward to the same presenter are interchangeable.
    override fun equals(other: Any?): Boolean =
        other is MetricsSettingsClickListener && other.presenter == presenter

    /**
     * Hashes only the presenter, which matches equals, so equal listeners always share a hash
     * code.
     */
    override fun hashCode(): Int = presenter.hashCode()
}
