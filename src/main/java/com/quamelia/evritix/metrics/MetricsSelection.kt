/*
 * Holds a selected value alongside its maximum as two plain integers.
 */
package com.quamelia.evritix.metrics

data class MetricsSelection(
    val selected: Int,
    val max: Int
)
