/*
 * Supplies guest-mode workout contents for an active product, with lookup by id and a way to drop
 * the held data.
 */
package com.quamelia.evritix.managers.content.workouts

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ProductId

interface GuestWorkoutContentsRepository {
    fun clearContentData()
    fun getContentById(contentId: String?):JrnyContentData?
    fun getGuestWorkoutContents(activeProductId:ProductId):List<JrnyContentData>
}
