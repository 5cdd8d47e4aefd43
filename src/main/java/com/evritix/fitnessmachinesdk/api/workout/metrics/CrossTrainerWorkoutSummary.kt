/*
 * Packages the end-of-workout results of a cross trainer for clients. CrossTrainerWorkoutSummary
 * keeps the cross-trainer-specific metrics and interval data, and forwards the shared totals to
 * WorkoutSummary. The toClientMetrics extension builds it from the domain
 * CrossTrainerSummaryMetrics, wrapping each raw number in a named DataMetric. Only total distance
 * and interval distance carry km/miles conversions. Speeds carry just a metric unit, and
 * inclination, ramp angle and resistance carry no unit. Durations are reduced to whole seconds
 * before they reach the client.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import kotlinx.datetime.LocalDateTime
import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerSummaryMetrics

/**
 * The last ten parameters go unchanged, in order, to WorkoutSummary. intervalData falls back to
 * NullCrossTrainerIntervalMetrics when omitted. The inclination and ramp-angle metrics are
 * var, so they can be reassigned after construction.
 */
class CrossTrainerWorkoutSummary(
    val totalDistance: DataMetric,
    val maximumSpeed: DataMetric,
    val averageSpeed: DataMetric,
    val maximumStepsPerMinute: DataMetric,
    val averageStepsPerMinute: DataMetric,
    var maximumInclination: DataMetric,
    var averageInclination: DataMetric,
    var maximumRampAngle: DataMetric,
    var averageRampAngle: DataMetric,
    val maximumResistance: DataMetric,
    val averageResistance: DataMetric,
    val maximumPower: DataMetric,
    val averagePower: DataMetric,
    override val intervalData: CrossTrainerIntervalMetrics = NullCrossTrainerIntervalMetrics,
    // Passed on to WorkoutSummary
    programId: Int,
    start: LocalDateTime,
    end: LocalDateTime,
    elapsedActiveTime: Int,
    elapsedTotalTime: Int,
    calories: DataMetric,
    maxBurnRate: DataMetric,
    averageBurnRate: DataMetric,
    averageHeartRate: DataMetric,
    maxHeartRate: DataMetric
) : WorkoutSummary(
    programId,
    start,
    end,
    elapsedActiveTime,
    elapsedTotalTime,
    calories,
    maxBurnRate,
    averageBurnRate,
    averageHeartRate,
    maxHeartRate
)

/**
 * Every constructor argument is named, so their order does not matter. inWholeSeconds truncates
 * each Duration: an active time of 90.7 s becomes 90 through toInt, and an interval time remaining
 * of 90.7 s becomes 90.0F. The interval's averageBurnRate is built as a fixed 0F metric, while the
 * top-level averageBurnRate comes from the summary data. The interval number and completed count
 * are passed through unchanged. Because intervalData is always supplied here, the
 * NullCrossTrainerIntervalMetrics default is not used on this path.
 */
fun CrossTrainerSummaryMetrics.toClientMetrics() = CrossTrainerWorkoutSummary(
    totalDistance = DataMetric(
        name = "Distance",
        _value = totalDistance,
        metricUnit = "km",
        imperialUnit = "miles",
        convertToImperial = UnitConversion::kmToMiles,
        convertToMetric = UnitConversion::milesToKm,
    ),
    maximumSpeed = DataMetric(name = "Max Speed", _value = maxSpeed, metricUnit = "kph"),
    averageSpeed = DataMetric(name = "Average Speed", _value = averageSpeed, metricUnit = "kph"),

    maximumStepsPerMinute = DataMetric(
        name = "Max Steps/Mintue",
        _value = maxStepsPerMinute,
        metricUnit = "steps/min",
    ),
    averageStepsPerMinute = DataMetric(
        name = "Average Steps/Minute",
        _value = averageStepsPerMinute,
        metricUnit = "steps/min",
    ),
    maximumInclination = DataMetric("Max Inclination", maxInclination),
    averageInclination = DataMetric("Average Inclination", averageInclination),
    maximumRampAngle = DataMetric("Max Ramp Angle", maxRampAngle),
    averageRampAngle = DataMetric("Average Ramp Angle", averageRampAngle),
    maximumResistance = DataMetric("Max Resistance", maxResistance),
    averageResistance = DataMetric("Average Resistance", averageResistance),
    maximumPower = DataMetric(
        name = "Max Power",
        _value = maxPower,
        metricUnit = "watts",
    ),
    averagePower = DataMetric(
        name = "Average Power",
        _value = averagePower,
        metricUnit = "watts",
    ),
    intervalData = CrossTrainerIntervalMetrics(
        distanceRemaining = DataMetric(
            name = "Distance Remaining",
            _value = intervalStatus.subIntervalDistanceRemaining,
            metricUnit = "km",
            imperialUnit = "miles",
            convertToImperial = UnitConversion::kmToMiles,
            convertToMetric = UnitConversion::milesToKm,
        ),
        index = intervalStatus.intervalNumber,
        totalCompleted = intervalStatus.intervalsCompletedCount,
        state = intervalStatus.subIntervalState.toIntervalState(),
        timeRemaining = DataMetric(
            name = "Time Remaining",
            _value = intervalStatus.subIntervalTimeRemaining.inWholeSeconds.toFloat(),
            metricUnit = "seconds",
        ),
        // Always reported as zero for intervals.
        averageBurnRate = DataMetric(
            name = "Average Burn Rate",
            _value = 0F,
            metricUnit = "kcal/min",
        ),
    ),
    programId = programId,
    start = start,
    end = end,
    elapsedActiveTime = elapsedActiveTime.inWholeSeconds.toInt(),
    elapsedTotalTime = elapsedTotalTime.inWholeSeconds.toInt(),

    calories = DataMetric(name = "Total Calories", _value = calories, metricUnit = "kcal"),
    maxBurnRate = DataMetric(
        name = "Max Burn Rate",
        _value = maxBurnRate,
        metricUnit = "kcal/min",
    ),
    averageBurnRate = DataMetric(
        name = "Average Burn Rate",
        _value = averageBurnRate,
        metricUnit = "kcal/min",
    ),
    averageHeartRate = DataMetric(
        name = "Average Heart Rate",
        _value = averageHeartRate,
        metricUnit = "bpm",
    ),
    maxHeartRate = DataMetric(name = "Max Heart Rate", _value = maxHeartRate, metricUnit = "bpm"),
)
