/*
 * Filters journey content by focus area, keeping an item when its content lists the name of the
 * chip's focus area. The optional category picks which focus areas the context constructors load,
 * CARDIO by default, and is otherwise only carried into copy.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.FocusCategory
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.ChipFilterItem
import com.quamelia.evritix.ui.filter.model.FocusChipFilterItem

class FocusFilter(
  values: List<ChipFilterItem> = emptyList(),
  selectedValue: ChipFilterItem? = null,
  private val category: FocusCategory? = null
) : FilterChips(FilterKey.FILTER_FOCUS, values, selectedValue) {

  override val rowCount = RowCount.Two

  constructor(context: Context) : this(
    values = ChipFilterItem.getFocusAreas(context),
    selectedValue = null,
    category = FocusCategory.CARDIO
  )

  constructor(context: Context, category: FocusCategory) : this(
    values = ChipFilterItem.getFocusAreas(context, category),
    selectedValue = null,
    category = category
  )

  override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
    // The inner return leaves the function directly, so missing content or focus areas reject the
    // item. A cell that is not a FocusChipFilterItem falls through to `?: true` and lets the item
    // pass.
    return (cell as? FocusChipFilterItem)?.let {
      return contentData.content?.focusAreas?.contains(it.focusArea.name) ?: false
    } ?: true
  }

  override fun getTitle(context: Context) = context.getString(R.string.ui_filter_ui_focus)

  override fun copy() = FocusFilter(values, selectedValue, category)
}
