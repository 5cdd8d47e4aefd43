/*
 * Builds the trainer photo-cell filter from the trainer names found in the content list, and
 * matches content whose trainer name equals a cell's id. Each invalidateVisibility call rebuilds
 * the values and may clear the selection before the parent's version runs. copy passes the icons,
 * values and selection into a new instance.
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

class TrainerFilter(
    icons: Map<String, String>,
    values: List<PhotoCellFilterItem> = emptyList(),
    selection: PhotoCellFilterItem? = null
) : FilterPhotoCells(FilterKey.FILTER_TRAINER, icons, values, selection) {

    override fun invalidateVisibility(initialList: List<JrnyContentData>) {
        // Collects the distinct non-null trainer names and sorts them, using each name as both the
        // cell's id and its title, with its entry from icons or an empty string if it has none.
        // For example, names B, null, A, B give the cells A and B.
        values = initialList
            .mapNotNull { it.content.trainerName }
            .toHashSet()
            .toList()
            .sorted()
            .map { PhotoCellFilterItem(it, it, icons[it] ?: "")}

        // Drop the selection if its trainer is no longer among the values
        if (selectedValue != null) {
            if (values.find { it.id == selectedValue?.id } == null) {
                selectedValue = null
            }
        }

        // Called last so that the parent works on the rebuilt values and the possibly cleared
        // selection.
        super.invalidateVisibility(initialList)
    }

    override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
        // Content with a null trainerName never matches, because every cell id comes from a
        // non-null name.
        return cell.id == contentData.content.trainerName
    }

    override fun getTitle(context: Context): String = context.getString(R.string.ui_filter_trainers)

    override fun copy(): Filter<String, JrnyContentData> {
        return TrainerFilter(icons, values, selectedValue)
    }
}
