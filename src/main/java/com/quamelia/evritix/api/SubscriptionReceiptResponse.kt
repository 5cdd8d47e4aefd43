/*
 * Response wrapper holding a single SubscriptionReceipt in its androidRequest field.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.SubscriptionReceipt

data class SubscriptionReceiptResponse(val androidRequest: SubscriptionReceipt)
