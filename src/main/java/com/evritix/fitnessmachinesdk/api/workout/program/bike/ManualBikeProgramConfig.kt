/*
 * Builds the manual bike program as one manual sub-interval with an optional resistance target.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.bike

import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramManualSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramResistanceControlAttribute

/**
 * If targetResistance is null, the sub-interval gets an empty attribute list. If it is a value
 * such as 8f, the list holds one resistance attribute for 8f.
 */
class ManualBikeProgramConfig(
    targetResistance: Float? = null
) : BikeProgramConfig(
    BikeProgramId.MANUAL,
    ProgramType.NLS_GOAL_NONE,
    arrayListOf(
        ProgramManualSubInterval(
            0,
            targetResistance?.let { listOf(ProgramResistanceControlAttribute(it)) } ?: emptyList()
        )
    )
)
