/*
 * Builds a manual treadmill program config that holds exactly one sub-interval, numbered 0, whose
 * control attributes come from the optional target speed and incline.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.treadmill

import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramInclineControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramManualSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramSpeedControlAttribute

class ManualTreadmillProgramConfig(
        targetSpeed: Float? = null,
        targetInclineDegrees: Float? = null
) : TreadmillProgramConfig(
        TreadmillProgramId.MANUAL,
        ProgramType.NLS_GOAL_NONE,
        arrayListOf(
                ProgramManualSubInterval(0, buildList<ProgramControlAttribute> {
                    /**
                     * A null target adds nothing, so with both null the sub-interval has no
                     * attributes; with both set, speed comes before incline.
                     */
                    if (targetSpeed != null) add(ProgramSpeedControlAttribute(targetSpeed))
                    if (targetInclineDegrees != null) add(ProgramInclineControlAttribute(targetInclineDegrees))
                })
        ),
)
