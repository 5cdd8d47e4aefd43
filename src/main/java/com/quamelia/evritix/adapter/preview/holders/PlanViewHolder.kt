/*
 * Shows a workout plan as a muscle-group figure, a horizontal row of tags and a vertical list of
 * plan items. Both adapters and the item spacing decoration are created once per holder in init. A
 * recycled holder therefore only pushes new lists through updateData, instead of rebuilding
 * adapters or stacking another decoration on each bind.
 */
package com.quamelia.evritix.adapter.preview.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.itemDecoration.VerticalGridListItemDecoration
import com.quamelia.evritix.adapter.preview.PlanItemAdapter
import com.quamelia.evritix.adapter.preview.PlanTagAdapter
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class PlanViewHolder(val binding: ListItemPreviewDetailsPlanBinding) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = PlanItemAdapter(emptyList())
    private val tagAdapter = PlanTagAdapter(emptyList())

    init {
        binding.list.layoutManager = LinearLayoutManager(itemView.context)
        binding.list.adapter = adapter
        // This is added only in init; adding it in bind would add one more decoration, and more
        // spacing, each time the holder is reused.
        binding.list.addItemDecoration(
            VerticalGridListItemDecoration(
                itemView.resources.getDimensionPixelSize(R.dimen.preview_plan_item_margin_bottom),
                1,
                false
            )
        )

        binding.tagsList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.tagsList.adapter = tagAdapter
    }

    fun bind(detail: WorkoutPreviewDetail.Plan) {
        // toMutableList passes the view a new mutable copy rather than the detail's own list.
        binding.muscleSystem.setMuscleGroups(detail.muscleGroups.toMutableList())
        tagAdapter.updateData(detail.tags)
        adapter.updateData(detail.items)
    }
}
