/*
 * Wraps each ApiWrapper call so its data is also mirrored into UserPropertiesStorage. Save methods
 * write to storage at once and then return the network Completable. Fetch methods write inside
 * map, so storage changes only when the request emits a value. Product selections are reduced to
 * modality and product names, goals to their long descriptions, and a subscription to its source.
 */
package com.quamelia.evritix.managers.user

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.UserProductsResponse
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.data.ProductSelectionList
import com.quamelia.evritix.data.Subscription
import com.quamelia.evritix.data.SubscriptionSource
import com.quamelia.evritix.managers.storage.user.UserProductsSelection
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UserAdditionalDataRepositoryImpl(
    private val apiWrapper: ApiWrapper,
    private val userPropertiesStorage: UserPropertiesStorage,
    ) : UserAdditionalDataRepository {

    override fun saveUserProductSelections(productLists: List<ProductSelectionList>): Completable {
        // Storage is updated as soon as this method runs, even if the returned Completable is
        // never subscribed to or later fails.
        userPropertiesStorage.updateHomeGym(getUserGymList(productLists))
        return apiWrapper.saveUserProductSelections(productLists)
    }

    override fun getUserProductSelections(): Single<UserProductsResponse> {
        return apiWrapper.getUserProductSelections().map { productSelectionList ->
            userPropertiesStorage.updateHomeGym(getUserGymList(productSelectionList.productSelections))
            productSelectionList
        }
    }

    override fun saveFitnessGoals(fitnessGoals: List<String>): Completable {
        // As with product selections, the local goals change before the network save is attempted.
        userPropertiesStorage.updateFitnessGoals(fitnessGoals)
        return apiWrapper.saveFitnessGoals(fitnessGoals)
    }

    override fun getUserFitnessGoals(): Single<List<FitnessGoal>> {
        return apiWrapper.getUserFitnessGoals().map { fitnessGoals ->
            userPropertiesStorage.updateFitnessGoals(getUserGoals(fitnessGoals))
            fitnessGoals
        }
    }

    override fun getSubscription(): Single<Subscription> {
        return apiWrapper.getSubscription().map { subscription ->
            userPropertiesStorage.updateSubscription(getSubscriptionSource(subscription))
            subscription
        }
    }

    private fun getSubscriptionSource(subscription: Subscription): SubscriptionSource = subscription.source()

    /**
     * Goes through getUserFitnessGoals, so a successful fetch also refreshes stored goals. It runs
     * on the io scheduler and turns any error into an empty list, so callers never receive a
     * failure.
     */
    @android.annotation.SuppressLint("CheckResult")
    override fun getAnalyticsUserFitnessGoals(): Single<List<String>> {
        return getUserFitnessGoals()
            .subscribeOn(Schedulers.io())
            .map { fitnessGoals ->
                getUserGoals(fitnessGoals)
            }.onErrorReturn { emptyList() }
    }

    private fun getUserGoals(fitnessGoals: List<FitnessGoal>) = fitnessGoals.map { it.longDescription }

    /**
     * Entries with a null modality are skipped. Entries whose supportedProducts() is null add no
     * products, and the rest are flattened in order. For example, lists with modality "A" /
     * products [X, Y] and modality null / products null give modalities [A] and products [X, Y].
     */
    private fun getUserGymList(userGymList: List<ProductSelectionList>): UserProductsSelection {
        val modalities: List<String> = userGymList.mapNotNull { it.modality }

        val supportedProducts =
            userGymList.mapNotNull { productSelectionList -> productSelectionList.supportedProducts()?.map { productId -> productId.name } }
                .flatten()

        return UserProductsSelection(gymModalities = modalities, gymProducts = supportedProducts)
    }

}
