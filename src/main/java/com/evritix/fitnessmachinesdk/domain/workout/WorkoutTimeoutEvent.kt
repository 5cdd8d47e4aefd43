/*
 * Callbacks for the status, zero-speed and realtime-stream timeouts.
 */
package com.evritix.fitnessmachinesdk.domain.workout

interface WorkoutTimeoutEvent {
    fun workoutStatusTimerExpired()
    fun speedTimerExpired()
    fun realtimeStreamTimerExpired()
}
