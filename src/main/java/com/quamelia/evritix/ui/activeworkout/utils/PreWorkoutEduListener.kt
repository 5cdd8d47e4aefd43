package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.view.ReshowPreviewListener

interface PreWorkoutEduListener {
    /**
     * workoutDifficulty and productId have no defaults and must always be passed, though either
     * may be null. The other three may be omitted.
     */
    fun videoHasStopped(
        jrnyContentData: JrnyContentData,
        reshowPreviewListener: ReshowPreviewListener? = null,
        entertainmentSelectionList: List<EntertainmentSelection>? = null,
        cookie: String? = null,
        workoutDifficulty: String?,
        productId: ProductId?
    )
}
