/*
 * Filters journey content on whether it has leaning coaching, with each chip standing for a yes or
 * no answer through its id.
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

class LeanCoachingFilter(
  values: List<ChipFilterItem> = emptyList(),
  selectedValue: ChipFilterItem? = null
) : FilterChips(FilterKey.FILTER_LEAN, values, selectedValue) {

  override val rowCount = RowCount.Two

  constructor(context: Context) : this(
    values = ChipFilterItem.getLeanCoaching(context),
    selectedValue = null
  )

  override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
    // String.toBoolean is true only for "true" ignoring case, so that chip keeps content with
    // leaning, and a chip with any other id, such as "false", keeps content without it.
    return contentData.hasLeaning == cell.id.toBoolean()
  }

  override fun getTitle(context: Context) = context.getString(R.string.ui_filter_lean_coaching)

  override fun copy() = LeanCoachingFilter(values, selectedValue)
}
