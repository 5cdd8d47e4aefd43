/*
 * Immutable user snapshot: id, subscription source, fitness goals and product selection, each
 * defaulting to null or empty.
 */
package com.quamelia.evritix.managers.storage.user

import com.quamelia.evritix.data.SubscriptionSource

data class BasicUserProperties(
    val userId: String? = null,
    val subscriptionSource: SubscriptionSource? = null,
    val fitnessGoals: List<String> = listOf(),
    val userProductsSelection: UserProductsSelection = UserProductsSelection()
)
