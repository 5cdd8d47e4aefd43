/*
 * Maps one realtime indoor-bike reading from the domain model into the client-facing metrics
 * object. Each value that is present is wrapped in a DataMetric that carries a display name and a
 * unit. The conversion is a single pure pass with no shared state, and each field is handled on
 * its own, so a field can be added or removed without affecting the others.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeRealtimeMetricsData

/**
 * Converts [domain metrics][IndoorBikeRealtimeMetricsData] for a workout into
 * [client metrics][IndoorBikeRealtimeMetrics].
 * Metrics that have no value are `null`
 */
fun IndoorBikeRealtimeMetricsData.toClientMetrics(): IndoorBikeRealtimeMetrics {
    // Each nullable source value goes through ?.let, so an absent reading gives a null field
    // rather than a DataMetric holding a placeholder value.
    return IndoorBikeRealtimeMetrics(
        instantCadence = instantCadence?.let {
            DataMetric(name = "Instant Cadence", _value = it, metricUnit = "rpm")
        },
        averageCadence = averageCadence?.let {
            DataMetric(name = "Average Cadence", _value = it, metricUnit = "rpm")
        },
        resistanceLevel = resistanceLevel?.let {
            // Resistance is passed without a unit, so its DataMetric carries only the name and the
            // value.
            DataMetric(name = "Resistance Level", _value = it)
        },
        instantSpeed = instantSpeed?.let {
            // Speed and distance are the only realtime metrics given an imperial unit and a
            // conversion pair. The value stays in kph, and kmToMiles and milesToKm are stored for
            // switching between the two systems.
            DataMetric(name = "Instant Speed", _value = it, metricUnit = "kph", imperialUnit = "mph", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm)
        },
        averageSpeed = averageSpeed?.let {
            DataMetric(name = "Average Speed", _value = it, metricUnit = "kph", imperialUnit = "mph", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm)
        },
        totalDistance = totalDistance?.let {
            // value is in km; miles is offered as the alternate unit
            DataMetric(name = "Total Distance", _value = it, metricUnit = "km", imperialUnit = "miles", convertToImperial = UnitConversion::kmToMiles, convertToMetric = UnitConversion::milesToKm)
        },
        instantPower = instantPower?.let {
            // Power, energy, heart rate and time have no imperial form, so only metricUnit is
            // supplied for them.
            DataMetric(name = "Instant Power", _value = it, metricUnit = "watts")
        },
        averagePower = averagePower?.let {
            DataMetric(name = "Average Power", _value = it, metricUnit = "watts")
        },
        totalEnergy = totalEnergy?.let {
            // The domain field totalEnergy is shown under the label Expended Energy, in kcal.
            DataMetric(name = "Expended Energy", _value = it, metricUnit = "kcal")
        },
        energyPerHour = energyPerHour?.let {
            DataMetric(name = "Energy per Hour", _value = it, metricUnit = "kcal/hr")
        },
        energyPerMinute = energyPerMinute?.let {
            DataMetric(name = "Energy per Minute", _value = it, metricUnit = "kcal/min")
        },
        heartRate = heartRate?.let {
            DataMetric(name = "Heart Rate", _value = it, metricUnit = "bpm")
        },
        totalElapsedTime = elapsedTime?.let {
            // The domain field elapsedTime feeds totalElapsedTime, and all three time metrics are
            // labelled in seconds.
            DataMetric(name = "Total Elapsed Time", _value = it, metricUnit = "seconds")
        },
        activeElapsedTime = activeElapsedTime?.let {
            DataMetric(name = "Active Elapsed Time", _value = it, metricUnit = "seconds")
        },
       activeRemainingTime = activeRemainingTime?.let {
            DataMetric(name = "Active Remaining Time", _value = it, metricUnit = "seconds")
        },
        metabolicEquiv = metabolicEquiv?.let {
            DataMetric(name = "Metabolic Equivalent", _value = it, metricUnit = "metabolic equivalent")
        }
    )
}
