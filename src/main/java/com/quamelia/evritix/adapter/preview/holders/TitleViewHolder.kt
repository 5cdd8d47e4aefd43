/*
 * Fills the title card with the title, subtitle and description, and shows a watched marker when
 * the item has been watched.
 */
package com.quamelia.evritix.adapter.preview.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemPreviewDetailsTitleBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class TitleViewHolder(private val binding: ListItemPreviewDetailsTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: WorkoutPreviewDetail.Title) {
        with(binding) {
            previewTitle.text = detail.title
            previewSubtitle.text = detail.subtitle
            // An empty subtitle is set to GONE, so it takes no space instead of leaving a blank
            // gap under the title.
            previewSubtitle.visibility =
                if (detail.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            previewDescription.text = detail.description
            // GONE also matters here, because recycled holders must hide the icon again for
            // unwatched items.
            watchedIc.visibility = if (detail.isWatched) View.VISIBLE else View.GONE
        }
    }
}
