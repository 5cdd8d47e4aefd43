/*
 * Response wrapper holding a single SubscriptionStatus in its subscriptionStatus field.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.managers.SubscriptionStatus

data class SubscriptionStatusResponse(val subscriptionStatus: SubscriptionStatus)
