/*
 * Looks up ProductId entries by numeric id or constant name, returning ProductId.NONE when no
 * entry matches.
 */
package com.evritix.fitnessmachinesdk.domain.discovery

import com.evritix.fitnessmachinesdk.data.ProductId

object ProductIdMapper {

    fun fromId(id: Int): ProductId = ProductId.values()
        .filter { it.id == id }
        .firstOrNull() ?: ProductId.NONE

    /**
     * Name match is exact and case-sensitive.
     */
    fun fromName(name: String) = ProductId.values().filter { it.name == name }
        .firstOrNull() ?: ProductId.NONE

    fun toAdvertisedName(productId: Int) = fromId(productId).toAdvertisedName()
}
