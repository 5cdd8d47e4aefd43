/*
 * Turns one WorkoutGoalProgress into display strings and whole-number percentages for time,
 * consistency and distance goals. Distance is optionally converted from miles to kilometers.
 */
package com.quamelia.evritix.viewmodel

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutGoalProgress
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import java.text.DecimalFormat

class GoalSummaryViewModel(workoutGoalProgress: WorkoutGoalProgress, val modality: MipModality) {

    /**
     * time.goal is multiplied by 60, so a goal of 30 becomes 1800; timeGoalInMinutes keeps the raw
     * value.
     */
    private val timeGoal = workoutGoalProgress.time.goal * 60
    private val timeMax = workoutGoalProgress.time.max
    /**
     * A missing distance section gives 0.0 for both max and goal.
     */
    private val distanceMax = workoutGoalProgress.distance?.max ?: 0.0

    val timeGoalInMinutes = workoutGoalProgress.time.goal

    fun getTimeGoalString(): String {
        return FormattingUtil.formatDurationInMinutes(timeGoal)
    }

    fun getTimeMaxString(): String {
        return FormattingUtil.formatDuration(timeMax)
    }

    fun timeGoalPercentage(): Int {
        // Example: timeMax 900 against timeGoal 1800 gives 50. A zero timeGoal gives Infinity,
        // which toInt turns into Int.MAX_VALUE.
        return (timeMax.toFloat() / timeGoal * 100).toInt()
    }

    val consistencyGoal = workoutGoalProgress.consistency.goal
    val consistencyProgress = workoutGoalProgress.consistency.progress

    fun consistencyGoalPercentage(): Int {
        // Example: progress 3 of goal 4 gives 75, truncated by toInt.
        return (consistencyProgress.toFloat() / consistencyGoal * 100).toInt()
    }

    val distanceGoal = workoutGoalProgress.distance?.goal ?: 0.0

    fun getDistanceGoalString(): String {
        // Two decimals, with no unit conversion, unlike the max string.
        return DecimalFormat("0.00").format(distanceGoal)
    }

    fun getDistanceMaxString(useMetric: Boolean): String {
        val formatter = DecimalFormat("0.0")
        val distResult = if (useMetric) {
            ConversionUtil.milesToKilometers(distanceMax)
        } else {
            distanceMax
        }

        return formatter.format(distResult)
    }

    fun distanceGoalPercentage(useMetric: Boolean): Int {
        val distResult = if (useMetric) {
            ConversionUtil.milesToKilometers(distanceMax)
        } else {
            distanceMax
        }
        val distGoal = if (useMetric) {
            distanceGoal
        } else {
            distanceGoal
        }
        // Example: imperial, distanceMax 3.1 and distanceGoal 5.0 gives 62.
        return ((distResult / distGoal) * 100).toInt()
    }
}
