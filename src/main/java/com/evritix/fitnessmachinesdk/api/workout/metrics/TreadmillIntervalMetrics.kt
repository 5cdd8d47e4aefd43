package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * Describes an in-progress manual / interval treadmill workout.
 *
 * Members in addition to the fields described by the underlying [IntervalMetrics]:
 *  - [distanceRemaining] - The distance remaining in the current interval.
 *    Units are represented in km/miles.
 *  - [caloriesRemaining] - The calories remaining in the current interval.
 *  - [averageSpeed] - The average speed during the current interval.
 *    Units are represented in kph/mph.
 *  - [averagePace] - The average pace during the current interval.
 *    Units are represented in seconds.
 */
class TreadmillIntervalMetrics(
    val distanceRemaining: DataMetric = NullDataMetric,
    val caloriesRemaining: DataMetric = NullDataMetric,
    val averageSpeed: DataMetric = NullDataMetric,
    val averagePace: DataMetric = NullDataMetric,
    index: Int = -1,
    totalCompleted: Int = 0,
    state: IntervalState = IntervalState.UNKNOWN,
    timeRemaining: DataMetric = NullDataMetric,
    averageBurnRate: DataMetric = NullDataMetric
) : IntervalMetrics(
    index,
    totalCompleted,
    state,
    timeRemaining,
    averageBurnRate
) {
    /**
     * Appends the four treadmill interval lines after the base IntervalMetrics text, each ending
     * in a newline, so the result always ends with one. Values print in their primary unit (km,
     * kcal, kph, seconds); the alternate unit is never applied here, so showing miles needs
     * convertToAlternate separately.
     */
    override fun toFormattedString(): String {
        val sb = StringBuilder()
        sb.append(super.toFormattedString())
        sb.append("Interval Distance Remaining -> ${distanceRemaining.value} ${distanceRemaining.unit}\n")
        sb.append("Interval Calories Remaining -> ${caloriesRemaining.value} ${caloriesRemaining.unit}\n")
        sb.append("Interval Average Speed: ${averageSpeed.value} ${averageSpeed.unit}\n")
        sb.append("Interval Average Pace -> ${averagePace.value} ${averagePace.unit}\n")
        return sb.toString()
    }
}

/**
 * Default TreadmillIntervalMetrics value.
 */
val NullTreadmillIntervalMetrics = TreadmillIntervalMetrics()
