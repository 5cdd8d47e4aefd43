/*
 * Merges partial realtime metrics packets from a fitness machine into a complete snapshot by
 * carrying forward the last known value of every field that a new packet leaves null. Each of the
 * three overloads, for indoor bike, treadmill and cross trainer data, follows the same path: seed
 * the stored snapshot if none exists, build a new snapshot from the incoming values with stored
 * values as fallbacks, then store and return it. All three overloads share one stored snapshot, so
 * each result depends on every earlier call on the same instance.
 */
package com.evritix.fitnessmachinesdk.domain.workout

class RealtimeMetricsDataAccumulator {
    /**
     * Holds the last merged snapshot, typed as the common base so every overload can read the
     * shared fields; it stays unset until the first accumulate call.
     */
    private lateinit var accumulatedRealtimeMetrics: RealtimeMetricsData

    /**
     * For example, if one packet brings instantSpeed 20 with heartRate null and the next brings
     * heartRate 120 with instantSpeed null, the second call returns speed 20 and heart rate 120.
     */
    fun accumulate(metrics: IndoorBikeRealtimeMetricsData): IndoorBikeRealtimeMetricsData {
        // Seeding with a default-constructed instance gives the first call something to fall back
        // on, so its missing fields take that instance's defaults instead of failing on an unset
        // lateinit.
        if (::accumulatedRealtimeMetrics.isInitialized.not()) {
            accumulatedRealtimeMetrics = IndoorBikeRealtimeMetricsData()
        }
        // The first ten arguments are positional, so they depend on the constructor's parameter
        // order; the rest are named.
        return IndoorBikeRealtimeMetricsData(
            metrics.instantSpeed ?: accumulatedRealtimeMetrics.instantSpeed,
            metrics.averageSpeed ?: accumulatedRealtimeMetrics.averageSpeed,
            metrics.totalDistance ?: accumulatedRealtimeMetrics.totalDistance,
            metrics.instantPower ?: accumulatedRealtimeMetrics.instantPower,
            metrics.averagePower ?: accumulatedRealtimeMetrics.averagePower,
            metrics.totalEnergy ?: accumulatedRealtimeMetrics.totalEnergy,
            metrics.energyPerHour ?: accumulatedRealtimeMetrics.energyPerHour,
            metrics.energyPerMinute ?: accumulatedRealtimeMetrics.energyPerMinute,
            metrics.heartRate ?: accumulatedRealtimeMetrics.heartRate,
            metrics.elapsedTime ?: accumulatedRealtimeMetrics.elapsedTime,
            activeElapsedTime = metrics.activeElapsedTime ?: accumulatedRealtimeMetrics.activeElapsedTime,
            activeRemainingTime = metrics.activeRemainingTime ?: accumulatedRealtimeMetrics.activeRemainingTime,
            metabolicEquiv = metrics.metabolicEquiv ?: accumulatedRealtimeMetrics.metabolicEquiv,
            instantCadence = metrics.instantCadence ?: (accumulatedRealtimeMetrics as? IndoorBikeRealtimeMetricsData)?.instantCadence,
            averageCadence = metrics.averageCadence ?: (accumulatedRealtimeMetrics as? IndoorBikeRealtimeMetricsData)?.averageCadence,
            resistanceLevel = metrics.resistanceLevel ?: (accumulatedRealtimeMetrics as? IndoorBikeRealtimeMetricsData)?.resistanceLevel
        ).also {
            // Storing the merged result, not the raw packet, lets a field keep its last reported
            // value across any number of later packets that omit it.
            this.accumulatedRealtimeMetrics = it
        }
    }

    /**
     * Uses the same merge as the bike overload, but reads the treadmill-only fields through a hard
     * cast of the stored snapshot.
     */
    fun accumulate(metrics: TreadmillRealtimeMetricsData): TreadmillRealtimeMetricsData {
        if (::accumulatedRealtimeMetrics.isInitialized.not()) {
            // On a fresh instance this seeding makes the stored snapshot a treadmill instance,
            // which the casts below then expect.
            accumulatedRealtimeMetrics = TreadmillRealtimeMetricsData()
        }
        // The casts below assume the stored snapshot was produced by this overload, which holds
        // when the instance receives only treadmill data.
        return TreadmillRealtimeMetricsData(
            metrics.instantSpeed ?: accumulatedRealtimeMetrics.instantSpeed,
            metrics.averageSpeed ?: accumulatedRealtimeMetrics.averageSpeed,
            metrics.totalDistance ?: accumulatedRealtimeMetrics.totalDistance,
            metrics.instantPower ?: accumulatedRealtimeMetrics.instantPower,
            metrics.averagePower ?: accumulatedRealtimeMetrics.averagePower,
            metrics.totalEnergy ?: accumulatedRealtimeMetrics.totalEnergy,
            metrics.energyPerHour ?: accumulatedRealtimeMetrics.energyPerHour,
            metrics.energyPerMinute ?: accumulatedRealtimeMetrics.energyPerMinute,
            metrics.heartRate ?: accumulatedRealtimeMetrics.heartRate,
            metrics.elapsedTime ?: accumulatedRealtimeMetrics.elapsedTime,
            activeElapsedTime = metrics.activeElapsedTime ?: accumulatedRealtimeMetrics.activeElapsedTime,
            activeRemainingTime = metrics.activeRemainingTime ?: accumulatedRealtimeMetrics.activeRemainingTime,
            metabolicEquiv = metrics.metabolicEquiv ?: accumulatedRealtimeMetrics.metabolicEquiv,
            inclination = metrics.inclination ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).inclination,
            rampAngleSetting = metrics.rampAngleSetting ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).rampAngleSetting,
            positiveElevationGain = metrics.positiveElevationGain ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).positiveElevationGain,
            negativeElevationGain = metrics.negativeElevationGain ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).negativeElevationGain,
            instantPace = metrics.instantPace ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).instantPace,
            averagePace = metrics.averagePace ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).averagePace,
            forceOnBelt = metrics.forceOnBelt ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).forceOnBelt,
            powerOutput = metrics.powerOutput ?: (accumulatedRealtimeMetrics as TreadmillRealtimeMetricsData).powerOutput
        ).also {
            // Replacing the stored snapshot here means the next call of any overload falls back to
            // these treadmill values.
            accumulatedRealtimeMetrics = it
        }
    }

    /**
     * Same merge again, for cross trainer packets, adding step, stride, elevation, incline and
     * resistance fields.
     */
    fun accumulate(metrics: CrossTrainerRealtimeMetricsData): CrossTrainerRealtimeMetricsData {
        if (::accumulatedRealtimeMetrics.isInitialized.not()) {
            // The seed must be a cross trainer instance so the casts that read the
            // machine-specific fields work on the first call.
            accumulatedRealtimeMetrics = CrossTrainerRealtimeMetricsData()
        }
        // As with the treadmill overload, the machine-specific fallbacks cast the stored snapshot
        // and assume it came from this overload.
        return CrossTrainerRealtimeMetricsData(
            metrics.instantSpeed ?: accumulatedRealtimeMetrics.instantSpeed,
            metrics.averageSpeed ?: accumulatedRealtimeMetrics.averageSpeed,
            metrics.totalDistance ?: accumulatedRealtimeMetrics.totalDistance,
            metrics.instantPower ?: accumulatedRealtimeMetrics.instantPower,
            metrics.averagePower ?: accumulatedRealtimeMetrics.averagePower,
            metrics.totalEnergy ?: accumulatedRealtimeMetrics.totalEnergy,
            metrics.energyPerHour ?: accumulatedRealtimeMetrics.energyPerHour,
            metrics.energyPerMinute ?: accumulatedRealtimeMetrics.energyPerMinute,
            metrics.heartRate ?: accumulatedRealtimeMetrics.heartRate,
            metrics.elapsedTime ?: accumulatedRealtimeMetrics.elapsedTime,
            activeElapsedTime = metrics.activeElapsedTime ?: accumulatedRealtimeMetrics.activeElapsedTime,
            activeRemainingTime = metrics.activeRemainingTime ?: accumulatedRealtimeMetrics.activeRemainingTime,
            metabolicEquiv = metrics.metabolicEquiv ?: accumulatedRealtimeMetrics.metabolicEquiv,
            stepsPerMinute = metrics.stepsPerMinute ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).stepsPerMinute,
            averageStepRate = metrics.averageStepRate ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).averageStepRate,
            strideCount = metrics.strideCount ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).strideCount,
            positiveElevationGain = metrics.positiveElevationGain ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).positiveElevationGain,
            negativeElevationGain =  metrics.negativeElevationGain ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).negativeElevationGain,
            inclination = metrics.inclination ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).inclination,
            rampAngleSetting = metrics.rampAngleSetting ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).rampAngleSetting,
            resistanceLevel = metrics.resistanceLevel ?: (accumulatedRealtimeMetrics as CrossTrainerRealtimeMetricsData).resistanceLevel
        ).also {
            // From here on, values a later packet omits are filled from this merged cross trainer
            // snapshot.
            accumulatedRealtimeMetrics = it
        }
    }
}
