/*
 * Contract for holding one user's basic properties: replace them whole, read them, check the
 * stored user id, reset them to defaults, or update a single field.
 */
package com.quamelia.evritix.managers.storage.user

import com.quamelia.evritix.data.SubscriptionSource

interface UserPropertiesStorage {
    fun saveUserProperties(properties: BasicUserProperties)
    fun getUserProperties(): BasicUserProperties
    fun hasActualUser(userId: String?): Boolean
    fun clearData()
    fun updateHomeGym(userGymList: UserProductsSelection)
    fun updateFitnessGoals(userGoals: List<String>)
    fun updateSubscription(subscriptionSource: SubscriptionSource)
}
