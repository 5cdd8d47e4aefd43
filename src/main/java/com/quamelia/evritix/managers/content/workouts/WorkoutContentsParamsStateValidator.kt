/*
 * Decides whether workout content must be requested from the server and why, returning a
 * ParamsValidationResult, and records the in-flight request via saveCurrentState. The checks run
 * in a fixed priority order and the first match wins, comparing against currentRequestState for
 * the pending request and lastSuccessRequestState for the last successful one. Time staleness is
 * judged by the base class using timeForRefresh.
 */
package com.quamelia.evritix.managers.content.workouts

import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.content.common.ParamsState
import com.quamelia.evritix.managers.content.common.ParamsStateValidator
import com.quamelia.evritix.managers.content.common.ParamsValidationResult
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class WorkoutContentsParamsStateValidator(
    networkStateManager: NetworkStateManager,
    lastSuccessRequestState: ParamsState = ParamsState(),
    currentRequestState: ParamsState = ParamsState(),
): ParamsStateValidator(networkStateManager, lastSuccessRequestState, currentRequestState) {

    companion object {
        const val TAG_PREFIX = "refreshContent"
        /**
         * 12 hours is 43200 seconds, so this value is 43201.
         */
        val CONTENT_TIME_BETWEEN_SERVER_REFRESH_IN_SEC =
            TimeUnit.HOURS.toSeconds(12) + 1 // 12 hours plus one second
    }

    override val timeForRefresh = CONTENT_TIME_BETWEEN_SERVER_REFRESH_IN_SEC
    fun validateStates(
        activeUserId: String?,
        compatibleProductIds: List<ProductId>,
        forceRefresh: Boolean
    ) : ParamsValidationResult {
        // Order matters: for example, forceRefresh with no network yields NO_NETWORK, and a forced
        // refresh while the same request is already pending yields WAITING_RESULT, not
        // FORCE_REFRESH.
        if (activeUserId == null) {
            Timber.v("$TAG_PREFIX - no User")
            return ParamsValidationResult.NO_USER
        } else if (getNoNetworkAvailable()) {
            Timber.v("$TAG_PREFIX - NO NETWORK")
            return ParamsValidationResult.NO_NETWORK
        } else if (currentRequestState.isSameRequest(
                activeUserId,
                compatibleProductIds,
                60
            )
        ) {
            Timber.v(
                "$TAG_PREFIX - already waiting for server results - ${
                    currentRequestState.productIdList.joinToString(
                        ", "
                    )
                }"
            )
            return ParamsValidationResult.WAITING_RESULT
        } else if (forceRefresh) {
            Timber.v("$TAG_PREFIX - force for products:${compatibleProductIds.joinToString(", ")}")
            return ParamsValidationResult.FORCE_REFRESH
        } else if (isUserChanged(activeUserId)) {
            Timber.v("$TAG_PREFIX - New User content refresh $activeUserId with products: ${compatibleProductIds.joinToString(", ")}")
            return ParamsValidationResult.USER_REFRESH
        } else if (lastSuccessRequestState.isNotSameProducts(compatibleProductIds)) {
            Timber.v("$TAG_PREFIX - New Product content refresh ${
                lastSuccessRequestState.productIdList.joinToString(
                    ", "
                )
            } to ${compatibleProductIds.joinToString(", ")}")
            return ParamsValidationResult.PRODUCT_REFRESH
        } else if (hasTimeCome()) {
            Timber.v("$TAG_PREFIX - Content data stale refresh.")
            return ParamsValidationResult.TIME_REFRESH
        }
        Timber.v("$TAG_PREFIX - skipped, data is still fresh. ${lastSuccessRequestState.getSecondsSinceLastUpdateStr()}")
        // Falls through here when nothing changed and the base class reports the refresh time has
        // not come.
        return ParamsValidationResult.NO_REFRESH
    }

    /**
     * Updates only currentRequestState, the pending request; the timestamp defaults to the current
     * time in epoch milliseconds, and lastSuccessRequestState is left untouched here.
     */
    fun saveCurrentState(productIds: List<ProductId>, activeUserId: String?, timestamp: Long = Date().time) {
        currentRequestState.updateWith(productIds, activeUserId, timestamp)
    }
}
