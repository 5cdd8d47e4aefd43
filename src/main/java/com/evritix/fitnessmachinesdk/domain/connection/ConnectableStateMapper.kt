/*
 * Looks up a ConnectableState by name or ordinal, falling back to UNKNOWN when no entry matches,
 * so unexpected input never throws.
 */
package com.evritix.fitnessmachinesdk.domain.connection

import com.evritix.fitnessmachinesdk.data.connection.ConnectableState

internal object ConnectableStateMapper {
    fun fromName(name: String) = ConnectableState.entries.filter { it.name == name }.firstOrNull() ?: ConnectableState.UNKNOWN

    fun fromOrdinal(ordinal: Int) =
        ConnectableState.entries.filter { it.ordinal == ordinal }.firstOrNull() ?: ConnectableState.UNKNOWN
}
