/*
 * Turns a decoded fitness machine status notification from FitnessMachineStatusSerializer into a
 * domain value. That value pairs a MachineStatusOpCode with an untyped payload. The enum mirrors
 * FitnessMachineStatusOpCode by byte value. getMachineStatus takes the op code byte from
 * serializer.opCode and selects the payload field from serializer.status based on status.id.
 * Callers must check id before they cast value.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusData.FitnessMachineStatusOpCode
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusSerializer

/**
 * The runtime type of value depends on which status field getMachineStatus picked. Because value
 * is a var, a holder can replace it after construction.
 */
class MachineStatus(
    val id: MachineStatusOpCode,
    var value: Any? = null
) {
    /**
     * Each entry reuses the byte of the FitnessMachineStatusOpCode entry with the same name, so
     * conversion goes through the byte only. A new op code needs a matching entry in both enums.
     */
    enum class MachineStatusOpCode(val value: Byte) {
        Reserved(FitnessMachineStatusOpCode.Reserved.value),
        Reset(FitnessMachineStatusOpCode.Reset.value),
        StoppedOrPausedByUser(FitnessMachineStatusOpCode.StoppedOrPausedByUser.value),
        StoppedBySafetyKey(FitnessMachineStatusOpCode.StoppedBySafetyKey.value),
        StartedOrResumedByUser(FitnessMachineStatusOpCode.StartedOrResumedByUser.value),
        TargetSpeedChanged(FitnessMachineStatusOpCode.TargetSpeedChanged.value),
        TargetInclineChanged(FitnessMachineStatusOpCode.TargetInclineChanged.value),
        TargetResistanceChanged(FitnessMachineStatusOpCode.TargetResistanceChanged.value),
        TargetPowerChanged(FitnessMachineStatusOpCode.TargetPowerChanged.value),
        TargetHeartRateChanged(FitnessMachineStatusOpCode.TargetHeartRateChanged.value),
        TargetedExpendedEnergyChanged(FitnessMachineStatusOpCode.TargetedExpendedEnergyChanged.value),
        TargetedNumberOfStepsChanged(FitnessMachineStatusOpCode.TargetedNumberOfStepsChanged.value),
        TargetedNumberOfStridesChanged(FitnessMachineStatusOpCode.TargetedNumberOfStridesChanged.value),
        TargetedDistanceChanged(FitnessMachineStatusOpCode.TargetedDistanceChanged.value),
        TargetedTrainingTimeChanged(FitnessMachineStatusOpCode.TargetedTrainingTimeChanged.value),
        TargetedTimeInTwoHRZonesChanged(FitnessMachineStatusOpCode.TargetedTimeInTwoHRZonesChanged.value),
        TargetedTimeInThreeHRZonesChanged(FitnessMachineStatusOpCode.TargetedTimeInThreeHRZonesChanged.value),
        TargetedTimeInFiveHRZonesChanged(FitnessMachineStatusOpCode.TargetedTimeInFiveHRZonesChanged.value),
        IndoorBikeSimulationParamsChanged(FitnessMachineStatusOpCode.IndoorBikeSimulationParamsChanged.value),
        WheelCircumferencesChanged(FitnessMachineStatusOpCode.WheelCircumferencesChanged.value),
        SpinDownStatus(FitnessMachineStatusOpCode.SpinDownStatus.value),
        TargetedCadenceChanged(FitnessMachineStatusOpCode.TargetedCadenceChanged.value),
        ControlPermissionLost(FitnessMachineStatusOpCode.ControlPermissionLost.value);

        companion object {
            /**
             * Scans the entries in declaration order. A byte that matches no entry becomes
             * Reserved rather than throwing. If two entries shared a byte, the first one would
             * win.
             */
            fun fromValue(value: Byte): MachineStatusOpCode {
                return entries.find { it.value == value } ?: Reserved
            }
        }
    }
    companion object {
        /**
         * The result's id comes from serializer.opCode, while the choice of payload depends on the
         * separate serializer.status.id.
         */
        fun getMachineStatus(serializer: FitnessMachineStatusSerializer): MachineStatus {
            val opCode = MachineStatusOpCode.fromValue(serializer.opCode.value)
            val status = serializer.status
            val statusOpCode = serializer.status.id
            // Any id not listed, such as Reset, StoppedBySafetyKey, StartedOrResumedByUser or
            // ControlPermissionLost, falls through to status.value.
            when (statusOpCode) {
                FitnessMachineStatusOpCode.StoppedOrPausedByUser -> return MachineStatus(opCode, status.controlInformationValue)
                FitnessMachineStatusOpCode.IndoorBikeSimulationParamsChanged -> return MachineStatus(opCode,status.indoorBikeSimParamsValue)
                FitnessMachineStatusOpCode.SpinDownStatus -> return MachineStatus(opCode, status.spinDownStatusValue)
                // Every target-changed and wheel-circumference status carries status.intValue as
                // its payload.
                FitnessMachineStatusOpCode.TargetSpeedChanged,
                FitnessMachineStatusOpCode.TargetInclineChanged,
                FitnessMachineStatusOpCode.TargetResistanceChanged,
                FitnessMachineStatusOpCode.TargetPowerChanged,
                FitnessMachineStatusOpCode.TargetHeartRateChanged,
                FitnessMachineStatusOpCode.TargetedExpendedEnergyChanged,
                FitnessMachineStatusOpCode.TargetedNumberOfStepsChanged,
                FitnessMachineStatusOpCode.TargetedNumberOfStridesChanged,
                FitnessMachineStatusOpCode.TargetedDistanceChanged,
                FitnessMachineStatusOpCode.TargetedTrainingTimeChanged,
                FitnessMachineStatusOpCode.TargetedTimeInTwoHRZonesChanged,
                FitnessMachineStatusOpCode.TargetedTimeInThreeHRZonesChanged,
                FitnessMachineStatusOpCode.TargetedTimeInFiveHRZonesChanged,
                FitnessMachineStatusOpCode.WheelCircumferencesChanged,
                FitnessMachineStatusOpCode.TargetedCadenceChanged -> return MachineStatus(
                    opCode,
                    status.intValue
                )
                else -> return MachineStatus(opCode, status.value)
            }
        }
    }
}
