/*
 * Shows a workout's style tag, focus tags and feature tags, each in its own group that is hidden
 * when that part is absent. Two inner lists are set up once with their own adapters, and bind
 * refreshes visibility, the style text and both lists.
 */
package com.quamelia.evritix.adapter.preview.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.preview.FeaturesAdapter
import com.quamelia.evritix.adapter.preview.FocusAdapter
import com.quamelia.evritix.databinding.ListItemPreviewDetailsFeaturesBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class FeaturesViewHolder(private val binding: ListItemPreviewDetailsFeaturesBinding) : RecyclerView.ViewHolder(binding.root) {

    private val featuresAdapter: FeaturesAdapter = FeaturesAdapter(emptyList())
    private val focusAdapter: FocusAdapter = FocusAdapter(emptyList())

    init {
        with(binding) {
            featuresList.apply {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = featuresAdapter
            }
            focusList.apply {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = focusAdapter
            }
            // The style tag background never changes, so it is set once here rather than on each
            // bind.
            stylesTag.title.setBackgroundResource(R.drawable.preview_tag_style_background)
        }
    }

    fun bind(detail: WorkoutPreviewDetail.Features) {
        binding.apply {
            // Each group's visibility depends only on its own data: a null style tag, or an empty
            // focus or feature list, hides that group.
            previewStylesGroup.visibility = if (detail.styleTag != null) View.VISIBLE else View.GONE
            previewFocusGroup.visibility = if (detail.focusTags.isNotEmpty()) View.VISIBLE else View.GONE
            previewFeatureGroup.visibility = if (detail.featureTags.isNotEmpty()) View.VISIBLE else View.GONE

            // With no style tag, the previous title and description stay on the views, but their
            // group is hidden.
            detail.styleTag?.let { style ->
                stylesTag.title.text = style.getTitle(stylesTag.root.context)
                stylesTag.description.text = style.getDescription(stylesTag.root.context)
            }
        }

        // The adapters receive the lists even when they are empty, so the list in a hidden group
        // is also cleared.
        focusAdapter.updateData(detail.focusTags)
        featuresAdapter.updateData(detail.featureTags)
    }
}
