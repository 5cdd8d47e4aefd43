/*
 * Rebuilds one logical packet from Layer0 fragments, or wraps one outgoing fragment that is
 * already framed. The fragment constructor reads the expected fragment count from byte 1 and keeps
 * the bytes after the two header bytes. concatenate appends each later fragment without its one
 * marker byte and counts it. packetComplete is true once the counts match. The raw-data
 * constructor leaves both counts at zero, so packetComplete is true at once.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

import org.lighthousegames.logging.logging

class Layer1 {
    private var numberOfSubPackets: Int = 0
    private var receivedSubPackets: Int = 0
    var packet: ByteArray
    var priority: Priority

    // Layer0 packets received for this packet (layer1 bytes)
    // Decoded packet is in "packet"
    var subPackets = mutableListOf<Layer0>()
    var sequenceId: Int = 0

    constructor(sequenceId: Int, layer0Data: Layer0, priority: Priority) {
        logging("Layer1").debug { "seq id: $sequenceId, priority: $priority" }
        this.sequenceId = sequenceId
        this.priority = priority
        // Masked to 0..255, so a count byte above 127 is not read as negative.
        numberOfSubPackets = layer0Data.packet[NUMBER_OF_PACKETS_POS].toInt() and 0xff
        receivedSubPackets = 1 //count initial packet
        subPackets.add(layer0Data)
        // skip the marker byte and the packet count byte
        packet = layer0Data.packet.copyOfRange(2, layer0Data.packet.size)
    }

    constructor(data: ByteArray, priority: Priority) {
        this.priority = priority
        packet = data
    }

    fun concatenate(layer0Data: Layer0) {
        subPackets.add(layer0Data)
        // The new length drops the continuation fragment's marker byte, e.g. 98 bytes held plus a
        // 100-byte fragment gives 197; the sequence id is not checked here.
        val tempArr = ByteArray(packet.size + layer0Data.packet.size - 1)
        packet.copyInto(tempArr, 0, 0, packet.size)
        layer0Data.packet.copyInto(tempArr, packet.size, 1, layer0Data.packet.size)

        packet = tempArr
        receivedSubPackets++
    }

    val packetComplete: Boolean
        get() = numberOfSubPackets == receivedSubPackets

    fun clearBuffer() {
        subPackets.clear()
    }


    companion object {
        //layer1
        var PACKET_MARKER_PRIORITY_SEQUENCE_ID_POS = 0 //xpf|ss|pri|sseq bits
        var NUMBER_OF_PACKETS_POS = 1
    }
}
