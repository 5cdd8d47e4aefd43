/*
 * Records the parameters of one content request: modality, product ids, user id and the time they
 * were set. A validator keeps one copy for the request in flight and one for the last success, and
 * copies state across with updateWith(state). Incoming parameters are compared with isSameRequest.
 * A zero timestamp counts as never updated, which makes the time checks fail.
 */
package com.quamelia.evritix.managers.content.common

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.util.FormattingUtil
import java.util.Date
import java.util.concurrent.TimeUnit

class ParamsState {

    //region Content
    var modality: MipModality? = null
        private set

    /**
     * Epoch milliseconds of the last update; it is 0 after clearData or clearTimestamp.
     */
    var updatedAt: Long = 0
        private set

    var userId: String? = null
        private set
    private val mutableProductIdList: MutableList<ProductId> = mutableListOf()
    /**
     * Exposes the backing list itself, so callers see later changes to it.
     */
    val productIdList
        get() = mutableProductIdList

    //endregion

    fun getSecondsSinceLastUpdate(currentTime: Long = Date().time): Int {
        // Whole seconds, truncated: updatedAt 10_000 and currentTime 75_500 give 65_500 ms, so 65.
        return TimeUnit.MILLISECONDS.toSeconds(currentTime - updatedAt).toInt()
    }

    fun getSecondsSinceLastUpdateStr(currentTime: Long = Date().time): String {
        return "Last updated ${FormattingUtil.formatSecToTimerView(getSecondsSinceLastUpdate(currentTime))} ago"
            .format()
    }

    fun isCurrentUser(activeUserId: String?): Boolean {
        // A stored null user never matches, even when activeUserId is null too.
        return userId != null && userId == activeUserId
    }

    fun updateWith(
        activeModality: MipModality?,
        compatibleProductIdsByModality: List<ProductId>,
        activeUserId: String?,
        timestamp: Long = Date().time
    ) {
        modality = activeModality
        mutableProductIdList.clear()
        mutableProductIdList.addAll(compatibleProductIdsByModality)
        userId = activeUserId
        updatedAt = timestamp
    }

    /**
     * Leaves modality unchanged; only products, user and time are replaced.
     */
    fun updateWith(
        activeProductIdList: List<ProductId>,
        activeUserId: String?,
        timestamp: Long = Date().time
    ) {
        mutableProductIdList.clear()
        mutableProductIdList.addAll(activeProductIdList)
        userId = activeUserId
        updatedAt = timestamp
    }

    fun clearData() {
        mutableProductIdList.clear()
        modality = null
        userId = null
        updatedAt = 0L
    }

    /**
     * Copies products, modality and user, but stamps the current time instead of the source's
     * updatedAt.
     */
    fun updateWith(state: ParamsState) {
        mutableProductIdList.clear()
        mutableProductIdList.addAll(state.mutableProductIdList)
        modality = state.modality
        userId = state.userId
        updatedAt = Date().time
    }

    fun isSameModality(
        activeModality: MipModality?,
        compatibleProductIdsByModality: List<ProductId>
    ): Boolean {
        // Checks containment, not equality: stored [A, B] with given [A] is true. An empty given
        // list is true whenever the modality matches.
        return modality == activeModality &&  mutableProductIdList.containsAll(compatibleProductIdsByModality)
    }

    fun isSameProducts(compatibleProductIds: List<ProductId>): Boolean {
        return mutableProductIdList.containsAll(compatibleProductIds)
    }

    fun isNotSameModality(
        activeModality: MipModality?,
        compatibleProductIdsByModality: List<ProductId>
    ): Boolean {
        return !isSameModality(activeModality, compatibleProductIdsByModality)
    }

    fun isNotSameProducts(compatibleProductIds: List<ProductId>): Boolean {
        return  !isSameProducts(compatibleProductIds)
    }

    fun isSameRequest(
        activeUserId: String?,
        activeModality: MipModality?,
        compatibleProductIdsByModality: List<ProductId>,
        timeoutInSec: Long
    ): Boolean {
        // All three checks must hold. After clearTimestamp, elapsed time counts from epoch zero,
        // so it exceeds any realistic timeout.
        return isSameModality(activeModality, compatibleProductIdsByModality)
                && isCurrentUser(activeUserId)
                && getSecondsSinceLastUpdate() <= timeoutInSec
    }

    fun isSameRequest(
        activeUserId: String?,
        compatibleProductIds: List<ProductId>,
        timeoutInSec: Long
    ): Boolean {
        return isSameProducts(compatibleProductIds)
                && isCurrentUser(activeUserId)
                && getSecondsSinceLastUpdate() <= timeoutInSec
    }

    fun clearTimestamp() {
        updatedAt = 0L
    }
}
