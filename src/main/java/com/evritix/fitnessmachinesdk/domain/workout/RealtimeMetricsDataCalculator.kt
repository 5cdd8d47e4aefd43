/*
 * Fills gaps in realtime metrics for cross trainers, indoor bikes and treadmills: each
 * calculateAll overload copies a snapshot field by field into a new object, keeping reported
 * values and substituting computed ones where they are missing. Bike energy is estimated from
 * power, while treadmill and cross trainer energy is estimated from speed, incline and a default
 * body weight through a VO2 and MET model in the companion object. Active time comes from the
 * shared MetricsManagerTimeProvider, which update() also samples into prevSampleTime and
 * currentSampleTime. Several fallback calculators return null, so fields that rely on them stay
 * null when the machine omits them.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import kotlin.time.Duration
import kotlin.time.DurationUnit

class RealtimeMetricsDataCalculator(
    private val timeProvider: MetricsManagerTimeProvider)
{
    /**
     * Both sample times start at Duration.ZERO and change only in update(), which shifts the
     * current sample into the previous one.
     */
    private var prevSampleTime = Duration.ZERO
    private var currentSampleTime = Duration.ZERO


    /**
     * Have sample collection code set a value once at the start of processing
     * */
    fun update() {
        // The order matters: the old current time must move to prevSampleTime before the provider
        // is read again, or the earlier sample is lost.
        prevSampleTime = currentSampleTime
        currentSampleTime = timeProvider.workoutActiveElapsedTime
    }


    /**
     *  Returns a new instance with missing or zero energy values and other missing metrics filled in from calculated values.
     *  */

    fun calculateAll(metrics: CrossTrainerRealtimeMetricsData,  activeElapsedTime: Float? = null): CrossTrainerRealtimeMetricsData {
            // Energy per hour and per minute are recomputed when the reported value is null or
            // exactly 0f; a missing instantSpeed counts as 0f, giving 0 energy, and inclination is
            // truncated to an Int, so 2.7 becomes 2. A missing activeElapsedTime is taken from the
            // provider in whole seconds, so 90.7 s becomes 90f, and a missing inclination becomes
            // 0f.
            return CrossTrainerRealtimeMetricsData(
                instantSpeed = metrics.instantSpeed,
                averageSpeed = metrics.averageSpeed,
                totalDistance = metrics.totalDistance,
                instantPower = metrics.instantPower,
                averagePower = metrics.averagePower ,
                totalEnergy = metrics.totalEnergy,
                energyPerHour = metrics.energyPerHour?.takeIf { it != 0f } ?: calculateEnergyPerHourTread(metrics.instantSpeed ?: 0f, metrics.inclination?.toInt() ?: 0),
                energyPerMinute = metrics.energyPerMinute?.takeIf { it != 0f } ?: calculateEnergyPerMinuteTread(metrics.instantSpeed ?: 0f, metrics.inclination?.toInt() ?: 0),
                heartRate = metrics.heartRate,
                elapsedTime = metrics.elapsedTime ,
                activeElapsedTime = metrics.activeElapsedTime ?: timeProvider.workoutActiveElapsedTime.inWholeSeconds.toFloat() ,
                activeRemainingTime = metrics.activeRemainingTime ?: calculateRemainingTimeSeconds(),
                metabolicEquiv = metrics.metabolicEquiv,
                stepsPerMinute = metrics.stepsPerMinute,
                averageStepRate = metrics.averageStepRate,
                strideCount = metrics.strideCount ,
                positiveElevationGain = metrics.positiveElevationGain ?: calculatePositiveElevationGain(),
                negativeElevationGain = metrics.negativeElevationGain ?: calculateNegativeElevationGain(),
                inclination = metrics.inclination ?: 0f,
                rampAngleSetting = metrics.rampAngleSetting,
                resistanceLevel = metrics.resistanceLevel
            )
    }
    fun calculateAll(metrics: IndoorBikeRealtimeMetricsData): IndoorBikeRealtimeMetricsData {
        // Unlike the treadmill and cross trainer overloads, energy is recomputed only when null,
        // so a reported 0f is kept. The energy fallbacks read metrics.instantPower, not the
        // calculated power, so with no reported power both energy fields stay null.
        return IndoorBikeRealtimeMetricsData(
            instantSpeed = metrics.instantSpeed,
            averageSpeed = metrics.averageSpeed,
            totalDistance = metrics.totalDistance ?: calculateTotalDistance(),
            instantPower = metrics.instantPower ?: calculateInstantPower(),
            averagePower = metrics.averagePower,
            totalEnergy = metrics.totalEnergy,
            energyPerHour = metrics.energyPerHour ?: calculateEnergyPerHourBike(metrics.instantPower),
            energyPerMinute = metrics.energyPerMinute ?: calculateEnergyPerMinuteBike(metrics.instantPower),
            heartRate = metrics.heartRate,
            elapsedTime = metrics.elapsedTime,
            activeElapsedTime = metrics.activeElapsedTime ?: timeProvider.workoutActiveElapsedTime.inWholeSeconds.toFloat(),
            activeRemainingTime = metrics.activeRemainingTime ?: calculateRemainingTimeSeconds(),
            metabolicEquiv = metrics.metabolicEquiv,
            instantCadence = metrics.instantCadence,
            averageCadence = metrics.averageCadence ,
            resistanceLevel = metrics.resistanceLevel
        )
    }


    /**
     * Returns a new instance with missing or zero energy values and other missing metrics filled in from calculated values. */
    fun calculateAll(metrics: TreadmillRealtimeMetricsData, activeElapsedTime: Float? = null): TreadmillRealtimeMetricsData {
        // Uses the same energy and time fallbacks as the cross trainer overload; in addition a
        // missing instantPace is derived from instantSpeed and stays null when speed is null or
        // 0f.
        return TreadmillRealtimeMetricsData(
            instantSpeed = metrics.instantSpeed,
            averageSpeed = metrics.averageSpeed ,
            totalDistance = metrics.totalDistance,
            instantPower = metrics.instantPower,
            averagePower = metrics.averagePower,
            totalEnergy = metrics.totalEnergy ,
            energyPerHour = metrics.energyPerHour?.takeIf { it != 0f } ?: calculateEnergyPerHourTread(metrics.instantSpeed ?: 0f, metrics.inclination?.toInt() ?: 0),
            energyPerMinute = metrics.energyPerMinute?.takeIf { it != 0f } ?: calculateEnergyPerMinuteTread(metrics.instantSpeed ?: 0f, metrics.inclination?.toInt() ?: 0),
            heartRate = metrics.heartRate,
            elapsedTime = metrics.elapsedTime,
            activeElapsedTime = metrics.activeElapsedTime ?: timeProvider.workoutActiveElapsedTime.inWholeSeconds.toFloat(),
            activeRemainingTime = metrics.activeRemainingTime ?: calculateRemainingTimeSeconds(),
            metabolicEquiv = metrics.metabolicEquiv ,
            inclination = metrics.inclination ?: 0f ,
            rampAngleSetting = metrics.rampAngleSetting,
            positiveElevationGain = metrics.positiveElevationGain ?: calculatePositiveElevationGain(),
            negativeElevationGain = metrics.negativeElevationGain ?: calculateNegativeElevationGain(),
            instantPace = metrics.instantPace ?: calculateInstantPace(metrics.instantSpeed),
            averagePace = metrics.averagePace,
            forceOnBelt = metrics.forceOnBelt,
            powerOutput = metrics.powerOutput
        )
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Metrics Power
    ////////////////////////////////////////////////////////////////////////////////////////

    fun calculateInstantPower(): Float? {
        // Returns null, so the bike overload's instantPower fallback leaves the field null.
        return null
    }

    fun calculateEnergyPerHourBike(powerWatts: Float?): Float? {
        // Chains from the per-minute value, which itself comes from calories per second, then
        // scales by MINUTES_PER_HOUR; a null power returns null instead of zero.
        return powerWatts?.let { (calculateEnergyPerMinuteBike(it) ?: 0f) * UnitConversion.MINUTES_PER_HOUR }
    }

    fun calculateEnergyPerMinuteBike(powerWatts: Float?): Float? {
        // Example: 200 W × 0.00118333 ≈ 0.2367 calories per second, then multiplied by
        // SECONDS_PER_MINUTE.
        return powerWatts?.let { calculateCalsPerSecBike(it) * UnitConversion.SECONDS_PER_MINUTE }
    }

    fun calculateEnergyPerHourTread(speedKph: Float, incline: Int?, userWeightLbs: Float = DEFAULT_USER_WEIGHT): Float {
        return  calculateEnergyPerMinuteTread(speedKph, incline, userWeightLbs) * UnitConversion.MINUTES_PER_HOUR
    }

    fun calculateEnergyPerMinuteTread(speedKph: Float, incline: Int?, userWeightLbs: Float = DEFAULT_USER_WEIGHT): Float {
        // Speed is converted from kph to mph before the VO2 model, whose speed bands are in mph; a
        // null incline counts as 0 percent grade and weight defaults to 165 lbs.
        return calculateCalsPerSecMetEquivTread(UnitConversion.kmToMiles(speedKph), incline ?: 0, userWeightLbs) * UnitConversion.SECONDS_PER_MINUTE
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Pace
    ////////////////////////////////////////////////////////////////////////////////////////

    fun calculateInstantPace(speedKph: Float?) = speedKph?.takeIf { it != 0f }?.let{ UnitConversion.hoursToSeconds(1/it) }
    
    

    ////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Time & Distance
    ////////////////////////////////////////////////////////////////////////////////////////

    fun calculateTotalDistance(): Float? {
        return null
    }

    fun calculateActiveElapsedTimeSeconds(): Float {
        // Keeps fractional seconds, unlike calculateAll, which truncates with inWholeSeconds: 90.7
        // s stays 90.7f here.
        return timeProvider.workoutActiveElapsedTime.toDouble(DurationUnit.SECONDS).toFloat()
    }

    fun calculateTotalElapsedTimeSeconds(): Float {
        return timeProvider.workoutTotalElapsedTime.toDouble(DurationUnit.SECONDS).toFloat()
    }

    fun calculateRemainingTimeSeconds(): Float? {
        // Returns null, so every calculateAll overload leaves activeRemainingTime null unless the
        // machine reports it.
        return null
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Elevation
    ////////////////////////////////////////////////////////////////////////////////////////


    fun calculatePositiveElevationGain(): Float? {
        // Returns null, so the treadmill and cross trainer overloads keep positiveElevationGain
        // null when it is not reported.
        return null
    }


    fun calculateNegativeElevationGain(): Float? {
        return null
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Power Output
    ////////////////////////////////////////////////////////////////////////////////////////

    fun calculatePowerOutput(): Float? {
        return null
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Ramp Angle
    ////////////////////////////////////////////////////////////////////////////////////////

    fun calculateRampAngleSetting(): Float? {
        return null
    }


    companion object {
        private const val BURN_RATE_COEFFICIENT = 0.00118333f
        /**
         * Body weight in pounds used by the treadmill energy methods whenever the caller passes no
         * weight.
         */
        private const val DEFAULT_USER_WEIGHT = 165f

        private fun calculateCalsPerSecBike(powerWatts: Float): Float {
            return powerWatts.times(BURN_RATE_COEFFICIENT)
        }
        
        // cals/second MetEquiv i.e. treadmill. Speed must already be converted from KPH to MPH.
        private fun calculateCalsPerSecMetEquivTread(speedMph: Float, incline: Int, bodyWeightLbs: Float): Float {
            // Zero or negative speed returns 0 calories regardless of incline; for positive speed
            // the chain is VO2, then METs, then calories per second.
            if (speedMph <= 0f) { return 0f }
            return calculateCalsPerSecMetEquivTread(calculateMets(calculateVO2(speedMph, incline.toFloat())), bodyWeightLbs)
        }

        private fun calculateCalsPerSecMetEquivTread(mets: Float, bodyWeightLbs: Float): Float {
            // Example: 3.314 METs at 165 lbs gives 3.314 × 165 / 2.1 ≈ 260.4, which is then
            // divided by SECONDS_PER_HOUR to get a per-second rate.
            return mets * bodyWeightLbs / 2.1f / UnitConversion.SECONDS_PER_HOUR
        }
        
        private fun calculateMets(vo2: Float): Float {
            // Example: a VO2 of 11.6 divided by 3.5 gives about 3.314 METs.
            return (vo2 / 3.5f)
        }


        // Piecewise VO2 estimate by speed band; grade is given in percent
        protected fun calculateVO2(speedMph: Float, gradePercent: Float): Float {
            // Grade arrives in percent and is scaled to a fraction, so 5 becomes 0.05.
            val gradeAsPercentDecimal = gradePercent * .01f
            fun calculateVO2_1(): Float { return 3.5f + 2.7f * speedMph + gradeAsPercentDecimal * speedMph * 48.2f }
            fun calculateVO2_2(): Float { return (315.0f * gradeAsPercentDecimal + 12.1f * speedMph - 31.5f) - gradeAsPercentDecimal * speedMph * 36.2f }
            fun calculateVO2_3(): Float { return 3.5f + 5.4f * speedMph + gradeAsPercentDecimal * speedMph * 24.1f }
            val speed = speedMph.toDouble()
            // Below 3.73 mph the first formula applies, below 5.22 mph the second, otherwise the
            // third. At 0 grade the bands nearly meet: 3.73 mph gives 13.57 with the first and
            // 13.63 with the second. Examples: 3 mph at 5 percent gives 3.5 + 8.1 + 0.05 × 3 ×
            // 48.2 = 18.83; 4 mph at 0 gives 12.1 × 4 − 31.5 = 16.9; 6 mph at 0 gives 3.5 + 32.4 =
            // 35.9.
            return when {
                speed < 3.73 -> calculateVO2_1()
                speed < 5.22 -> calculateVO2_2()
                else -> calculateVO2_3()
            }
        }

        private fun calculateTotalCalories(caloriesPerSecond: Float, intervalDurationSeconds: Long): Float {
            // The interval total is rate times duration, with the Long seconds widened to Float:
            // 0.25 cal/s over 120 s gives 30.
            return caloriesPerSecond * intervalDurationSeconds
        }
    }
}
