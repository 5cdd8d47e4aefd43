package com.evritix.fitnessmachinesdk.data.communication.ble.uuid

import kotlinx.uuid.UUID

/**
 * GATT characteristics the SDK reads, writes or subscribes to: the Bluetooth SIG Fitness Machine
 * and Device Information characteristics, and the console's own protocol characteristics (the
 * write characteristic and the four streaming ones).
 */
enum class CharacteristicUUID(val uuid: UUID, val description: String) {
    FITNESS_MACHINE_FEATURE(sig("2ACC"), "Fitness Machine Feature"),
    TREADMILL_DATA(sig("2ACD"), "Treadmill Data"),
    CROSS_TRAINER_DATA(sig("2ACE"), "Cross Trainer Data"),
    INDOOR_BIKE_DATA(sig("2AD2"), "Indoor Bike Data"),
    FITNESS_MACHINE_CONTROL_POINT(sig("2AD9"), "Fitness Machine Control Point"),
    FITNESS_MACHINE_STATUS(sig("2ADA"), "Fitness Machine Status"),
    MODEL_NUMBER_STRING(sig("2A24"), "Model Number String"),
    SERIAL_NUMBER_STRING(sig("2A25"), "Serial Number String"),
    HARDWARE_REVISION_STRING(sig("2A27"), "Hardware Revision String"),
    SOFTWARE_REVISION_STRING(sig("2A28"), "Software Revision String"),
    MANUFACTURER_NAME_STRING(sig("2A29"), "Manufacturer Name String"),
    WRITE(UUID("43aea2f2-b7a5-46af-b50b-7de3c24aed13"), "Write"),
    STREAMING_DATA_0(UUID("ff4658db-6c9a-49fd-b717-0eb093a08a10"), "Streaming Data 0"),
    STREAMING_DATA_1(UUID("63397400-c091-4963-9796-13f3cd4bf628"), "Streaming Data 1"),
    STREAMING_DATA_2(UUID("2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8"), "Streaming Data 2"),
    STREAMING_DATA_3(UUID("d8b01138-ed1e-4f9b-a3fe-41d716a8fa61"), "Streaming Data 3");

    companion object {
        private val byId = entries.associateBy { it.uuid }

        fun fromUUID(uuid: UUID): CharacteristicUUID? = byId[uuid]
    }
}

/** A 16-bit Bluetooth SIG assigned number on the Bluetooth Base UUID. */
internal fun sig(shortCode: String): UUID = UUID("0000$shortCode-0000-1000-8000-00805F9B34FB")
