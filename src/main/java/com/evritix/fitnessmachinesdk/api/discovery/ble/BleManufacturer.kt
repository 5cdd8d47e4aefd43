/*
 * Public manufacturer value built from the mapper's id and name pairs; both constructors are
 * private, so callers use the companion constants, which compare by id and name.
 */
package com.evritix.fitnessmachinesdk.api.discovery.ble

import com.evritix.fitnessmachinesdk.domain.discovery.BleManufacturerMapper

data class BleManufacturer private constructor(
    val id: Int,
    val name: String
) {

    /**
     * Unpacks a pair, taking first as id and second as name.
     */
    private constructor(
        manufacturer: Pair<Int, String>
    ) : this(
        id = manufacturer.first,
        name = manufacturer.second
    )

    companion object {

        val UNKNOWN = BleManufacturer(
            manufacturer = BleManufacturerMapper.UNKNOWN
        )

        val NAUTILUS = BleManufacturer(
            manufacturer = BleManufacturerMapper.NAUTILUS
        )

        val JOHNSON_HEALTH_TECH = BleManufacturer(
            manufacturer = BleManufacturerMapper.JOHNSON_HEALTH_TECH
        )
    }
}
