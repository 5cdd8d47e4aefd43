/*
 * Represents a workout program as an id, a type, a continuous-workout flag and an ordered list of
 * sub-intervals, built by one of two companion factories. The first factory turns terrain JSON
 * into frame-range sub-intervals, and the second maps a ProgramConfiguration's interval
 * descriptions onto concrete sub-interval classes. Every constructor path goes through the private
 * primary constructor, which stores the result of each sub-interval's clone() rather than the
 * objects passed in. Totals are derived on demand from that list: time from the timed intervals,
 * and the interval count from the highest interval number.
 */
package com.evritix.fitnessmachinesdk.api.workout.program

import com.evritix.fitnessmachinesdk.api.workout.program.configuration.ProgramConfiguration
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalCalorie
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalState
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalTime
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalTimeTarget
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalType
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramBaseSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramDistanceSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramEtwSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramInclineControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramManualSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramResistanceControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramSpeedControlAttribute
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramTimedSubInterval
import com.evritix.fitnessmachinesdk.api.workout.program.interval.ProgramTimedTargetSubInterval
import com.evritix.fitnessmachinesdk.data.workout.TerrainMap
import org.lighthousegames.logging.logging

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class WorkoutProgramConfig private constructor(
    val programId: Int,
    val programType: ProgramType,
    subIntervals: List<ProgramSubInterval>,
    val continuousWorkout: Boolean
) {
    /**
     * Leaves continuousWorkout false; only the terrain factory sets it to true.
     */
    protected constructor(programId: Int, type: ProgramType, subIntervals: List<ProgramSubInterval>) :
            this(programId, type, subIntervals, false)

    /**
     * Passes the source's subIntervals through the primary constructor, so they are cloned again
     * into a new list for the copy.
     */
    protected constructor(config: WorkoutProgramConfig) :
            this(config.programId, config.programType, config.subIntervals, config.continuousWorkout)

    // Each sub-interval is cloned so the config owns its own copies
    val subIntervals = mutableListOf<ProgramSubInterval>().apply {
        subIntervals.forEach { add(it.clone()) }
    }
    /**
     * Not set by any code here, and not carried over by the copy constructor or clone(), so a copy
     * starts again at 0.
     */
    var totalCalorieGoal: Float = 0f

    fun getProgramName(): String {
        return "base name"
    }

    fun getTotalIntervalTimeInSeconds(): Int {
        return calcTotalTimeInSeconds()
    }

    /**
     * Returns the highest programInterval value, not the list size; numbers 1, 2, 2, 3 give 3. An
     * empty list, or one with only values of 0 or below, gives 0.
     */
    fun getIntervalCount(): Int {
        var count = 0
        subIntervals.forEach {
            if (count < it.programInterval) {
                count = it.programInterval
            }
        }
        return count
    }

    /**
     * Always builds a base WorkoutProgramConfig through the copy constructor, even when called on
     * a subclass instance.
     */
    fun clone(): WorkoutProgramConfig {
        return WorkoutProgramConfig(this)
    }

    /**
     * Only time and time-target intervals add seconds; distance, ETW-frame, manual and base
     * intervals add nothing. A 60 s time interval, a 30 s time-target interval and a distance
     * interval total 90.
     */
    protected fun calcTotalTimeInSeconds() : Int {
        var totalTime = 0
        subIntervals.forEach {
            when (it.intervalType) {
                IntervalType.NLS_INTERVAL_TIME -> {
                    totalTime += (it as IntervalTime).timeInSeconds
                }
                IntervalType.NLS_INTERVAL_TIME_TARGET -> {
                    totalTime += (it as IntervalTimeTarget).timeInSeconds
                }
                else -> {}
            }
        }
        return totalTime
    }

    /**
     * Every sub-interval must be an IntervalCalorie, because each one is cast without a type
     * check.
     */
    protected fun calcTotalCalories(): Double {
        var calorieTarget: Double = 0.0
        subIntervals.forEach {
            var subInterval = it as IntervalCalorie
            calorieTarget += subInterval.calorieTarget
        }
        return calorieTarget
    }

    companion object {

        fun createFromTerrainData(programId: Int,
                                  type: ProgramType,
                                  terrainDataJson: String,
                                  controlAttribute: ProgramControlAttribute? = null ): WorkoutProgramConfig {

            val subIntervals = mutableListOf<ProgramEtwSubInterval>()
            val terrainMap =  TerrainMap.create(terrainDataJson)
            // The optional attribute is appended to every generated sub-interval, after that
            // sub-interval's own incline attribute.
            val controlAttributes = mutableListOf<ProgramControlAttribute>().apply {
                controlAttribute?.let {
                    add(it)
                }
            }
            // Each sub-interval spans from one terrain entry's frame to the next entry's frame
            terrainMap.entries.forEachIndexed { index, terrainEntry ->
                if (index < terrainMap.entries.lastIndex) {
                    // Each entry ends where the next entry begins, so the last entry only supplies
                    // an end frame. Frames 0, 100 and 250 give interval 1 spanning 0–100 and
                    // interval 2 spanning 100–250. A map with zero or one entries yields no
                    // sub-intervals.
                    val endFrame = terrainMap.entries[index+1].frameNum
                    // Interval numbers start at 1, and every terrain sub-interval uses the sprint
                    // state.
                    subIntervals.add(ProgramEtwSubInterval(index +1, IntervalState.NLS_INTERVAL_STATE_SPRINT,
                        terrainEntry.frameNum, endFrame, mutableListOf<ProgramControlAttribute>().apply{
                            add(ProgramInclineControlAttribute(terrainEntry.angleOfIncline.toFloat()))
                            addAll(controlAttributes)
                        }))
                }
            }
            logging().d {
                "created program config - sub-intervals: $subIntervals"
            }
            subIntervals.forEach {
                logging().d {
                    "subinterval ${it.programInterval}, startFrame ${it.startFrameNumber} " +
                            "endFrame ${it.endFrameNumber}"
                }
            }

            // Marks the config as continuous, unlike configs built from a ProgramConfiguration.
            return WorkoutProgramConfig(programId, type, subIntervals, true)
        }

        fun createFromProgramConfig(programConfig: ProgramConfiguration): WorkoutProgramConfig {
            // Adds attributes in the order resistance, incline, speed, and skips any that are
            // null. Resistance (Int) and speed (Double) are converted to Float.
            fun initControlProperties(resistance: Int?, incline: Float?, speed: Double?): MutableList<ProgramControlAttribute> {
                var result = mutableListOf<ProgramControlAttribute>()
                resistance?.let {
                    result.add(ProgramResistanceControlAttribute(it.toFloat()))
                }
                incline?.let {
                    result.add(ProgramInclineControlAttribute(it))
                }
                speed?.let {
                    result.add(ProgramSpeedControlAttribute(it.toFloat()))
                }
                return result
            }

            val id = programConfig.programId
            val type = programConfig.programType
            // A missing state defaults to NLS_INTERVAL_STATE_NONE, and a missing time, burn rate,
            // distance or frame number defaults to 0, so a partial description still yields a
            // sub-interval.
            var intervals: List<ProgramSubInterval> = programConfig.intervals.map {
                when (it.intervalType) {
                    IntervalType.NLS_INTERVAL_TIME_TARGET -> {
                        ProgramTimedTargetSubInterval(it.programInterval, it.intervalState
                            ?: IntervalState.NLS_INTERVAL_STATE_NONE, it.burnRateTarget
                            ?: 0f, it.timeTargetInSeconds
                            ?: 0, initControlProperties(it.resistance, it.incline, it.speed))
                    }
                    IntervalType.NLS_INTERVAL_TIME -> {
                        ProgramTimedSubInterval(it.programInterval, it.intervalState
                            ?: IntervalState.NLS_INTERVAL_STATE_NONE, it.timeTargetInSeconds
                            ?: 0, initControlProperties(it.resistance, it.incline, it.speed))
                    }
                    IntervalType.NLS_INTERVAL_DISTANCE -> {
                        ProgramDistanceSubInterval(it.programInterval, it.intervalState
                            ?: IntervalState.NLS_INTERVAL_STATE_NONE, it.distanceTargetInKm
                            ?: 0f,  initControlProperties(it.resistance, it.incline, it.speed))
                    }
                    IntervalType.NLS_INTERVAL_ETW_FRAMES -> {
                        ProgramEtwSubInterval(it.programInterval, it.intervalState
                            ?: IntervalState.NLS_INTERVAL_STATE_NONE, it.startFrameNumber
                            ?: 0, it.endFrameNumber
                            ?: 0, initControlProperties(it.resistance, it.incline, it.speed))
                    }
                    IntervalType.NLS_INTERVAL_MANUAL -> {
                        ProgramManualSubInterval(it.programInterval, initControlProperties(it.resistance, it.incline, it.speed))
                    }
                    else -> {
                        // Unrecognized interval types keep only their interval number; their
                        // resistance, incline and speed values are dropped.
                        ProgramBaseSubInterval(it.programInterval)
                    }
                }
            }
            // Uses the three-argument constructor, so continuousWorkout is false.
            return WorkoutProgramConfig(id, type, intervals)
        }
    }
}
