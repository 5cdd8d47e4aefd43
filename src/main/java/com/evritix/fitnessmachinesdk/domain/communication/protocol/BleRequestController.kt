/*
 * Supplies the BLE-specific hooks of RequestController: a wait time that grows with payload size,
 * and the byte offsets of ids. Requests hold the command or message id in byte 0 and the sequence
 * id in byte 1. Acknowledgements hold the acknowledged message id in byte 1 and its sequence id in
 * byte 2.
 */
package com.evritix.fitnessmachinesdk.domain.communication.protocol

import com.evritix.fitnessmachinesdk.data.communication.protocol.ByteUtil
import com.evritix.fitnessmachinesdk.data.communication.protocol.MessageId

class BleRequestController(observable: RequestController.Observable, retryCount: Int = 3, timeoutMs:Int = 2000)
    : RequestController(observable, retryCount, timeoutMs) {

    /**
     * For example, a 20-byte payload gets minTimeoutMs + 20.
     */
    override fun calculateTimeoutMS(payload: ByteArray): Int {
        // Minimum timeout extended by one millisecond per payload byte
        return minTimeoutMs + payload.size
    }

    override fun getSeqIdOfRequest(payload: ByteArray): Int {
        return ByteUtil.decodeUint8(payload, 1)
    }

    override fun getCmdOrMsgIdOfRequest(payload: ByteArray): Int {
        return ByteUtil.decodeUint8(payload, 0)
    }

    override fun getCmdOrMsgIdName(cmdOrMsgId: Int): String {
        return MessageId.fromInt(cmdOrMsgId).name
    }

    override fun getAckedMsgId(payload: ByteArray): Int {
        // The mask turns the signed byte into a value from 0 to 255, so 0xFF reads as 255 rather
        // than -1.
        return payload[1].toInt() and 0xFF
    }

    override fun getAckedSeqId(payload: ByteArray): Int {
        return payload[2].toInt() and 0xFF
    }

}
