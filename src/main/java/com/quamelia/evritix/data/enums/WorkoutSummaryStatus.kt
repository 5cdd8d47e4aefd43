/*
 * Five workout summary statuses, as bare constants without data.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutSummaryStatus {
    WORKOUT_STARTED,
    WORKOUT_IN_PROGRESS,
    WORKOUT_PAUSED,
    WORKOUT_STOPPED,
    WORKOUT_COMPLETED
}
