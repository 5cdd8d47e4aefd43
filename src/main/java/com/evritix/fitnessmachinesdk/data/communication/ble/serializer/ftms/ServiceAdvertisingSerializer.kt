package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.Modality

/**
 * Reads the Fitness Machine service data of an advertisement: a flags byte (bit 0: available)
 * then a little-endian 16-bit machine type field (bit 0 treadmill, bit 1 cross trainer, bit 4
 * rower, bit 5 indoor bike). A machine of no supported type, or several, or a short record, reads
 * as UNKNOWN.
 */
class ServiceAdvertisingSerializer(rawData: ByteArray) {
    val data: ServiceAdvertisingData = deserialize(rawData)

    private fun deserialize(raw: ByteArray): ServiceAdvertisingData {
        if (raw.size < RECORD_SIZE) return ServiceAdvertisingData(false, Modality.UNKNOWN)
        val available = raw[0].toInt() and AVAILABLE_FLAG != 0
        val types = (raw[1].toInt() and 0xFF) or ((raw[2].toInt() and 0xFF) shl 8)
        val modalities = MODALITY_BITS.filter { (bit, _) -> types and bit != 0 }.map { it.second }
        return ServiceAdvertisingData(available, modalities.singleOrNull() ?: Modality.UNKNOWN)
    }

    companion object {
        private const val RECORD_SIZE = 3
        private const val AVAILABLE_FLAG = 0x01
        private val MODALITY_BITS = listOf(
            0x01 to Modality.TREADMILL,
            0x02 to Modality.CROSS_TRAINER,
            0x10 to Modality.ROWER,
            0x20 to Modality.INDOOR_BIKE,
        )
    }
}
