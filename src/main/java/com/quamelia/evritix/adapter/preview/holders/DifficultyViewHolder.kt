/*
 * Shows a workout's difficulty options as a vertical list inside a preview row and forwards item
 * selections to the given listener.
 */
package com.quamelia.evritix.adapter.preview.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.itemDecoration.VerticalGridListItemDecoration
import com.quamelia.evritix.adapter.preview.DifficultyAdapter
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDifficultyBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.viewmodel.preview.UIDifficulty

class DifficultyViewHolder(
        binding: ListItemPreviewDetailsDifficultyBinding,
        listener: (UIDifficulty) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter lives as long as the holder. It starts empty and bind swaps in each row's data,
     * so recycling never rebuilds the list.
     */
    private val adapter: DifficultyAdapter = DifficultyAdapter(emptyList(), listener)

    init {
        binding.list.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = this@DifficultyViewHolder.adapter
            // Added once in init; adding it in bind would stack another decoration on each rebind.
            addItemDecoration(VerticalGridListItemDecoration(
                itemView.resources.getDimensionPixelSize(R.dimen.preview_difficulty_item_margin),
                1,
                false
            ))
        }
    }

    fun bind(detail: WorkoutPreviewDetail.Difficulty) {
        adapter.updateData(detail.data)
    }
}
