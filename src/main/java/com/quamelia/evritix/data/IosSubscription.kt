/*
 * Subscription wrapper whose receipt description may be null.
 */
package com.quamelia.evritix.data

data class IosSubscription(
        val receipt: IosReceiptDescription?
)
