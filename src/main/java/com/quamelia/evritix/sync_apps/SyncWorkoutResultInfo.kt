/*
 * Outcome of syncing one workout, with its timestamp used for ordering.
 */
package com.quamelia.evritix.sync_apps

data class SyncWorkoutResultInfo(
    val workoutTimestamp: Long,
    val success: Boolean
)
