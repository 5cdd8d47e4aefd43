/*
 * Holds one workout goal value with its type and unit system, checks it against per-type bounds,
 * and formats it for display. Both bound checks are strict, so a value exactly at a limit fails
 * them. For example, a TIME goal of 30 makes isLessThanMax false, and a goal of 4 makes
 * isGreaterThanMin false. The metric and imperial distance ranges share the 0.25 minimum and
 * differ only in their maximum.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutGoalType

import java.text.DecimalFormat

/**
 * goalValue is a var in a data class, so changing it changes equals and hashCode results.
 */
data class WorkoutGoalData(var goalValue: Double = 0.0,
                           val goalType: WorkoutGoalType = WorkoutGoalType.TIME,
                           val useMetricUnits: Boolean = false) {

    companion object{
        const  val MIN_TIME_GOAL = 4
        const  val MAX_TIME_GOAL = 30

        const  val MIN_CONSISTENCY_GOAL = 1
        const  val MAX_CONSISTENCY_GOAL = 14

        const  val MIN_DISTANCE_GOAL_IN_METRIC = 0.25
        const  val MAX_DISTANCE_GOAL_IN_METRIC = 100
        const  val MIN_DISTANCE_GOAL_IN_IMPERIAL= 0.25
        const  val MAX_DISTANCE_GOAL_IN_IMPERIAL = 62
    }

    fun isLessThanMax() : Boolean{
        return  when (goalType){
            WorkoutGoalType.TIME -> goalValue < MAX_TIME_GOAL
            WorkoutGoalType.CONSISTENCY -> goalValue < MAX_CONSISTENCY_GOAL
            WorkoutGoalType.DISTANCE -> if (useMetricUnits) goalValue < MAX_DISTANCE_GOAL_IN_METRIC else goalValue < MAX_DISTANCE_GOAL_IN_IMPERIAL
        }
    }

    fun isGreaterThanMin() : Boolean{
        return when (goalType){
            WorkoutGoalType.TIME -> goalValue > MIN_TIME_GOAL
            WorkoutGoalType.CONSISTENCY -> goalValue > MIN_CONSISTENCY_GOAL
            WorkoutGoalType.DISTANCE -> if (useMetricUnits) goalValue > MIN_DISTANCE_GOAL_IN_METRIC else goalValue > MIN_DISTANCE_GOAL_IN_IMPERIAL
        }
    }

    fun getFormattedValue(context: Context) : String{
        return when(goalType){
            WorkoutGoalType.TIME ->{
                "${goalValue.toInt()} ${context.getString(R.string.time_goal_modal_min)}"
            }
            WorkoutGoalType.CONSISTENCY -> {
                "${goalValue.toInt()}"
            }
            WorkoutGoalType.DISTANCE -> {
                val unitValue = if (useMetricUnits) context.resources.getString(R.string.km)
                else context.resources.getString(R.string.mi)
                // Always two decimals, so metric 2.5 becomes 2.50 followed by the km string. The
                // separator follows the default locale.
                val distanceFormat = DecimalFormat("0.00")

                "${distanceFormat.format(goalValue)} $unitValue"
            }
        }
    }
}
