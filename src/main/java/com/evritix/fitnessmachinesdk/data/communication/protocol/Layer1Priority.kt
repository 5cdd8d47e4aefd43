/*
 * Holds a process-wide send queue of outgoing fragments, keyed by a priority byte where the lowest
 * key is served first. disassembleLayer1Handler splits a Layer2 through the given helper and
 * appends the fragments to its key's list, with ACKs always under key 0. highestPriority pops one
 * fragment from the lowest key and drops that key once its list is empty. A message's fragments
 * therefore leave in order within a key. size counts priority levels, not fragments.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

import org.lighthousegames.logging.logging

object Layer1Priority {
    private var priorityMap: MutableMap<Byte, MutableList<Layer1>> = HashMap()

    fun size(): Int {
        return priorityMap.size
    }

    fun disassembleLayer1Handler(layer2: Layer2, layer1Helper: Layer1Helper) {
        val layer1s: MutableList<Layer1> = layer1Helper.disassembleLayer1(layer2).toMutableList()
        var priority: Byte = 0
        // ACK is highest
        if (layer2.purpose == Purpose.ACK) {
            priority = 0b00
        } else {
            priority = MessagePriority.getPriority(layer2.messageId).ordinal.toByte()
        }
        if (priorityMap.keys.contains(priority)) {
            priorityMap[priority]?.addAll(layer1s)
        } else {
            priorityMap[priority] = layer1s
        }
    }

    val highestPriority: Layer1?
        get() {
            if (priorityMap.isEmpty()) return null
            // Returns null when nothing is queued, e.g. keys {2, 0} serve key 0 first.
            val highestKey = priorityMap.keys.min() //lower priority value can take precedence
            val highestLevel: MutableList<Layer1>? = priorityMap[highestKey]
            if (!highestLevel.isNullOrEmpty()) {
                val packet = highestLevel[0]
                if (highestLevel.size == 1) {
                    priorityMap.remove(highestKey)
                } else {
                    highestLevel.removeAt(0)
                }
                return packet
            }
            // An empty list under the lowest key is removed and null is returned, even if other
            // keys still hold fragments.
            logging("Layer1Priority").debug { "error? drop highestkey: " + highestKey.toInt() }
            priorityMap.remove(highestKey)
            return null
        }
}
