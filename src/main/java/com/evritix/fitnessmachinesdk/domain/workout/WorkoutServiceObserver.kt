/*
 * Callback contract for a workout service: errors, engine state transitions with both old and new
 * state, realtime and aggregate metric updates, and a summary when the workout completes.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.data.error.Error

interface WorkoutServiceObserver {
    fun onWorkoutError(error: Error)
    fun onWorkoutStateChanged(previousState: WorkoutEngineState, currentState: WorkoutEngineState)
    fun onRealtimeMetricsUpdated(metricsData: RealtimeMetricsData)
    fun onAggregateMetricsUpdated(aggregateWorkoutMetrics: AggregateWorkoutMetrics)
    fun onWorkoutComplete(summaryMetrics: SummaryMetrics)
}
