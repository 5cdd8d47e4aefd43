/*
 * Sums numeric samples and counts them, merges another average by adding both totals, and returns
 * their mean.
 */
package com.quamelia.evritix.util

import kotlin.math.max

class Average<T : Number> {
    private var accumulated = 0.0
    private var samples = 0

    fun add(value: T) {
        accumulated += value.toDouble()
        ++samples
    }

    fun add(average: Average<T>) {
        accumulated += average.accumulated
        samples += average.samples
    }

    val average: Double
        get() {
            // The max keeps an empty average at 0.0 instead of dividing by zero.
            return accumulated / max(1, samples)
        }
}
