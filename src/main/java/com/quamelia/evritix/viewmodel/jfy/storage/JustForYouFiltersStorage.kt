package com.quamelia.evritix.viewmodel.jfy.storage

import androidx.lifecycle.LiveData
import com.quamelia.evritix.data.RecommendationTimeRange
import com.quamelia.evritix.viewmodel.jfy.common.UITimeRange

/**
 * Read side of the Just For You time filter, shared by the screen's view model.
 */
interface JustForYouFiltersStorage {
    val timeFullRange: LiveData<RecommendationTimeRange?>
    val timeLabels: LiveData<List<UITimeRange>>
    val selectedTime: LiveData<UITimeRange>
}
