/*
 * Serializable snapshot of workout engine values such as timers, interval counters, heart-rate and
 * remaining-target figures. Gson fills the raw interval-state string, which the enum property
 * below converts.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.enums.WorkoutIntervalState

import java.io.Serializable

class WorkoutEngineData : Serializable {
    @SerializedName("intervalState")
    var _intervalState: String? = null
    /**
     * valueOf throws if the stored string names no enum constant, and the setter writes
     * toString(), so the two must agree.
     */
    var intervalState: WorkoutIntervalState?
        get() = _intervalState?.let { WorkoutIntervalState.valueOf(it) }
        set(value) { _intervalState = value?.toString() }
    var flags: List<Int> = listOf()

    var elapsedWorkoutTime: Int = 0
    var intervalStateTimeRemaining: Int = 0

    var intervalsCompleted: Int = 0
    var subIntervalIndex: Int = 0

    var intervalAvgBurnRate: Double = 0.0
    var intervalMaxHeartRate: Double = 0.0
    var intervalAvgHeartRate: Double = 0.0

    var heartRate: Double = 0.0

    var intervalStateDistanceRemaining: Double = 0.0
    var intervalStateCaloriesRemaining: Double = 0.0

    var totalAvgCadence: Double = 0.0
    var totalAvgPower: Double = 0.0
    var totalAvgSpeed: Double = 0.0
}
