/*
 * Keeps the user properties in memory as one immutable value that each write replaces, either
 * whole or through copy with one field changed. Because of that, snapshots returned earlier by
 * getUserProperties keep their old values. clearData goes through saveUserProperties with an
 * all-default instance.
 */
package com.quamelia.evritix.managers.storage.user

import com.quamelia.evritix.data.SubscriptionSource

class UserPropertiesStorageImpl : UserPropertiesStorage {
    private var basicUserProperties = BasicUserProperties()

    override fun saveUserProperties(properties: BasicUserProperties) {
        basicUserProperties = properties
    }

    override fun getUserProperties(): BasicUserProperties = basicUserProperties

    /**
     * Plain equality, so two nulls match: after clearData, hasActualUser(null) is true and any
     * non-null id gives false.
     */
    override fun hasActualUser(userId: String?): Boolean = basicUserProperties.userId == userId

    override fun clearData() {
        saveUserProperties(BasicUserProperties())
    }

    override fun updateHomeGym(userGymList: UserProductsSelection) {
        basicUserProperties = basicUserProperties.copy(userProductsSelection = userGymList)
    }

    override fun updateFitnessGoals(userGoals: List<String>) {
        basicUserProperties = basicUserProperties.copy(fitnessGoals = userGoals)
    }

    override fun updateSubscription(subscriptionSource: SubscriptionSource) {
        basicUserProperties = basicUserProperties.copy(subscriptionSource = subscriptionSource)
    }
}
