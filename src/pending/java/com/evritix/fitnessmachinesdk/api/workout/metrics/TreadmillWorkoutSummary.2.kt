package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillSummaryMetrics
import kotlinx.datetime.LocalDateTime

/**
 * Maps the summary of metrics for an entire treadmill workout to a client-facing [TreadmillWorkoutSummary].
 *
 * See [com.evritix.fitnessmachinesdk.domain.workout.TreadmillSummaryMetrics] for more details on the data in each of the fields
 *
 */
fun TreadmillSummaryMetrics.toClientMetrics() =
    TreadmillWorkoutSummary(
        totalDistance =
            DataMetric(
                "Total Distance",
                this.totalDistance,
                unit = "km",
                alternateUnit = "miles",
                conversion = UnitConversion::kmToMiles,
                alternateConversion = UnitConversion::milesToKm
            ),
        averageSpeed =
            DataMetric(
                "Average Speed",
                this.averageSpeed,
                unit = "kph",
                alternateUnit = "mph",
                conversion = UnitConversion::kmToMiles,
                alternateConversion = UnitConversion::milesToKm
            ),
        maxPace =
            DataMetric(
                "Maximum Pace",
                this.maxPace,
                unit = "seconds",
                alternateUnit = "seconds",
                conversion = UnitConversion::secondsPerKmToSecondsToMile,
                alternateConversion = UnitConversion::secondsPerMileToSecondsPerKm
            ),
        averagePace =
            DataMetric(
                "Average Pace",
                this.averagePace,
                unit = "seconds",
                alternateUnit = "seconds",
                conversion = UnitConversion::secondsPerKmToSecondsToMile,
                alternateConversion = UnitConversion::secondsPerMileToSecondsPerKm
            ),
        averageInclination =
            DataMetric(
                "Average Inclination",
                this.averageInclination,
                unit = "percent"
            ),
        averageRampAngle =
            DataMetric(
                "Average Ramp Angle",
                this.averageRampAngle,
                unit = "degrees"
            ),
        treadmillWorkoutIntervalMetrics =
            TreadmillIntervalMetrics(
                intervalDistance =
                    DataMetric(
                        "Distance Remaining",
                        this.intervalStatus.subIntervalDistanceRemaining,
                        unit = "km",
                        alternateUnit = "miles",
                        conversion = UnitConversion::kmToMiles,
                        alternateConversion = UnitConversion::milesToKm
                    ),
                intervalCaloriesRemaining =
                    DataMetric(
                        "Calories Remaining",
                        this.intervalStatus.subIntervalCaloriesRemaining,
                        unit = "kcal",
                    ),
                intervalAverageSpeed =
                    DataMetric(
                        "Average Speed",
                        this.intervalStatus.subIntervalAverageSpeed,
                        unit = "kph",
                        alternateUnit = "mph",
                        conversion = UnitConversion::kmToMiles,
                        alternateConversion = UnitConversion::milesToKm
                    ),
                intervalAveragePace =
                    DataMetric(
                        "Average Pace",
                        this.intervalStatus.subIntervalAveragePace,
                        unit = "seconds",
                        alternateUnit = "seconds",
                        conversion = UnitConversion::secondsPerKmToSecondsToMile,
                        alternateConversion = UnitConversion::secondsPerMileToSecondsPerKm
                    ),
                intervalNumber = this.intervalStatus.intervalNumber,
                intervalsCompleted = this.intervalStatus.intervalsCompletedCount,
                intervalState = this.intervalStatus.subIntervalState.toIntervalState(),
                intervalTimeRemaining =
                    DataMetric(
                        "Time Remaining",
                        this.intervalStatus.subIntervalTimeRemaining.inWholeSeconds.toFloat(),
                        unit = "seconds",
                    ),
                intervalAverageBurnRate =
                    DataMetric(
                        "Average Burn Rate",
                        0f,
                        unit = "kcal/min",
                    )
            ),
        programId = this.programId,
        startTime = this.start,
        endTime = this.end,
        duration = this.elapsedActiveTime.inWholeSeconds.toInt(),
        totalTime = this.elapsedTotalTime.inWholeSeconds.toInt(),
        totalCalories =
            DataMetric(
                "Total Calories",
                this.calories,
                unit = "kcal"
            ),
        maxBurnRate =
            DataMetric(
                "Max Burn Rate",
                this.maxBurnRate,
                unit = "kcal/min"
            ),
        averageBurnRate =
            DataMetric(
                "Average Burn Rate",
                this.averageBurnRate,
                unit = "kcal/min"
            ),
        averageHeartRate =
            DataMetric(
                "Average Heart Rate",
                this.averageHeartRate,
                unit = "bpm"
            ),
        maxHeartRate =
            DataMetric(
                "Max Heart Rate",
                this.maxHeartRate,
                unit = "bpm"
            ),
    )
