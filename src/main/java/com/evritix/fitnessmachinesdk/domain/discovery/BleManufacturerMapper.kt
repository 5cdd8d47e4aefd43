/*
 * Exposes three known BLE manufacturers as id and name pairs, each resolved once through
 * BleManufacturer.getManufacturer when the object is first accessed.
 */
package com.evritix.fitnessmachinesdk.domain.discovery

import com.evritix.fitnessmachinesdk.data.scan.ble.BleManufacturer

internal object BleManufacturerMapper {
    val UNKNOWN = getManufacturer(BleManufacturer.UNKNOWN.id)
    val NAUTILUS = getManufacturer(BleManufacturer.NAUTILUS.id)
    val JOHNSON_HEALTH_TECH = getManufacturer(BleManufacturer.JOHNSON_HEALTH_TECH.id)

    private fun getManufacturer(id: Int): Pair<Int, String> {
        val manufacturer = BleManufacturer.getManufacturer(id = id)
        return Pair(manufacturer.id, manufacturer.name)
    }
}
