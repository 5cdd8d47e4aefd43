/*
 * Shows a trainer's name and loads the trainer's image from a URL into a circular image view.
 */
package com.quamelia.evritix.adapter.preview.holders

import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemPreviewDetailsTrainerBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.ui.view.components.FallbackImageView

class TrainerViewHolder(private val binding: ListItemPreviewDetailsTrainerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: WorkoutPreviewDetail.Trainer) {
        with(binding) {
            name.text = detail.trainerName
            // The same trainerIcon string is passed as both the first and third arguments.
            icon.loadCircleImageFromURL(detail.trainerIcon, itemView.context, detail.trainerIcon)
        }
    }
}
