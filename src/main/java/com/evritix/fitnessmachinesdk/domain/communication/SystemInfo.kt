/*
 * Holds a machine's model, firmware, serial number, hardware ID and manufacturer as mutable
 * fields, and prints them as one labelled line.
 */
package com.evritix.fitnessmachinesdk.domain.communication

class SystemInfo(
    var modelName: String,
    var firmwareVersion: String,
    var serialNumber: String,
    var hardwareID: Int,
    var manufacturer: String,
) {
    /**
     * Starts every text field empty and the hardware ID at zero, so each can be assigned later.
     */
    constructor() : this("", "", "", 0, "")

    override fun toString(): String {
        return "modelName: $modelName, firmwareVersion: $firmwareVersion, " +
        "serialNumber: $serialNumber, hardwareID: $hardwareID, manufacturer: $manufacturer"
    }
}
