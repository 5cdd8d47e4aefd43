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
                this.getTotalDistance(),
                metricUnit = "km",
                imperialUnit = "miles",
                convertToImperial = UnitConversion::kmToMiles,
                convertToMetric = UnitConversion::milesToKm
            ),
        averageSpeed =
            DataMetric(
                "Average Speed",
                this.getAverageSpeed(),
                metricUnit = "kph",
                imperialUnit = "mph",
                convertToImperial = UnitConversion::kmToMiles,
                convertToMetric = UnitConversion::milesToKm
            ),
        maximumPace =
            DataMetric(
                "Maximum Pace",
                this.getMaxPace(),
                metricUnit = "seconds",
                imperialUnit = "seconds",
                convertToImperial = UnitConversion::secondsPerKmToSecondsToMile,
                convertToMetric = UnitConversion::secondsPerMileToSecondsPerKm
            ),
        averagePace =
            DataMetric(
                "Average Pace",
                this.getAveragePace(),
                metricUnit = "seconds",
                imperialUnit = "seconds",
                convertToImperial = UnitConversion::secondsPerKmToSecondsToMile,
                convertToMetric = UnitConversion::secondsPerMileToSecondsPerKm
            ),
        averageInclination =
            DataMetric(
                "Average Inclination",
                this.getAverageInclination(),
                metricUnit = "percent"
            ),
        averageRampAngle =
            DataMetric(
                "Average Ramp Angle",
                this.getAverageRampAngle(),
                metricUnit = "degrees"
            ),
        intervalData =
            TreadmillIntervalMetrics(
                distanceRemaining =
                    DataMetric(
                        "Distance Remaining",
                        this.intervalStatus.subIntervalDistanceRemaining,
                        metricUnit = "km",
                        imperialUnit = "miles",
                        convertToImperial = UnitConversion::kmToMiles,
                        convertToMetric = UnitConversion::milesToKm
                    ),
                caloriesRemaining =
                    DataMetric(
                        "Calories Remaining",
                        this.intervalStatus.subIntervalCaloriesRemaining,
                        metricUnit = "kcal",
                    ),
                averageSpeed =
                    DataMetric(
                        "Average Speed",
                        this.intervalStatus.subIntervalAverageSpeed,
                        metricUnit = "kph",
                        imperialUnit = "mph",
                        convertToImperial = UnitConversion::kmToMiles,
                        convertToMetric = UnitConversion::milesToKm
                    ),
                averagePace =
                    DataMetric(
                        "Average Pace",
                        this.intervalStatus.subIntervalAveragePace,
                        metricUnit = "seconds",
                        imperialUnit = "seconds",
                        convertToImperial = UnitConversion::secondsPerKmToSecondsToMile,
                        convertToMetric = UnitConversion::secondsPerMileToSecondsPerKm
                    ),
                index = this.intervalStatus.intervalNumber,
                totalCompleted = this.intervalStatus.intervalsCompletedCount,
                state = this.intervalStatus.subIntervalState.toIntervalState(),
                timeRemaining =
                    DataMetric(
                        "Time Remaining",
                        this.intervalStatus.subIntervalTimeRemaining.inWholeSeconds.toFloat(),
                        metricUnit = "seconds",
                    ),
                averageBurnRate =
                    DataMetric(
                        "Average Burn Rate",
                        0f,
                        metricUnit = "kcal/min",
                    )
            ),
        programId = this.programId,
        start = this.start,
        end = this.end,
        elapsedActiveTime = this.elapsedActiveTime.inWholeSeconds.toInt(),
        elapsedTotalTime = this.elapsedTotalTime.inWholeSeconds.toInt(),
        calories =
            DataMetric(
                "Total Calories",
                this.calories,
                metricUnit = "kcal"
            ),
        maxBurnRate =
            DataMetric(
                "Max Burn Rate",
                this.maxBurnRate,
                metricUnit = "kcal/min"
            ),
        averageBurnRate =
            DataMetric(
                "Average Burn Rate",
                this.averageBurnRate,
                metricUnit = "kcal/min"
            ),
        averageHeartRate =
            DataMetric(
                "Average Heart Rate",
                this.averageHeartRate,
                metricUnit = "bpm"
            ),
        maxHeartRate =
            DataMetric(
                "Max Heart Rate",
                this.maxHeartRate,
                metricUnit = "bpm"
            ),
    )
