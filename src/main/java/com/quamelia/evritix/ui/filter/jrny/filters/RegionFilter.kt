/*
 * Builds region photo cells from the regions actually present in the content, then keeps items
 * whose region equals the chosen cell id. invalidateVisibility fills values from the full list.
 * Titles come from translationMap and icons from icons, falling back to the raw region and an
 * empty string.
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

class RegionFilter(
  icons: Map<String, String>,
  values: List<PhotoCellFilterItem> = emptyList(),
  selection: PhotoCellFilterItem? = null,
  private val translationMap: Map<String, String> = emptyMap(),
): FilterPhotoCells(FilterKey.FILTER_REGION, icons, values, selection) {

  override fun invalidateVisibility(initialList: List<JrnyContentData>) {
    // Null regions are dropped and duplicates removed before sorting. For example, Italy,
    // Compilations, Alps, Italy and null give Alps, Italy, Compilations.
    values = initialList.mapNotNull {
      it.content.region
    }.toHashSet().toList()
      .sorted()
      .moveCompilationsToEnd()
      .map {
        PhotoCellFilterItem(
          id = it,
          title = translationMap[it] ?: it,
          icon = icons[it] ?: ""
        )
      }

    // A selected region that is missing from the rebuilt cells is cleared before the superclass
    // pass runs.
    selectedValue?.let { selectedRegion ->
      if (values.none { it.id == selectedRegion.id }) {
        selectedValue = null
      }
    }

    super.invalidateVisibility(initialList)
  }

  override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
    return cell.id == contentData.content.region
  }

  override fun getTitle(context: Context) = context.getString(R.string.ui_filter_region)

  override fun copy(): Filter<String, JrnyContentData> = RegionFilter(icons, values, selectedValue, translationMap)

  companion object {
    private const val REGIONS_COMPILATIONS = "Compilations"

    // Only the first occurrence is removed, which is enough after the set step above. A list
    // without it comes back with its order unchanged.
    private fun List<String>.moveCompilationsToEnd(): List<String> {
      val result = this.toMutableList() // Create a mutable copy

      if (result.remove(REGIONS_COMPILATIONS)) {
        result.add(REGIONS_COMPILATIONS)
      }

      return result
    }

  }
}
