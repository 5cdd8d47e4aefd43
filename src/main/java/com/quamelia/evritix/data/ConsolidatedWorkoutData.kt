/*
 * Pairs required workout data with optional adaptive data in one holder.
 */
package com.quamelia.evritix.data

class ConsolidatedWorkoutData(
    val adaptiveData: AdaptiveData?,
    val workoutData: AppWorkoutData
)
