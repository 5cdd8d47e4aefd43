/*
 * Collects indoor-bike readings over a workout and reports maximums and averages of them.
 * addMetricsData first hands each snapshot to SummaryMetrics, then appends its non-null readings
 * to the lists in the inherited dataSampleLists map, keyed by MetricSamples. The getters read the
 * inherited dataMaximums and dataAverages maps. getMetricValue uses metricSampleKeys to turn each
 * public Metrics entry into a sample key and picks the maximum or the average.
 */
package com.evritix.fitnessmachinesdk.domain.workout

class IndoorBikeSummaryMetrics(override var programId: Int = 0) :
    SummaryMetrics() {

        /**
         * These are the keys of the inherited sample, maximum and average maps, one for each kind
         * of reading collected.
         */
        private enum class MetricSamples {
            DISTANCE,
            RESISTANCE,
            CADENCE,
            SPEED,
            POWER,
            SPRINT_BURN_RATE
        }

        /**
         * Each entry maps to exactly one MetricSamples key in metricSampleKeys. The MAX_ and
         * AVERAGE_ entries of a pair share the same key.
         */
        enum class Metrics {
            TOTAL_DISTANCE,
            MAX_RESISTANCE,
            AVERAGE_RESISTANCE,
            MAX_CADENCE,
            AVERAGE_CADENCE,
            MAX_SPEED,
            AVERAGE_SPEED,
            MAX_POWER,
            AVERAGE_POWER,
            MAX_SPRINT_BURN_RATE,
            AVERAGE_SPRINT_BURN_RATE
        }

    /**
     * Seeds every key with an empty list and a 0 maximum and average. Because of this, the getters
     * return 0 before any data arrives, and the safe-call add in addMetricsData always finds a
     * list.
     */
    init {
        MetricSamples.entries.forEach { metric ->
            dataSampleLists[metric] = mutableListOf()
            dataMaximums[metric] = 0f
            dataAverages[metric] = 0f
        }
    }

    /**
     * Covers all eleven Metrics entries. TOTAL_DISTANCE reads the DISTANCE maximum, which is the
     * largest totalDistance seen, not a sum of the samples.
     */
    private val metricSampleKeys = mapOf(
        Metrics.TOTAL_DISTANCE to MetricSamples.DISTANCE,
        Metrics.MAX_RESISTANCE to MetricSamples.RESISTANCE,
        Metrics.AVERAGE_RESISTANCE to MetricSamples.RESISTANCE,
        Metrics.MAX_CADENCE to MetricSamples.CADENCE,
        Metrics.AVERAGE_CADENCE to MetricSamples.CADENCE,
        Metrics.MAX_SPEED to MetricSamples.SPEED,
        Metrics.AVERAGE_SPEED to MetricSamples.SPEED,
        Metrics.MAX_POWER to MetricSamples.POWER,
        Metrics.AVERAGE_POWER to MetricSamples.POWER,
        Metrics.MAX_SPRINT_BURN_RATE to MetricSamples.SPRINT_BURN_RATE,
        Metrics.AVERAGE_SPRINT_BURN_RATE to MetricSamples.SPRINT_BURN_RATE,
    )

    val totalDistance: Float get() { return getMetricValue(Metrics.TOTAL_DISTANCE) }
    val maxResistance: Float get() { return getMetricValue(Metrics.MAX_RESISTANCE) }
    val averageResistance: Float get() { return getMetricValue(Metrics.AVERAGE_RESISTANCE) }
    val maxCadence: Float get() { return getMetricValue(Metrics.MAX_CADENCE) }
    val averageCadence: Float get() { return getMetricValue(Metrics.AVERAGE_CADENCE) }
    val maxSpeed: Float get() { return getMetricValue(Metrics.MAX_SPEED) }
    val averageSpeed: Float get() { return getMetricValue(Metrics.AVERAGE_SPEED) }
    val maxPower: Float get() { return getMetricValue(Metrics.MAX_POWER) }
    val averagePower: Float get() { return getMetricValue(Metrics.AVERAGE_POWER) }
    val maxSprintBurnRate: Float get() { return getMetricValue(Metrics.MAX_SPRINT_BURN_RATE) }
    val averageSprintBurnRate: Float get() { return getMetricValue(Metrics.AVERAGE_SPRINT_BURN_RATE) }

    /**
     * super.addMetricsData runs before the bike samples are appended. A null field adds no sample,
     * so a missing reading does not pull an average toward zero.
     */
    fun addMetricsData(data : IndoorBikeRealtimeMetricsData) {
        super.addMetricsData(data)

        //Record instantaneous samples from the metrics data.
        data.totalDistance?.let { dataSampleLists[MetricSamples.DISTANCE]?.add(it) }
        data.resistanceLevel?.let { dataSampleLists[MetricSamples.RESISTANCE]?.add(it) }
        data.instantCadence?.let { dataSampleLists[MetricSamples.CADENCE]?.add(it) }
        data.instantSpeed?.let { dataSampleLists[MetricSamples.SPEED]?.add(it) }
        data.instantPower?.let { dataSampleLists[MetricSamples.POWER]?.add(it) }
        // energyPerHour is divided by 60 before it is stored. For example, 600 per hour is stored
        // as a sample of 10.
        data.energyPerHour?.let { dataSampleLists[MetricSamples.SPRINT_BURN_RATE]?.add(it / 60) }
    }

    /**
     * The DISTANCE fallback is never taken, because every Metrics entry has a key. A missing
     * maximum or average yields 0f.
     */
    private fun getMetricValue(metricType: Metrics): Float {
        val metricSample : MetricSamples = metricSampleKeys[metricType] ?: MetricSamples.DISTANCE
        when (metricType) {
            Metrics.TOTAL_DISTANCE,
            Metrics.MAX_RESISTANCE,
            Metrics.MAX_CADENCE,
            Metrics.MAX_SPEED,
            Metrics.MAX_POWER,
            Metrics.MAX_SPRINT_BURN_RATE -> {
                return dataMaximums[metricSample] ?: 0f
            }
            Metrics.AVERAGE_RESISTANCE,
            Metrics.AVERAGE_CADENCE,
            Metrics.AVERAGE_SPEED,
            Metrics.AVERAGE_POWER,
            Metrics.AVERAGE_SPRINT_BURN_RATE -> {
                return dataAverages[metricSample] ?: 0f
            }
        }
    }
}
