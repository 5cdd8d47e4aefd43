package com.evritix.fitnessmachinesdk.data.communication.ble.uuid

import kotlinx.uuid.UUID

/**
 * GATT services the SDK looks for, with a readable description.
 */
enum class BleServiceUUID(val uuid: UUID, val description: String) {
    FITNESS_MACHINE(sig("1826"), "Fitness Machine");

    companion object {
        val byId: Map<UUID, BleServiceUUID> = entries.associateBy { it.uuid }
    }
}
