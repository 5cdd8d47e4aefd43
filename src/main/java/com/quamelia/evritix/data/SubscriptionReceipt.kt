/*
 * Identifies one store purchase by package name, subscription id and purchase token.
 */
package com.quamelia.evritix.data

data class SubscriptionReceipt(
    val packageName: String,
    val subscriptionId: String,
    val token: String
)
