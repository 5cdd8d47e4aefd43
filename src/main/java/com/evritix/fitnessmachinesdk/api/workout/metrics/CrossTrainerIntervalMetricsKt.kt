/*
 * Shared cross-trainer interval metrics with every constructor field left at its default.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

val NullCrossTrainerIntervalMetrics = CrossTrainerIntervalMetrics()
