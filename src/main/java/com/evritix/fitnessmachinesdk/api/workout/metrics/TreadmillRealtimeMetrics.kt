package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillRealtimeMetricsData

/**
 * Holds optional runtime metrics associated with treadmill machines.
 *
 * @property inclination the last reported instantaneous inclination of the treadmill.
 * @property rampAngleSetting the last reported ramp angle setting.
 * @property positiveElevationGain the positive elevation gain from the beginning of the activity.
 * @property negativeElevationGain the negative elevation gain from the beginning of the activity.
 * @property instantPace the last reported instantaneous pace.
 * @property averagePace the average pace from the beginning of the activity.
 * @property forceOnBelt the last reported instantaneous force on the belt.
 * @property powerOutput the last reported instantaneous power output.
 * @property instantSpeed (<i>from super class</i>) the last reported instantaneous speed.
 * @property averageSpeed (<i>from super class</i>) the average speed from the beginning of the activity.
 * @property totalDistance (<i>from super class</i>) the total distance from the beginning of the activity.
 * @property instantPower (<i>from super class</i>) the last reported instantaneous power.
 * @property averagePower (<i>from super class</i>) the average power from the beginning of the activity.
 * @property totalEnergy (<i>from super class</i>) the total energy from the beginning of the activity.
 * @property energyPerHour (<i>from super class</i>) the last reported energy per hour.
 * @property energyPerMinute (<i>from super class</i>) the last reported energy per minute.
 * @property heartRate (<i>from super class</i>) the average heart rate from the beginning of the activity.
 * @property metabolicEquiv (<i>from super class</i>) the last reported Metabolic Equivalent.
 * @property totalElapsedTime (<i>from super class</i>) the time metric representing the total elapsed time
 * from the beginning of the activity.
 * @property activeElapsedTime (<i>from super class</i>) the time metric representing the active elapsed time
 * from the beginning of the activity (total elapsed time minus pause time).
 * @property activeRemainingTime (<i>from super class</i>) the time metric representing the amount of active time
 * left for the activity (total active time minus the active elapsed time).
 *
 * Each data metric field could have a value of null.
 */
data class TreadmillRealtimeMetrics internal constructor(
    val inclination: DataMetric? = null,
    val rampAngleSetting: DataMetric? = null,
    val positiveElevationGain: DataMetric? = null,
    val negativeElevationGain: DataMetric? = null,
    val instantPace: DataMetric? = null,
    val averagePace: DataMetric? = null,
    val forceOnBelt: DataMetric? = null,
    val powerOutput: DataMetric? = null,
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
    override val activeRemainingTime: DataMetric? = null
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
    /**
     * Prints the base metrics first, then one line per treadmill field in constructor order. A
     * null field still gets its line, as "<label> -> null", so the treadmill part always has the
     * same eight lines whatever the machine reported.
     */
    override fun toFormattedString() = buildString {
        // append adds no line break, so any break between the inherited text and the first
        // treadmill line has to come from the base string itself.
        append(super.toFormattedString()) // merge base class string

        // pretty-print all treadmill-specific metrics
        appendLine(inclination?.let { "Inclination -> ${it.value} ${it.unit}" } ?: "Inclination -> null")
        // The label drops "Setting" from the property name. A metric with value 5 and unit "deg"
        // prints "Ramp Angle -> 5 deg", with value and unit inserted through string templates as
        // they stand.
        appendLine(rampAngleSetting?.let { "Ramp Angle -> ${it.value} ${it.unit}" } ?: "Ramp Angle -> null")
        appendLine(positiveElevationGain?.let { "Positive Elevation Gain -> ${it.value} ${it.unit}" } ?: "Positive Elevation Gain -> null")
        appendLine(negativeElevationGain?.let { "Negative Elevation Gain -> ${it.value} ${it.unit}" } ?: "Negative Elevation Gain -> null")
        // Pace is its own field, so this prints instantPace only, separate from the inherited
        // instantSpeed.
        appendLine(instantPace?.let { "Instant Pace -> ${it.value} ${it.unit}" } ?: "Instant Pace -> null")
        appendLine(averagePace?.let { "Average Pace -> ${it.value} ${it.unit}" } ?: "Average Pace -> null")
        appendLine(forceOnBelt?.let { "Force on Belt -> ${it.value} ${it.unit}" } ?: "Force on Belt -> null")
        // powerOutput is separate from the inherited instantPower, and this line reads only
        // powerOutput.
        appendLine(powerOutput?.let { "Power Output -> ${it.value} ${it.unit}" } ?: "Power Output -> null")
    }
}

/**
 * Each reading is wrapped only when the source field is non-null, so a reading the machine did not
 * report stays null rather than becoming a zero metric. Only elevation, force, speed and distance
 * get an imperial unit and conversion pair; the other metrics carry just their metric unit.
 * Several output names differ from the source fields: rampAngleSetting becomes rampAngle,
 * totalEnergy becomes expendedEnergy, metabolicEquiv becomes metabolicEquivalent, and elapsedTime
 * becomes totalElapsedTime. Speed reuses kmToMiles and milesToKm because converting kph to mph
 * uses the same factor as converting km to miles. The name strings are fixed labels, so renaming
 * one changes what clients see.
 */
public fun TreadmillRealtimeMetricsData.toClientMetrics(): TreadmillRealtimeMetrics = TreadmillRealtimeMetrics(
    inclination = inclination?.let { DataMetric(
        name = "Inclination",
        _value = it,
        metricUnit = "percent",
    ) },
    rampAngleSetting = rampAngleSetting?.let { DataMetric(
        name = "Ramp Angle Setting",
        _value = it,
        metricUnit = "degrees",
    ) },
    positiveElevationGain = positiveElevationGain?.let { DataMetric(
        name = "Positive Elevation Gain",
        _value = it,
        metricUnit = "meters",
        imperialUnit = "feet",
        convertToImperial = UnitConversion::metersToFeet,
        convertToMetric = UnitConversion::feetToMeters,
    ) },
    negativeElevationGain = negativeElevationGain?.let { DataMetric(
        name = "Negative Elevation Gain",
        _value = it,
        metricUnit = "meters",
        imperialUnit = "feet",
        convertToImperial = UnitConversion::metersToFeet,
        convertToMetric = UnitConversion::feetToMeters,
    ) },
    instantPace = instantPace?.let { DataMetric(
        name = "Instant Pace",
        _value = it,
        metricUnit = "seconds",
    ) },
    averagePace = averagePace?.let { DataMetric(
        name = "Average Pace",
        _value = it,
        metricUnit = "seconds",
    ) },
    instantPower = instantPower?.let { DataMetric(
        name = "Instant Power",
        _value = it,
        metricUnit = "watts",
    )  },
    averagePower = averagePower?.let { DataMetric(
        name = "Average Power",
        _value = it,
        metricUnit = "watts",
    )  },
    forceOnBelt = forceOnBelt?.let { DataMetric(
        name = "Force On Belt",
        _value = it,
        metricUnit = "N",
        imperialUnit = "lbf",
        convertToImperial = UnitConversion::newtonToPoundForce,
        convertToMetric = UnitConversion::poundForceToNewton,
    ) },
    powerOutput = powerOutput?.let { DataMetric(
        name = "Power Output",
        _value = it,
        metricUnit = "watts",
    ) },
    instantSpeed = instantSpeed?.let { DataMetric(
        name = "Instant Speed",
        _value = it,
        metricUnit = "kph",
        imperialUnit = "mph",
        convertToImperial = UnitConversion::kmToMiles,
        convertToMetric = UnitConversion::milesToKm,
    ) },
    averageSpeed = averageSpeed?.let { DataMetric(
        name = "Average Speed",
        _value = it,
        metricUnit = "kph",
        imperialUnit = "mph",
        convertToImperial = UnitConversion::kmToMiles,
        convertToMetric = UnitConversion::milesToKm,
    ) },
    totalDistance = totalDistance?.let { DataMetric(
        name = "Total Distance",
        _value = it,
        metricUnit = "km",
        imperialUnit = "miles",
        convertToImperial = UnitConversion::kmToMiles,
        convertToMetric = UnitConversion::milesToKm,
    ) },
    totalEnergy = totalEnergy?.let { DataMetric(
        name = "Expended Energy",
        _value = it,
        metricUnit = "kcal",
    ) },
    energyPerHour = energyPerHour?.let { DataMetric(
        name = "Energy per Hour",
        _value = it,
        metricUnit = "kcal/hr",
    ) },
    energyPerMinute = energyPerMinute?.let { DataMetric(
        name = "Energy per Minute",
        _value = it,
        metricUnit = "kcal/min",
    ) },
    heartRate = heartRate?.let { DataMetric(
        name = "Heart Rate",
        _value = it,
        metricUnit = "bpm",
    ) },
    metabolicEquiv = metabolicEquiv?.let { DataMetric(
        name = "Metabolic Equivalent",
        _value = it,
        metricUnit = "metabolic equivalent",
    ) },
    totalElapsedTime = elapsedTime?.let { DataMetric(
        name = "Total Elapsed Time",
        _value = it,
        metricUnit = "seconds",
    ) },
    activeElapsedTime = activeElapsedTime?.let { DataMetric(
        name = "Active Elapsed Time",
        _value = it,
        metricUnit = "seconds",
    ) },
    activeRemainingTime = activeRemainingTime?.let { DataMetric(
        name = "Active Remaining Time",
        _value = it,
        metricUnit = "seconds",
    ) },
)
