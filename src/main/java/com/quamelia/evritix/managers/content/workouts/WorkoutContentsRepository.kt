package com.quamelia.evritix.managers.content.workouts

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.content.common.ParamsValidationResult

/**
 * This class manages workout content.  This is data that will be available offline.
 */
interface WorkoutContentsRepository {

    /**
     * State indicating whether content is available
     */
    fun contentAvailable(): Boolean

    /**
     * Clears all content
     */
    fun clearContentData()

    /**
     * Refreshes the content.
     *
     * @param activeUserId userId of the active user.
     * @param compatibleProductIds List of evritix product ids used to filter content
     *      based on which type of products content should be pulled for.
     * @param forceRefresh Force a refresh if true.
     */
    fun refreshContent(activeUserId: String?, compatibleProductIds: List<ProductId>, forceRefresh: Boolean)

    /**
     * Method to proceed offline mode network state.
     */
    fun proceedOfflineNetworkState()

    /**
     * Method to validate workout contents params
     * @param activeUserId userId of the active user.
     * @param compatibleProductIds List of evritix product ids used to filter content
     *      based on which type of products content should be pulled for.
     * @param forceRefresh Force a refresh if true.
     */
    fun validateWorkoutParameters(
        activeUserId:String?,
        compatibleProductIds: List<ProductId>,
        forceRefresh: Boolean
    ): ParamsValidationResult

    /**
     * Returns raw list of Jrny content.
     */
    fun getRawContent(): List<JrnyContentData>

    /**
     * Returns content using jrnyID from content map.
     */
    fun getContentById(contentId:String?): JrnyContentData?
}
