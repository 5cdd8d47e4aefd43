/*
 * Adapts the presenter's auto-incline toggle to the incline click listener interface, so each
 * incline click calls onToggleAutoIncline on the presenter held since construction.
 */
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
     * A bound method reference equals another reference to the same method on the same presenter
     * object, which is what equals and hashCode rely on.
     */
    override fun getFunctionDelegate(): Function<*> =
            presenter::onToggleAutoIncline

    /**
     * Any incline listener that is also a FunctionAdapter with an equal delegate matches, even
     * when it is a different class.
     */
    override fun equals(other: Any?): Boolean {
        return other is OnInclineClickedListener &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
