package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to endWorkout bound to the given fragment, taking no arguments and returning
 * nothing.
 */
internal class EndWorkoutFunction(fragment: CBikeWorkoutFragment) : FunctionReferenceImpl(
    0, fragment, CBikeWorkoutFragment::class.java, "endWorkout", "endWorkout()V", 0
), () -> Any? {
    // The bound receiver is the fragment passed to the constructor
    override fun invoke() {
        (receiver as CBikeWorkoutFragment).endWorkout()
    }
}
