/*
 * Adapts a settings-click callback so that each click asks the presenter to open the metrics
 * settings menu.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import com.quamelia.evritix.util.OnSettingsClickedListener
import kotlin.jvm.internal.FunctionAdapter

class MetricsSettingsClickAdapter(
    private val presenter: MaxTrainerTachometerContract.Presenter
) : OnSettingsClickedListener, FunctionAdapter {
    override fun onSettingsClicked() {
        presenter.handleOpenMetricsSettingsMenu()
    }

    /**
     * Equality and hashCode use a bound reference to the presenter's handler, so adapters built on
     * the same presenter compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is OnSettingsClickedListener && (other as? FunctionAdapter)?.getFunctionDelegate() == getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = presenter::handleOpenMetricsSettingsMenu
}
