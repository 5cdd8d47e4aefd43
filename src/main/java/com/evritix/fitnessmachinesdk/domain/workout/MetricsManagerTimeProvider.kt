/*
 * Declares the workout clock a metrics manager reads: start and end instants, plus total and
 * active elapsed durations.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import kotlinx.datetime.Instant

public interface MetricsManagerTimeProvider {
    val workoutStartTime    : Instant
    val workoutEndTime      : Instant
    val workoutTotalElapsedTime : kotlin.time.Duration
    val workoutActiveElapsedTime : kotlin.time.Duration
}
