/*
 * Turns an 8-byte fitness machine feature payload into a DeviceCapabilities that holds the given
 * modality plus the readable properties and control points whose bits are set. The serializer
 * splits the payload into two masks. Each enum list, minus its first entry, is checked bit by bit
 * against one mask. A payload of any other size is logged and yields empty lists.
 */
package com.evritix.fitnessmachinesdk.data.machine

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineFeatureSerializer
import org.lighthousegames.logging.logging

data class DeviceCapabilities(
    var modality: Modality,
    val properties: List<ReadableProperty>,
    val controlPoints: List<ControlPoint>
) {
    override fun toString(): String {
        return "modality: $modality" +
                "\nproperties: $properties" +
                "\ncontrolPoints: $controlPoints"
    }

    companion object {
        private val logger = logging()

        private const val FM_FEATURE_PAYLOAD_SIZE = 8

        private val serializer = FitnessMachineFeatureSerializer()

        fun fromData(modality: Modality, data: ByteArray): DeviceCapabilities {
            val properties = mutableListOf<ReadableProperty>()
            val controlPoints = mutableListOf<ControlPoint>()

            if (data.size == FM_FEATURE_PAYLOAD_SIZE) {
                val dto = serializer.deserialize(data)

                // Entry N is added when bit N - 1 of the feature mask is set; UNKNOWN has no bit.
                ReadableProperty.entries.drop(1).forEachIndexed { index, entry ->
                    if (dto.fitnessMachineFeatures isBitSet index) {
                        properties.add(entry)
                    }
                }

                // The target setting mask uses the same scheme: the first ControlPoint entry is
                // skipped and the next entry checks bit 0.
                ControlPoint.entries.drop(1).forEachIndexed { index, entry ->
                    if (dto.targetSettingFeatures isBitSet index) {
                        controlPoints.add(entry)
                    }
                }
            } else {
                logger.e { "Missing FITNESS_MACHINE_FEATURE payload! (payload size: ${data.size})" }
            }

            return DeviceCapabilities(
                modality = modality,
                properties = properties,
                controlPoints = controlPoints
            )
        }

        /**
         * The infix and binds before !=, so a mask of 0b110 gives true for index 1 and 2 and false
         * for index 0.
         */
        private infix fun Int.isBitSet(index: Int) = this and (1 shl index) != 0
    }
}

val UnknownDeviceCapabilities = DeviceCapabilities(Modality.UNKNOWN, emptyList(), emptyList())
