package com.quamelia.evritix.data.mapper

import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.sync_apps.googlefit.model.ActivityType

/**
 * Extracts calories burned from the provided workout data.
 *
 * @param workoutData The workout data containing calorie information.
 * @return The number of calories burned as a Float, or 0f if workoutData is null.
 */
internal fun extractCalories(workoutData: AppWorkoutData?): Float {
    // Null workout data and null calories both give 0f.
    return workoutData?.calories?.toFloat() ?: 0f
}

/**
 * Extracts the type of physical activity from the provided workout program ID.
 *
 * @param programId The WorkoutProgramId representing the program type.
 * @return The corresponding ActivityType based on the program type; a null program ID is treated as WorkoutProgramId.UNKNOWN_PROGRAM, and unmatched types map to ActivityType.OTHER.
 */
internal fun extractActivityType(programId: WorkoutProgramId?): ActivityType {
    val program = programId ?: WorkoutProgramId.UNKNOWN_PROGRAM
    // The first check that matches wins, so this order decides the type of a program that fits
    // more than one.
    return when {
        program.isBikeWorkout() -> ActivityType.CYCLING
        program.isTreadmillWorkout() -> ActivityType.RUNNING
        program.isMaxTrainerWorkout() -> ActivityType.ELLIPTICAL
        else -> ActivityType.OTHER
    }
}
