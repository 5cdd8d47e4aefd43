package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * An immutable class that holds a snapshot of the current data from the realtime metrics coming from the fitness machine.
 *
 * @property instantSpeed The [DataMetric] with the fitness machine's current "instant speed" value.
 * @property averageSpeed The [DataMetric] with the fitness machine's current "average speed" value.
 * @property totalDistance The [DataMetric] with the fitness machine's "total distance" value.
 * @property instantPower The [DataMetric] with the fitness machine's current "instant power" value.
 * @property averagePower The [DataMetric] with the fitness machine's current "average power" value.
 * @property totalEnergy The [DataMetric] with the fitness machine's current "total energy" value.
 * @property energyPerHour The [DataMetric] with the fitness machine's current "energy per hour" value.
 * @property energyPerMinute The [DataMetric] with the fitness machine's current "energy per minute" value.
 * @property heartRate The [DataMetric] with the fitness machine's current "heart rate" value.
 * @property totalElapsedTime The [DataMetric] with the fitness machine's current "elapsed time" value.
 * @property activeElapsedTime The [DataMetric] with the fitness machine's current "active elapsed time" value.
 * @property activeRemainingTime The [DataMetric] with the amount of active time remaining.
 * @property metabolicEquiv The [DataMetric] with the fitness machine's current "metabolic equivalent" value.
 */
open class RealtimeMetrics(
        open val instantSpeed:        DataMetric? = null,
        open val averageSpeed:        DataMetric? = null,
        open val totalDistance:       DataMetric? = null,
        open val instantPower:        DataMetric? = null,
        open val averagePower:        DataMetric? = null,
        open val totalEnergy:         DataMetric? = null,
        open val energyPerHour:       DataMetric? = null,
        open val energyPerMinute:     DataMetric? = null,
        open val heartRate:           DataMetric? = null,
        open val totalElapsedTime:    DataMetric? = null,
        open val activeElapsedTime:   DataMetric? = null,
        open val activeRemainingTime: DataMetric? = null,
        open val metabolicEquiv:      DataMetric? = null
) {
    /**
     * Every metric is nullable, and a missing one still gets its own line ending in "-> null", so
     * the output always has thirteen lines whatever the machine sent.
     */
    open fun toFormattedString(): String {
        val output = buildString {
            // Times come first, then speed, distance, power, energy, heart rate and metabolic
            // equivalent. This order differs from the constructor's, so keep it when comparing
            // logs or adding a field. A present metric is shown as its value, a space, then its
            // unit.
            appendLine(totalElapsedTime?.let    { "Total Elapsed Time -> ${it.value} ${it.unit}" }    ?: "Total Elapsed Time -> null")
            appendLine(activeElapsedTime?.let   { "Active Elapsed Time -> ${it.value} ${it.unit}" }   ?: "Active Elapsed Time -> null")
            appendLine(activeRemainingTime?.let { "Active Remaining Time -> ${it.value} ${it.unit}" } ?: "Active Remaining Time -> null")
            appendLine(instantSpeed?.let        { "Instant Speed -> ${it.value} ${it.unit}" }         ?: "Instant Speed -> null")
            appendLine(averageSpeed?.let        { "Average Speed -> ${it.value} ${it.unit}" }         ?: "Average Speed -> null")
            appendLine(totalDistance?.let       { "Total Distance -> ${it.value} ${it.unit}" }        ?: "Total Distance -> null")
            appendLine(instantPower?.let        { "Instant Power -> ${it.value} ${it.unit}" }         ?: "Instant Power -> null")
            appendLine(averagePower?.let        { "Average Power -> ${it.value} ${it.unit}" }         ?: "Average Power -> null")
            appendLine(totalEnergy?.let         { "Total Energy -> ${it.value} ${it.unit}" }          ?: "Total Energy -> null")
            appendLine(energyPerHour?.let       { "Energy/Hour -> ${it.value} ${it.unit}" }           ?: "Energy/Hour -> null")
            appendLine(energyPerMinute?.let     { "Energy/Minute -> ${it.value} ${it.unit}" }         ?: "Energy/Minute -> null")
            appendLine(heartRate?.let           { "Heart Rate -> ${it.value} ${it.unit}" }            ?: "Heart Rate -> null")
            appendLine(metabolicEquiv?.let      { "Metabolic Equiv -> ${it.value} ${it.unit}" }       ?: "Metabolic Equiv -> null")
        }
        return output
    }
}
