package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.AggregateWorkoutMetricsFields
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillAggregateWorkoutMetricsFields
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

/**
 * Builds the client-facing metrics from this snapshot. Aggregate totals are read through
 * getMetricValue, while interval fields are copied from intervalStatus and converted to Float.
 * Every value is stored in its primary unit (km, kph, or seconds per km for pace), and the
 * conversion pair only maps to and from the alternate unit. Speed reuses the km/miles pair because
 * a per-hour rate scales by the same factor as distance. Interval time remaining is rounded to
 * whole seconds before becoming a Float, so 12.4 s gives 12.0 and 12.6 s gives 13.0. The interval
 * burn rate is always 0.0 here, unlike the aggregate burn rate, which is read from BURN_RATE.
 */
internal fun TreadmillAggregateWorkoutMetrics.toClientMetrics() = TreadmillAggregateMetrics(

    totalDistance = DataMetric(
        name = "Total Distance",
        value = this.getMetricValue(TreadmillAggregateWorkoutMetricsFields.DISTANCE),
        unit = "km",
        alternateUnit = "miles",
        convertToAlternate = UnitConversion::kmToMiles,
        convertFromAlternate = UnitConversion::milesToKm,
    ),

    averagePace = DataMetric(
        name = "Average Pace",
        value = this.getMetricValue(TreadmillAggregateWorkoutMetricsFields.PACE),
        unit = "seconds",
        alternateUnit = "seconds",
        convertToAlternate = UnitConversion::secondsPerKmToSecondsToMile,
        convertFromAlternate = UnitConversion::secondsPerMileToSecondsPerKm
    ),

    intervalStatus = TreadmillIntervalMetrics(
        distanceRemaining = DataMetric(
            name = "Distance Remaining",
            value = this.intervalStatus.subIntervalDistanceRemaining.toFloat(),
            unit = "km",
            alternateUnit = "miles",
            convertToAlternate = UnitConversion::kmToMiles,
            convertFromAlternate = UnitConversion::milesToKm
        ),
        caloriesRemaining = DataMetric(
            name = "Calories Remaining",
            value = this.intervalStatus.subIntervalCaloriesRemaining.toFloat(),
            unit = "kcal"
        ),
        averageSpeed = DataMetric(
            name = "Average Speed",
            value = this.intervalStatus.subIntervalAverageSpeed.toFloat(),
            unit = "kph",
            alternateUnit = "mph",
            convertToAlternate = UnitConversion::kmToMiles,
            convertFromAlternate = UnitConversion::milesToKm
        ),
        averagePace = DataMetric(
            name = "Average Pace",
            value = this.intervalStatus.subIntervalAveragePace.toFloat(),
            unit = "seconds",
            alternateUnit = "seconds",
            convertToAlternate = UnitConversion::secondsPerKmToSecondsToMile,
            convertFromAlternate = UnitConversion::secondsPerMileToSecondsPerKm
        ),
        index = this.intervalStatus.intervalNumber,
        totalCompleted = this.intervalStatus.intervalsCompletedCount,
        state = this.intervalStatus.subIntervalState.toIntervalState(),
        timeRemaining = DataMetric(
            name = "Time Remaining",
            value = this.intervalStatus.subIntervalTimeRemaining.toDouble(DurationUnit.SECONDS).roundToInt().toFloat(),
            unit = "seconds",
        ),
        averageBurnRate = DataMetric(
            name = "Average Burn Rate",
            value = 0.0f,
            unit = "kcal/min",
        )
    ),

    totalElapsedTime = DataMetric(
        name = "Total Elapsed Time",
        value = this.getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME),
        unit = "seconds"
    ),
    activeElapsedTime = DataMetric(
        name = "Active Elapsed Time",
        value = this.getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME),
        unit = "seconds"
    ),
    heartRate = DataMetric(
        name = "Heart Rate",
        value = this.getMetricValue(AggregateWorkoutMetricsFields.HEART_RATE),
        unit = "bpm"
    ),
    averageBurnRate = DataMetric(
        name = "Average Burn Rate",
        value = this.getMetricValue(AggregateWorkoutMetricsFields.BURN_RATE),
        unit = "kcal/min"
    ),
    averagePower = DataMetric(
        name = "Average Power",
        value = this.getMetricValue(AggregateWorkoutMetricsFields.POWER),
        unit = "watts"
    ),
    averageSpeed = DataMetric(
        name = "Average Speed",
        value = this.getMetricValue(AggregateWorkoutMetricsFields.SPEED),
        unit = "kph",
        alternateUnit = "mph",
        convertToAlternate = UnitConversion::kmToMiles,
        convertFromAlternate = UnitConversion::milesToKm
    )
)
