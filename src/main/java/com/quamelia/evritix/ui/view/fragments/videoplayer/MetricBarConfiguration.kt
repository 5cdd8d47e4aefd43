/*
 * Pairs a visibility flag with a workout state to configure the metric bar.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

data class MetricBarConfiguration(
    val isVisibleVideoTachContainer: Boolean,
    val workoutState: WorkoutState
)
