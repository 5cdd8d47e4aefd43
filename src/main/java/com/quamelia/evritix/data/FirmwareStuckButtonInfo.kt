/*
 * Holds an optional button id, time and product for a stuck button; description() renders missing
 * values as "null".
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.ProductId

import korlibs.time.DateTime

data class FirmwareStuckButtonInfo(
    val buttonStuckTime: DateTime?,
    val buttonId: Int?,
    val productId: ProductId?
) {
    fun description(): String {
        return "Button Id: $buttonId at ${buttonStuckTime?.toString()} for ${productId?.name}"
    }
}
