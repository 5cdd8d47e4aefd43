/*
 * Parses a JSON equipment info response and maps its type to capabilities.
 */
package com.evritix.fitnessmachinesdk.data.machine

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.socket.MatrixJsonCommunication

class MatrixDeviceCapabilities {
    companion object {
        fun fromData(jsonString: String) : DeviceCapabilities {

            val response = MatrixJsonCommunication.parseGetEquipmentInfoResponse(jsonString)

            val typeLC = response.type.lowercase()
            return when {
               // Lowercasing makes this a case-insensitive substring test: any type containing
               // "treadmill" gives TREADMILL with no properties or control points, and anything
               // else is unknown.
               typeLC.contains("treadmill") -> DeviceCapabilities(Modality.TREADMILL, listOf(), listOf())
               else -> UnknownDeviceCapabilities
            }
        }
    }
}
