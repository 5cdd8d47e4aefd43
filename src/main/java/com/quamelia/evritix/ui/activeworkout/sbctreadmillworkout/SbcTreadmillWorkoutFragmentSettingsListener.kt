/*
 * Adapts the presenter's metrics-settings handler to the settings click listener interface, so
 * each settings click calls handleOpenMetricsSettingsMenu on the presenter given at construction.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import com.quamelia.evritix.util.OnSettingsClickedListener
import kotlin.jvm.internal.FunctionAdapter

// Forwards settings clicks to the presenter; equality follows the bound presenter reference.
@Suppress("ClassName")
internal class SbcTreadmillWorkoutFragmentSettingsListener(
    private val presenter: SbcTreadmillWorkoutContract.Presenter
) : OnSettingsClickedListener, FunctionAdapter {
    override fun onSettingsClicked() {
        presenter.handleOpenMetricsSettingsMenu()
    }

    /**
     * This bound reference is the identity used by equals, so two listeners built over the same
     * presenter compare equal.
     */
    override fun getFunctionDelegate(): Function<*> =
            presenter::handleOpenMetricsSettingsMenu

    override fun equals(other: Any?)=
        other is OnSettingsClickedListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing the same delegate keeps equal listeners consistent in hash-based collections.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
