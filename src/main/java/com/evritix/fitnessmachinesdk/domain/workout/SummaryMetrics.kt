/*
 * Collects readings from a workout into keyed sample lists and turns them into summary figures for
 * burn rate and heart rate. Callers feed RealtimeMetricsData through addMetricsData, call process
 * to fill the averages and the total elapsed time, then read results through the four rate
 * properties; clear resets the counters for reuse. The sample lists, maximums and averages are
 * inherited maps keyed here by MetricSamples values.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

open class SummaryMetrics(
    open var programId: Int = 0,
    var start: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    var end: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    var elapsedActiveTime: Duration = 0.seconds,
    var elapsedTotalTime: Duration = 0.seconds,
    var calories: Float = 0.0f,
) : WorkoutMetrics() {

    private enum class MetricSamples {
        CALORIES,
        BURN_RATE,
        HEART_RATE
    }

    /**
     * Seeds an empty list and a zero maximum and average for every sample key. addMetricsData then
     * always finds a list to cast and append to, and the getters read 0 before any data arrives.
     */
    init {
        for (samples in MetricSamples.entries) {
            this.dataSampleLists[samples] = mutableListOf()
            this.dataMaximums[samples] = 0.0f
            this.dataAverages[samples] = 0.0f
        }
    }

    private enum class Metric {
        TOTAL_CALORIES,
        MAX_BURN_RATE,
        AVERAGE_BURN_RATE,
        MAX_HEART_RATE,
        AVERAGE_HEART_RATE
    }

    /**
     * TOTAL_CALORIES has no entry, so getMetricValue falls back to the CALORIES key, which its
     * branch does not read.
     */
    private val metricSampleKeys: Map<Metric, MetricSamples> = mapOf(
        Metric.MAX_BURN_RATE to MetricSamples.BURN_RATE,
        Metric.AVERAGE_BURN_RATE to MetricSamples.BURN_RATE,
        Metric.MAX_HEART_RATE to MetricSamples.HEART_RATE,
        Metric.AVERAGE_HEART_RATE to MetricSamples.HEART_RATE
    )

    val maxBurnRate: Float
        get() = getMetricValue(Metric.MAX_BURN_RATE)

    val averageBurnRate: Float
        get() = getMetricValue(Metric.AVERAGE_BURN_RATE)

    val maxHeartRate: Float
        get() = getMetricValue(Metric.MAX_HEART_RATE)

    val averageHeartRate: Float
        get() = getMetricValue(Metric.AVERAGE_HEART_RATE)

    fun addMetricsData(data: RealtimeMetricsData) {
        this.incrementSampleCount()

        // Converts an hourly rate to a per-minute rate, so 600 per hour is stored as 10. A null
        // reading adds no sample, although the sample count was already incremented.
        data.energyPerHour?.let { calsPerHour ->
            this.dataSampleLists[MetricSamples.BURN_RATE]?.let { list ->
                list as MutableList<Float>
                list.add(calsPerHour / 60.0f)
            }
        }

        data.heartRate?.let { heartRate ->
            this.dataSampleLists[MetricSamples.HEART_RATE]?.let { list ->
                list as MutableList<Float>
                list.add(heartRate)
            }
        }

    }

    override fun process() {
        super.process()

        // Zero readings are dropped before averaging, so [0, 120, 130] averages to 125, not about
        // 83. With no positive readings the average is 0. Because this runs after super.process,
        // this value is what stays under the heart-rate key.
        this.dataSampleLists[MetricSamples.HEART_RATE]?.let { list: List<Float> ->
            val trimmed = list.filter { it > 0.0 }

            this.dataAverages[MetricSamples.HEART_RATE] = if (trimmed.isNotEmpty()) trimmed.average().toFloat() else 0.0f
        }

        // Measured between the start and end wall-clock times in the system time zone, so a start
        // of 10:00 and an end of 10:45 give 45 minutes.
        elapsedTotalTime = end.toInstant(TimeZone.currentSystemDefault()) - start.toInstant(TimeZone.currentSystemDefault())
    }

    override fun clear() {
        super.clear()

        // programId, start and end keep their values.
        elapsedActiveTime = 0.seconds
        elapsedTotalTime = 0.seconds
        calories = 0.0f
    }

    private fun getMetricValue(metricType: Metric): Float {
        val samples = metricSampleKeys[metricType] ?: MetricSamples.CALORIES

        return when (metricType) {
            Metric.TOTAL_CALORIES -> {
                this.calories
            }

            Metric.MAX_BURN_RATE, Metric.MAX_HEART_RATE -> {
                // A missing key reads as 0.
                this.dataMaximums[samples] ?: 0.0f
            }

            Metric.AVERAGE_BURN_RATE, Metric.AVERAGE_HEART_RATE -> {
                this.dataAverages[samples] ?: 0.0f
            }
        }
    }

}
