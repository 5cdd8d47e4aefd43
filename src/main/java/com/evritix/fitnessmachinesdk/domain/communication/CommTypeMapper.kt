/*
 * Turns stored names or ordinals back into CommType, returning UNKNOWN when nothing matches.
 */
package com.evritix.fitnessmachinesdk.domain.communication

import com.evritix.fitnessmachinesdk.data.communication.CommType

object CommTypeMapper {
    /**
     * The match is exact and case-sensitive, so "ble" yields UNKNOWN.
     */
    fun fromName(name: String): CommType {
        return CommType.values().filter { it.name == name }.firstOrNull() ?: CommType.UNKNOWN
    }

    /**
     * Out-of-range values such as -1 give UNKNOWN rather than throwing.
     */
    fun fromOrdinal(ordinal: Int): CommType {
        return CommType.values().filter { it.ordinal == ordinal }.firstOrNull() ?: CommType.UNKNOWN
    }

}
