package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.WorkoutProgramConfig
import io.reactivex.Observable

interface SprintBasedIFAWorkout {

    /**
     * Updated IFA program configs are delivered as a stream rather than returned.
     */
    val updatedIFAProgramConfig: Observable<WorkoutProgramConfig>

    /**
     * Sets up a sprint-based IFA program on the console and returns its config
     */
    fun setConsoleSprintBasedIFAProgram(): WorkoutProgramConfig?

    /**
     * Advance to the next interval right away
     */
    fun startIFASprintInterval()
}
