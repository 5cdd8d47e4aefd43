/*
 * Lists the phases a sub-interval can be in, with NONE used as the default when no phase applies.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

enum class SubIntervalState {
    NLS_INTERVAL_STATE_SPRINT,
    NLS_INTERVAL_STATE_RECOVER,
    NLS_INTERVAL_STATE_WARMUP,
    NLS_INTERVAL_STATE_COOLDOWN,
    NLS_INTERVAL_STATE_NONE
}
