/*
 * Turns the cross-trainer realtime sample from the domain layer into client-facing metrics, and
 * renders those metrics as text. The toClientMetrics extension wraps each reported value in a
 * DataMetric with a display name and unit, and keeps every unreported value as null. Distance,
 * speed and elevation values also get imperial conversions. CrossTrainerRealtimeMetrics passes the
 * shared metrics up to RealtimeMetrics. Its toFormattedString prints the shared block first, then
 * one line for each cross-trainer-specific metric.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerRealtimeMetricsData

/**
 * Arguments are passed by position, and every one is a DataMetric?, so the compiler cannot catch a
 * swapped pair; this order must match the constructor's parameter order exactly. Each source value
 * goes through ?.let, so a null field (for example a missing heartRate) stays null instead of
 * becoming a metric with a placeholder value.
 */
fun CrossTrainerRealtimeMetricsData.toClientMetrics(): CrossTrainerRealtimeMetrics =
    CrossTrainerRealtimeMetrics(
        stepsPerMinute?.let {
            DataMetric("Steps per Minute", it, metricUnit = "steps/min")
        },
        averageStepRate?.let {
            DataMetric("Average Step Rate", it, metricUnit = "steps/min")
        },
        strideCount?.let {
            DataMetric("Stride Count", it, metricUnit = "strides")
        },
        positiveElevationGain?.let {
            // Elevation is given in meters and carries both conversion directions, so the metric
            // can be shown in feet. Both gain fields use the same setup.
            DataMetric("Positive Elevation Gain", it, metricUnit = "meters", imperialUnit = "feet", convertToImperial = UnitConversion::metersToFeet, convertToMetric = UnitConversion::feetToMeters)
        },
        negativeElevationGain?.let {
            DataMetric("Negative Elevation Gain", it, metricUnit = "meters", imperialUnit = "feet", convertToImperial = UnitConversion::metersToFeet, convertToMetric = UnitConversion::feetToMeters)
        },
        inclination?.let {
            DataMetric("Inclination", it, metricUnit = "percent")
        },
        rampAngleSetting?.let {
            DataMetric("Ramp Angle Setting", it, metricUnit = "degrees")
        },
        resistanceLevel?.let {
            // Resistance level has no unit at all, unlike every other metric here.
            DataMetric("Resistance Level", it)
        },
        instantSpeed?.let {
            // Speeds and total distance share the km/miles conversion pair; speed uses kph and mph
            // as its units.
            DataMetric("Instant Speed", it, metricUnit = "kph", imperialUnit = "mph", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm)
        },

        averageSpeed?.let {
            DataMetric("Average Speed", it, metricUnit = "kph", imperialUnit = "mph", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm)
        },
        totalDistance?.let {
            DataMetric("Total Distance", it, metricUnit = "km", imperialUnit = "miles", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm)
        },
        instantPower?.let {
            DataMetric("Instant Power", it, metricUnit = "watts")
        },
        averagePower?.let {
            DataMetric("Average Power", it, metricUnit = "watts")
        },
        totalEnergy?.let {
            DataMetric("Expended Energy", it, metricUnit = "kcal")
        },
        energyPerHour?.let {
            DataMetric("Energy per Hour", it, metricUnit = "kcal/hr")
        },
        energyPerMinute?.let {
            DataMetric("Energy per Minute", it, metricUnit = "kcal/min")
        },
        heartRate?.let {
            DataMetric("Heart Rate", it, metricUnit = "bpm")
        },
        metabolicEquiv?.let {
            DataMetric("Metabolic Equivalent", it, metricUnit = "metabolic equivalent")
        },
        elapsedTime?.let {
            // The source field is elapsedTime, but because arguments are passed by position it
            // lands in the totalElapsedTime constructor parameter.
            DataMetric("Total Elapsed Time", it, metricUnit = "seconds")
        },

        activeElapsedTime?.let {
            DataMetric("Active Elapsed Time", it, metricUnit = "seconds")
        },
        activeRemainingTime?.let {
            DataMetric("Active Remaining Time", it, metricUnit = "seconds")
        }
    )

/**
 * Realtime metrics of a cross trainer: the shared metrics plus steps, strides, elevation, incline,
 * ramp angle and resistance. A metric the machine did not report is null.
 */
data class CrossTrainerRealtimeMetrics internal constructor(
    val stepsPerMinute: DataMetric? = null,
    val averageStepRate: DataMetric? = null,
    val strideCount: DataMetric? = null,
    val positiveElevationGain: DataMetric? = null,
    val negativeElevationGain: DataMetric? = null,
    val inclination: DataMetric? = null,
    val rampAngleSetting: DataMetric? = null,
    val resistanceLevel: DataMetric? = null,
    override val instantSpeed: DataMetric? = null,
    override val averageSpeed: DataMetric? = null,
    override val totalDistance: DataMetric? = null,
    override val instantPower: DataMetric? = null,
    override val averagePower: DataMetric? = null,
    override val totalEnergy: DataMetric? = null,
    override val energyPerHour: DataMetric? = null,
    override val energyPerMinute: DataMetric? = null,
    override val heartRate: DataMetric? = null,
    override val metabolicEquiv: DataMetric? = null,
    override val totalElapsedTime: DataMetric? = null,
    override val activeElapsedTime: DataMetric? = null,
    override val activeRemainingTime: DataMetric? = null,
) : RealtimeMetrics(
    instantSpeed,
    averageSpeed,
    totalDistance,
    instantPower,
    averagePower,
    totalEnergy,
    energyPerHour,
    energyPerMinute,
    heartRate,
    totalElapsedTime,
    activeElapsedTime,
    activeRemainingTime,
    metabolicEquiv
) {
    // The output of the shared RealtimeMetrics block is added with append, not appendLine, so no
    // extra line break is inserted before the first cross-trainer line. Each later line ends with
    // a newline.
    override fun toFormattedString() = buildString {
        append(super.toFormattedString())
        // When a metric was not reported, the elvis fallback prints the label followed by "->
        // null", so the line is never left out. For example, a machine without step data still
        // prints "Steps per Minute -> null".
        appendLine(stepsPerMinute?.let { "Steps per Minute -> ${it.value} ${it.unit}" } ?: "Steps per Minute -> null")
        appendLine(averageStepRate?.let { "Average Step Rate -> ${it.value} ${it.unit}" } ?: "Average Step Rate -> null")
        appendLine(strideCount?.let { "Stride Count -> ${it.value} ${it.unit}" } ?: "Stride Count -> null")
        appendLine(positiveElevationGain?.let { "Positive Elevation Gain -> ${it.value} ${it.unit}" } ?: "Positive Elevation Gain -> null")
        appendLine(negativeElevationGain?.let { "Negative Elevation Gain -> ${it.value} ${it.unit}" } ?: "Negative Elevation Gain -> null")
        appendLine(inclination?.let { "Inclination -> ${it.value} ${it.unit}" } ?: "Inclination -> null")
        appendLine(rampAngleSetting?.let { "Ramp Angle -> ${it.value} ${it.unit}" } ?: "Ramp Angle -> null")
        appendLine(resistanceLevel?.let { "Resistance Level -> ${it.value} ${it.unit}" } ?: "Resistance Level -> null")
    }
}
