/*
 * Carries one OtaSessionControl value as a single byte. It is built either from the enum, which
 * keeps its ordinal, or from received bytes, which decodes the first byte. serialize writes that
 * byte back out, and toString maps it to the enum again.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol.messages

import com.evritix.fitnessmachinesdk.data.communication.protocol.ByteUtil
import com.evritix.fitnessmachinesdk.data.communication.protocol.MessageId
import com.evritix.fitnessmachinesdk.data.communication.protocol.OtaSessionControl
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage

import org.lighthousegames.logging.logging

class MsgOtaSessionControl : TransportableMessage {
    private val MSG_SIZE_BYTES = 1 // uint8

    var data: Int = 0
        private set

    constructor(applyStatus: OtaSessionControl) {
        // Masking with 0xFF keeps the stored value within 0..255 to match the one-byte encoding.
        this.data = applyStatus.ordinal and 0xFF
    }

    constructor(objectBytes: ByteArray) {
        logging("MsgOtaSessionControl").e {
            "decoding bytes: ${objectBytes.contentToString()}"
        }
        if (objectBytes.isNotEmpty()) {
            this.data = ByteUtil.decodeInt8(objectBytes, 0)
        } else {
            // Empty input does not throw: data stays 0 and only an error is logged, so the message
            // is still built.
            logging("MsgOtaSessionControl").e {
                "failed to load data, input array is empty"
            }
        }
    }

    override fun getSize(): Int = MSG_SIZE_BYTES

    override fun getId(): MessageId = MessageId.OTA_SESSION_CONTROL

    override fun serialize(
        array: ByteArray,
        offset: Int,
    ) {
        ByteUtil.encodeAsUint8(array, data, offset)
    }

    override fun toString(): String = "id: " + this.getId().name + ", data: " + OtaSessionControl.fromInt(this.data)
}
