/*
 * Holds a shared default IntervalMetrics instance and maps the domain sub-interval state onto the
 * public IntervalState enum.
 */
@file:JvmName("IntervalMetricsKt")

package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.domain.workout.interval.SubIntervalState

val NullIntervalMetrics = IntervalMetrics()

/**
 * Only the four listed states map directly; every other value falls to UNKNOWN.
 */
internal fun SubIntervalState.toIntervalState() = when(this) {
    SubIntervalState.NLS_INTERVAL_STATE_SPRINT   -> IntervalState.SPRINT
    SubIntervalState.NLS_INTERVAL_STATE_RECOVER  -> IntervalState.RECOVERY
    SubIntervalState.NLS_INTERVAL_STATE_WARMUP   -> IntervalState.WARMUP
    SubIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> IntervalState.COOLDOWN
    else                                         -> IntervalState.UNKNOWN
}
