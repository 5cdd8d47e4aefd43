/*
 * Immutable record of one workout's ids, content, durations and optional ETW details.
 */
package jrny.analytics.model

data class ActiveWorkoutAnalyticSnapshot(
    val workoutSummaryId: String,
    val workoutProductCategoryName: String,
    val workoutDurationInSec: Int,
    val workoutContent: WorkoutContent,
    val etwContent: EtwContent?,
    val workoutTotalElapsedTime: Int,
)
