/*
 * Turns a domain TreadmillAggregateWorkoutMetrics snapshot into the client-facing
 * TreadmillAggregateMetrics and renders that object as readable text. The mapping reads each
 * aggregate field through getMetricValue with a field key, and each interval field from the
 * snapshot's intervalStatus. It then wraps every value in a DataMetric that carries a display
 * name, a metric unit and, for distance, speed and pace, an imperial unit with conversion
 * functions in both directions. Six shared metrics go to the AggregateMetrics constructor, while
 * distance, pace and the interval block stay on this class. Formatting joins the base class text,
 * this class's lines and the interval block's text, in that order.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.AggregateWorkoutMetricsFields
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillAggregateWorkoutMetricsFields
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

/**
 * An immutable class that holds a snapshot of aggregate metrics data for a running workout that has been received from the treadmill hardware.
 * @property totalDistance the total distance of a workout as a [DataMetric].
 * @property averagePace the average pace of a workout as a [DataMetric].
 * @property intervalData contains information from interval workouts as [TreadmillIntervalMetrics].
 */
class TreadmillAggregateMetrics(
        val totalDistance:          DataMetric             = NullDataMetric,
        val averagePace:            DataMetric             = NullDataMetric,
        override val intervalData:  TreadmillIntervalMetrics  = NullTreadmillIntervalMetrics,
        totalElapsedTime:           DataMetric             = NullDataMetric,
        activeElapsedTime:          DataMetric             = NullDataMetric,
        instantHeartRate:           DataMetric             = NullDataMetric,
        averageBurnRate:            DataMetric             = NullDataMetric,
        averagePower:               DataMetric             = NullDataMetric,
        averageSpeed:               DataMetric             = NullDataMetric,
) : AggregateMetrics(
        totalElapsedTime,
        activeElapsedTime,
        instantHeartRate,
        averageBurnRate,
        averagePower,
        averageSpeed) {

    /**
     * Has no override marker, so it sits beside the base class's toFormattedString overload that
     * takes a Boolean rather than replacing it.
     */
    fun toFormattedString(): String {
        val output = buildString {
            // Calls the base formatter with false and uses append rather than appendLine, so no
            // line break is added after the base text; any separation comes from that text's own
            // ending.
            append(super.toFormattedString(false))
            // Each line prints the raw value and the unit string as they stand, so a value of 5.2
            // with unit km prints "Total Distance -> 5.2 km".
            appendLine("Total Distance -> ${totalDistance.value} ${totalDistance.unit}")
            appendLine("Average Pace -> ${averagePace.value} ${averagePace.unit}")
            // The interval block supplies its own lines, and append adds no trailing break, so the
            // result ends however that text ends.
            append(intervalData.toFormattedString())
        }
        return output
    }
}

/**
 * Interval distance and speed reuse the km-to-mile converters, since kph and mph differ by the
 * same factor as km and miles. Pace keeps "seconds" as both units but converts seconds per km to
 * seconds per mile. Calories, time, heart rate, burn rate and power carry only a metric unit.
 * Interval time remaining turns the Duration into seconds and rounds it to the nearest whole
 * second before storing it as a Float, so 12.6 s becomes 13.0. An infinite Duration is clamped to
 * Int.MAX_VALUE by roundToInt.
 */
internal fun TreadmillAggregateWorkoutMetrics.toClientMetrics() = TreadmillAggregateMetrics(

    totalDistance = DataMetric(
        name = "Total Distance",
        _value = this.getMetricValue(TreadmillAggregateWorkoutMetricsFields.DISTANCE),
        metricUnit = "km",
        imperialUnit = "miles",
        convertToImperial = UnitConversion::kmToMiles,
        convertToMetric = UnitConversion::milesToKm,
    ),

    averagePace = DataMetric(
        name = "Average Pace",
        _value = this.getMetricValue(TreadmillAggregateWorkoutMetricsFields.PACE),
        metricUnit = "seconds",
        imperialUnit = "seconds",
        convertToImperial = UnitConversion::secondsPerKmToSecondsToMile,
        convertToMetric = UnitConversion::secondsPerMileToSecondsPerKm
    ),

    intervalData = TreadmillIntervalMetrics(
        distanceRemaining = DataMetric(
            name = "Distance Remaining",
            _value = this.intervalStatus.subIntervalDistanceRemaining.toFloat(),
            metricUnit = "km",
            imperialUnit = "miles",
            convertToImperial = UnitConversion::kmToMiles,
            convertToMetric = UnitConversion::milesToKm
        ),
        caloriesRemaining = DataMetric(
            name = "Calories Remaining",
            _value = this.intervalStatus.subIntervalCaloriesRemaining.toFloat(),
            metricUnit = "kcal"
        ),
        averageSpeed = DataMetric(
            name = "Average Speed",
            _value = this.intervalStatus.subIntervalAverageSpeed.toFloat(),
            metricUnit = "kph",
            imperialUnit = "mph",
            convertToImperial = UnitConversion::kmToMiles,
            convertToMetric = UnitConversion::milesToKm
        ),
        averagePace = DataMetric(
            name = "Average Pace",
            _value = this.intervalStatus.subIntervalAveragePace.toFloat(),
            metricUnit = "seconds",
            imperialUnit = "seconds",
            convertToImperial = UnitConversion::secondsPerKmToSecondsToMile,
            convertToMetric = UnitConversion::secondsPerMileToSecondsPerKm
        ),
        index = this.intervalStatus.intervalNumber,
        totalCompleted = this.intervalStatus.intervalsCompletedCount,
        state = this.intervalStatus.subIntervalState.toIntervalState(),
        timeRemaining = DataMetric(
            name = "Time Remaining",
            _value = this.intervalStatus.subIntervalTimeRemaining.toDouble(DurationUnit.SECONDS).roundToInt().toFloat(),
            metricUnit = "seconds",
        ),
        averageBurnRate = DataMetric(
            name = "Average Burn Rate",
            _value = 0.0f,
            metricUnit = "kcal/min",
        )
    ),

    totalElapsedTime = DataMetric(
        name = "Total Elapsed Time",
        _value = this.getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME),
        metricUnit = "seconds"
    ),
    activeElapsedTime = DataMetric(
        name = "Active Elapsed Time",
        _value = this.getMetricValue(AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME),
        metricUnit = "seconds"
    ),
    instantHeartRate = DataMetric(
        name = "Heart Rate",
        _value = this.getMetricValue(AggregateWorkoutMetricsFields.HEART_RATE),
        metricUnit = "bpm"
    ),
    averageBurnRate = DataMetric(
        name = "Average Burn Rate",
        _value = this.getMetricValue(AggregateWorkoutMetricsFields.BURN_RATE),
        metricUnit = "kcal/min"
    ),
    averagePower = DataMetric(
        name = "Average Power",
        _value = this.getMetricValue(AggregateWorkoutMetricsFields.POWER),
        metricUnit = "watts"
    ),
    averageSpeed = DataMetric(
        name = "Average Speed",
        _value = this.getMetricValue(AggregateWorkoutMetricsFields.SPEED),
        metricUnit = "kph",
        imperialUnit = "mph",
        convertToImperial = UnitConversion::kmToMiles,
        convertToMetric = UnitConversion::milesToKm
    )
)
