package com.evritix.fitnessmachinesdk.data.communication.ble.uuid

import kotlinx.uuid.UUID

/**
 * GATT descriptors the SDK writes: the client configuration that turns notifications on and off.
 */
enum class DescriptorUUID(val uuid: UUID) {
    CLIENT_CHARACTERISTIC_CONFIGURATION(sig("2902"))
}
