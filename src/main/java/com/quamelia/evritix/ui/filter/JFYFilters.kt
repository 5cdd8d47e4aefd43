/*
 * Holds the time filter for a journey content list and passes time-range recommendations to it.
 * The Context constructor builds a list holding a single TimeFilter, and copy rebuilds the
 * container from each filter's own copy.
 */
package com.quamelia.evritix.ui.filter

import android.content.Context
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.filters.TimeFilter

class JFYFilters(
    override val filters: List<Filter<String, JrnyContentData>>
) : JrnyFiltersContainer() {
    constructor(context: Context) : this(
        listOf(
            TimeFilter()
        )
    )

    override fun copy(): JFYFilters {
        return JFYFilters(filters.map { it.copy() })
    }

    override val selectedFiltersTitles: List<String>
        get() = visibleFilters.mapNotNull { it.getSelectedValueTitle() }

    /**
     * Passes the recommendations to the first TimeFilter in the list. If the list has none, the
     * call does nothing.
     */
    fun invalidateFiltersByRecommendations(allRecommendations: List<TimeRangeRecommendations>) {
        val filter = filters.firstOrNull { it is TimeFilter } as? TimeFilter
        filter?.run {
            applyRecommendations(allRecommendations)
        }
    }
}
