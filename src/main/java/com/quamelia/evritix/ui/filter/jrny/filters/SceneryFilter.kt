/*
 * Derives scenery photo cells from the loaded content rather than from a fixed list.
 * invalidateVisibility gathers every scenery id across the items, removes repeats and sorts them,
 * then builds cells titled from translationMap with icons from icons, falling back to the id and
 * to an empty string. A selection whose id no longer appears is cleared before the parent's
 * invalidateVisibility runs. An item matches a cell when its sceneries contain the cell's id.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.FilterPhotoCells
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.PhotoCellFilterItem

class SceneryFilter(
    icons: Map<String, String>,
    values: List<PhotoCellFilterItem> = emptyList(),
    selectedValue: PhotoCellFilterItem? = null,
    private val translationMap: Map<String, String> = emptyMap(),
) : FilterPhotoCells(FilterKey.FILTER_SCENERY, icons, values, selectedValue) {

    override fun invalidateVisibility(initialList: List<JrnyContentData>) {

        // The hash set drops repeats before sorting, so items with sceneries [b, a] and [a, c]
        // give [a, b, c].
        val sceneriesSet: List<String> = initialList.mapNotNull { contentData ->
            val sceneries = contentData.content.sceneries
            sceneries
        }.flatten().toHashSet().toList().sorted()

        values = sceneriesSet.map { id ->
            PhotoCellFilterItem(
                id = id,
                title = translationMap[id] ?: id,
                icon = icons[id] ?: ""
            )
        }

        // If the previously selected cell has been removed from the list, remove it.
        if (selectedValue != null && values.firstOrNull { it.id == selectedValue?.id } == null) {
            selectedValue = null
        }

        // Runs only after values and selectedValue have been updated for the new list.
        super.invalidateVisibility(initialList)
    }

    override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
        return contentData.content.sceneries.contains(cell.id)
    }

    override fun getTitle(context: Context) = context.getString(R.string.ui_filter_scenery)
    override fun copy(): Filter<String, JrnyContentData> =  SceneryFilter(icons, values, selectedValue, translationMap)

}
