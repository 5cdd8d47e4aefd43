package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.AggregateWorkoutMetricsFields
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeAggregateWorkoutMetricsFields
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

/**
 * Maps domain aggregate metrics to the client model. Distance, interval distance remaining and
 * speed use km-based primary units with a miles secondary unit. Speed reuses the km/miles
 * converters because the kph-to-mph factor is the same.
 */
internal fun IndoorBikeAggregateWorkoutMetrics.toClientMetrics(): IndoorBikeAggregateMetrics {
    // Interval time remaining is rounded to whole seconds, so 12.6 s becomes 13.0 and 12.4 s
    // becomes 12.0. The interval averageBurnRate is always 0 here, while the top-level one reads
    // BURN_RATE.
    return IndoorBikeAggregateMetrics(
        cadence = DataMetric(
            "Average Cadence",
            getMetricValue(IndoorBikeAggregateWorkoutMetricsFields.CADENCE),
            unit = "rpm"
        ),
        distance = DataMetric(
            "Total Distance",
            getMetricValue(IndoorBikeAggregateWorkoutMetricsFields.DISTANCE),
            unit = "km",
            secondaryUnit = "miles",
            toSecondaryUnit = UnitConversion::kmToMiles,
            fromSecondaryUnit = UnitConversion::milesToKm
        ),
        intervalMetrics = IndoorBikeIntervalMetrics(
            distanceRemaining = DataMetric(
                "Distance Remaining",
                intervalStatus.subIntervalDistanceRemaining,
                unit = "km",
                secondaryUnit = "miles",
                toSecondaryUnit = UnitConversion::kmToMiles,
                fromSecondaryUnit = UnitConversion::milesToKm
            ),
            index = intervalStatus.intervalNumber,
            totalCompleted = intervalStatus.intervalsCompletedCount,
            state = intervalStatus.subIntervalState.toIntervalState(),
            timeRemaining = DataMetric(
                "Time Remaining",
                intervalStatus.subIntervalTimeRemaining.toDouble(DurationUnit.SECONDS).roundToInt().toFloat(),
                unit = "seconds"
            ),
            averageBurnRate = DataMetric("Average Burn Rate", 0f, unit = "kcal/min")
        ),
        totalElapsedTime = DataMetric(
            "Total Elapsed Time",
            getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME),
            unit = "seconds"
        ),
        activeElapsedTime = DataMetric(
            "Active Elapsed Time",
            getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME),
            unit = "seconds"
        ),
        heartRate = DataMetric(
            "Heart Rate",
            getMetricValue(AggregateWorkoutMetricsFields.HEART_RATE),
            unit = "bpm"
        ),
        averageBurnRate = DataMetric(
            "Average Burn Rate",
            getMetricValue(AggregateWorkoutMetricsFields.BURN_RATE),
            unit = "kcal/min"
        ),
        averagePower = DataMetric(
            "Average Power",
            getMetricValue(AggregateWorkoutMetricsFields.POWER),
            unit = "watts"
        ),
        averageSpeed = DataMetric(
            "Average Speed",
            getMetricValue(AggregateWorkoutMetricsFields.SPEED),
            unit = "kph",
            secondaryUnit = "mph",
            toSecondaryUnit = UnitConversion::kmToMiles,
            fromSecondaryUnit = UnitConversion::milesToKm
        )
    )
}
