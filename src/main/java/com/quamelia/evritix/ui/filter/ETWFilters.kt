/*
 * Builds the filters for a journey content list: region, scenery and season filters, plus a
 * virtual coaching filter and an auto-adjust filter. The Context constructor assembles the list
 * through the companion's extractFilters from optional thumbnail and label data, and copy rebuilds
 * the container from each filter's own copy. A modality change goes first to the base container's
 * handling and then to the auto-adjust filter.
 */
package com.quamelia.evritix.ui.filter

import android.content.Context
import com.quamelia.evritix.data.FiltersLabels
import com.quamelia.evritix.data.FiltersThumbnails
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.filters.AutoAdjustFilter
import com.quamelia.evritix.ui.filter.jrny.filters.RegionFilter
import com.quamelia.evritix.ui.filter.jrny.filters.SceneryFilter
import com.quamelia.evritix.ui.filter.jrny.filters.SeasonFilter
import com.quamelia.evritix.ui.filter.jrny.filters.VirtualCoachingFilter
import java.util.Locale

class ETWFilters(
    override val filters: List<Filter<String, JrnyContentData>>
) : JrnyFiltersContainer() {

    constructor(
        context: Context,
        filtersThumbnails: FiltersThumbnails?,
        filtersLabels: FiltersLabels?,
        locale: Locale
    ) : this(extractFilters(context, filtersThumbnails, filtersLabels, locale))

    override fun copy(): ETWFilters {
        return ETWFilters(filters.map { it.copy() })
    }

    /**
     * Titles come only from visible filters, and any filter whose selected value title is null is
     * left out.
     */
    override val selectedFiltersTitles: List<String>
        get() = visibleFilters.mapNotNull { it.getSelectedValueTitle() }

    /**
     * The base handling runs before checkModality, so the auto-adjust filter is checked after the
     * shared invalidation. If the list holds no AutoAdjustFilter, which can happen with the
     * primary constructor, only the base handling runs.
     */
    override fun invalidateFiltersByModality(modality: MipModality) {
        super.invalidateFiltersByModality(modality)

        val autoAdjustFilter = filters.firstOrNull { it is AutoAdjustFilter } as? AutoAdjustFilter
        autoAdjustFilter?.checkModality(modality)
    }

    companion object {
        private fun extractFilters(
            context: Context,
            filtersThumbnails: FiltersThumbnails?,
            filtersLabels: FiltersLabels?,
            locale: Locale
        ): List<Filter<String, JrnyContentData>> {
            // Missing labels give empty translation maps and missing thumbnails give empty icon
            // maps, so all five filters are still built. The last two filters are built from the
            // Context alone.
            val regionsTranslationMap = filtersLabels?.getRegionsTranslationMap(locale) ?: emptyMap()
            val seasonsTranslationMap = filtersLabels?.getSeasonsTranslationMap(locale) ?: emptyMap()
            val sceneriesTranslationMap = filtersLabels?.getSceneriesTranslationMap(locale) ?: emptyMap()
            return listOf(
                RegionFilter(
                    icons = extractFilterIcons(filtersThumbnails?.getRegions()),
                    translationMap = regionsTranslationMap,
                ),
                SceneryFilter(
                    icons = extractFilterIcons(filtersThumbnails?.getSceneries()),
                    translationMap = sceneriesTranslationMap,
                ),
                SeasonFilter(
                    context = context,
                    icons = extractFilterIcons(filtersThumbnails?.getSeasons()),
                    translationMap = seasonsTranslationMap,
                ),
                VirtualCoachingFilter(context),
                AutoAdjustFilter(context)
            )
        }
    }
}
