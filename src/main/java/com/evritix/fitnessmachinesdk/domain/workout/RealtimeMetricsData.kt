/*
 * Holds one snapshot of realtime workout metrics as thirteen nullable Float fields, where null
 * means the value was not supplied. defaultInstance gives an all-zero snapshot, clone builds a
 * copy with some fields replaced, and toString renders every field on one line. The class is open
 * and clone is internal and open, so subtypes can add fields and extend the copy.
 */
package com.evritix.fitnessmachinesdk.domain.workout

open class RealtimeMetricsData(val instantSpeed: Float? = null,
                               val averageSpeed: Float? = null,
                               val totalDistance: Float? = null,
                               val instantPower: Float? = null,
                               val averagePower: Float? = null,
                               val totalEnergy: Float? = null,
                               val energyPerHour: Float? = null,
                               val energyPerMinute: Float? = null,
                               val heartRate: Float? = null,
                               val elapsedTime: Float? = null,
                               val activeElapsedTime: Float? = null,
                               val activeRemainingTime: Float? = null,
                               val metabolicEquiv: Float? = null) {
    companion object {
        /**
         * Every field is 0f rather than null, so a caller starting from this instance gets
         * concrete values instead of absent ones.
         */
        fun defaultInstance() = RealtimeMetricsData(0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f)
    }
    /**
     * Each parameter replaces its field only when non-null; passing null keeps the current value,
     * so clone cannot reset a field to null. Fields without a parameter, such as averageSpeed or
     * heartRate, are copied unchanged. Example: clone(elapsedTime = 30f) on an instance with
     * elapsedTime 12f yields 30f and leaves everything else equal.
     */
    internal open fun clone(
        instantSpeed: Float? = null,
        elapsedTime: Float? = null,
        activeElapsedTime: Float? = null,
        totalEnergy: Float? = null,
        totalDistance: Float? = null,
        energyPerHour: Float? = null,) =
        RealtimeMetricsData(
            instantSpeed ?: this.instantSpeed,
            averageSpeed,
            totalDistance ?: this.totalDistance,
            instantPower,
            averagePower,
            totalEnergy ?: this.totalEnergy,
            energyPerHour ?: this.energyPerHour,
            energyPerMinute,
            heartRate,
            elapsedTime ?: this.elapsedTime,
            activeElapsedTime ?: this.activeElapsedTime,
            activeRemainingTime,
            metabolicEquiv
        )

    override fun toString(): String {
        return "instantSpeed: $instantSpeed, averageSpeed: $averageSpeed, totalDistance: $totalDistance, " +
                "instantPower: $instantPower, averagePower: $averagePower, totalEnergy: $totalEnergy, " +
                "energyPerHour: $energyPerHour, energyPerMinute: $energyPerMinute, heartRate: $heartRate," +
                " elapsedTime: $elapsedTime, activeElapsedTime: $activeElapsedTime, activeRemainingTime: " +
                "$activeRemainingTime, metabolicEquiv: $metabolicEquiv"
    }

}
