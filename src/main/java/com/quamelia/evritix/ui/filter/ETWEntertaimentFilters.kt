/*
 * Builds the region, scenery and season filters for a journey content list, turning optional
 * thumbnail and label data into an icon map and a translated-label map for each filter. The
 * Context constructor assembles the list through the companion's extractFilters, while the primary
 * constructor takes a ready list, which copy fills with each filter's own copy.
 */
package com.quamelia.evritix.ui.filter

import android.content.Context
import com.quamelia.evritix.data.FiltersLabels
import com.quamelia.evritix.data.FiltersThumbnails
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.filters.RegionFilter
import com.quamelia.evritix.ui.filter.jrny.filters.SceneryFilter
import com.quamelia.evritix.ui.filter.jrny.filters.SeasonFilter
import java.util.Locale

class ETWEntertaimentFilters(
    override val filters: List<Filter<String, JrnyContentData>>
) : JrnyFiltersContainer() {

    constructor(
        context: Context,
        filtersThumbnails: FiltersThumbnails?,
        filtersLabels: FiltersLabels?,
        locale: Locale
    ) : this(extractFilters(context, filtersThumbnails, filtersLabels, locale))

    override fun copy(): ETWEntertaimentFilters {
        return ETWEntertaimentFilters(filters.map { it.copy() })
    }

    /**
     * Each visible filter contributes the title of its selected value, and filters that return
     * null are dropped, so the result can be shorter than visibleFilters or empty.
     */
    override val selectedFiltersTitles: List<String>
        get() = visibleFilters.mapNotNull { it.getSelectedValueTitle() }


    companion object {

        /**
         * A null filtersLabels gives empty translation maps and a null filtersThumbnails gives
         * empty icon maps through extractFilterIcons, so all three filters are still created; they
         * are listed as region, scenery and season, and only SeasonFilter receives the Context.
         */
        private fun extractFilters(
            context: Context,
            filtersThumbnails: FiltersThumbnails?,
            filtersLabels: FiltersLabels?,
            locale: Locale
        ): List<Filter<String, JrnyContentData>> {
            val regionsTranslationMap = filtersLabels?.getRegionsTranslationMap(locale) ?: emptyMap()
            val seasonsTranslationMap = filtersLabels?.getSeasonsTranslationMap(locale) ?: emptyMap()
            val sceneriesTranslationMap = filtersLabels?.getSceneriesTranslationMap(locale) ?: emptyMap()

            return listOf(
                RegionFilter(
                    icons = extractFilterIcons(filtersThumbnails?.getRegions()),
                    translationMap = regionsTranslationMap
                ),
                SceneryFilter(
                    icons = extractFilterIcons(filtersThumbnails?.getSceneries()),
                    translationMap = sceneriesTranslationMap
                ),
                SeasonFilter(
                    context = context,
                    icons = extractFilterIcons(filtersThumbnails?.getSeasons()),
                    translationMap = seasonsTranslationMap
                ),
            )
        }
    }
}
