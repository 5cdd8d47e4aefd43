/*
 * Splits outgoing Layer2 payloads into fragments of at most 100 bytes and reassembles incoming
 * fragments. assembleLayer1 decodes byte 0 (bit 7 first-fragment flag, bits 5-6 priority, bits 0-4
 * sequence id) and keeps at most one in-progress Layer1 per priority in priorityMap. It returns a
 * DebugLayersError describing fragments it rejected or dropped. Callers read completePacket
 * afterwards to take out a finished packet. disassembleLayer1 writes the same header layout, using
 * a rolling sequence id kept in id.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

import org.lighthousegames.logging.logging

class Layer1Helper {
    private var id = 0
    private var priorityMap: MutableMap<Priority, Layer1?> = HashMap()
    private val MAX_LENGTH = 100
    private val MAX_FIRST_PAYLOAD_LENGTH = MAX_LENGTH - 2
    private val MAX_PAYLOAD_LENGTH = MAX_LENGTH - 1

    private fun printDropped(subPackets: List<Layer0>): String {
        val str = StringBuilder()
        for (l in subPackets) {
            str.append(l.packet.contentToString() + "\r\n")
        }
        return str.toString()
    }

    fun assembleLayer1(layer0: Layer0): DebugLayersError {
        var error = DebugLayersError(DebugLayersError.Error.NO_ERROR)
        if (layer0.packet.isEmpty()) {
            return error
        }
        //parse byte0
        val packetMarker = layer0.packet[Layer1.PACKET_MARKER_PRIORITY_SEQUENCE_ID_POS]
        // For example, marker 0xC3 gives sequence id 3, priority 2 and the first-fragment flag
        // set.
        val sequenceId = packetMarker.toInt() and 0b11111
        val priorityInt = packetMarker.toInt() and 0b01100000 shr 5
        val priority = Priority.fromInt(priorityInt)
        logging("Layer1Helper").debug { "priority: ${priority.name}, sequenceId: ${sequenceId}" }
        val isFirstPacket = packetMarker.toInt() and 0b10000000 == 0b10000000
        // A first fragment must hold both the marker and count bytes, because the Layer1
        // constructor reads index 1.
        if (isFirstPacket && layer0.packet.size <= Layer1.NUMBER_OF_PACKETS_POS) {
            return DebugLayersError(
                DebugLayersError.Error.LAYER1_ERROR,
                "first packet too short for header, length: " + layer0.packet.size
            )
        }
        // There is one open packet per priority, so fragments of different priorities can
        // interleave.
        var current = priorityMap[priority]
        if (current != null) {
            if (current.sequenceId == sequenceId) {
                if (!isFirstPacket) {
                    current.concatenate(layer0)
                } else {
                    // A new first fragment with the same id while a packet is still open discards
                    // the collected fragments and restarts with the new one.
                    error = DebugLayersError(
                        DebugLayersError.Error.LAYER1_ERROR,
                        "New packet before last completed"
                                + printDropped(current.subPackets) + layer0.packet.contentToString()
                    )
                    current = Layer1(sequenceId, layer0, priority)
                    priorityMap[priority] = current
                }
            } else {
                error = DebugLayersError(
                    DebugLayersError.Error.LAYER1_ERROR,
                    "Sequence ID mismatch. current: " + current.sequenceId + "  incoming: " + sequenceId
                            + " \r\n layer 0's: " + printDropped(current.subPackets) + " newest that mismatched: " + layer0.packet.contentToString()
                )
                // On an id mismatch, a first fragment replaces the open packet, while a
                // continuation fragment discards both the open packet and itself.
                if (isFirstPacket) {
                    //start over
                    current = Layer1(sequenceId, layer0, priority)
                    priorityMap[priority] = current
                } else {
                    //drop current and incoming
                    current = null
                    priorityMap[priority] = current
                }
            }
        } else if (isFirstPacket) {
            current = Layer1(sequenceId, layer0, priority)
            priorityMap[priority] = current
        } else {
            // A continuation fragment with no open packet for its priority is reported and not
            // stored.
            error = DebugLayersError(DebugLayersError.Error.LAYER1_ERROR, "new packet but no first packet marker present " + layer0.packet)
        }
        return error
    }

    /**
     * Removes and returns the first complete packet met in HashMap order, so when several are
     * complete no priority order is promised; it returns null if none is complete.
     */
    val completePacket: Layer1?
        get() {
            for (p in priorityMap.keys) {
                val packet = priorityMap[p]
                if (packet != null && packet.packetComplete) {
                    return priorityMap.remove(p)
                }
            }
            return null
        }

    fun disassembleLayer1(layer2: Layer2): List<Layer1> {
        val layer1s: MutableList<Layer1> = ArrayList()
        val arr = layer2.payload
        var layerCount = 0
        var isFirst = true
        var arrayLength = arr.size
        // Counts fragments: the first carries 98 payload bytes and each later one 99. For example,
        // 250 bytes gives 250-98=152, 152-99=53, 53-99<0, so 3 fragments; an empty payload gives
        // none and an empty list.
        while (arrayLength > 0) {
            if (isFirst) {
                arrayLength -= MAX_FIRST_PAYLOAD_LENGTH
                isFirst = false
            } else {
                arrayLength -= MAX_PAYLOAD_LENGTH
            }
            layerCount++
        }
        // The id runs 1..31 and then wraps to 0, so it always fits the 5-bit field.
        id = if (id >= 31) 0 else id + 1
        val sequenceId = id and 31
        val priorityInt = Priority.getByte(layer2.priority).toInt()
        // Priority goes into bits 5-6, the same bits assembleLayer1 decodes.
        val priorityBits = priorityInt and 0b11 shl 5
        var nextArrayIdx = 0
        for (i in 0 until layerCount) {
            val payloadRemaining = layer2.payload.size - nextArrayIdx
            val firstByte: Int
            val startPos: Int
            if (i == 0) {
                firstByte = priorityBits or 0b10000000 or sequenceId //start // sequence
                startPos = 2
            } else {
                firstByte = priorityBits or sequenceId
                startPos = 1
            }
            var bufferSize: Int = MAX_LENGTH
            // Only the last fragment is shortened to fit. For 250 bytes, fragment 0 copies payload
            // 0..97 (size 100), fragment 1 copies 98..196 (size 100), and fragment 2 copies the
            // remaining 53 (size 54).
            if (payloadRemaining < bufferSize - startPos) {
                bufferSize = startPos + payloadRemaining
            }
            logging("Layer1Helper").debug { "disassembleLayer1(i = " + i + ") -> firstByte: " + firstByte.toUByte() + ", bufferSize: " + bufferSize + ", remaining: " + payloadRemaining }
            val layer1Data = ByteArray(bufferSize)
            val endIdx = nextArrayIdx + bufferSize - startPos
            layer2.payload.copyInto(layer1Data, startPos, nextArrayIdx, endIdx)
            layer1Data[0] = firstByte.toByte()
            if (i == 0) {
                layer1Data[1] = layerCount.toByte()
            }
            // The header bits come from layer2.priority, but the Layer1 object's own priority
            // comes from MessagePriority for the message id.
            layer1s.add(Layer1(layer1Data, MessagePriority.getPriority(layer2.messageId)))
            nextArrayIdx = endIdx
        }
        return layer1s
    }

    fun clearQueue() {
        priorityMap.clear()
    }
}
