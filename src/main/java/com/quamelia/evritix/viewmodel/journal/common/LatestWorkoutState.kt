package com.quamelia.evritix.viewmodel.journal.common

/**
 * Represents the various states for the Latest Workouts section of the UI.
 */
enum class LatestWorkoutState {
    /**
     * Declaration order sets each ordinal, so reordering changes any ordinal-based comparison.
     */
    ERROR,
    NO_DATA,
    WORKOUT,
}
