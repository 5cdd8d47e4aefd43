package com.evritix.fitnessmachinesdk.api.workout

import com.evritix.fitnessmachinesdk.api.error.WorkoutError
import com.evritix.fitnessmachinesdk.api.workout.metrics.AggregateMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.RealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.WorkoutSummary

/**
 * Workout calls registered callbacks in registration order. onWorkoutResume fires when the engine
 * returns to ACTIVE from PAUSED or RESUMING. Metrics and summaries of unrecognised machine types
 * never reach these methods.
 */
interface WorkoutStatusCallback {
  /**
   * Returned on successful workout start.
   */
  fun onWorkoutStart()

  /**
   * Returned on successful workout pause.
   */
  fun onWorkoutPause()

  /**
   * Returned on successful workout stop.
   */
  fun onWorkoutStop()

  /**
   * Returned on successful workout resume.
   */
  fun onWorkoutResume()

  /**
   * Returned when the workout completes, with its summary.
   */
  fun onWorkoutComplete(metrics: WorkoutSummary)

  /**
   * Returned when the workout encounters an error.
   */
  fun onWorkoutError(error: WorkoutError)

  /**
   * Returned when realtime metrics are updated.
   */
  fun onRealtimeMetricsUpdated(metrics: RealtimeMetrics)

  /**
   * Returned when aggregate metrics are updated.
   */
  fun onAggregateMetricsUpdated(metrics: AggregateMetrics)
}
