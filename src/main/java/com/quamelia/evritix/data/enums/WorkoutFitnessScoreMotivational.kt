/*
 * Five constants for fitness-score motivation, with NONE declared first.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutFitnessScoreMotivational {
    NONE,
    ON_FIRE,
    IMPROVING,
    MAINTAINING,
    KEEP_UP_THE_GREAT_WORK,
    ;
}
