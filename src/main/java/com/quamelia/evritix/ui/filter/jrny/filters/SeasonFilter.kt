/*
 * Offers a fixed set of season photo cells, one for each entry of
 * EtwSeason.supportedSeasonOptions, instead of deriving them from content. The secondary
 * constructor builds those cells through the companion helpers and starts with nothing selected.
 * copy passes the current values and selection back through the primary constructor. An item
 * matches a cell when its seasons contain the cell's id.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EtwSeason
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.FilterPhotoCells
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.PhotoCellFilterItem

class SeasonFilter(
    icons: Map<String, String>,
    values: List<PhotoCellFilterItem>,
    selectedValue: PhotoCellFilterItem? = null,
    private val translationMap: Map<String, String> = emptyMap(),
) : FilterPhotoCells(FilterKey.FILTER_SEASON, icons, values, selectedValue) {

    constructor(
        context: Context,
        icons: Map<String, String>,
        translationMap: Map<String, String> = emptyMap(),
    ) : this(icons, prepareFilterValues(context, icons, translationMap), null, translationMap)

    override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
        return contentData.content.seasons.contains(cell.id)
    }

    override fun getTitle(context: Context) = context.getString(R.string.ui_filter_season)

    companion object {
        private fun prepareFilterValues(
            context: Context,
            icons: Map<String, String>?,
            translationMap: Map<String, String>,
        ) = EtwSeason.supportedSeasonOptions.map { season ->
            buildPhotoCellItem(context, season, icons, translationMap)
        }

        private fun buildPhotoCellItem(
            context: Context,
            etwSeason: EtwSeason,
            seasonImagesHashMap: Map<String, String>?,
            translationMap: Map<String, String>,
        ): PhotoCellFilterItem {
            // A null icon map, or a season with no entry in it, gives an empty icon string.
            val icon: String = seasonImagesHashMap?.get(etwSeason.id) ?: ""
            // An entry in translationMap overrides the season's built-in string resource, which is
            // only read when no translation exists.
            val title =
                translationMap[etwSeason.id] ?: context.getString(etwSeason.titleId)
            return PhotoCellFilterItem(etwSeason.id, title, icon)
        }
    }

    override fun copy(): Filter<String, JrnyContentData> = SeasonFilter(icons, values, selectedValue, translationMap)
}
