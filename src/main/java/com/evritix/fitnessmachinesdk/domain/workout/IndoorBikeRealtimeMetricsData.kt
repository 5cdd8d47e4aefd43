/*
 * Holds one snapshot of indoor-bike workout readings. The shared fields go up to
 * RealtimeMetricsData, while cadence and resistance are kept here. Every value is nullable.
 * defaultInstance gives a snapshot with every field at zero. clone builds a new snapshot that
 * replaces only six time, distance and energy fields and carries every other field over from this
 * instance.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion

class IndoorBikeRealtimeMetricsData(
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
    val instantCadence: Float? = null,
    val averageCadence: Float? = null,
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
    metabolicEquiv = metabolicEquiv
) {
    companion object {
        /**
         * Every field, including the three bike-only ones, is set to 0f rather than left null, so
         * a reader of this instance gets a number for each metric.
         */
        fun defaultInstance() = IndoorBikeRealtimeMetricsData(
            instantSpeed = 0f,
            averageSpeed = 0f,
            totalDistance = 0f,
            instantCadence = 0f,
            averageCadence = 0f,
            resistanceLevel = 0f,
            instantPower = 0f,
            averagePower = 0f,
            heartRate = 0f,
            elapsedTime = 0f,
            activeElapsedTime = 0f,
            activeRemainingTime = 0f,
            energyPerHour = 0f,
            energyPerMinute = 0f,
            totalEnergy = 0f,
            metabolicEquiv = 0f
        )
    }

    /**
     * A null argument keeps this instance's value, so clone can update a field but never clear it
     * to null. averageSpeed, cadence, resistance, power, heart rate, activeRemainingTime and
     * metabolicEquiv are always copied unchanged.
     */
    override fun clone(
        instantSpeed: Float?,
        elapsedTime: Float?,
        activeElapsedTime: Float?,
        totalEnergy: Float?,
        totalDistance: Float?,
        energyPerHour: Float?
    ): IndoorBikeRealtimeMetricsData {
        return IndoorBikeRealtimeMetricsData(
            instantSpeed = instantSpeed ?: this.instantSpeed,
            averageSpeed = this.averageSpeed,
            instantCadence = this.instantCadence,
            averageCadence = this.averageCadence,
            resistanceLevel = this.resistanceLevel,
            instantPower = this.instantPower,
            averagePower = this.averagePower,
            heartRate = this.heartRate,
            totalDistance = totalDistance ?: this.totalDistance,
            elapsedTime = elapsedTime ?: this.elapsedTime,
            activeElapsedTime = activeElapsedTime ?: this.activeElapsedTime,
            activeRemainingTime = this.activeRemainingTime,
            totalEnergy = totalEnergy ?: this.totalEnergy,
            energyPerHour = energyPerHour ?: this.energyPerHour,
            energyPerMinute = energyPerHour?.let { UnitConversion.minutesToHours(it) } ?: this.energyPerMinute,
            metabolicEquiv = this.metabolicEquiv
        )
    }
}
