/*
 * Bundles a nullable workout id, content item and rating together.
 */
package com.quamelia.evritix.data

data class RateWorkoutContext(
    val workoutId: String?,
    val content: JrnyContentData?,
    val rating: Rating?
)
