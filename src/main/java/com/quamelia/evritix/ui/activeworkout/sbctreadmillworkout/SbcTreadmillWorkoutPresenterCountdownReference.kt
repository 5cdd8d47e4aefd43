/*
 * Wraps a presenter as a one-argument function that forwards each countdown state to its
 * onCountdownState method; the constructor records arity, owner class, method name and JVM
 * signature.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import com.quamelia.evritix.data.CountdownState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SbcTreadmillWorkoutPresenter.onCountdownState.
@Suppress("ClassName")
internal class SbcTreadmillWorkoutPresenterCountdownReference(
    target: Any
) : FunctionReferenceImpl(
    1,
    target,
    SbcTreadmillWorkoutPresenter::class.java,
    "onCountdownState",
    "onCountdownState(Lcom/quamelia/evritix/data/CountdownState;)V",
    0
), (CountdownState) -> Any? {

    /**
     * The target must be an SbcTreadmillWorkoutPresenter; the cast is made on every invocation,
     * not at construction.
     */
    override fun invoke(p1: CountdownState) {
        (receiver as SbcTreadmillWorkoutPresenter).onCountdownState(p1)
    }
}
