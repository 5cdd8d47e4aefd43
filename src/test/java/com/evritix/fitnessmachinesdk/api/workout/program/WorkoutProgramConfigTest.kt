/*
 * Builds a program from terrain JSON and checks that the caller's resistance attribute ends up on
 * the resulting sub-interval.
 */
package com.evritix.fitnessmachinesdk.api.workout.program

import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramResistanceControlAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job: building an SDK program from a route's terrain.
 */
class WorkoutProgramConfigTest {

    @Test
    fun terrainSubIntervalsCarryTheCallersControlTarget() {
        val resistance = ProgramResistanceControlAttribute(8f)
        // Two terrain frames, at 0 and 60, must yield a single sub-interval, and that sub-interval
        // must hold an attribute equal to the one passed in.
        val config = WorkoutProgramConfig.createFromTerrainData(0, ProgramType.NLS_BK_GOAL_ETW_FRAMES,
            """{"id":1,"data":[{"frameNum":0,"angleOfIncline":2},{"frameNum":60,"angleOfIncline":3}]}""", resistance)

        assertEquals(1, config.subIntervals.size)
        assertTrue(resistance in config.subIntervals[0].controlAttributes)
    }
}
