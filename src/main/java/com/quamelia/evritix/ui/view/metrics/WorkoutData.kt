/*
 * Holds a workout's burn rate, elapsed time and distance in miles, which may be null.
 */
package com.quamelia.evritix.ui.view.metrics

data class WorkoutData (
    val burnRate: Double,
    val elapsedTime: Double,
    val distanceInMiles: Double?
)
