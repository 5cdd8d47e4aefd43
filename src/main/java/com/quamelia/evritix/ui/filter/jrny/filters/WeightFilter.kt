/*
 * Chip filter that keeps content with or without weights by comparing hasWeights to the selected
 * chip's "true" or "false" id. The context constructor loads the two chips from getWeights, and
 * copy keeps the values and the selection.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.ChipFilterItem

class WeightFilter(
    values: List<ChipFilterItem> = emptyList(),
    selectedValue: ChipFilterItem? = null
) : FilterChips(FilterKey.FILTER_WEIGHT, values, selectedValue) {
    constructor(context: Context): this(ChipFilterItem.getWeights(context))
    override val rowCount: RowCount = RowCount.Two

    override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
        // An id of "true" becomes true and any other id becomes false, so content with hasWeights
        // false matches only the "false" chip.
        return contentData.hasWeights == cell.id.toBoolean()
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ui_filter_weights)
    }

    override fun copy(): WeightFilter {
        return WeightFilter(values, selectedValue)
    }
}
