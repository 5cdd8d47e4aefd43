package com.evritix.fitnessmachinesdk.api.workout.metrics

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeRealtimeMetricsData

/**
 * Converts [domain metrics][IndoorBikeRealtimeMetricsData] for a workout into
 * [client metrics][IndoorBikeRealtimeMetrics].
 * Metrics that have no value are `null`
 */
fun IndoorBikeRealtimeMetricsData.toClientMetrics(): IndoorBikeRealtimeMetrics {
    // Each domain field maps on its own, so a value the machine did not report becomes a null
    // client metric rather than a zero-valued one.
    return IndoorBikeRealtimeMetrics(
        instantCadence = instantCadence?.let {
            DataMetric(name = "Instant Cadence", value = it, unit = "rpm")
        },
        averageCadence = averageCadence?.let {
            DataMetric(name = "Average Cadence", value = it, unit = "rpm")
        },
        resistanceLevel = resistanceLevel?.let {
            // Resistance level carries no unit, so the client gets only the raw value.
            DataMetric(name = "Resistance Level", value = it)
        },
        instantSpeed = instantSpeed?.let {
            // Speed is stored in kph. The mph alternate comes with conversion functions in both
            // directions, so a client can display miles and turn miles input back into km.
            DataMetric(name = "Instant Speed", value = it, unit = "kph", altUnit = "mph", altToUnit = UnitConversion::kmToMiles, altFromUnit = UnitConversion::milesToKm)
        },
        averageSpeed = averageSpeed?.let {
            DataMetric(name = "Average Speed", value = it, unit = "kph", altUnit = "mph", altToUnit = UnitConversion::kmToMiles, altFromUnit = UnitConversion::milesToKm)
        },
        totalDistance = totalDistance?.let {
            // value is in km; miles is offered as the alternate unit
            DataMetric(name = "Total Distance", value = it, unit = "km", altUnit = "miles", altToUnit = UnitConversion::kmToMiles, altFromUnit = UnitConversion::milesToKm)
        },
        instantPower = instantPower?.let {
            DataMetric(name = "Instant Power", value = it, unit = "watts")
        },
        averagePower = averagePower?.let {
            DataMetric(name = "Average Power", value = it, unit = "watts")
        },
        totalEnergy = totalEnergy?.let {
            DataMetric(name = "Expended Energy", value = it, unit = "kcal")
        },
        energyPerHour = energyPerHour?.let {
            DataMetric(name = "Energy per Hour", value = it, unit = "kcal/hr")
        },
        energyPerMinute = energyPerMinute?.let {
            DataMetric(name = "Energy per Minute", value = it, unit = "kcal/min")
        },
        heartRate = heartRate?.let {
            DataMetric(name = "Heart Rate", value = it, unit = "bpm")
        },
        totalElapsedTime = elapsedTime?.let {
            // The domain field elapsedTime feeds the client field totalElapsedTime. Only the names
            // differ; the value is passed through as seconds.
            DataMetric(name = "Total Elapsed Time", value = it, unit = "seconds")
        },
        activeElapsedTime = activeElapsedTime?.let {
            DataMetric(name = "Active Elapsed Time", value = it, unit = "seconds")
        },
       activeRemainingTime = activeRemainingTime?.let {
            DataMetric(name = "Active Remaining Time", value = it, unit = "seconds")
        },
        metabolicEquivalent = metabolicEquiv?.let {
            DataMetric(name = "Metabolic Equivalent", value = it, unit = "metabolic equivalent")
        }
    )
}
