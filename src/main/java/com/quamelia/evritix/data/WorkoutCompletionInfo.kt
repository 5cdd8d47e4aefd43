/*
 * Carries a summary id, workout data, and optional program config and content.
 */
package com.quamelia.evritix.data

data class WorkoutCompletionInfo(
        val workoutSummaryId: String,
        val programConfig: WorkoutProgramConfig?,
        val workoutData: AppWorkoutData,
        val contentData: JrnyContentData?
)
