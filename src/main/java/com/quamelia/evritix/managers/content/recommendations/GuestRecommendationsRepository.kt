/*
 * Defines guest-mode recommendations keyed by the active product. One call publishes the
 * recommendations, and the other two look up single items from the same per-product content.
 */
package com.quamelia.evritix.managers.content.recommendations

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.content.common.JrnyContentCategory

interface GuestRecommendationsRepository {

    fun refreshGuestRecommendations(activeProductId: ProductId)

    fun getGuestPreviewContent(activeProductId: ProductId, jrnyContentCategory: JrnyContentCategory): JrnyContentData?

    fun getContentById(activeProductId: ProductId, contentId: String?): JrnyContentData?
}
