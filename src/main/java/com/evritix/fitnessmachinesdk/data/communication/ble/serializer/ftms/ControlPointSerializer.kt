/*
 * Turns control point commands into byte arrays and reads reply packets. serialize puts the
 * command's one-byte op code first, then zero, one or two parameter bytes depending on the op
 * code. Replies are read piecewise: isResponsePacket checks byte 0, then getRequestCode and
 * getResultCode map bytes 1 and 2 back to enum entries, throwing on unknown values.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.Serializer

object ControlPointSerializer : Serializer<ControlPointDto> {
    /**
     * Byte 0 is compared with the Response op code, byte 1 is read as an OpCode and byte 2 as a
     * ResultCode.
     */
    private const val INDEX_RESPONSE_CODE: Int = 0
    private const val INDEX_REQUEST_CODE: Int = 1
    private const val INDEX_RESULT_CODE: Int = 2

    /**
     * Each entry stores its wire value as a byte; 0x06 has no entry, so fromByte rejects it.
     */
    enum class OpCode(value: Int) {
        // DO NOT CHANGE THESE VALUES
        RequestControl(0x00),
        Reset(0x01),
        SetTargetSpeed(0x02),
        SetTargetIncline(0x03),
        SetTargetResistance(0x04),
        SetTargetPower(0x05),
        StartResumeWorkout(0x07),
        StopPauseWorkout(0x08),
        /**
         * 0x80 converts to byte -128, the same value a raw 0x80 byte has in a ByteArray, so
         * comparisons still match.
         */
        Response(0x80);

        companion object {
            fun getByte(id: OpCode): Byte {
                for (opCode in values()) {
                    if (opCode.value == id.value) {
                        return opCode.value
                    }
                }
                throw RuntimeException("No matching op code!")
            }

            /**
             * Linear search over the entries; any byte without an entry, such as 0x06 or 0x09,
             * throws RuntimeException.
             */
            fun fromByte(b: Byte): OpCode {
                for (opCode in values()) {
                    if (opCode.value == b) {
                        return opCode
                    }
                }
                throw RuntimeException("No OpCode matching $b")
            }
        }

        private val value: Byte = value.toByte() // BLE Op Codes are single byte
    }

    enum class ResultCode(value: Int) {
        Reserved(0x00),
        Success(0x01),
        NotSupported(0x02),
        IncorrectParameter(0x03),
        OperationFailed(0x04),
        ControlNotAllowed(0x05);

        companion object {
            /**
             * Any byte outside 0x00..0x05 throws RuntimeException, which propagates to the caller.
             */
            fun fromByte(b: Byte): ResultCode {
                for (rc in ResultCode.values()) {
                    if (rc.value == b) {
                        return rc
                    }
                }
                throw RuntimeException("No ResultCode matching $b")
            }
        }

        private val value: Byte = value.toByte() // BLE result codes are single byte
    }

    override fun serialize(dto: ControlPointDto): ByteArray {
        val opCode = dto.opCode
        val param = dto.param
        val opCodeByte = OpCode.getByte(opCode)
        // Response has no branch of its own, so it reaches else and throws RuntimeException.
        val data: ByteArray = when (opCode) {
            OpCode.RequestControl -> byteArrayOf(
                opCodeByte
            )

            OpCode.Reset -> byteArrayOf(
                opCodeByte
            )

            OpCode.StartResumeWorkout -> byteArrayOf(
                opCodeByte
            )

            // Only the low 8 bits of param are sent: param 258 (0x102) becomes the single byte
            // 0x02.
            OpCode.StopPauseWorkout -> byteArrayOf(
                opCodeByte,
                (param and 0xFF).toByte()
            )

            // Two parameter bytes, low byte first: param 300 (0x012C) gives 0x2C, 0x01, and -10
            // gives 0xF6, 0xFF; bits above 16 are dropped.
            OpCode.SetTargetResistance, OpCode.SetTargetPower -> {
                val u8val = byteArrayOf(
                    (param and 0xFF).toByte(),
                    (param shr 8 and 0xFF).toByte()
                )
                byteArrayOf(
                    opCodeByte,
                    u8val[0],
                    u8val[1]
                )
            }

            OpCode.SetTargetSpeed -> {
                val u8val = byteArrayOf(
                    (param and 0xFF).toByte(),
                    (param shr 8 and 0xFF).toByte()
                )
                byteArrayOf(
                    opCodeByte,
                    u8val[0],
                    u8val[1]
                )
            }

            OpCode.SetTargetIncline -> {
                val u8val = byteArrayOf(
                    (param and 0xFF).toByte(),
                    (param shr 8 and 0xFF).toByte()
                )
                byteArrayOf(
                    opCodeByte,
                    u8val[0],
                    u8val[1]
                )
            }

            else -> throw RuntimeException("Op Code not supported")
        }
        return data
    }

    override fun deserialize(raw: ByteArray): ControlPointDto {
        TODO("Not yet implemented")
    }

    /**
     * Requires a non-empty array; an empty one throws ArrayIndexOutOfBoundsException.
     */
    fun isResponsePacket(data: ByteArray): Boolean {
        return data[INDEX_RESPONSE_CODE] == OpCode.getByte(OpCode.Response)
    }

    /**
     * Requires at least two bytes, and getResultCode below needs at least three.
     */
    fun getRequestCode(data: ByteArray): OpCode {
        return OpCode.fromByte(data[INDEX_REQUEST_CODE])
    }

    fun getResultCode(data: ByteArray): ResultCode {
        return ResultCode.fromByte(data[INDEX_RESULT_CODE])
    }
}
