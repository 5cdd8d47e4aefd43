/*
 * Shared base for all rows; flag and extraId mean different things in each subclass.
 */
package com.quamelia.evritix.adapter.troubleshooting

sealed class TroubleshootingRecyclerItem(
    val text: String,
    val flag: Boolean = false,
    val extraId: Int? = null
)
