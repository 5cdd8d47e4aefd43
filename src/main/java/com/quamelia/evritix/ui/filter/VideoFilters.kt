/*
 * Builds the filter set shown for video content and adjusts which filters are visible for the
 * current modality and product. The secondary constructor supplies the default list, with trainer
 * icons from the optional thumbnails, and copy rebuilds the container from each filter's own copy.
 * Modality invalidation hides the lean coaching filter, so product invalidation has to run after
 * it for that filter to appear on a lean bike.
 */
package com.quamelia.evritix.ui.filter

import android.content.Context
import com.quamelia.evritix.data.FiltersThumbnails
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.filters.ActivityFilter
import com.quamelia.evritix.ui.filter.jrny.filters.IntensityFilter
import com.quamelia.evritix.ui.filter.jrny.filters.LeanCoachingFilter
import com.quamelia.evritix.ui.filter.jrny.filters.TimeFilter
import com.quamelia.evritix.ui.filter.jrny.filters.TrainerFilter
import com.quamelia.evritix.ui.filter.jrny.filters.WeightFilter

class VideoFilters(
    override val filters: List<Filter<String, JrnyContentData>>,
) : JrnyFiltersContainer() {

    constructor(
        context: Context,
        filtersThumbnails: FiltersThumbnails?,
    ) : this(
        listOf(
            TimeFilter(),
            IntensityFilter(context),
            ActivityFilter(context),
            WeightFilter(context),
            TrainerFilter(extractFilterIcons(filtersThumbnails?.getTrainers())),
            LeanCoachingFilter(context),
        )
    )

    override fun copy(): VideoFilters {
        val copyList = filters.map { it.copy() }
        return VideoFilters(copyList)
    }

    override val selectedFiltersTitles: List<String>
        get() = visibleFilters.mapNotNull { it.getSelectedValueTitle() }

    override fun invalidateFiltersByModality(modality: MipModality) {
        super.invalidateFiltersByModality(modality)
        // The weight filter is visible only for BIKE.
        filters.filterIsInstance<WeightFilter>()
            .firstOrNull()?.isVisible = modality == MipModality.BIKE
        filters.filterIsInstance<TimeFilter>().firstOrNull()?.checkModality(modality)

        // The activity filter is updated for every modality but stays visible only for WHOLE_BODY.
        // For example, BIKE still updates it and then hides it.
        filters.filterIsInstance<ActivityFilter>().firstOrNull()?.apply {
            updateForModality(modality)
            isVisible = isSupportedByActivityFilter(modality)
        }

        // Hidden regardless of modality, and shown again only by invalidateFiltersByProductId.
        filters.filterIsInstance<LeanCoachingFilter>().firstOrNull()?.isVisible = false
    }

    private fun isSupportedByActivityFilter(modality: MipModality) =
        modality == MipModality.WHOLE_BODY

    override fun invalidateFiltersByProductId(productId: ProductId) {
        super.invalidateFiltersByProductId(productId)

        filters.filterIsInstance<LeanCoachingFilter>().firstOrNull()?.isVisible = productId.isLeanBike
    }
}
