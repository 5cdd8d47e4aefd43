/*
 * Immutable details-table row; the createItem extension lets a row type build its own item, with
 * no units by default.
 */
package com.quamelia.evritix.adapter.detailsTable

class DetailsTableItem(
    val type: DetailsTableType,
    val value: String,
    val units: String?,
) {
    companion object {
        fun DetailsTableType.createItem(value: String, units: String? = null): DetailsTableItem {
            return DetailsTableItem(this, value, units)
        }
    }
}
