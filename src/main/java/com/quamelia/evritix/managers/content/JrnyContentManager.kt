/*
 * Defines the content manager contract. It extends the completed and favorites managers, so one
 * object also serves those. It covers refreshing content, looking content up by id or category,
 * managing recommendations and their state stream, and reacting to network status changes.
 */
package com.quamelia.evritix.managers.content

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.data.TabContentConfiguration
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState
import com.quamelia.evritix.managers.content.sub.CompletedManager
import com.quamelia.evritix.managers.content.sub.FavoritesManager

import io.reactivex.Observable

interface JrnyContentManager: CompletedManager, FavoritesManager {

    companion object {
        /**
         * Exposed through the companion, so callers read it as
         * JrnyContentManager.SERVER_TIMEOUT_IN_SEC. The value is in seconds.
         */
        const val SERVER_TIMEOUT_IN_SEC = 60L
    }

    val isContentAvailable: Boolean

    /**
     * Defaults declared on interface methods are inherited by overrides and cannot be redeclared
     * there, so forceRefresh is false unless a caller passes it.
     */
    fun refreshContent(forceRefresh: Boolean = false)
    fun refreshAllContent(forceRefresh: Boolean = false)
    fun clearAllData()
    /**
     * Both the id and the result are nullable, so callers must handle a null return.
     */
    fun getContentById(contentId: String?, forceRecommendations: Boolean): JrnyContentData?
    fun getGuestPreviewContent(jrnyContentCategory: JrnyContentCategory): JrnyContentData?

    fun refreshRecommendations(
            forceRefresh: Boolean = false,
            clear: Boolean = false
            ): Boolean

    /**
     * Unlike the lookups above, this returns a non-null configuration for every category.
     */
    fun getTabContent(jrnyContentCategory: JrnyContentCategory): TabContentConfiguration
    fun updateJrnyContentManagerNetworkState(mipNetworkStatus: MipNetworkStatus)
    fun getRecommendedStateObservable(): Observable<RecommendationsState>
    fun updateRecommendedOnNextCheck()

    fun workoutUploadedRefresh()
}
