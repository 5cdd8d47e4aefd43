/*
 * Declares the recommendation operations: a validation step that returns a ParamsValidationResult,
 * a server refresh, hooks for going offline and for clearing, and lookup of cached content by id.
 */
package com.quamelia.evritix.managers.content.recommendations

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.content.common.ParamsValidationResult

interface RecommendationsRepository {

  fun validateRecommendationParameters(isGuest: Boolean,
                                       activeUserId: String?,
                                       activeModality: MipModality?,
                                       activeProductId: ProductId?,
                                       compatibleProductIdsByModality: List<ProductId>,
                                       forceRefresh: Boolean): ParamsValidationResult

  /**
   * Takes a non-null modality, unlike validation, so callers must have resolved one before
   * refreshing.
   */
  fun refreshRecommendations(activeUserId: String?, activeModality: MipModality, compatibleProductIdsByModality: List<ProductId>)

  fun proceedOfflineNetworkState()

  fun updateRecommendedOnNextCheck()

  fun clearRecommendedData()

  fun getContentById(contentId: String?): JrnyContentData?
}
