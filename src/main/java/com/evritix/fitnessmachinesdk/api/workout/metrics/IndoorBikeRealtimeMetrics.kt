/*
 * Holds one indoor bike snapshot. The three bike metrics stay in this class, and the thirteen
 * shared ones go to RealtimeMetrics by position. In that call metabolicEquiv comes last, not where
 * it is declared here, so a change to either parameter list must keep the two orders matched. As a
 * data class, its equals and copy cover all sixteen constructor properties.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * Realtime metrics of an indoor bike: the shared metrics plus cadence and resistance. A metric the
 * machine did not report is null.
 */
data class IndoorBikeRealtimeMetrics internal constructor(
    val instantCadence: DataMetric? = null,
    val averageCadence: DataMetric? = null,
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
    /**
     * Each bike metric adds one line after the shared text: "Name -> value unit" from its
     * DataMetric, or "Name -> null" when the machine did not report it. appendLine ends every line
     * with a newline.
     */
    override fun toFormattedString() = buildString {
        append(super.toFormattedString())
        appendLine(instantCadence?.let { "Instant Cadence -> ${it.value} ${it.unit}" } ?: "Instant Cadence -> null")
        appendLine(averageCadence?.let { "Average Cadence -> ${it.value} ${it.unit}" } ?: "Average Cadence -> null")
        appendLine(resistanceLevel?.let { "Resistance Level -> ${it.value} ${it.unit}" } ?: "Resistance Level -> null")
    }
}
