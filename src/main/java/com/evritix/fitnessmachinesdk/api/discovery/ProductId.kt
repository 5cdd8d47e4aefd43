/*
 * Declares the public product ids and converts the mapper's internal entries to them, returning
 * NONE when no public entry matches.
 */
package com.evritix.fitnessmachinesdk.api.discovery

import com.evritix.fitnessmachinesdk.domain.discovery.ProductIdMapper

enum class ProductId(val id: Int) {
    NONE(0x00),
    NLS_BXT118_CONSOLE(0x09),
    NLS_BXT218_CONSOLE(0x0A),
    NLS_BXT318_CONSOLE(0x0B),
    NLS_M9M15_CONSOLE(0x0C),
    NLS_C9C10_CONSOLE(0x0D),
    NLS_C6_CONSOLE(0x0E),
    NLS_C7_CONSOLE(0x0F),

    NLS_MAX_SE_CONSOLE(0x10),
    NLS_IC_SE_CONSOLE(0x11),
    NLS_SCH_190_CONSOLE(0x12),
    NLS_SCH_290_CONSOLE(0x13),
    NLS_SCH_490_CONSOLE(0x14),
    BFX_BYOD_TM_24_CONSOLE(0x15),
    NLS_BXT9_CONSOLE(0x16),
    HRZ_T101_CONSOLE(0x17);

    companion object {
        internal fun fromInternalName(name: String) =
            ProductIdMapper.fromName(name).let { internalId ->
                entries.firstOrNull {
                    // Matches by enum name, so the public and internal entries must be spelled the
                    // same.
                    it.name == internalId.name
                } ?: NONE
            }

        internal fun fromInternalId(id: Int) =
            ProductIdMapper.fromId(id).let { internalId ->
                entries.firstOrNull {
                    // Matches by numeric id, so an internal entry with id 0x0C becomes
                    // NLS_M9M15_CONSOLE.
                    it.id == internalId.id
                } ?: NONE
            }

        /**
         * True only if the name and id lookups reach the same entry and that entry is productId.
         * An unmatched entry falls back to NONE, so it fails unless it is NONE.
         */
        internal fun isValid(productId: ProductId) =
            fromInternalName(productId.name).run {
                this == fromInternalId(productId.id)
                        && (this == productId)
            }
    }
}
