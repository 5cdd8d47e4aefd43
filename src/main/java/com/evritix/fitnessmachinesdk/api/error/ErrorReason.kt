/*
 * Public failure causes; data-layer reasons map here by exact name, otherwise UNKNOWN.
 */
package com.evritix.fitnessmachinesdk.api.error

enum class ErrorReason {
    UNKNOWN,
    REALTIME_METRICS_TIMEOUT,
    REALTIME_METRICS_START_TIMEOUT,
    SPEED_ZERO_TIMEOUT,
    WORKOUT_IN_PROGRESS
}
