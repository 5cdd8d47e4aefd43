package com.quamelia.evritix.ui.activeworkout.model

/**
 * Enumerates the different types of overlays that can be displayed in the active workout screen.
 *
 * - ENTERTAINMENT: Overlay for entertainment options during a workout.
 * - NONE: Indicates no overlay is currently active.
 */
enum class OverlayType {
    ETW,
    ENTERTAINMENT,
    OTHER,
    /**
     * Default overlay for WorkoutScreenContext when none is given.
     */
    NONE
}
