/*
 * Filters journey content by activity chips, matching a chip's content types against each item's
 * content type. The context constructor loads the activity chips sorted by title.
 * updateForModality then puts at most one modality chip at the head of the list and drops a
 * selection whose chip id no longer exists.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.ActivityChipFilterItem
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.ChipFilterItem

class ActivityFilter(
  values: List<ChipFilterItem> = emptyList(),
  selectedValue: ChipFilterItem? = null
) : FilterChips(FilterKey.FILTER_ACTIVITY, values, selectedValue) {

  constructor(context: Context) : this(
    values = ChipFilterItem.getActivities(context).sortedBy { it.title },
    selectedValue = null
  )

  override val rowCount = RowCount.Two

  override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
    // The `!= false` turns both a non-activity cell and a null types list into true, so only a
    // known list that lacks the item's content type rejects it.
    return (cell as? ActivityChipFilterItem)?.types?.contains(
      contentData.contentType
    ) != false
  }

  fun updateForModality(modality: MipModality) {
    // Earlier modality chips are removed first so repeated calls never stack them: switching from
    // BIKE to TREADMILL leaves only the Treadmill chip.
    values = values.filterNot {
      (it as? ActivityChipFilterItem)?.isModality == true
    }

    generateChipByModality(modality)?.let {
      values = listOf(it) + values
    }

    // This check runs after the list is rebuilt, so a selected Bike chip is dropped when the
    // modality becomes WEIGHTS, which produces no chip.
    selectedValue?.let { selectedItem ->
      if (values.none { it.id == selectedItem.id }) {
        selectedValue = null
      }
    }
  }

  private fun generateChipByModality(modality: MipModality): ChipFilterItem? =
    when (modality) {
      MipModality.MAX_TRAINER -> ActivityChipFilterItem(
        id = modality.name,
        types = ContentType.typesForModality(modality),
        title = "Max Trainer",
        isModality = true
      )
      MipModality.TREADMILL -> ActivityChipFilterItem(
        id = modality.name,
        types = ContentType.typesForModality(modality),
        title = "Treadmill",
        isModality = true
      )
      MipModality.BIKE -> ActivityChipFilterItem(
        id = modality.name,
        types = ContentType.typesForModality(modality),
        title = "Bike",
        isModality = true
      )
      MipModality.WEIGHTS,
      MipModality.WHOLE_BODY,
      MipModality.RECUMBENT_BIKE,
      MipModality.UPRIGHT_BIKE,
      MipModality.ELLIPTICAL -> null
    }

  override fun getTitle(context: Context) = context.getString(R.string.ui_filter_activity)

  override fun copy() = ActivityFilter(values, selectedValue)
}
