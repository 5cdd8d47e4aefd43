/*
 * Byte codes and parameter layouts for fitness machine status notifications. Each enum maps a raw
 * byte to an entry through fromValue, and any unmatched byte falls back to its Reserved entry.
 * FitnessMachineStatusOpCode also records, per opcode, a size, a parameter count and the Kotlin
 * class of the decoded parameter. MachineStatusData pairs an opcode with that decoded value
 * through StatusData and casts it back to a typed form on request.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import kotlin.reflect.KClass

object FitnessMachineStatusData {
    enum class ControlInformation(val value: Byte) {
        Reserved(0),
        Stop(1),
        Pause(2);

        companion object {
            /**
             * A byte matching no entry returns Reserved, the same result as byte 0, so an unknown
             * code cannot be told apart from Reserved.
             */
            fun fromValue(value: Byte) =
                ControlInformation.entries.find { it.value == value } ?: Reserved
        }
    }

    enum class SpinDownStatus(val value: Byte) {
        Reserved(0),
        SpinDownRequested(1),
        Success(2),
        Error(3),
        StopPedaling(4);

        companion object {
            /**
             * Same fallback: any unlisted byte, for example 5, becomes Reserved.
             */
            fun fromValue(value: Byte) = entries.find { it.value == value } ?: Reserved
        }
    }

    /**
     * Opcodes without parameters keep the defaults of size 0, numParams 0 and a null type.
     */
    enum class FitnessMachineStatusOpCode(
        val value: Byte,
        val size: Int = 0,
        val numParams: Int = 0,
        val type: KClass<*>? = null
    ) {
        Reserved(0),
        Reset(0x01),
        StoppedOrPausedByUser(0x02, size = 1, numParams = 1, type = ControlInformation::class),
        StoppedBySafetyKey(0x03),
        StartedOrResumedByUser(0x04),
        TargetSpeedChanged(0x05, size = 2, numParams = 1, type = UInt::class),
        TargetInclineChanged(0x06, size = 2, numParams = 1, type = Int::class),
        TargetResistanceChanged(0x07, size = 1, numParams = 1, type = UInt::class),
        TargetPowerChanged(0x08, size = 2, numParams = 1, type = Int::class),
        TargetHeartRateChanged(0x09, size = 1, numParams = 1, type = UInt::class),
        TargetedExpendedEnergyChanged(0x0A, size = 2, numParams = 1, type = UInt::class),
        TargetedNumberOfStepsChanged(0x0B, size = 2, numParams = 1, type = UInt::class),
        TargetedNumberOfStridesChanged(0x0C, size = 2, numParams = 1, type = UInt::class),
        TargetedDistanceChanged(0x0D, size = 3, numParams = 1, type = UInt::class),
        TargetedTrainingTimeChanged(0x0E, size = 2, numParams = 1, type = UInt::class),
        TargetedTimeInTwoHRZonesChanged(0x0F, size = 2, numParams = 1, type = UInt::class),
        TargetedTimeInThreeHRZonesChanged(0x10, size = 2, numParams = 1, type = UInt::class),
        TargetedTimeInFiveHRZonesChanged(0x11, size = 2, numParams = 1, type = UInt::class),
        /**
         * Six bytes hold four values here, so a per-value width cannot be worked out as size
         * divided by numParams.
         */
        IndoorBikeSimulationParamsChanged(
            0x12,
            size = 6,
            numParams = 4,
            type = IndoorBikeSimulationParams::class
        ),
        WheelCircumferencesChanged(0x13, size = 2, numParams = 1, type = UInt::class),
        /**
         * The type is fully qualified because this entry's name is the same as the nested
         * SpinDownStatus enum.
         */
        SpinDownStatus(0x14, size = 1, numParams = 1, type = FitnessMachineStatusData.SpinDownStatus::class),
        TargetedCadenceChanged(0x15, size = 2, numParams = 1, type = UInt::class),
        /**
         * An Int literal of 0xFF is out of Byte range, so it is converted with toByte(); the
         * stored value is -1, which equals a raw byte of 0xFF in fromValue.
         */
        ControlPermissionLost(0xFF.toByte());

        companion object {
            fun fromValue(value: Byte) = entries.find { it.value == value } ?: Reserved
        }
    }

    data class IndoorBikeSimulationParams(
        val windSpeed: Int,
        val grade: Int,
        val coefficientRollingResistance: Int,
        val windResistance: Int
    )

    class MachineStatusData : StatusData {
        constructor(opcode: FitnessMachineStatusOpCode, value: Any?) : super(opcode, value)

        /**
         * The cast to Any? makes the delegation resolve to the (opcode, value) constructor, not
         * back to this one.
         */
        constructor(opcode: FitnessMachineStatusOpCode, controlInfo: ControlInformation) :
            this(opcode, controlInfo as Any?)

        constructor(opcode: FitnessMachineStatusOpCode, spinDownStatus: SpinDownStatus) :
            this(opcode, spinDownStatus as Any?)

        constructor(opcode: FitnessMachineStatusOpCode, simulationParams: IndoorBikeSimulationParams) :
            this(opcode, simulationParams as Any?)

        /**
         * Each accessor is an unchecked cast that throws if value holds another type or is null,
         * so callers must check the opcode first.
         */
        val controlInformationValue get() = value as ControlInformation
        val spinDownStatusValue get() = value as SpinDownStatus
        val indoorBikeSimParamsValue get() = value as IndoorBikeSimulationParams
    }
}
