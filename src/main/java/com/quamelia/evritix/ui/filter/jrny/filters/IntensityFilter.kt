/*
 * Filters journey content by intensity chips, where each chip id names a difficulty value that
 * content must carry to match.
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

class IntensityFilter(
  values: List<ChipFilterItem> = emptyList(),
  selectedValue: ChipFilterItem? = null
) : FilterChips(FilterKey.FILTER_INTENSITY, values, selectedValue) {

  override val rowCount = RowCount.Two

  constructor(context: Context) : this(
    values = ChipFilterItem.getIntensities(context),
    selectedValue = null
  )

  override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
    // The comparison ignores case, so a chip id "hard" accepts difficulty "HARD". Content with no
    // difficulty never matches any chip, because `== true` turns the null result into false.
    return contentData.content.difficulty?.equals(cell.id, true) == true
  }

  override fun getTitle(context: Context) = context.getString(R.string.ui_filter_intensity)

  override fun copy() = IntensityFilter(values, selectedValue)
}
