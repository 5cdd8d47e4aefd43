/*
 * Lets a plain function act as a LiveData observer: each changed value is passed straight to that
 * function, unchanged and possibly null.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a plain function as an Observer; equality and hash follow the wrapped function.
@Suppress("ClassName")
internal class SbcTreadmillWorkoutFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> =
            function

    /**
     * Two wrappers around the same function instance compare equal and hash alike, so one can
     * stand in for the other when an observer is looked up.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
