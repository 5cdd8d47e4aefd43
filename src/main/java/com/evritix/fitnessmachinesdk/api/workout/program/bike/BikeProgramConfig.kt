/*
 * Wraps a bike program in the shared workout program config by turning its enum id into a numeric
 * id.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.bike

import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramSubInterval

/**
 * The numeric id is the enum ordinal, so reordering BikeProgramId changes the id sent onward.
 */
open class BikeProgramConfig(
    programId: BikeProgramId,
    type: ProgramType,
    subIntervals: List<ProgramSubInterval>
) : WorkoutProgramConfig(programId.ordinal, type, subIntervals)
