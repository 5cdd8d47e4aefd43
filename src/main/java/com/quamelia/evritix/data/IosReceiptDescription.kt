/*
 * Holds the list of IosReceipt entries under the inApp property.
 */
package com.quamelia.evritix.data

data class IosReceiptDescription(
        val inApp: List<IosReceipt>
)
