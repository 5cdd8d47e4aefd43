/*
 * Maps the domain-layer cross-trainer workout metrics into the client-facing
 * CrossTrainerAggregateMetrics. Each aggregate value is looked up with getMetricValue, keyed by a
 * field constant from either the cross-trainer field set or the shared field set. Interval values
 * come from the fields of intervalStatus instead. Each result is wrapped in a DataMetric that
 * carries a display name, a metric unit and, for distance-like values, an imperial unit with a
 * pair of conversion functions.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.AggregateWorkoutMetricsFields
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerAggregateWorkoutMetricsFields
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

/**
 * Distance, distance remaining and average speed all reuse kmToMiles and milesToKm. Converting kph
 * to mph scales by the same factor as converting km to miles. The interval averageBurnRate is
 * fixed at 0f. The aggregate averageBurnRate is the one read from the BURN_RATE field.
 * intervalNumber and intervalsCompletedCount are passed through unchanged as index and
 * totalCompleted. subIntervalState goes through toIntervalState to become the client
 * IntervalState. Units are given as metric values throughout, and the other unit is reached only
 * through the supplied conversions.
 */
fun CrossTrainerAggregateWorkoutMetrics.toClientMetrics(): CrossTrainerAggregateMetrics {
    // Interval time remaining is rounded to whole seconds before becoming a Float, so 12.6 s gives
    // 13f and 12.4 s gives 12f. Interval caloriesRemaining, averageSpeed and averageStepsPerMinute
    // are not set here and keep their NullDataMetric defaults.
    return CrossTrainerAggregateMetrics(
        totalDistance = DataMetric(
            name = "Total Distance",
            _value = getMetricValue(CrossTrainerAggregateWorkoutMetricsFields.DISTANCE),
            metricUnit = "km",
            imperialUnit = "miles",
            convertToImperial = UnitConversion::kmToMiles,
            convertToMetric = UnitConversion::milesToKm,
        ),
        averageStepsPerMinute = DataMetric(
            name = "Average Steps/Minute",
            _value = getMetricValue(CrossTrainerAggregateWorkoutMetricsFields.STEP_RATE),
            metricUnit = "steps/min",
        ),
        strideCount = DataMetric(
            name = "Total Stride Count",
            _value = getMetricValue(CrossTrainerAggregateWorkoutMetricsFields.STRIDE_COUNT),
            metricUnit = "strides",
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
                _value = intervalStatus.subIntervalTimeRemaining.toDouble(DurationUnit.SECONDS).roundToInt()
                    .toFloat(),
                metricUnit = "seconds",
            ),
            averageBurnRate = DataMetric(
                name = "Average Burn Rate",
                _value = 0f,
                metricUnit = "kcal/min",
            ),
        ),

        totalElapsedTime = DataMetric(
            name = "Total Elapsed Time",
            _value = getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME),
            metricUnit = "seconds",
        ),
        activeElapsedTime = DataMetric(
            name = "Active Elapsed Time",
            _value = getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME),
            metricUnit = "seconds",
        ),
        instantHeartRate = DataMetric(
            name = "Heart Rate",
            _value = getMetricValue(AggregateWorkoutMetricsFields.HEART_RATE),
            metricUnit = "bpm",
        ),
        averageBurnRate = DataMetric(
            name = "Average Burn Rate",
            _value = getMetricValue(AggregateWorkoutMetricsFields.BURN_RATE),
            metricUnit = "kcal/min",
        ),
        averagePower = DataMetric(
            name = "Average Power",
            _value = getMetricValue(AggregateWorkoutMetricsFields.POWER),
            metricUnit = "watts",
        ),
        averageSpeed = DataMetric(
            name = "Average Speed",
            _value = getMetricValue(AggregateWorkoutMetricsFields.SPEED),
            metricUnit = "kph",
            imperialUnit = "mph",
            convertToImperial = UnitConversion::kmToMiles,
            convertToMetric = UnitConversion::milesToKm,
        ),
    )
}
