/*
 * Holds a nullable workout id and rating for an intensity rating.
 */
package com.quamelia.evritix.data

data class RateIntensityContext(
    val workoutId: String?,
    val rating: Rating?
)
