/*
 * Frames packets as sub-packets of at most 27 bytes, each starting with a header byte. Bits 5–7 of
 * the header hold the sub-packet count (first sub-packet only) and bits 0–4 hold a sequence id. On
 * receive, assembleLayer0 feeds sub-packets one at a time into a single in-progress Layer0, and
 * getCompletePacket hands over the finished packet and clears the slot. A complete packet still in
 * the slot is reported as an error and replaced when the next first sub-packet arrives. On send,
 * disassembleLayer0 splits a Layer1 packet under a fresh sequence id.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

import org.lighthousegames.logging.logging

class Layer0Helper {
    private var id: Int = 0
    /**
     * The only in-progress reassembly; null when idle.
     */
    private var layer0Data: Layer0? = null
    private val MAX_LENGTH = 27
    private val HEADER_SIZE = 1
    /**
     * 26 payload bytes per sub-packet.
     */
    private val MAX_PAYLOAD_LENGTH = MAX_LENGTH - HEADER_SIZE
    private val COUNT_MASK = 0b11100000 // bits 5,6,7
    private val SEQ_ID_MASK = 0b00011111 // bits 0,1,2,3,4


    private fun printSubpackets(subPackets: MutableList<ByteArray>): String {
        val sb = StringBuilder()
        for (subPacket in subPackets) {
            sb.append("${subPacket.contentToString()} \r\n")
        }

        return sb.toString()
    }

    /* resets if there is a any issue */
    fun assembleLayer0(incoming: ByteArray?): DebugLayersError {
        // Null or empty input returns NO_ERROR and leaves the state untouched.
        var error = DebugLayersError(DebugLayersError.Error.NO_ERROR)

        if (incoming != null && incoming.size > 0) {
            // decode
            var header = incoming[0].toInt()

            // 0b11100000 -> 11100000
            // 0b10100000 -> 101
            val packetCount = header and COUNT_MASK ushr 5
            // 0b00011111 -> 00011111
            // 0b00010110 -> 10110
            val sequenceId = header and SEQ_ID_MASK

            logging(TAG).d { "packetCount: $packetCount, sequenceId: $sequenceId" }

            // With nothing in progress, only a sub-packet with a nonzero count can start one; a
            // continuation is reported and dropped.
            if (layer0Data == null) {
                if (packetCount > 0) {
                    // new packet
                    layer0Data = Layer0(sequenceId, packetCount, incoming)

                } else {
                    error = DebugLayersError(
                        DebugLayersError.Error.LAYER0_ERROR,
                        " count == 0 missed first packet \r\n $incoming"
                    )
                }
            } else {

                // A nonzero count marks a new first sub-packet, so any unfinished or untaken
                // packet is discarded and replaced.
                if (packetCount > 0) {
                    // new packet before the last one completed, start over
                    error = DebugLayersError(
                        DebugLayersError.Error.LAYER0_ERROR,
                        "New packet before last completed. count > 0 \r\n ${printSubpackets(layer0Data!!.subPackets)} ${incoming.contentToString()} \r\n"
                    )

                    layer0Data = Layer0(sequenceId, packetCount, incoming)
                } else if ((layer0Data != null) && (layer0Data!!.seqid == sequenceId)) {
                    // correct
                    layer0Data?.concatenate(incoming)
                } else {
                    // wrong packet, clear
                    error = DebugLayersError(
                        DebugLayersError.Error.LAYER0_ERROR,
                        "seqId ${layer0Data?.seqid} != $sequenceId prevId \r\n ${printSubpackets(layer0Data!!.subPackets)} ${incoming.contentToString()} \r\n"
                    )

                    // A continuation with a different sequence id discards the partial packet, and
                    // the stray sub-packet is not kept either.
                    layer0Data = null
                }
            }
        }

        return error

    }

    /**
     * Returns the packet only once its received count matches the header count, and clears the
     * slot so the next first sub-packet starts cleanly; otherwise returns null.
     */
    fun getCompletePacket(): Layer0? {
        var layer: Layer0? = null

        if (layer0Data != null) {
            if (layer0Data!!.packetComplete) {
                layer = layer0Data
                layer0Data = null
            }
        }

        return layer
    }

    fun disassembleLayer0(layer1: Layer1): List<ByteArray> {
        val subPackets = mutableListOf<ByteArray>()
        // Ceiling of size / 26, since MAX_LENGTH - 1 equals MAX_PAYLOAD_LENGTH. A 60-byte packet
        // gives 2 + 1 = 3 sub-packets of 27, 27 and 9 bytes, and an empty packet gives none.
        var numberOfPackets = layer1.packet.size / (MAX_LENGTH - 1)
        val hasRemainder = ((layer1.packet.size % MAX_PAYLOAD_LENGTH) != 0)
        if (hasRemainder) {
            numberOfPackets += 1
        }

        // sequence id cycles through 0..31
        if (id >= 31) {
            id = 0
        } else {
            id += 1
        }

        // cheap modulo 8, moved to bits 5,6,7
        val packetCount: Int = (numberOfPackets and 0b111) shl 5
        val sequenceId: Int =
            id and SEQ_ID_MASK // cheap modulo 32
        logging(TAG).d { "disassembleLayer0 -> packetCount: ${packetCount.toByte().toUByte()}, sequenceId: ${sequenceId.toByte().toUByte()}" }

        var offset = 0
        for (i in 0 until numberOfPackets) {

            var subPacket: ByteArray
            var remainder = layer1.packet.size - offset
            var stageLength = 0
            // Full sub-packets carry 26 payload bytes; the last carries the remainder plus its
            // header.
            if (remainder >= MAX_PAYLOAD_LENGTH) {
                stageLength = MAX_LENGTH
            } else {
                stageLength = remainder + HEADER_SIZE
            }

            subPacket = ByteArray(stageLength)


            // only the first sub-packet carries the packet count
            val header = if (i == 0) {
                packetCount or sequenceId
            } else {
                sequenceId
            }
            subPacket[0] = header.toByte()

            // Copies stageLength - 1 bytes, starting at offset, into the slots after the header.
            layer1.packet.copyInto(
                subPacket,
                destinationOffset = HEADER_SIZE,
                startIndex = offset,
                endIndex = offset + stageLength - HEADER_SIZE
            )

            offset += subPacket.size - HEADER_SIZE

            subPackets.add(subPacket)
        }

        return subPackets
    }

    private fun DEBUG_PRINT(message: String) {
        if (DEBUG) {
            logging(TAG).d { message }
        }
    }

    /**
     * Drops any partial reassembly, so the next sub-packet must carry a nonzero count.
     */
    fun clearBuffer() {
        layer0Data = null
    }

    companion object {
        private const val TAG = "Layer0Helper"
        private const val DEBUG = true // disable to remove from logcat
    }
}
