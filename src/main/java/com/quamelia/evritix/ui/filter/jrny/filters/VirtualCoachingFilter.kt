/*
 * Chip filter that splits content into virtually coached and not coached, using two chips whose
 * ids are "true" and "false". Content counts as coached when hasVirtualCoach is set or when isIfa
 * accepts its content type.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.ChipFilterItem

class VirtualCoachingFilter(
    values: List<ChipFilterItem> = emptyList(),
    selectedValue: ChipFilterItem? = null
) : FilterChips(FilterKey.FILTER_VIRTUAL, values, selectedValue) {
    /**
     * Fills the values with the two chips from getVirtualCoaching and starts with no selection.
     */
    constructor(context: Context): this(ChipFilterItem.getVirtualCoaching(context))
    override val rowCount: RowCount = RowCount.Two
    override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
        val type = ContentType.safeValueOf(contentData.content.contentType)
        // When safeValueOf gives null, the type check counts as false.
        val isLiveApp = contentData.hasVirtualCoach || (type?.isIfa() ?: false)
        // toBoolean turns the id "true" into true and any other id into false. For example,
        // hasVirtualCoach false with a null type gives false, so only the "false" chip matches.
        return isLiveApp == cell.id.toBoolean()
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ui_filter_vi_coaching)
    }

    override fun copy(): VirtualCoachingFilter {
        return VirtualCoachingFilter(values, selectedValue)
    }
}
