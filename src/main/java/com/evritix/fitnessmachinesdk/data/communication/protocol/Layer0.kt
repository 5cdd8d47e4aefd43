package com.evritix.fitnessmachinesdk.data.communication.protocol

import org.lighthousegames.logging.logging

// Reassembles sub-packets; the first byte of each sub-packet is a header and is left out of packet.
class Layer0(
    sequenceId: Int,
    subPacketCount: Int,
    incoming: ByteArray
) {
    var subPackets: MutableList<ByteArray> = mutableListOf()

    // set at creation
    var seqid: Int = sequenceId

    private var numberOfSubPackets: Int = subPacketCount
    private var receivedSubPackets: Int

    var packet: ByteArray

    init {
        logging("Layer0").d { "seq id: $sequenceId, packetCount: $subPacketCount" }

        receivedSubPackets = 1
        subPackets.add(incoming)

        // copyOfRange(1, size) throws on an empty array, so incoming must hold at least the header
        // byte.
        packet = incoming.copyOfRange(1, incoming.size)
    }

    fun concatenate(incoming: ByteArray) {
        subPackets.add(incoming)

        // assume incoming is a part of packet and remove header (1 byte)
        val packet = this.packet
        // Old payload plus the new sub-packet without its header: 26 + 27 - 1 = 52 bytes.
        val p = ByteArray(packet.size + incoming.size - 1)
        packet.copyInto(p, endIndex = packet.size)
        incoming.copyInto(p, this.packet.size, 1, incoming.size)
        this.packet = p

        receivedSubPackets += 1
    }

    val packetComplete: Boolean
        get() {
            return numberOfSubPackets == receivedSubPackets
        }
}
