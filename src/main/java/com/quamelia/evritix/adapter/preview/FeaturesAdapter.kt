/*
 * Binds feature tags to rows with a title, a description and an optional additional-info group.
 * updateData replaces the list and rebinds every row.
 */
package com.quamelia.evritix.adapter.preview

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesTagBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.model.preview.FeatureTag
import com.quamelia.evritix.util.binding.getInflater

class FeaturesAdapter(
    private var features: List<FeatureTag>
) : RecyclerView.Adapter<FeaturesAdapter.TagViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<FeatureTag>) {
        this.features = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = features.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ListItemPreviewDetailsFeaturesTagBinding
            .inflate(parent.getInflater(), parent, false)

        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(features[position])
    }

    /**
     * Nested rather than inner, since binding needs only the passed FeatureTag and no adapter
     * state.
     */
    class TagViewHolder(
        private val binding: ListItemPreviewDetailsFeaturesTagBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(detail: FeatureTag) {
            binding.title.setText(detail.title)
            binding.description.setText(detail.description)

            val additionalInfo = detail.additionalInfo
            // Both branches set the group's visibility because holders are recycled; with only one
            // branch, a row could keep the previous item's additional info.
            if (additionalInfo != null) {
                // The text is set only when present, so it can hold an earlier item's value while
                // the group is hidden.
                binding.additionalInfoText.setText(additionalInfo)

                binding.additionalInfoGroup.show()
            } else {
                binding.additionalInfoGroup.hide()
            }
        }
    }
}
