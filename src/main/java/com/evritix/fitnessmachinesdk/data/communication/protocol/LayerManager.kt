/*
 * Runs received bytes through Layer0Helper and Layer1Helper to rebuild one CRC-checked Layer2
 * message, which waits in a single slot until getCompletedPacket takes it. Outgoing Layer2
 * messages go the other way: they are queued through Layer1Priority and handed out as Layer0 byte
 * chunks by hasNext and getNext. One mutex guards the incoming path and another guards the
 * outgoing queue. clearQueue takes both locks and resets both helpers.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.lighthousegames.logging.logging

object LayerManager {

    /**
     * Holds only the latest message; a new valid one overwrites any that was not yet taken.
     */
    private var layer2: Layer2? = null

    private val layer0Helper = Layer0Helper()
    private val layer1Helper = Layer1Helper()
    private val packetHandlerLock = Mutex()
    private val sendMessageLock = Mutex()


    /**
     * A packet of bytes has been received. Disassemble the Layer0 so that it can be re-assembled
     * into a Layer1. Once a complete Layer1 with a valid CRC has been assembled, the resulting
     * Layer2 can be taken with getCompletedPacket().
     */
    suspend fun processPackets(incoming: ByteArray): DebugLayersError {
        val log = logging("LayerManager")
        log.debug { "Got bytes: ${incoming.contentToString()}" }
        packetHandlerLock.withLock {
            val layer0Complete: DebugLayersError = layer0Helper.assembleLayer0(incoming)
            if (layer0Complete.error != DebugLayersError.Error.NO_ERROR)
                return layer0Complete

            // A null packet means the Layer0 frame is still partial, so the NO_ERROR result goes
            // back and the caller waits for more bytes.
            val completePacket = layer0Helper.getCompletePacket() ?: return layer0Complete
            val assembledLayer1 = layer1Helper.assembleLayer1(completePacket)
            if (assembledLayer1.error != DebugLayersError.Error.NO_ERROR) {
                return assembledLayer1
            }
            layer1Helper.completePacket?.let { layer1Packet ->
                if (!Layer2.isCRCValid(layer1Packet))
                    return DebugLayersError(
                        DebugLayersError.Error.LAYER2_ERROR,
                        "invalid crc: ${layer1Packet.packet}\rmemory View: ${ByteUtil.toMemoryView(layer1Packet.packet)}")

                layer2 = Layer2(layer1Packet)
            }

            return assembledLayer1

        }
    }

    fun getCompletedPacket(): Layer2? {
        // Reading and then nulling the slot hands each message out only once.
        val temp = layer2
        layer2 = null
        return temp
    }

    suspend fun queueMessage(layer2msg: Layer2) {
        sendMessageLock.withLock {
            // The lock keeps queue changes from interleaving with the hasNext and getNext checks.
            Layer1Priority.disassembleLayer1Handler(layer2msg, layer1Helper)
        }
    }


    fun hasNext(): Boolean {
        // runBlocking blocks the calling thread until the send lock is free.
        return runBlocking { sendMessageLock.withLock { Layer1Priority.size() > 0 } }
    }


    fun getNext(): List<ByteArray>? {
        return runBlocking {
            // Yields null when Layer1Priority has no highest-priority message, otherwise that
            // message split into Layer0 byte chunks.
            sendMessageLock.withLock { Layer1Priority.highestPriority?.let { packetByteList(it) } }
        }
    }



    private fun packetByteList(layer1Object: Layer1): List<ByteArray> {
        return layer0Helper.disassembleLayer0(layer1Object)
    }

    fun clearQueue() {
        runBlocking {
            // Locks are taken incoming first, then outgoing; other code that takes both must use
            // the same order, or the two can deadlock.
            packetHandlerLock.withLock {
                sendMessageLock.withLock {
                    layer1Helper.clearQueue()
                    layer0Helper.clearBuffer()
                }
            }
        }
    }
}
