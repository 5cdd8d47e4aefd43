/*
 * Builds the fixed set of filters shown for program content and switches each filter's visibility
 * when the modality or product changes. The secondary constructor assembles the default list, with
 * trainer icons taken from the optional thumbnails, and copy builds a new container from each
 * filter's own copy. Modality invalidation hides the lean coaching filter, so product invalidation
 * has to run after it for that filter to show on a lean bike.
 */
package com.quamelia.evritix.ui.filter

import android.content.Context
import com.quamelia.evritix.data.FiltersThumbnails
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.filters.FocusFilter
import com.quamelia.evritix.ui.filter.jrny.filters.IntensityFilter
import com.quamelia.evritix.ui.filter.jrny.filters.LeanCoachingFilter
import com.quamelia.evritix.ui.filter.jrny.filters.StyleFilter
import com.quamelia.evritix.ui.filter.jrny.filters.TimeFilter
import com.quamelia.evritix.ui.filter.jrny.filters.TrainerFilter
import com.quamelia.evritix.ui.filter.jrny.filters.VirtualCoachingFilter

class ProgramFilters(
    override val filters: List<Filter<String, JrnyContentData>>,
) : JrnyFiltersContainer() {

    constructor(
        context: Context,
        filtersThumbnails: FiltersThumbnails?,
    ) : this(
        listOf(
            TimeFilter(),
            IntensityFilter(context),
            FocusFilter(context),
            StyleFilter(context),
            // weights
            TrainerFilter(extractFilterIcons(filtersThumbnails?.getTrainers())),
            VirtualCoachingFilter(context),
            // lean bike
            LeanCoachingFilter(context),
        )
    )

    override fun copy(): ProgramFilters {
        val copyList = filters.map { it.copy() }
        return ProgramFilters(copyList)
    }

    /**
     * Only visible filters contribute a title, and mapNotNull drops any filter whose selected
     * title is null.
     */
    override val selectedFiltersTitles: List<String>
        get() = visibleFilters.mapNotNull { it.getSelectedValueTitle() }

    /**
     * WEIGHTS shows trainer and intensity and hides style and virtual coaching, while any other
     * modality does the reverse. Only the first filter of each type is touched.
     */
    override fun invalidateFiltersByModality(modality: MipModality) {
        super.invalidateFiltersByModality(modality)
        val isWeightsModality = modality == MipModality.WEIGHTS
        filters.filterIsInstance<TimeFilter>().firstOrNull()?.checkModality(modality)
        // Hidden for every modality here, so only invalidateFiltersByProductId can show it again.
        filters.filterIsInstance<LeanCoachingFilter>().firstOrNull()?.isVisible = false
        filters.filterIsInstance<TrainerFilter>().firstOrNull()?.isVisible = isWeightsModality
        filters.filterIsInstance<StyleFilter>().firstOrNull()?.isVisible = !isWeightsModality
        filters.filterIsInstance<VirtualCoachingFilter>().firstOrNull()?.isVisible = !isWeightsModality
        filters.filterIsInstance<IntensityFilter>()
            .firstOrNull()?.isVisible = isWeightsModality
    }

    override fun invalidateFiltersByProductId(productId: ProductId) {
        super.invalidateFiltersByProductId(productId)

        filters.filterIsInstance<LeanCoachingFilter>().firstOrNull()?.isVisible = productId.isLeanBike
    }
}
