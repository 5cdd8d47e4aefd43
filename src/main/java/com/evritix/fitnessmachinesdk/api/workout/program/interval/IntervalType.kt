/*
 * Lists the interval kinds with their integer codes and converts each one to the domain
 * sub-interval type of the same name.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.SubIntervalType

/**
 * Codes run 0 to 6 and each is held as a byte, so raw reads back exactly what was declared.
 */
enum class IntervalType(input: Int) {
    NLS_INTERVAL_BASE(0),
    NLS_INTERVAL_TIME_TARGET(1),
    NLS_INTERVAL_TIME(2),
    NLS_INTERVAL_CALORIE(3),
    NLS_INTERVAL_DISTANCE(4),
    NLS_INTERVAL_ETW_FRAMES(5),
    NLS_INTERVAL_MANUAL(6),
    ;
    companion object {
        /**
         * Finds the first entry whose raw code matches; fromInt(5) gives NLS_INTERVAL_ETW_FRAMES
         * and fromInt(7) gives null.
         */
        fun fromInt(value: Int) = IntervalType.values().firstOrNull { it.raw == value }
    }

    /**
     * Holds the code that raw widens back to Int on each read.
     */
    private val inputType = input.toByte()
    /**
     * Exhaustive when, so a new constant needs a matching domain type before this compiles.
     */
    internal fun toSubIntervalType(): SubIntervalType {
        return when(this) {
            NLS_INTERVAL_BASE -> SubIntervalType.NLS_INTERVAL_BASE
            NLS_INTERVAL_TIME_TARGET -> SubIntervalType.NLS_INTERVAL_TIME_TARGET
            NLS_INTERVAL_TIME -> SubIntervalType.NLS_INTERVAL_TIME
            NLS_INTERVAL_CALORIE -> SubIntervalType.NLS_INTERVAL_CALORIE
            NLS_INTERVAL_DISTANCE ->SubIntervalType.NLS_INTERVAL_DISTANCE
            NLS_INTERVAL_ETW_FRAMES -> SubIntervalType.NLS_INTERVAL_ETW_FRAMES
            NLS_INTERVAL_MANUAL -> SubIntervalType.NLS_INTERVAL_MANUAL
        }
    }

    /**
     * Computed on each read from the stored byte, not cached as an Int.
     */
    val raw: Int
        get() = inputType.toInt()
}
