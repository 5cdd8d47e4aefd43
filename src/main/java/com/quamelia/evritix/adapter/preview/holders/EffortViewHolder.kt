/*
 * Shows a list of effort items, plus a description and a spinner whose visibility and text follow
 * the detail's EffortState. The item adapter is created once and refilled on each bind, before the
 * state-driven views are updated.
 */
package com.quamelia.evritix.adapter.preview.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.preview.EffortItemAdapter
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEffortBinding
import com.quamelia.evritix.ui.model.preview.EffortState
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class EffortViewHolder(
    val binding: ListItemPreviewDetailsEffortBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter: EffortItemAdapter = EffortItemAdapter(emptyList())

    init {
        binding.list.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = this@EffortViewHolder.adapter
        }
    }

    fun bind(detail: WorkoutPreviewDetail.Effort) {
        // The efforts list is passed on in every state, so a loading or error row shows whatever
        // the detail carries.
        adapter.updateData(detail.efforts)

        with(binding) {
            // Only NO_DATA hides the description; the loading, error and data states all show it.
            description.visibility = when (detail.state) {
                EffortState.NO_DATA -> View.GONE
                else -> View.VISIBLE
            }

            // The spinner appears only while loading and sits alongside the loading text.
            effortSpinner.visibility = when (detail.state) {
                EffortState.LOADING -> View.VISIBLE
                else -> View.GONE
            }

            when (detail.state) {
                EffortState.LOADING -> {
                    description.setText(R.string.preview_effort_loading)
                }
                EffortState.ERROR -> {
                    description.setText(R.string.preview_effort_error)
                }
                EffortState.DATA -> {
                    description.setText(R.string.preview_effort_description)
                }
                else -> {}
            }
        }
    }
}
