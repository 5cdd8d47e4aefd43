/*
 * Binds a divider row and shows its line only when the detail asks for one.
 */
package com.quamelia.evritix.adapter.preview.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDividerBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class DividerViewHolder(private val binding: ListItemPreviewDetailsDividerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: WorkoutPreviewDetail.Divider) {
        // GONE rather than INVISIBLE, so a divider without a line takes no space.
        binding.line.visibility = detail.takeIf { it.withLine }?.let { View.VISIBLE } ?: View.GONE
    }
}
