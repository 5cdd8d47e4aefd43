package com.evritix.fitnessmachinesdk.api.machine

/**
 * Represents the system info of a machine.
 *
 * @property modelName name of the commercial model code assigned to this unit.
 *  For example: 22502. This enables all downstream systems to refer to the correct
 *  machine variant.
 * @property firmwareVersion current firmware version running on the unit.
 * @property serialNumber unique ID of the unit.
 * @property hardwareID ID of the current loaded hardware image (encoded embedded id of the machine configuration)
 * @property manufacturer text string describing the manufacturer name.
 */
class SystemInfo(
    val modelName: String,
    val firmwareVersion: String,
    val serialNumber: String,
    val hardwareID: Int,
    val manufacturer: String
) {
    override fun toString(): String {
        // Gives comma-separated label: value pairs in constructor order, for example "modelName:
        // 22502, ...". The serial number is included, so any logged output carries it.
        return "modelName: $modelName, " +
                "firmwareVersion: $firmwareVersion, " +
                "serialNumber: $serialNumber, " +
                "hardwareID: $hardwareID, " +
                "manufacturer: $manufacturer"
    }
}
