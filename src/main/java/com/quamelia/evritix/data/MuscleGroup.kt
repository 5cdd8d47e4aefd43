/*
 * Lists the muscle groups an exercise can work, ordered roughly from forearm down to calves.
 */
package com.quamelia.evritix.data

enum class MuscleGroup {
    FOREARM,
    BICEPS,
    TRICEPS,
    SHOULDER,
    CHEST,
    TRAPEZIUS,
    BACK,
    LOWER_BACK,
    UPPER_ABS,
    LOWER_ABS,
    OBLIQUES,
    GLUTES,
    QUADRICEPS,
    HAMSTRINGS,
    ADDUCTORS,
    CALVES
}
