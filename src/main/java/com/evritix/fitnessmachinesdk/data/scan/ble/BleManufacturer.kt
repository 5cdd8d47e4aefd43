/*
 * Keeps a fixed set of Bluetooth manufacturer IDs with display names, looks them up by ID with a
 * fallback to the Unknown entry, and formats IDs as four-digit uppercase hex.
 */
package com.evritix.fitnessmachinesdk.data.scan.ble

import java.util.Locale

class BleManufacturer private constructor(
    val id: Int,
    val name: String,
) {
    companion object {
        val UNKNOWN = BleManufacturer(0x0000, "Unknown")
        val NAUTILUS = BleManufacturer(0x00F4, "Nautilus Inc.")
        val JOHNSON_HEALTH_TECH = BleManufacturer(0x07C4, "Johnson Health Tech")
        /**
         * The constructor is private, so these three entries are the only instances.
         */
        private val MANUFACTURERS = HashMap<Int, BleManufacturer>().apply {
            put(UNKNOWN.id, UNKNOWN)
            put(NAUTILUS.id, NAUTILUS)
            put(JOHNSON_HEALTH_TECH.id, JOHNSON_HEALTH_TECH)
        }

        /**
         * Any ID not in the map, such as 0x1234, resolves to UNKNOWN rather than null.
         */
        fun getManufacturer(id: Int): BleManufacturer {
            return MANUFACTURERS[id] ?: UNKNOWN
        }

        /**
         * Example: 244 becomes "f4", then "F4", then "00F4". Locale.ROOT keeps the uppercasing the
         * same on every device locale, and null gives an empty string.
         */
        fun getIdString(id: Int?): String {
            return if (id != null) {
                id.toString(16).uppercase(Locale.ROOT).padStart(4, '0')
            } else {
                ""
            }
        }
    }

    val idString: String
        get() = getIdString(id)

    /**
     * Returns the hex ID, not the name, so a string template shows something like 07C4.
     */
    override fun toString(): String {
        return getIdString(id)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is BleManufacturer) {
            return false
        }
        return other.id == id && other.name == name
    }
}
