/*
 * Presents a finished treadmill workout to SDK clients as a TreadmillWorkoutSummary, which adds
 * six treadmill metrics and a TreadmillIntervalMetrics for the current interval to the
 * WorkoutSummary fields. The extension toClientMetrics builds one from TreadmillSummaryMetrics by
 * wrapping each raw number in a labelled DataMetric. Distance, speed and pace also get an imperial
 * unit and UnitConversion functions in both directions, while the other metrics carry a metric
 * unit only. Durations are cut to whole seconds, so 90.9 s becomes 90, and the interval average
 * burn rate is always passed as 0f. toFormattedString turns the stored metrics back into a text
 * report.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import kotlinx.datetime.LocalDateTime
import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillSummaryMetrics

/**
 * Every treadmill metric here is required and non-null. If no intervalData is passed, it defaults
 * to NullTreadmillIntervalMetrics.
 */
public class TreadmillWorkoutSummary(
    public var totalDistance: DataMetric,
    public var averageSpeed: DataMetric,
    public var maximumPace: DataMetric,
    public var averagePace: DataMetric,
    public var averageInclination: DataMetric,
    public var averageRampAngle: DataMetric,
    override val intervalData: TreadmillIntervalMetrics = NullTreadmillIntervalMetrics,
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
    programId = programId,
    start = start,
    end = end,
    elapsedActiveTime = elapsedActiveTime,
    elapsedTotalTime = elapsedTotalTime,
    calories = calories,
    maxBurnRate = maxBurnRate,
    averageBurnRate = averageBurnRate,
    averageHeartRate = averageHeartRate,
    maxHeartRate = maxHeartRate,
) {
    /**
     * Builds a multi-line report in a fixed order. First comes the parent's text without its
     * interval section, then one line for each treadmill metric, then four lines for the current
     * interval's remaining distance, remaining calories, average speed and average pace, and last
     * the interval object's own formatted text. It takes no parameter and is not marked override,
     * so a call made through a WorkoutSummary reference runs the parent's method, not this one.
     * Because the treadmill fields are var, the report shows their values at the moment of the
     * call.
     */
    public fun toFormattedString(): String = buildString {
        // The base summary comes first, built with withIntervalData = false, and the treadmill lines
        // follow it.
        append(super.toFormattedString(withIntervalData = false))
        // Each line prints the value, a space and the unit string, so a total distance of 5.2 in
        // km reads "Total Distance -> 5.2 km". The labels use either "->" or ":" exactly as
        // written, so anything that parses this text must accept both separators.
        appendLine("Total Distance -> ${totalDistance.value} ${totalDistance.unit}")
        appendLine("Average Speed: ${averageSpeed.value} ${averageSpeed.unit}")
        // Both pace lines show the unit "seconds" whether the metric or the imperial unit is in
        // use, because toClientMetrics converts only the number between per-km and per-mile. The
        // unit text alone therefore does not say which distance the pace is measured over.
        appendLine("Maximum Pace -> ${maximumPace.value} ${maximumPace.unit}")
        appendLine("Average Pace -> ${averagePace.value} ${averagePace.unit}")
        appendLine("Average Inclination -> ${averageInclination.value} ${averageInclination.unit}")
        appendLine("Average Ramp Angle -> ${averageRampAngle.value} ${averageRampAngle.unit}")
        // These lines read straight from intervalData, which is NullTreadmillIntervalMetrics when
        // the constructor is called without it. toClientMetrics always passes a real
        // TreadmillIntervalMetrics built from intervalStatus, so only summaries constructed
        // directly can reach the default here.
        appendLine("Interval Distance Remaining: ${intervalData.distanceRemaining.value} ${intervalData.distanceRemaining.unit}")
        appendLine("Interval Calories Remaining: ${intervalData.caloriesRemaining.value} ${intervalData.caloriesRemaining.unit}")
        appendLine("Interval Average Speed: ${intervalData.averageSpeed.value} ${intervalData.averageSpeed.unit}")
        appendLine("Interval Average Pace: ${intervalData.averagePace.value} ${intervalData.averagePace.unit}")
        // Uses append rather than appendLine, so the report ends with whatever intervalData's own
        // text ends with, and this method adds no final newline of its own.
        append(intervalData.toFormattedString())
    }
}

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
