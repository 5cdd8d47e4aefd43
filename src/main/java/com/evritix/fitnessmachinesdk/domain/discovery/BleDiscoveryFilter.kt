/*
 * Extends the base discovery filter for BLE by also requiring that a scan result advertise every
 * listed service UUID. Compare checks services first and then defers to the base checks of comm
 * type, manufacturer and address. An empty or null service list matches any result.
 */
package com.evritix.fitnessmachinesdk.domain.discovery

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.scan.ScanResult
import com.evritix.fitnessmachinesdk.data.scan.ble.BleScanResult

import kotlinx.uuid.UUID

import org.lighthousegames.logging.logging

/**
 * Specialized DiscoveryFilter for BLE that accepts services
 */
class BleDiscoveryFilter(
    manufacturers: List<String> = listOf(),
    address: String? = null,
    protected var services: List<UUID>? = listOf(),
) : DiscoveryFilter(manufacturers = manufacturers, address = address, commType = CommType.BLE) {
    override fun toString(): String = "${super.toString()}, services: $services"

    override fun compare(scanData: ScanResult): Boolean {
        val servicesMatch =
            if (services.isNullOrEmpty()) {
                true
            } else {
                compare((scanData as BleScanResult).services)
            }

        logging("BleDiscoveryFilter").d { "services match = $servicesMatch\n" }
        return servicesMatch && super.compare(scanData)
    }

    private fun compare(serviceUuids: List<UUID>): Boolean {
        logging("BleDiscoveryFilter").d { "comparing filter ($serviceUuids) to device services ($services)" }
        if (services == null) return true
        // Each filter UUID must appear in the device's list, but extra device services are
        // allowed, so a filter of [A] matches a device advertising [A, B].
        services!!.forEach { uuid ->
            if (!serviceUuids.contains(uuid)) return false
        }
        return true
    }
}
