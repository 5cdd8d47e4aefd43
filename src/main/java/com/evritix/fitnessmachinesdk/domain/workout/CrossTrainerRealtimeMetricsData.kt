/*
 * Holds one cross trainer frame. The thirteen shared metrics are passed by name to
 * RealtimeMetricsData, so their order here does not matter. The eight cross trainer metrics are
 * kept in this class as read-only values. CrossTrainerSummaryMetrics.addMetricsData turns these
 * fields into samples for its maximums and averages. clone can change only instantSpeed,
 * elapsedTime, activeElapsedTime, totalEnergy, totalDistance and energyPerHour. Because it uses
 * ?:, clone can never reset a field to null. For example, clone(8f, null, null, null, null, null)
 * changes instantSpeed to 8.0 and keeps every other field, cross trainer ones included.
 */
package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Cross trainer frame metrics: the shared fields go to RealtimeMetricsData, and steps, strides,
 * elevation, incline, ramp angle and resistance are kept here.
 */
class CrossTrainerRealtimeMetricsData(
    instantSpeed: Float? = null,
    averageSpeed: Float? = null,
    totalDistance: Float? = null,
    instantPower: Float? = null,
    averagePower: Float? = null,
    totalEnergy: Float? = null,
    energyPerHour: Float? = null,
    energyPerMinute: Float? = null,
    heartRate: Float? = null,
    elapsedTime: Float? = null,
    activeElapsedTime: Float? = null,
    activeRemainingTime: Float? = null,
    metabolicEquiv: Float? = null,
    val stepsPerMinute: Float? = null,
    val averageStepRate: Float? = null,
    val strideCount: Float? = null,
    val positiveElevationGain: Float? = null,
    val negativeElevationGain: Float? = null,
    val inclination: Float? = null,
    val rampAngleSetting: Float? = null,
    val resistanceLevel: Float? = null,
) : RealtimeMetricsData(
    instantSpeed = instantSpeed,
    averageSpeed = averageSpeed,
    totalDistance = totalDistance,
    instantPower = instantPower,
    averagePower = averagePower,
    totalEnergy = totalEnergy,
    energyPerHour = energyPerHour,
    energyPerMinute = energyPerMinute,
    heartRate = heartRate,
    elapsedTime = elapsedTime,
    activeElapsedTime = activeElapsedTime,
    activeRemainingTime = activeRemainingTime,
    metabolicEquiv = metabolicEquiv,
) {
    /**
     * Appends the eight cross trainer fields to the shared text as ", name: value", in the order
     * they are declared. Kotlin templates print a missing field as "null" and a Float with its
     * decimal, so a strideCount of 120f prints "strideCount: 120.0". A field added to the
     * constructor does not appear here unless it is added to this string.
     */
    override fun toString(): String =
        super.toString() + ", stepsPerMinute: $stepsPerMinute, averageStepRate: $averageStepRate, " +
            "strideCount: $strideCount, positiveElevationGain: $positiveElevationGain, " +
            "negativeElevationGain: $negativeElevationGain, inclination: $inclination, " +
            "rampAngleSetting: $rampAngleSetting, resistanceLevel: $resistanceLevel"

    /**
     * A non-null argument replaces its field and null keeps it; the cross trainer fields are
     * copied unchanged.
     */
    override fun clone(
        instantSpeed: Float?,
        elapsedTime: Float?,
        activeElapsedTime: Float?,
        totalEnergy: Float?,
        totalDistance: Float?,
        energyPerHour: Float?
    ): CrossTrainerRealtimeMetricsData = CrossTrainerRealtimeMetricsData(
        instantSpeed = instantSpeed ?: this.instantSpeed,
        averageSpeed = this.averageSpeed,
        totalDistance = totalDistance ?: this.totalDistance,
        instantPower = this.instantPower,
        averagePower = this.averagePower,
        totalEnergy = totalEnergy ?: this.totalEnergy,
        energyPerHour = energyPerHour ?: this.energyPerHour,
        energyPerMinute = this.energyPerMinute,
        heartRate = this.heartRate,
        elapsedTime = elapsedTime ?: this.elapsedTime,
        activeElapsedTime = activeElapsedTime ?: this.activeElapsedTime,
        activeRemainingTime = this.activeRemainingTime,
        metabolicEquiv = this.metabolicEquiv,
        stepsPerMinute = this.stepsPerMinute,
        averageStepRate = this.averageStepRate,
        strideCount = this.strideCount,
        positiveElevationGain = this.positiveElevationGain,
        negativeElevationGain = this.negativeElevationGain,
        inclination = this.inclination,
        rampAngleSetting = this.rampAngleSetting,
        resistanceLevel = this.resistanceLevel,
    )
}
