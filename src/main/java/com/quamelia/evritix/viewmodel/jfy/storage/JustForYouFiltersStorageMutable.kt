package com.quamelia.evritix.viewmodel.jfy.storage

import android.content.Context
import com.quamelia.evritix.data.RecommendationTimeRange
import com.quamelia.evritix.data.TimeRangeRecommendations

/**
 * The Just For You time filter with the calls that change it.
 */
interface JustForYouFiltersStorageMutable : JustForYouFiltersStorage {
    fun updateTimeRanges(ranges: List<RecommendationTimeRange>)
    fun updateSelectedFilters(allRecommendations: List<TimeRangeRecommendations>)
    fun selectTime(selectionIndex: Int)
    fun getDisplayedCategorySelection(context: Context, isTimeRangeAvailable: Boolean): String
}
