/*
 * Contract for user data kept alongside the profile. Product selections and fitness goals can be
 * saved as Completables or read as Singles, and the subscription can be fetched.
 */
package com.quamelia.evritix.managers.user

import com.quamelia.evritix.api.UserProductsResponse
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.data.ProductSelectionList
import com.quamelia.evritix.data.Subscription
import io.reactivex.Completable
import io.reactivex.Single

interface UserAdditionalDataRepository {
    fun saveUserProductSelections(productLists: List<ProductSelectionList>): Completable
    fun getUserProductSelections(): Single<UserProductsResponse>
    fun saveFitnessGoals(fitnessGoals: List<String>): Completable
    fun getUserFitnessGoals(): Single<List<FitnessGoal>>
    fun getSubscription(): Single<Subscription>

    /**
     * Gives the goals as plain strings for analytics instead of FitnessGoal objects.
     */
    fun getAnalyticsUserFitnessGoals(): Single<List<String>>
}
