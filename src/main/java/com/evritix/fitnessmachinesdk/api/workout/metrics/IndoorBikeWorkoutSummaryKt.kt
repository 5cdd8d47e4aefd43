/*
 * Builds the client-facing end-of-workout summary for an indoor bike from the domain summary
 * metrics. Each number is wrapped in a DataMetric with a label and a unit, while the program id
 * and the start and end timestamps are copied as they are. The interval status from the domain
 * object is turned into the summary's interval metrics, replacing the default that the summary
 * constructor would otherwise use.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeSummaryMetrics

/**
 * Unlike the realtime conversion, no value is checked for null here, so every summary field is
 * always wrapped in a DataMetric. Only distance and the interval's distance remaining receive an
 * imperial unit and conversion functions, while max and average speed carry kph alone.
 */
fun IndoorBikeSummaryMetrics.toClientMetrics(): IndoorBikeWorkoutSummary {
    // Elapsed durations become whole seconds through inWholeSeconds, which drops any fraction, so
    // 90.7 s of active time is reported as 90. The interval time remaining is truncated the same
    // way and then stored as a Float, so 65.9 s becomes 65.0. The sub-interval state is mapped
    // through toIntervalState, and the interval number and completed count pass through unchanged.
    return IndoorBikeWorkoutSummary(
        // value is in km; miles is offered as the alternate unit
        distance = DataMetric(name = "Distance", _value = totalDistance, metricUnit = "km", imperialUnit = "miles", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm),
        maxResistance = DataMetric(name = "Max Resistance", _value = maxResistance),
        averageResistance = DataMetric(name = "Average Resistance", _value = averageResistance),
        maxCadence = DataMetric(name = "Max Cadence", _value = maxCadence, metricUnit = "rpm"),
        averageCadence = DataMetric(name = "Average Cadence", _value = averageCadence, metricUnit = "rpm"),
        maxSpeed = DataMetric(name = "Max Speed", _value = maxSpeed, metricUnit = "kph"),
        averageSpeed = DataMetric(name = "Average Speed", _value = averageSpeed, metricUnit = "kph"),
        maxPower = DataMetric(name = "Max Power", _value = maxPower, metricUnit = "watts"),
        averagePower = DataMetric(name = "Average Power", _value = averagePower, metricUnit = "watts"),
        sprintMaxBurnRate = DataMetric(name = "Sprint Max Burn Rate", _value = maxSprintBurnRate, metricUnit = "kcal/min"),
        sprintAverageBurnRate = DataMetric(name = "Sprint Average Burn Rate", _value = averageSprintBurnRate, metricUnit = "kcal/min"),
        programId = programId,
        start = start,
        end = end,
        elapsedActiveTime = elapsedActiveTime.inWholeSeconds.toInt(),
        elapsedTotalTime = elapsedTotalTime.inWholeSeconds.toInt(),
        calories = DataMetric(name = "Total Calories", _value = calories, metricUnit = "kcal"),
        maxBurnRate = DataMetric(name = "Max Burn Rate", _value = maxBurnRate, metricUnit = "kcal/min"),
        averageBurnRate = DataMetric(name = "Average Burn Rate", _value = averageBurnRate, metricUnit = "kcal/min"),
        averageHeartRate = DataMetric(name = "Average Heart Rate", _value = averageHeartRate, metricUnit = "bpm"),
        maxHeartRate = DataMetric(name = "Max Heart Rate", _value = maxHeartRate, metricUnit = "bpm"),
        intervalData = IndoorBikeIntervalMetrics(
            distanceRemaining = DataMetric(name = "Distance Remaining", _value = intervalStatus.subIntervalDistanceRemaining, metricUnit = "km", imperialUnit = "miles", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm),
            index = intervalStatus.intervalNumber,
            totalCompleted = intervalStatus.intervalsCompletedCount,
            state = intervalStatus.subIntervalState.toIntervalState(),
            timeRemaining = DataMetric(
                name = "Time Remaining",
                _value = intervalStatus.subIntervalTimeRemaining.inWholeSeconds.toFloat(),
                metricUnit = "seconds"
            ),
            averageBurnRate = DataMetric(name = "Average Burn Rate", _value = 0f, metricUnit = "kcal/min")
        )
    )
}
