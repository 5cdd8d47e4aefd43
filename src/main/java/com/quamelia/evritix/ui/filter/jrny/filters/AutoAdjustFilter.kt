/*
 * Splits journey content into chips by whether it offers auto-adjust for the last seen modality
 * and is not bundled. checkModality sets that modality, and until it is first called
 * isValidContent passes null to hasAutoAdjustOption.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.ChipFilterItem

class AutoAdjustFilter(
  values: List<ChipFilterItem> = emptyList(),
  selectedValue: ChipFilterItem? = null,
) : FilterChips(FilterKey.FILTER_AUTO_ADJUST, values, selectedValue) {

  constructor(context: Context) : this(
    values = ChipFilterItem.getAutoAdjusts(context),
    selectedValue = null
  )

  override val rowCount = RowCount.Two

  override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
    // String.toBoolean is true only for "true" in any case, so a chip with that id keeps eligible,
    // unbundled items, and a chip with any other id keeps the rest.
    return (contentData.hasAutoAdjustOption(lastModality) && !contentData.isBundledContent()) == cell.id.toBoolean()
  }

  private var lastModality: MipModality? = null

  fun checkModality(modality: MipModality) {
    // The work runs only when the modality changes, so repeated calls with the same value leave
    // the selection untouched.
    if (lastModality != modality) {
      lastModality = modality

      selectedValue?.let { selectedItem ->
        if (values.none { it.id == selectedItem.id }) {
          selectedValue = null
        }
      }
    }
  }

  override fun getTitle(context: Context) = context.getString(R.string.filter_etw_auto_adjust_title)

  override fun hintTextProvider(context: Context): String? {
    return context.getString(R.string.filter_etw_note)
  }

  override fun copy() = AutoAdjustFilter(values, selectedValue)
}
