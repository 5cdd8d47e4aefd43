/*
 * Fills a preview row with a scenery entry's season, region, scenery and country values.
 */
package com.quamelia.evritix.adapter.preview.holders

import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEtwBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class ETWViewHolder(private val binding: ListItemPreviewDetailsEtwBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: WorkoutPreviewDetail.ETW) {
        binding.apply {
            // All four fields are set on every bind, so a recycled holder keeps nothing from its
            // previous row.
            seasonValue.setText(detail.season)
            regionValue.setText(detail.region)
            sceneryValue.setText(detail.scenery)
            countryValue.setText(detail.country)
        }
    }
}
