/*
 * Nine interval states as bare constants with no data or behavior; renaming or reordering one
 * changes its name() and ordinal().
 */
package com.quamelia.evritix.data.enums

enum class WorkoutIntervalState {
    NLS_INTERVAL_STATE_SPRINT,
    NLS_INTERVAL_STATE_RECOVER,
    NLS_INTERVAL_STATE_WARMUP,
    NLS_INTERVAL_STATE_COOLDOWN,
    NLS_INTERVAL_STATE_SPRINT_LOW,
    NLS_INTERVAL_STATE_SPRINT_MED,
    NLS_INTERVAL_STATE_WARMUP_OR_COOLDOWN,
    NLS_INTERVAL_STATE_ACTIVE,
    NLS_INTERVAL_STATE_FORM_POSITIONING
}
