package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerRealtimeMetricsData

/**
 * Each nullable reading becomes a DataMetric or stays null, so a missing reading is never shown as
 * zero. Arguments are positional, so their order must match the CrossTrainerRealtimeMetrics
 * constructor or values land in the wrong fields.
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
            // Elevation is in meters, so it converts with the meter/foot pair rather than the
            // kilometer/mile pair used for speed and distance.
            DataMetric("Positive Elevation Gain", it, metricUnit = "meters", imperialUnit = "feet", toImperial = UnitConversion::metersToFeet, toMetric = UnitConversion::feetToMeters)
        },
        negativeElevationGain?.let {
            DataMetric("Negative Elevation Gain", it, metricUnit = "meters", imperialUnit = "feet", toImperial = UnitConversion::metersToFeet, toMetric = UnitConversion::feetToMeters)
        },
        inclination?.let {
            DataMetric("Inclination", it, metricUnit = "percent")
        },
        rampAngleSetting?.let {
            DataMetric("Ramp Angle Setting", it, metricUnit = "degrees")
        },
        resistanceLevel?.let {
            DataMetric("Resistance Level", it)
        },
        instantSpeed?.let {
            // Speed in kph and distance in km share kmToMiles, because converting the distance
            // part leaves the per-hour rate intact.
            DataMetric("Instant Speed", it, metricUnit = "kph", imperialUnit = "mph", toImperial = UnitConversion::kmToMiles, toMetric = UnitConversion::milesToKm)
        },

        averageSpeed?.let {
            DataMetric("Average Speed", it, metricUnit = "kph", imperialUnit = "mph", toImperial = UnitConversion::kmToMiles, toMetric = UnitConversion::milesToKm)
        },
        totalDistance?.let {
            DataMetric("Total Distance", it, metricUnit = "km", imperialUnit = "miles", toImperial = UnitConversion::kmToMiles, toMetric = UnitConversion::milesToKm)
        },
        instantPower?.let {
            DataMetric("Instant Power", it, metricUnit = "watts")
        },
        averagePower?.let {
            DataMetric("Average Power", it, metricUnit = "watts")
        },
        totalEnergy?.let {
            // totalEnergy is shown under the label "Expended Energy".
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
            DataMetric("Total Elapsed Time", it, metricUnit = "seconds")
        },

        activeElapsedTime?.let {
            DataMetric("Active Elapsed Time", it, metricUnit = "seconds")
        },
        activeRemainingTime?.let {
            DataMetric("Active Remaining Time", it, metricUnit = "seconds")
        }
    )
