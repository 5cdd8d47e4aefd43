package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * An enum class that represents the treadmill hardware "state", "phases" of workout it is currently in.
 * @param type The enumerated index as an [Int] sent by the Treadmill.
 */
enum class IntervalState(val type: Int) {
    /** If the state is not specified */
    UNKNOWN(-1),

    /** The interval is in a "sprint" state */
    SPRINT(0),

    /** The interval is in a "recovery" state */
    RECOVERY(1),

    /** The interval is in a "warmup" state */
    WARMUP(2),

    /** The interval is in a "cooldown" state */
    COOLDOWN(3)
}
