/*
 * Ties a treadmill program id and type to a list of sub-intervals and hands them to the general
 * workout program config.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.treadmill

import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramSubInterval

/**
 * The enum ordinal is the numeric id passed up, so reordering TreadmillProgramId changes the ids.
 */
open class TreadmillProgramConfig(
        programId: TreadmillProgramId,
        type: ProgramType,
        subIntervals: List<ProgramSubInterval>
) : WorkoutProgramConfig(programId.ordinal, type, subIntervals)
