/*
 * Wraps a cross-trainer program in the shared workout program config, using the enum ordinal as
 * its numeric id.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.crosstrainer

import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramSubInterval

/**
 * Reordering CrossTrainerProgramId constants changes the ids produced here.
 */
open class CrossTrainerProgramConfig(
    programId: CrossTrainerProgramId,
    type: ProgramType,
    subIntervals: List<ProgramSubInterval>
) : WorkoutProgramConfig(programId.ordinal, type, subIntervals)
