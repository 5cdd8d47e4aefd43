/*
 * Ten interval kinds as bare constants; NLS_INTERVAL_STATE_ACTIVE shares its name with a
 * WorkoutIntervalState constant but is a separate type.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutIntervalType {
    NLS_INTERVAL_BASE,
    NLS_INTERVAL_TIME_TARGET,
    NLS_INTERVAL_TIME_SPEED,
    NLS_INTERVAL_TIME,
    NLS_INTERVAL_CALORIE,
    NLS_INTERVAL_DISTANCE,
    NLS_INTERVAL_ETW_FRAMES,
    NLS_INTERVAL_STATE_ACTIVE,
    NLS_INTERVAL_WEIGHTS_TARGET,
    NLS_INTERVAL_WATCH
}
