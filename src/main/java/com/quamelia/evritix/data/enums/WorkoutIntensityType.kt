/*
 * Three intensity levels, with a lenient parser from strings.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutIntensityType {
    RECOMMENDED, EASY, HARD;

    companion object {

        /**
         * Matches case-sensitively on the constant name, since toString is not overridden; null or
         * unknown text gives null.
         */
        fun safeValueOf(
            workoutIntensityStr: String?
        ): WorkoutIntensityType? =
            values().find { it.toString() == workoutIntensityStr }

    }
}
