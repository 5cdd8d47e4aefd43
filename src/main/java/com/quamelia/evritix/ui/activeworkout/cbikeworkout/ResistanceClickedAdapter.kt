/*
 * Turns resistance clicks into calls to the presenter's onToggleAutoResistance, with equality
 * based on that function rather than on the adapter instance.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import com.quamelia.evritix.util.OnResistanceClickedListener

import kotlin.jvm.internal.FunctionAdapter

internal class ResistanceClickedAdapter(presenter: CBikeWorkoutContract.Presenter) :
    OnResistanceClickedListener,
    FunctionAdapter {
    /**
     * A bound reference equals another reference to the same presenter's onToggleAutoResistance,
     * so two adapters built on one presenter compare equal.
     */
    private val toggleAutoResistance = presenter::onToggleAutoResistance

    override fun getFunctionDelegate(): Function<*> = toggleAutoResistance

    override fun onResistanceClicked(): Unit = toggleAutoResistance()
    override fun equals(other: Any?): Boolean =
        other is OnResistanceClickedListener &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
