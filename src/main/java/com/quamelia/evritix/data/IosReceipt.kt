/*
 * Receipt entry carrying an expiry date, which defaults to the moment of construction.
 */
package com.quamelia.evritix.data

import java.util.Date

data class IosReceipt(
        val expiresDateTime: Date = Date()
)
