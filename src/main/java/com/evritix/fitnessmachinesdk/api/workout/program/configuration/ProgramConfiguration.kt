/*
 * Mutable program description with a numeric id, a type and an ordered list of intervals.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.configuration

import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType

/**
 * Defaults give id 0 and an empty list. A data class copy shares that same list.
 */
data class ProgramConfiguration(
    var programId: Int = 0,
    var programType: ProgramType = ProgramType.NLS_GOAL_NONE,
    var intervals: MutableList<ProgramInterval> = ArrayList(),
)
