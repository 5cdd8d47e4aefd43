package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import com.quamelia.evritix.util.OnResistanceClickedListener

import kotlin.jvm.internal.FunctionAdapter

internal class ResistanceClickedAdapter(presenter: CBikeWorkoutContract.Presenter) :
    OnResistanceClickedListener,
    FunctionAdapter {
    /**
     * Bound reference to the presenter's toggle; equality compares it, so adapters built from the
     * same presenter are equal.
     */
    override val functionDelegate =
        presenter::onToggleAutoResistance

    override fun onResistanceClicked(): Unit = functionDelegate()
    override fun equals(other: Any?): Boolean =
        other is OnResistanceClickedListener &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
