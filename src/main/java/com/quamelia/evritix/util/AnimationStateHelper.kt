/*
 * Counts acquire and release calls; animations count as running while acquires outnumber releases.
 */
package com.quamelia.evritix.util

class AnimationStateHelper {

    private var runningAnimationsCounter: Int = 0

    val hasRunningAnimations: Boolean get() = runningAnimationsCounter > 0

    fun acquire() {
        runningAnimationsCounter++
    }

    fun release() {
        runningAnimationsCounter--
    }
}
