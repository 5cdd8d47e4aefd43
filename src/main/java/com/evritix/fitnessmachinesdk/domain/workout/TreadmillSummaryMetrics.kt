/*
 * Accumulates treadmill realtime samples and turns them into summary figures. addMetricsData
 * appends each non-null field to one of five sample lists held in the inherited dataSampleLists
 * map. process runs the base processing and then replaces the average pace. Each getter maps a
 * Metric to its sample key and reads either the inherited maximums map or the averages map.
 */
package com.evritix.fitnessmachinesdk.domain.workout

class TreadmillSummaryMetrics(final override var programId: Int = 0) : SummaryMetrics() {
	/**
	 * Every Metric has an entry here. TOTAL_DISTANCE reads the DISTANCE maximum, because
	 * getMetricValue groups it with the MAX_ metrics.
	 */
	private val metricSampleKeys = mapOf(
		Metric.TOTAL_DISTANCE to MetricSamples.DISTANCE,
		Metric.MAX_SPEED to MetricSamples.SPEED,
		Metric.AVERAGE_SPEED to MetricSamples.SPEED,
		Metric.MAX_PACE to MetricSamples.PACE,
		Metric.AVERAGE_PACE to MetricSamples.PACE,
		Metric.MAX_INCLINATION to MetricSamples.INCLINATION,
		Metric.AVERAGE_INCLINATION to MetricSamples.INCLINATION,
		Metric.MAX_RAMP_ANGLE to MetricSamples.RAMP_ANGLE,
		Metric.AVERAGE_RAMP_ANGLE to MetricSamples.RAMP_ANGLE
	)
	
	enum class Metric {
		TOTAL_DISTANCE,
		MAX_SPEED,
		AVERAGE_SPEED,
		MAX_PACE,
		AVERAGE_PACE,
		MAX_INCLINATION,
		AVERAGE_INCLINATION,
		MAX_RAMP_ANGLE,
		AVERAGE_RAMP_ANGLE
	}

	/**
	 * Seeds every sample key with an empty list and a zero maximum and average. Adds therefore
	 * always find a list, and getters return 0 before any processing.
	 */
	init {
		MetricSamples.entries.forEach { key ->
			dataSampleLists[key] = mutableListOf()
			dataMaximums[key] = 0.0f
			dataAverages[key] = 0.0f
		}
	}

	fun getTotalDistance() : Float =
		getMetricValue(Metric.TOTAL_DISTANCE)

	fun getMaxSpeed() : Float =
		getMetricValue(Metric.MAX_SPEED)

	fun getAverageSpeed() : Float =
		getMetricValue(Metric.AVERAGE_SPEED)

	fun getMaxPace() : Float =
		getMetricValue(Metric.MAX_PACE)

	fun getAveragePace() : Float =
		getMetricValue(Metric.AVERAGE_PACE)

	fun getMaxInclination() : Float =
		getMetricValue(Metric.MAX_INCLINATION)

	fun getAverageInclination() : Float =
		getMetricValue(Metric.AVERAGE_INCLINATION)

	fun getMaxRampAngle() : Float =
		getMetricValue(Metric.MAX_RAMP_ANGLE)

	fun getAverageRampAngle() : Float =
		getMetricValue(Metric.AVERAGE_RAMP_ANGLE)

	fun addMetricsData(data: TreadmillRealtimeMetricsData) {
		super.addMetricsData(data)
		
		// A null field adds nothing, so the five lists can differ in length.
		data.totalDistance?.let { dataSampleLists[MetricSamples.DISTANCE]?.add(it) }
		data.instantSpeed?.let { dataSampleLists[MetricSamples.SPEED]?.add(it) }
		data.instantPace?.let { dataSampleLists[MetricSamples.PACE]?.add(it) }
		data.inclination?.let { dataSampleLists[MetricSamples.INCLINATION]?.add(it) }
		data.rampAngleSetting?.let { dataSampleLists[MetricSamples.RAMP_ANGLE]?.add(it) }
	}

	override fun process() {
		super.process()
		val totalDistance = getTotalDistance()
		// With zero distance the division would give Infinity, so the average pace is set to 0
		// instead.
		if (totalDistance > 0.0f) {
			// Whole seconds of active time per unit of distance. For example, 600 s over 2.0 gives
			// 300.0, and 600.9 s still counts as 600.
			dataAverages[MetricSamples.PACE] = elapsedActiveTime.inWholeSeconds.div(totalDistance)
		} else {
			dataAverages[MetricSamples.PACE] = 0.0f
		}
	}
	
	private fun getMetricValue(metricType: Metric): Float {
		// The DISTANCE fallback is not reached, because metricSampleKeys covers every Metric.
		val sampleKey = metricSampleKeys[metricType] ?: MetricSamples.DISTANCE
		return when (metricType) {
			Metric.TOTAL_DISTANCE, Metric.MAX_SPEED, Metric.MAX_PACE, Metric.MAX_INCLINATION, Metric.MAX_RAMP_ANGLE -> {
				dataMaximums[sampleKey] ?: 0.0f
			}
			
			Metric.AVERAGE_SPEED, Metric.AVERAGE_PACE, Metric.AVERAGE_INCLINATION, Metric.AVERAGE_RAMP_ANGLE -> {
				dataAverages[sampleKey] ?: 0.0f
			}
		}
	}
	
	private enum class MetricSamples {
		DISTANCE,
		SPEED,
		PACE,
		INCLINATION,
		RAMP_ANGLE
	}
}
