/*
 * Extends the generic scan result with BLE signal strength, advertised name and service UUIDs. It
 * adds these three fields to equality, hashing and the string form after the base fields.
 */
package com.evritix.fitnessmachinesdk.data.scan.ble

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.ProductId
import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.connection.ConnectableState
import com.evritix.fitnessmachinesdk.data.scan.ScanResult

import kotlinx.uuid.UUID

/**
 * scanReceivedTime is not passed up, so the base default stamps the current UTC time when this
 * object is built.
 */
class BleScanResult(
    modality: Modality,
    productId: ProductId,
    address: String,
    manufacturer: String,
    val rssiStrength: Int,
    val adName: String,
    connectableState: ConnectableState,
    val services: List<UUID>,
    commType: CommType
) : ScanResult(
    modality,
    productId,
    address,
    manufacturer,
    connectableState,
    commType
) {

    /**
     * The other object must be a BleScanResult, then the base comparison must pass, then RSSI,
     * name and the service list must match. Because RSSI and time are included, two sightings of
     * one device rarely compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BleScanResult) {
            return false
        }
        var result = super.equals(other)
        if (result) {
            other as BleScanResult
            result = other.rssiStrength == rssiStrength && other.adName == adName && other.services == services
        }
        return result
    }

    /**
     * The manufacturer appears twice in the output, once from the base text and once appended
     * here.
     */
    override fun toString(): String {
        return super.toString() + "\n" +
                """        rssi = ${rssiStrength},
        name = ${adName},
        services = ${services},
        manufacturer = ${manufacturer}"""
    }

    /**
     * Extends the base hash with the same three fields that equals adds.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + rssiStrength
        result = 31 * result + adName.hashCode()
        result = 31 * result + services.hashCode()
        return result
    }
}
