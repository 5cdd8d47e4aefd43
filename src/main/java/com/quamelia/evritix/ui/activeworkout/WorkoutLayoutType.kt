/*
 * Layouts chosen by TachMixin.layoutType; their declared order fixes their ordinals.
 */
package com.quamelia.evritix.ui.activeworkout

enum class WorkoutLayoutType {
    INTERVAL,
    BENEFIT,
    FITNESS_ASSESSMENT,
    UPPER_BODY_M10,
    UPPER_BODY_LEAN_BIKE,
}
