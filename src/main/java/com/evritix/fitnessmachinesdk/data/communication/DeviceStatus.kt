/*
 * Derives a machine's safety status from a batch of received data entries. fromData starts from
 * SAFETY_READY and scans every entry. Only entries on the fitness machine status characteristic
 * can change the result. A one-byte payload whose decoded opcode is StoppedBySafetyKey switches it
 * to SAFETY_STOPPED, and no later entry switches it back.
 */
package com.evritix.fitnessmachinesdk.data.communication

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusData
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import org.lighthousegames.logging.logging

data class DeviceStatus(
    val safetyStatus: SafetyStatus = SafetyStatus.UNKNOWN
) {

    companion object {
        private val logger = logging()
        fun fromData(data: List<TransportableData>): DeviceStatus {
            // An empty list, or one with no matching entries, yields SAFETY_READY rather than the
            // constructor's UNKNOWN default.
            var safetyStatus = SafetyStatus.SAFETY_READY
            data.forEach { entry ->
                when (entry.descriptor.uuid) {
                    CharacteristicUUID.FITNESS_MACHINE_STATUS.uuid -> {
                        // Status payloads of any other length are only logged and skipped.
                        if (1 == entry.payload.size) {
                            val fmsSerializer = FitnessMachineStatusSerializer(entry.payload)
                            val fitnessStatus =
                                fmsSerializer.status
                            if (fitnessStatus.id == FitnessMachineStatusData.FitnessMachineStatusOpCode.StoppedBySafetyKey) {
                                safetyStatus = SafetyStatus.SAFETY_STOPPED
                            }
                        } else {
                            logger.d { "Missing FITNESS_MACHINE_STATUS payload!" }
                        }
                    }
                    else -> {}
                }
            }

            return DeviceStatus(
                safetyStatus = safetyStatus
            )
        }
    }
}
