/*
 * Filters content by workout style using chips with RowCount.Two. The Context constructor takes
 * its chip list from ChipFilterItem.getStyles, and copy keeps the current values and selection.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.WorkoutStyle
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.ChipFilterItem
import com.quamelia.evritix.ui.filter.model.StyleChipFilterItem

class StyleFilter(
    values: List<ChipFilterItem> = emptyList(),
    selectedValue: ChipFilterItem? = null,
) : FilterChips(FilterKey.FILTER_STYLE, values, selectedValue) {

    override val rowCount: RowCount = RowCount.Two

    constructor(context: Context) : this(ChipFilterItem.getStyles(context))

    /**
     * Chips that are not StyleChipFilterItem match every item. Style chips match only items whose
     * workoutStyle equals the chip's style.
     */
    override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
        return cell !is StyleChipFilterItem || contentData.workoutStyle == cell.style
    }

    override fun getTitle(context: Context) = context.getString(R.string.ui_filter_style)
    override fun copy() =  StyleFilter(values, selectedValue)

}
