/*
 * Gives each goal type a label and a title string resource, and looks a type up by its name
 * without regard to case.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

/**
 * The workout goal type
 */
enum class WorkoutGoalType(val labelId: Int, val titleId: Int) {
    TIME(R.string.time_goal_metric, R.string.workout_time_goal_modal_title),

    CONSISTENCY(R.string.consistency_goal_metric, R.string.consistency_goal_modal_title),

    DISTANCE(R.string.distance_goal_bottom_text, R.string.distance_goal_modal_title);

    companion object {
        /**
         * The [WorkoutGoalType] whose name matches [type] ignoring case, else null
         */
        fun safeValueOf(type: String): WorkoutGoalType? {
            // Scans in declared order and returns the first match, so "distance" gives DISTANCE,
            // while an unknown name falls through to null.
            values().forEach {
                if (it.name.equals(type, ignoreCase = true)) {
                    return it
                }
            }

            return null
        }
    }
}
