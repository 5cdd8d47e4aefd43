/*
 * Seven walk and run types plus a lookup from a name.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutActivityType {
    WALK,
    WALK_TO_RUN,
    EASY_RUN,
    LONG_RUN,
    FARTLEK_RUN,
    TEMPO_RUN,
    INTERVAL_RUN;

    companion object {
        fun fromString(stringEnumValue: String?): WorkoutActivityType? {
            // The match is case-sensitive, so null or "easy_run" yields null.
            return WorkoutActivityType.values().firstOrNull { it.name == stringEnumValue }
        }
    }
}
