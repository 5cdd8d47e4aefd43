/*
 * Provides a MetricsManagerTimeProvider with fixed values: the start is Instant.DISTANT_PAST, the
 * end is Instant.DISTANT_FUTURE, and both elapsed durations stay at zero.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import kotlin.time.Duration

import kotlinx.datetime.Instant

public val NullMetricsManagerTimeProvider = object: MetricsManagerTimeProvider {
    override val workoutStartTime get() = Instant.DISTANT_PAST
    override val workoutEndTime get() = Instant.DISTANT_FUTURE
    override val workoutTotalElapsedTime get() = Duration.ZERO
    override val workoutActiveElapsedTime get() = Duration.ZERO
}
