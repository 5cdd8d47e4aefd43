package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import com.quamelia.evritix.util.OnInclineClickedListener
import kotlin.jvm.internal.FunctionAdapter

// Forwards incline clicks to the presenter; equality follows the bound presenter reference.
@Suppress("ClassName")
internal class SbcTreadmillWorkoutFragmentInclineListener(
    private val presenter: SbcTreadmillWorkoutContract.Presenter
) : OnInclineClickedListener, FunctionAdapter {

    override fun onInclineClicked() {
        presenter.onToggleAutoIncline()
    }

    /**
     * Bound reference: listeners over the same presenter yield equal references, so equals and
     * hashCode treat such listeners as one.
     */
    override val functionDelegate: Function<*>
        get() = presenter::onToggleAutoIncline

    override fun equals(other: Any?): Boolean {
        return other is OnInclineClickedListener &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
