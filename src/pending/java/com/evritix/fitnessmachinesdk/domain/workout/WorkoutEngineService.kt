package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Values ending in _MS are milliseconds; the _SEC value is seconds.
 */
private const val STATE_MACHINE_UPDATE_JOB_PERIOD_MS = 50L
private const val INACTIVE_WORKOUT_TIMEOUT_MS = 120_000
private const val START_WORKOUT_STREAM_TIMEOUT_MS = 20_000
private const val START_WORKOUT_STATUS_TIMEOUT_MS = 4_000
private const val DEFAULT_AGGREGATE_METRICS_UPDATE_TIMEOUT_SEC = 1
