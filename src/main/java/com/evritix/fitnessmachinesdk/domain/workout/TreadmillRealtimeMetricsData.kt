/*
 * Holds one snapshot of treadmill readings. The common fields are passed up to
 * RealtimeMetricsData, and eight treadmill fields such as inclination and pace are kept here. Any
 * field may be null when no value is present. clone produces an updated copy for chosen fields,
 * toString extends the base text, and defaultInstance gives an all-zero snapshot.
 */
package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Treadmill-specific real-time metrics data
 *
 */
class TreadmillRealtimeMetricsData(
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
    val inclination: Float? = null,
    val rampAngleSetting: Float? = null,
    val positiveElevationGain: Float? = null,
    val negativeElevationGain: Float? = null,
    val instantPace: Float? = null,
    val averagePace: Float? = null,
    val forceOnBelt: Float? = null,
    val powerOutput: Float? = null,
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
    override fun toString(): String {
        // Builds on the base text and appends each treadmill field as a name and value pair. A
        // missing field prints as null.
        var baseValue = super.toString()

        baseValue += ", inclination: $inclination, rampAngleSetting: $rampAngleSetting, positiveElevationGain: $positiveElevationGain, negativeElevationGain: $negativeElevationGain, instantPace: $instantPace, averagePace: $averagePace, forceOnBelt: $forceOnBelt, powerOutput: $powerOutput"

        return baseValue
    }

    /**
     * Only the six named fields can be replaced. A null argument keeps the current value, so clone
     * can never clear a field to null. Passing 5f for instantSpeed and null for the rest gives a
     * copy with speed 5 and everything else unchanged.
     */
    override fun clone(
        instantSpeed: Float?,
        elapsedTime: Float?,
        activeElapsedTime: Float?,
        totalEnergy: Float?,
        totalDistance: Float?,
        energyPerHour: Float?
    ): TreadmillRealtimeMetricsData {
        // The treadmill fields after metabolicEquiv are passed by position, so they land in the
        // constructor's declaration order from inclination to powerOutput. Reordering those
        // parameters would silently swap values between them.
        return TreadmillRealtimeMetricsData(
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
            this.inclination,
            this.rampAngleSetting,
            this.positiveElevationGain,
            this.negativeElevationGain,
            this.instantPace,
            this.averagePace,
            this.forceOnBelt,
            this.powerOutput,
        )
    }

    companion object {
        /**
         * Builds a new instance on each call. Its fields are 0 rather than null, so code that
         * skips null readings treats them as real values. Fed to
         * TreadmillAggregateWorkoutMetrics.addMetricsData, it sets distance to 0 and adds a 0 pace
         * sample.
         */
        fun defaultInstance() = TreadmillRealtimeMetricsData(
            instantSpeed = 0.0f,
            averageSpeed = 0.0f,
            totalDistance = 0.0f,
            instantPower = 0.0f,
            averagePower = 0.0f,
            totalEnergy = 0.0f,
            energyPerHour = 0.0f,
            energyPerMinute = 0.0f,
            heartRate = 0.0f,
            elapsedTime = 0.0f,
            activeElapsedTime = 0.0f,
            activeRemainingTime = 0.0f,
            metabolicEquiv = 0.0f,
            inclination = 0.0f,
            rampAngleSetting = 0.0f,
            positiveElevationGain = 0.0f,
            negativeElevationGain = 0.0f,
            instantPace = 0.0f,
            averagePace = 0.0f,
            forceOnBelt = 0.0f,
            powerOutput = 0.0f,
        )
    }
}
