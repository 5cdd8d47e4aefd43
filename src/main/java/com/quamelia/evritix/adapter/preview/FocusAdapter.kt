/*
 * Shows focus tags using the same row layout as the features list, with a focus background on the
 * title and the additional-info group hidden. The list starts empty unless one is given and is
 * replaced through updateData.
 */
package com.quamelia.evritix.adapter.preview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesTagBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.ui.model.preview.FocusTag

class FocusAdapter(
    private var focusTags: List<FocusTag> = emptyList()
) : RecyclerView.Adapter<FocusAdapter.FocusViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<FocusTag>) {
        this.focusTags = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = focusTags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusViewHolder {
        val binding = ListItemPreviewDetailsFeaturesTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Set once per created holder because every row shares this background, rather than on
        // each bind.
        binding.title.setBackgroundResource(R.drawable.preview_tag_focus_background)

        return FocusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FocusViewHolder, position: Int) {
        holder.bind(focusTags[position])
    }

    class FocusViewHolder(
        private val binding: ListItemPreviewDetailsFeaturesTagBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(focusTag: FocusTag) {
            // Title and description are resolved from the row's context by FocusTag itself.
            binding.title.setText(focusTag.getTitle(binding.root.context))
            binding.description.setText(focusTag.getDescription(binding.root.context))
            // Hidden on every bind; this adapter never shows the additional-info group.
            binding.additionalInfoGroup.hide()
        }
    }
}
