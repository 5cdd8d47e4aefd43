/*
 * Builds the manual cross-trainer program as one manual sub-interval with optional resistance and
 * incline targets.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.crosstrainer

import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramInclineControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramManualSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramResistanceControlAttribute

/**
 * listOfNotNull drops absent targets and keeps the order resistance, then incline. For example,
 * with only targetInclineAngle = 5f, the list holds just an incline attribute. With both targets
 * null, the list is empty.
 */
class ManualCrossTrainerProgramConfig(
    targetResistance: Float? = null,
    targetInclineAngle: Float? = null
) : CrossTrainerProgramConfig(
    CrossTrainerProgramId.MANUAL,
    ProgramType.NLS_GOAL_NONE,
    arrayListOf(
        ProgramManualSubInterval(
            0,
            listOfNotNull(
                targetResistance?.let { ProgramResistanceControlAttribute(it) },
                targetInclineAngle?.let { ProgramInclineControlAttribute(it) }
            )
        )
    )
)
