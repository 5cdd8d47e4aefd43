/*
 * Result of a subscription check: the action, whether it is required, and the user.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.managers.SubscriptionAction

data class SubscriptionActionResponse (
    val action: SubscriptionAction,
    val required: Boolean,
    val userID: String?
)
