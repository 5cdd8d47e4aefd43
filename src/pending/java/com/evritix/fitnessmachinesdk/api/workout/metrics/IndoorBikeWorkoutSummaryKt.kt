package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeSummaryMetrics

/**
 * Unlike the realtime mapping, every summary metric here is non-null, so each DataMetric is always
 * built from the domain value as given.
 */
fun IndoorBikeSummaryMetrics.toClientMetrics(): IndoorBikeWorkoutSummary {
    // Durations are cut to whole seconds before use, so 1 min 30.9 s becomes 90. The elapsed times
    // are then narrowed to Int, and the interval time remaining becomes a Float. Interval data is
    // taken from intervalStatus, and its distance remaining keeps km as the value with miles as
    // the alternate unit.
    return IndoorBikeWorkoutSummary(
        // value is in km; miles is offered as the alternate unit
        distance = DataMetric(name = "Distance", value = totalDistance, unit = "km", altUnit = "miles", altToUnit = UnitConversion::kmToMiles, altFromUnit = UnitConversion::milesToKm),
        maxResistance = DataMetric(name = "Max Resistance", value = maxResistance),
        averageResistance = DataMetric(name = "Average Resistance", value = averageResistance),
        maxCadence = DataMetric(name = "Max Cadence", value = maxCadence, unit = "steps/min"),
        averageCadence = DataMetric(name = "Average Cadence", value = averageCadence, unit = "steps/min"),
        maxSpeed = DataMetric(name = "Max Speed", value = maxSpeed, unit = "kph"),
        averageSpeed = DataMetric(name = "Average Speed", value = averageSpeed, unit = "kph"),
        maxPower = DataMetric(name = "Max Power", value = maxPower, unit = "watts"),
        averagePower = DataMetric(name = "Average Power", value = averagePower, unit = "watts"),
        sprintMaxBurnRate = DataMetric(name = "Sprint Max Burn Rate", value = maxSprintBurnRate, unit = "kcal/min"),
        sprintAverageBurnRate = DataMetric(name = "Sprint Average Burn Rate", value = averageSprintBurnRate, unit = "kcal/min"),
        programId = programId,
        start = start,
        end = end,
        elapsedActiveTime = elapsedActiveTime.inWholeSeconds.toInt(),
        elapsedTotalTime = elapsedTotalTime.inWholeSeconds.toInt(),
        calories = DataMetric(name = "Total Calories", value = calories, unit = "kcal"),
        maxBurnRate = DataMetric(name = "Max Burn Rate", value = maxBurnRate, unit = "kcal/min"),
        averageBurnRate = DataMetric(name = "Average Burn Rate", value = averageBurnRate, unit = "kcal/min"),
        averageHeartRate = DataMetric(name = "Average Heart Rate", value = averageHeartRate, unit = "bpm"),
        maxHeartRate = DataMetric(name = "Max Heart Rate", value = maxHeartRate, unit = "bpm"),
        intervalData = IndoorBikeIntervalMetrics(
            distanceRemaining = DataMetric(name = "Distance Remaining", value = intervalStatus.subIntervalDistanceRemaining, unit = "km", altUnit = "miles", altToUnit = UnitConversion::kmToMiles, altFromUnit = UnitConversion::milesToKm),
            intervalNumber = intervalStatus.intervalNumber,
            totalIntervalsCount = intervalStatus.intervalsCompletedCount,
            state = intervalStatus.subIntervalState.toIntervalState(),
            timeRemaining = DataMetric(
                name = "Time Remaining",
                value = intervalStatus.subIntervalTimeRemaining.inWholeSeconds.toFloat(),
                unit = "seconds"
            ),
            averageBurnRate = DataMetric(name = "Average Burn Rate", value = 0f, unit = "kcal/min")
        )
    )
}
