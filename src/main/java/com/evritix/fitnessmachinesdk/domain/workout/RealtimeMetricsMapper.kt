/*
 * Converts parsed fitness machine records for cross trainers, indoor bikes and treadmills into the
 * domain's realtime metrics objects. Each conversion reads fields by flag from the record's
 * supportedValues map through one shared lookup, so any field the machine did not report becomes
 * null rather than a default. The mappings keep no state and can be called in any order. Only the
 * indoor bike mapping derives a value; the others copy fields across one to one.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.CrossTrainerDto
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FlagField
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.IndoorBikeDto
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.RealtimeDto
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.TreadmillDto
import com.evritix.fitnessmachinesdk.data.workout.UnitConversion

/**
 * Holds no fields, so the same mappings may be reused by any caller without setup.
 */
internal object RealtimeMetricsMapper {

    /**
     * Returns null when the field is absent from supportedValues or its stored value is null. For
     * example, a record holding HEART_RATE with value 120f gives 120f, and one lacking HEART_RATE
     * gives null.
     */
    private fun RealtimeDto.getValue(field: FlagField): Float? {
        return this.supportedValues[field]?.value
    }

    /**
     * Adds step rate, stride count, elevation, incline and resistance fields to the shared ones.
     * Unlike the indoor bike mapping, energyPerMinute has no fallback here, so a machine that
     * reports only the hourly energy rate leaves it null.
     */
    internal fun CrossTrainerDto.toMetricsData(): CrossTrainerRealtimeMetricsData {
        return CrossTrainerRealtimeMetricsData(
            instantSpeed = getValue(FlagField.INSTANT_SPEED),
            averageSpeed = getValue(FlagField.AVERAGE_SPEED),
            totalDistance = getValue(FlagField.TOTAL_DISTANCE),
            instantPower = getValue(FlagField.INSTANT_POWER),
            averagePower = getValue(FlagField.AVERAGE_POWER),
            totalEnergy = getValue(FlagField.EXPENDED_ENERGY),
            energyPerHour = getValue(FlagField.ENERGY_PER_HOUR),
            energyPerMinute = getValue(FlagField.ENERGY_PER_MINUTE),
            heartRate = getValue(FlagField.HEART_RATE),
            elapsedTime = getValue(FlagField.ELAPSED_TIME),
            activeRemainingTime = getValue(FlagField.REMAINING_TIME),
            metabolicEquiv = getValue(FlagField.METABOLIC_EQUIV),
            stepsPerMinute = getValue(FlagField.STEP_PER_MINUTE),
            averageStepRate = getValue(FlagField.AVERAGE_STEP_RATE),
            strideCount = getValue(FlagField.STRIDE_COUNT),
            positiveElevationGain = getValue(FlagField.ELEVATION_GAIN_POSITIVE),
            negativeElevationGain = getValue(FlagField.ELEVATION_GAIN_NEGATIVE),
            inclination = getValue(FlagField.INCLINATION),
            rampAngleSetting = getValue(FlagField.RAMP_ANGLE_SETTING),
            resistanceLevel = getValue(FlagField.RESISTANCE_LEVEL)
        )
    }

    /**
     * Adds cadence and resistance to the shared speed, power, energy and time fields.
     * energyPerMinute uses the hourly value, passed through UnitConversion.minutesToHours, only
     * when no per-minute value is reported, and stays null if neither is present.
     */
    internal fun IndoorBikeDto.toMetricsData(): IndoorBikeRealtimeMetricsData {
        return IndoorBikeRealtimeMetricsData(
            instantSpeed = getValue(FlagField.INSTANT_SPEED),
            averageSpeed = getValue(FlagField.AVERAGE_SPEED),
            totalDistance = getValue(FlagField.TOTAL_DISTANCE),
            instantPower = getValue(FlagField.INSTANT_POWER),
            averagePower = getValue(FlagField.AVERAGE_POWER),
            totalEnergy = getValue(FlagField.EXPENDED_ENERGY),
            energyPerHour = getValue(FlagField.ENERGY_PER_HOUR),
            // Falls back to the hourly rate, converted, when no per-minute value is reported
            energyPerMinute = getValue(FlagField.ENERGY_PER_MINUTE)
                ?: getValue(FlagField.ENERGY_PER_HOUR)?.let { UnitConversion.minutesToHours(it) },
            heartRate = getValue(FlagField.HEART_RATE),
            elapsedTime = getValue(FlagField.ELAPSED_TIME),
            activeRemainingTime = getValue(FlagField.REMAINING_TIME),
            metabolicEquiv = getValue(FlagField.METABOLIC_EQUIV),
            instantCadence = getValue(FlagField.INSTANT_CADENCE),
            averageCadence = getValue(FlagField.AVERAGE_CADENCE),
            resistanceLevel = getValue(FlagField.RESISTANCE_LEVEL)
        )
    }

    /**
     * There is no instant or average power here. Power comes only from POWER_OUTPUT and belt force
     * from FORCE_ON_BELT, alongside pace, incline and elevation. As with the cross trainer,
     * energyPerMinute is null unless the machine reports it directly.
     */
    internal fun TreadmillDto.toMetricsData(): TreadmillRealtimeMetricsData {
        return TreadmillRealtimeMetricsData(
            instantSpeed = getValue(FlagField.INSTANT_SPEED),
            averageSpeed = getValue(FlagField.AVERAGE_SPEED),
            totalDistance = getValue(FlagField.TOTAL_DISTANCE),
            totalEnergy = getValue(FlagField.EXPENDED_ENERGY),
            energyPerHour = getValue(FlagField.ENERGY_PER_HOUR),
            energyPerMinute = getValue(FlagField.ENERGY_PER_MINUTE),
            heartRate = getValue(FlagField.HEART_RATE),
            elapsedTime = getValue(FlagField.ELAPSED_TIME),
            activeRemainingTime = getValue(FlagField.REMAINING_TIME),
            metabolicEquiv = getValue(FlagField.METABOLIC_EQUIV),
            inclination = getValue(FlagField.INCLINATION),
            rampAngleSetting = getValue(FlagField.RAMP_ANGLE_SETTING),
            positiveElevationGain = getValue(FlagField.ELEVATION_GAIN_POSITIVE),
            negativeElevationGain = getValue(FlagField.ELEVATION_GAIN_NEGATIVE),
            instantPace = getValue(FlagField.INSTANT_PACE),
            averagePace = getValue(FlagField.AVERAGE_PACE),
            forceOnBelt = getValue(FlagField.FORCE_ON_BELT),
            powerOutput = getValue(FlagField.POWER_OUTPUT)
        )
    }
}
