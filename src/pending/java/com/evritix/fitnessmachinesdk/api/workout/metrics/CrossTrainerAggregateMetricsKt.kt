package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.AggregateWorkoutMetricsFields
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerAggregateWorkoutMetricsFields
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

/**
 * Maps domain fields onto client metrics. Distance and speed carry mile conversions, and kmToMiles
 * also serves kph to mph because the per-hour factor is the same.
 */
fun CrossTrainerAggregateWorkoutMetrics.toClientMetrics(): CrossTrainerAggregateMetrics {
    // Interval time remaining is rounded to whole seconds before becoming a Float, so 12.6 s gives
    // 13f and 12.4 s gives 12f. Interval caloriesRemaining, averageSpeed and averageStepsPerMinute
    // are not set here and keep their nullDataMetric defaults.
    return CrossTrainerAggregateMetrics(
        totalDistance = DataMetric(
            name = "Total Distance",
            value = getMetricValue(CrossTrainerAggregateWorkoutMetricsFields.DISTANCE),
            unit = "km",
            alternateUnit = "miles",
            conversionFun = UnitConversion::kmToMiles,
            inverseConversionFun = UnitConversion::milesToKm,
        ),
        averageStepsPerMinute = DataMetric(
            name = "Average Steps/Minute",
            value = getMetricValue(CrossTrainerAggregateWorkoutMetricsFields.STEP_RATE),
            unit = "steps/min",
        ),
        strideCount = DataMetric(
            name = "Total Stride Count",
            value = getMetricValue(CrossTrainerAggregateWorkoutMetricsFields.STRIDE_COUNT),
            unit = "strides",
        ),
        intervalData = CrossTrainerIntervalMetrics(
            distanceRemaining = DataMetric(
                name = "Distance Remaining",
                value = intervalStatus.subIntervalDistanceRemaining,
                unit = "km",
                alternateUnit = "miles",
                conversionFun = UnitConversion::kmToMiles,
                inverseConversionFun = UnitConversion::milesToKm,
            ),
            index = intervalStatus.intervalNumber,
            totalCompleted = intervalStatus.intervalsCompletedCount,
            state = intervalStatus.subIntervalState.toIntervalState(),
            timeRemaining = DataMetric(
                name = "Time Remaining",
                value = intervalStatus.subIntervalTimeRemaining.toDouble(DurationUnit.SECONDS).roundToInt()
                    .toFloat(),
                unit = "seconds",
            ),
            averageBurnRate = DataMetric(
                name = "Average Burn Rate",
                value = 0f,
                unit = "kcal/min",
            ),
        ),

        totalElapsedTime = DataMetric(
            name = "Total Elapsed Time",
            value = getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME),
            unit = "seconds",
        ),
        activeElapsedTime = DataMetric(
            name = "Active Elapsed Time",
            value = getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME),
            unit = "seconds",
        ),
        instantHeartRate = DataMetric(
            name = "Heart Rate",
            value = getMetricValue(AggregateWorkoutMetricsFields.HEART_RATE),
            unit = "bpm",
        ),
        averageBurnRate = DataMetric(
            name = "Average Burn Rate",
            value = getMetricValue(AggregateWorkoutMetricsFields.BURN_RATE),
            unit = "kcal/min",
        ),
        averagePower = DataMetric(
            name = "Average Power",
            value = getMetricValue(AggregateWorkoutMetricsFields.POWER),
            unit = "watts",
        ),
        averageSpeed = DataMetric(
            name = "Average Speed",
            value = getMetricValue(AggregateWorkoutMetricsFields.SPEED),
            unit = "kph",
            alternateUnit = "mph",
            conversionFun = UnitConversion::kmToMiles,
            inverseConversionFun = UnitConversion::milesToKm,
        ),
    )
}
