package com.evritix.fitnessmachinesdk.data.communication.protocol.messages

import com.evritix.fitnessmachinesdk.data.communication.protocol.ByteUtil
import com.evritix.fitnessmachinesdk.data.communication.protocol.MessageId
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage

class MsgNvramLogicalWrite() : TransportableMessage {
    private val MSG_SIZE_BYTES = 2 // 1 byte for type + 1 byte for command

    companion object {
        val TYPE_AUDIO: Byte = 0x01
        val TYPE_PACKAGE: Byte = 0x00
    }

    var type: NvramType = NvramType.PACKAGE
        private set

    var command: NvramCommand = NvramCommand.PREPARE
        private set

    constructor(type: NvramType, command: NvramCommand, otaBytes: ByteArray? = null) : this() {
        this.type = type
        this.command = command
        this.otaBytes = otaBytes
    }

    /**
     * Reads only the type byte at index 0 and the command byte at index 1. otaBytes stays null, so
     * getSize gives 2 for a decoded message, and the array needs at least 2 bytes.
     */
    constructor(objectBytes: ByteArray) : this() {
        this.type = NvramType.fromByte(ByteUtil.decodeUint8(objectBytes, 0).toByte())
        this.command = NvramCommand.fromByte(ByteUtil.decodeUint8(objectBytes, 1).toByte())
    }

    var otaBytes: ByteArray? = null

    /**
     * This function shall return the number of De-serialized bytes
     *
     * For serialization, the size can always be pre-determined,
     * however, because LogicalWrite messages can be of any size, this function should
     * be able to return the size of the message based on a provided byte array
     *
     * serializer function can parse the length of the input byte array to determine the
     * size of the message
     *
     */
    override fun getSize(): Int {
        return if (otaBytes == null) {
            MSG_SIZE_BYTES
        } else {
            MSG_SIZE_BYTES + otaBytes!!.size
        }
    }

    override fun getId(): MessageId = MessageId.NVRAM_WRITE_LOGICAL

    override fun serialize(
        array: ByteArray,
        offset: Int,
    ) {
        var offset = offset

        // Wire values are enum ordinals, the same ones fromByte maps back, so reordering NvramType
        // or NvramCommand changes the protocol. Example: AUDIO, WRITE and 3 ota bytes give [1, 2,
        // b0, b1, b2], the 5 bytes getSize reports.
        ByteUtil.encodeAsUint8(array, type.ordinal, offset)
        offset++

        ByteUtil.encodeAsUint8(array, command.ordinal, offset)

        offset++

        otaBytes?.let {
            for (byte in it) {
                ByteUtil.encodeAsUint8(array, byte.toInt(), offset)
                offset++
            }
        }
    }
}
