package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Summary of a cross trainer workout: the shared summary plus distance and the maximum and
 * average of speed, step rate, inclination, ramp angle, resistance and power.
 */
class CrossTrainerSummaryMetrics(override var programId: Int = 0) : SummaryMetrics() {

    /**
     * Keys for the per-sample lists; each is read as its maximum and its average.
     */
    private enum class MetricSamples {
        DISTANCE,
        SPEED,
        STEP_RATE,
        INCLINATION,
        RAMP_ANGLE,
        RESISTANCE,
        POWER,
    }

    /**
     * Every key gets its list before data arrives, as addMetricsData only appends to existing
     * lists.
     */
    init {
        MetricSamples.entries.forEach { metric ->
            dataSampleLists[metric] = mutableListOf()
            dataMaximums[metric] = 0f
            dataAverages[metric] = 0f
        }
    }

    /** Distance samples are cumulative, so the largest one is the total. */
    val totalDistance: Float get() = max(MetricSamples.DISTANCE)
    val maxSpeed: Float get() = max(MetricSamples.SPEED)
    val averageSpeed: Float get() = average(MetricSamples.SPEED)
    val maxStepsPerMinute: Float get() = max(MetricSamples.STEP_RATE)
    val averageStepsPerMinute: Float get() = average(MetricSamples.STEP_RATE)
    val maxInclination: Float get() = max(MetricSamples.INCLINATION)
    val averageInclination: Float get() = average(MetricSamples.INCLINATION)
    val maxRampAngle: Float get() = max(MetricSamples.RAMP_ANGLE)
    val averageRampAngle: Float get() = average(MetricSamples.RAMP_ANGLE)
    val maxResistance: Float get() = max(MetricSamples.RESISTANCE)
    val averageResistance: Float get() = average(MetricSamples.RESISTANCE)
    val maxPower: Float get() = max(MetricSamples.POWER)
    val averagePower: Float get() = average(MetricSamples.POWER)

    /**
     * Only non-null fields add a sample.
     */
    fun addMetricsData(data: CrossTrainerRealtimeMetricsData) {
        super.addMetricsData(data)

        data.totalDistance?.let { dataSampleLists[MetricSamples.DISTANCE]?.add(it) }
        data.instantSpeed?.let { dataSampleLists[MetricSamples.SPEED]?.add(it) }
        data.stepsPerMinute?.let { dataSampleLists[MetricSamples.STEP_RATE]?.add(it) }
        data.inclination?.let { dataSampleLists[MetricSamples.INCLINATION]?.add(it) }
        data.rampAngleSetting?.let { dataSampleLists[MetricSamples.RAMP_ANGLE]?.add(it) }
        data.resistanceLevel?.let { dataSampleLists[MetricSamples.RESISTANCE]?.add(it) }
        data.instantPower?.let { dataSampleLists[MetricSamples.POWER]?.add(it) }
    }

    private fun max(samples: MetricSamples): Float = dataMaximums[samples] ?: 0f

    private fun average(samples: MetricSamples): Float = dataAverages[samples] ?: 0f
}
