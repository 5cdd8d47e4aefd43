/*
 * Links a console's MAC address and user index to a product.
 */
package com.quamelia.evritix.data

import java.util.Date

data class ProfileLink(
    val consoleMacAddress: String,
    val product: String,
    val manufacturer: String,
    val userIndex: Int,
    val connectionDateTime: Date?
)
