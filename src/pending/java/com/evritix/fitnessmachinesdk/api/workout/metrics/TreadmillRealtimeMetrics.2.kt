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
        value = it,
        metricSystemUnit = "percent",
    ) },
    rampAngle = rampAngleSetting?.let { DataMetric(
        name = "Ramp Angle Setting",
        value = it,
        metricSystemUnit = "degrees",
    ) },
    positiveElevationGain = positiveElevationGain?.let { DataMetric(
        name = "Positive Elevation Gain",
        value = it,
        metricSystemUnit = "meters",
        imperialUnit = "feet",
        metricSystemToImperial = UnitConversion::metersToFeet,
        imperialToMetricSystem = UnitConversion::feetToMeters,
    ) },
    negativeElevationGain = negativeElevationGain?.let { DataMetric(
        name = "Negative Elevation Gain",
        value = it,
        metricSystemUnit = "meters",
        imperialUnit = "feet",
        metricSystemToImperial = UnitConversion::metersToFeet,
        imperialToMetricSystem = UnitConversion::feetToMeters,
    ) },
    instantPace = instantPace?.let { DataMetric(
        name = "Instant Pace",
        value = it,
        metricSystemUnit = "seconds",
    ) },
    averagePace = averagePace?.let { DataMetric(
        name = "Average Pace",
        value = it,
        metricSystemUnit = "seconds",
    ) },
    instantPower = instantPower?.let { DataMetric(
        name = "Instant Power",
        value = it,
        metricSystemUnit = "watts",
    )  },
    averagePower = averagePower?.let { DataMetric(
        name = "Average Power",
        value = it,
        metricSystemUnit = "watts",
    )  },
    forceOnBelt = forceOnBelt?.let { DataMetric(
        name = "Force On Belt",
        value = it,
        metricSystemUnit = "N",
        imperialUnit = "lbf",
        metricSystemToImperial = UnitConversion::newtonToPoundForce,
        imperialToMetricSystem = UnitConversion::poundForceToNewton,
    ) },
    powerOutput = powerOutput?.let { DataMetric(
        name = "Power Output",
        value = it,
        metricSystemUnit = "watts",
    ) },
    instantSpeed = instantSpeed?.let { DataMetric(
        name = "Instant Speed",
        value = it,
        metricSystemUnit = "kph",
        imperialUnit = "mph",
        metricSystemToImperial = UnitConversion::kmToMiles,
        imperialToMetricSystem = UnitConversion::milesToKm,
    ) },
    averageSpeed = averageSpeed?.let { DataMetric(
        name = "Average Speed",
        value = it,
        metricSystemUnit = "kph",
        imperialUnit = "mph",
        metricSystemToImperial = UnitConversion::kmToMiles,
        imperialToMetricSystem = UnitConversion::milesToKm,
    ) },
    totalDistance = totalDistance?.let { DataMetric(
        name = "Total Distance",
        value = it,
        metricSystemUnit = "km",
        imperialUnit = "miles",
        metricSystemToImperial = UnitConversion::kmToMiles,
        imperialToMetricSystem = UnitConversion::milesToKm,
    ) },
    expendedEnergy = totalEnergy?.let { DataMetric(
        name = "Expended Energy",
        value = it,
        metricSystemUnit = "kcal",
    ) },
    energyPerHour = energyPerHour?.let { DataMetric(
        name = "Energy per Hour",
        value = it,
        metricSystemUnit = "kcal/hr",
    ) },
    energyPerMinute = energyPerMinute?.let { DataMetric(
        name = "Energy per Minute",
        value = it,
        metricSystemUnit = "kcal/min",
    ) },
    heartRate = heartRate?.let { DataMetric(
        name = "Heart Rate",
        value = it,
        metricSystemUnit = "bpm",
    ) },
    metabolicEquivalent = metabolicEquiv?.let { DataMetric(
        name = "Metabolic Equivalent",
        value = it,
        metricSystemUnit = "metabolic equivalent",
    ) },
    totalElapsedTime = elapsedTime?.let { DataMetric(
        name = "Total Elapsed Time",
        value = it,
        metricSystemUnit = "seconds",
    ) },
    activeElapsedTime = activeElapsedTime?.let { DataMetric(
        name = "Active Elapsed Time",
        value = it,
        metricSystemUnit = "seconds",
    ) },
    activeRemainingTime = activeRemainingTime?.let { DataMetric(
        name = "Active Remaining Time",
        value = it,
        metricSystemUnit = "seconds",
    ) },
)
