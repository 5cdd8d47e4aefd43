/*
 * Defines the interval phases with their integer codes and maps each one onto the matching domain
 * sub-interval state, so callers can pass states in either direction.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.SubIntervalState

/**
 * The constructor code is stored as a byte and read back through raw; every listed code, including
 * 100, fits in a signed byte, so raw returns the declared value.
 */
enum class IntervalState(input: Int) {
    NLS_INTERVAL_STATE_SPRINT(0),
    NLS_INTERVAL_STATE_RECOVER(1),
    NLS_INTERVAL_STATE_WARMUP(2),
    NLS_INTERVAL_STATE_COOLDOWN(3),
    NLS_INTERVAL_STATE_NONE(100),
    ;
    companion object {
        /**
         * Linear scan by raw code: fromInt(100) gives NLS_INTERVAL_STATE_NONE, while an unlisted
         * code such as 4 gives null.
         */
        fun fromInt(value: Int) = IntervalState.values().firstOrNull { it.raw == value }
    }

    private val inputType = input.toByte()
    /**
     * The when lists every entry, so adding a constant without a domain counterpart stops
     * compilation here.
     */
    internal fun toSubIntervalState(): SubIntervalState {
        return when(this) {
            NLS_INTERVAL_STATE_SPRINT -> SubIntervalState.NLS_INTERVAL_STATE_SPRINT
            NLS_INTERVAL_STATE_RECOVER -> SubIntervalState.NLS_INTERVAL_STATE_RECOVER
            NLS_INTERVAL_STATE_WARMUP -> SubIntervalState.NLS_INTERVAL_STATE_WARMUP
            NLS_INTERVAL_STATE_COOLDOWN -> SubIntervalState.NLS_INTERVAL_STATE_COOLDOWN
            NLS_INTERVAL_STATE_NONE -> SubIntervalState.NLS_INTERVAL_STATE_NONE
        }
    }
    val raw: Int
        get() = inputType.toInt()
}
