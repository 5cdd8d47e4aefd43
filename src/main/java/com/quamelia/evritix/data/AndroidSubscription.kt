package com.quamelia.evritix.data

import java.util.Date

/**
 * The Google Play purchase of a subscription, as the subscription service reports it. An expiry
 * not supplied defaults to the construction time, like IosReceipt's.
 */
data class AndroidSubscription(
        val expiryDateTime: Date = Date()
)
