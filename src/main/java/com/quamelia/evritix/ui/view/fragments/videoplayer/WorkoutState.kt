/*
 * Immutable workout flags; as a data class it compares by value and offers copy().
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

data class WorkoutState(
    val isPreview: Boolean,
    val isEduVideo: Boolean,
    val shouldDisplayByodTreadmillOverlay: Boolean,
    val isWorkoutVideo: Boolean,
    val isOffProductWorkout: Boolean,
    val shouldUseModularMetricsBar: Boolean
)
