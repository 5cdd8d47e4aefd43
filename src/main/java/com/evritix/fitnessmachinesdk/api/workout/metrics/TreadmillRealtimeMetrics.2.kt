package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillRealtimeMetricsData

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
