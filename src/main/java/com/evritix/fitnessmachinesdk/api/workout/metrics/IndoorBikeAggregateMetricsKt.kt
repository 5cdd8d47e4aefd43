/*
 * Maps the domain's indoor-bike aggregate workout record into the client-facing
 * IndoorBikeAggregateMetrics. Each value is wrapped in a labelled DataMetric with its metric unit,
 * and distance and speed also get an imperial unit plus km/miles conversion functions. Most values
 * are read through getMetricValue, keyed by either the bike-specific or the shared aggregate field
 * enum. Interval data is taken directly from the record's intervalStatus.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.AggregateWorkoutMetricsFields
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeAggregateWorkoutMetricsFields
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

/**
 * Speed reuses the kmToMiles and milesToKm pair, because kph to mph is the same distance ratio per
 * hour. Interval time remaining is a Duration turned into whole seconds: it is converted to
 * fractional seconds, rounded to the nearest integer, then stored as a Float, so 12.6 s becomes
 * 13f. The interval's own averageBurnRate is fixed at 0f, while the top-level averageBurnRate is
 * read from the BURN_RATE field.
 */
internal fun IndoorBikeAggregateWorkoutMetrics.toClientMetrics(): IndoorBikeAggregateMetrics {
    // Interval distance remaining is passed through as read from intervalStatus, with the same
    // km/miles units and conversions as total distance.
    return IndoorBikeAggregateMetrics(
        averageCadence = DataMetric(
            "Average Cadence",
            getMetricValue(IndoorBikeAggregateWorkoutMetricsFields.CADENCE),
            metricUnit = "rpm"
        ),
        totalDistance = DataMetric(
            "Total Distance",
            getMetricValue(IndoorBikeAggregateWorkoutMetricsFields.DISTANCE),
            metricUnit = "km",
            imperialUnit = "miles",
            convertToImperial = UnitConversion::kmToMiles,
            convertToMetric = UnitConversion::milesToKm
        ),
        intervalData = IndoorBikeIntervalMetrics(
            distanceRemaining = DataMetric(
                "Distance Remaining",
                intervalStatus.subIntervalDistanceRemaining,
                metricUnit = "km",
                imperialUnit = "miles",
                convertToImperial = UnitConversion::kmToMiles,
                convertToMetric = UnitConversion::milesToKm
            ),
            index = intervalStatus.intervalNumber,
            totalCompleted = intervalStatus.intervalsCompletedCount,
            state = intervalStatus.subIntervalState.toIntervalState(),
            timeRemaining = DataMetric(
                "Time Remaining",
                intervalStatus.subIntervalTimeRemaining.toDouble(DurationUnit.SECONDS).roundToInt().toFloat(),
                metricUnit = "seconds"
            ),
            averageBurnRate = DataMetric("Average Burn Rate", 0f, metricUnit = "kcal/min")
        ),
        totalElapsedTime = DataMetric(
            "Total Elapsed Time",
            getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME),
            metricUnit = "seconds"
        ),
        activeElapsedTime = DataMetric(
            "Active Elapsed Time",
            getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME),
            metricUnit = "seconds"
        ),
        instantHeartRate = DataMetric(
            "Heart Rate",
            getMetricValue(AggregateWorkoutMetricsFields.HEART_RATE),
            metricUnit = "bpm"
        ),
        averageBurnRate = DataMetric(
            "Average Burn Rate",
            getMetricValue(AggregateWorkoutMetricsFields.BURN_RATE),
            metricUnit = "kcal/min"
        ),
        averagePower = DataMetric(
            "Average Power",
            getMetricValue(AggregateWorkoutMetricsFields.POWER),
            metricUnit = "watts"
        ),
        averageSpeed = DataMetric(
            "Average Speed",
            getMetricValue(AggregateWorkoutMetricsFields.SPEED),
            metricUnit = "kph",
            imperialUnit = "mph",
            convertToImperial = UnitConversion::kmToMiles,
            convertToMetric = UnitConversion::milesToKm
        )
    )
}
