/*
 * Decodes a status notification: byte 0 is an op code, and any bytes after it are that op code's
 * parameter. deserializeOpCode maps byte 0 to an enum entry. status is built once at construction
 * from the inherited opCode, and getStatus picks a decoder by the parameter type that the entry
 * declares: a sized numeric read, a one-byte control-information or spin-down lookup, or a null
 * value.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.protocol.ByteUtil

class FitnessMachineStatusSerializer(
    rawData: ByteArray,
) : StatusSerializer(rawData) {
    /**
     * Scans the entries in declaration order and returns the first one whose byte matches. A byte
     * with no match throws RuntimeException, and an empty rawData throws from first().
     */
    override fun deserializeOpCode(): OpCode {
        for (opCode in FitnessMachineStatusData.FitnessMachineStatusOpCode.values()) {
            if (rawData.first() == opCode.value) {
                return OpCode(opCode, opCode.value)
            }
        }

        throw RuntimeException(
            "op code ${rawData.first().toInt()} not found - supported op codes: ${FitnessMachineStatusData.FitnessMachineStatusOpCode.values()}",
        )
    }

    /**
     * Computed as a property initializer, so decoding happens when the serializer is constructed,
     * and any exception from reading the parameter bytes is thrown by the constructor.
     */
    val status = getStatus(opCode)

    private fun getStatus(opCode: OpCode): FitnessMachineStatusData.MachineStatusData {
        val statusEnum =
            FitnessMachineStatusData.FitnessMachineStatusOpCode.fromValue(opCode.value)
        return when (statusEnum.type) {
            Int::class, UInt::class -> getIntStatus(statusEnum)
            FitnessMachineStatusData.ControlInformation::class -> getControlInfoStatus(statusEnum)
            FitnessMachineStatusData.SpinDownStatus::class -> getSpinDownStatus(statusEnum)
            else -> FitnessMachineStatusData.MachineStatusData(statusEnum, null)
        }
    }

    private fun getIntStatus(opCode: FitnessMachineStatusData.FitnessMachineStatusOpCode): FitnessMachineStatusData.MachineStatusData {
        val value =
            when (opCode.size) {
                1 -> ByteUtil.decodeUint8(rawData, STATUS_PARAM_OFFSET)
                // For Int-typed codes a 16-bit result of 0x8000 or more is read as two's
                // complement: 0xFFFE (65534) becomes 65534 − 65536 = −2, while a UInt-typed code
                // keeps 65534.
                2 -> ByteUtil.reverseDecodeUint16(rawData, STATUS_PARAM_OFFSET).let { if (opCode.type == Int::class && it >= 0x8000) it - 0x10000 else it }
                // A 3-byte parameter is zero-extended and read with the 32-bit decoder. Sizes outside 1 to 4 give a
                // null value.
                3 -> ByteUtil.reverseDecodeUint32(rawData.copyOf(STATUS_PARAM_OFFSET + 3).copyOf(STATUS_PARAM_OFFSET + 4), STATUS_PARAM_OFFSET)
                4 -> ByteUtil.reverseDecodeUint32(rawData, STATUS_PARAM_OFFSET)
                else -> null
            }

        return FitnessMachineStatusData.MachineStatusData(opCode, value)
    }

    private fun getControlInfoStatus(opCode: FitnessMachineStatusData.FitnessMachineStatusOpCode): FitnessMachineStatusData.MachineStatusData {
        // Reads one byte at offset 1, so a notification holding only the op code fails here with
        // an index error.
        val controlInformation = FitnessMachineStatusData.ControlInformation.fromValue(rawData[STATUS_PARAM_OFFSET])
        return FitnessMachineStatusData.MachineStatusData(opCode, controlInformation)
    }

    private fun getSpinDownStatus(opCode: FitnessMachineStatusData.FitnessMachineStatusOpCode): FitnessMachineStatusData.MachineStatusData {
        val spinDownStatus = FitnessMachineStatusData.SpinDownStatus.fromValue(rawData[STATUS_PARAM_OFFSET])
        return FitnessMachineStatusData.MachineStatusData(opCode, spinDownStatus)
    }

    private fun getIndoorBikeSimParams(opCode: FitnessMachineStatusData.FitnessMachineStatusOpCode): FitnessMachineStatusData.MachineStatusData = TODO("Not yet implemented")

    override fun serialize(dto: Any): ByteArray {
        TODO("Not yet implemented")
    }

    override fun deserialize(raw: ByteArray): Any {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Byte 0 holds the op code, so every parameter read starts at byte 1.
         */
        const val STATUS_PARAM_OFFSET = 1
    }
}
