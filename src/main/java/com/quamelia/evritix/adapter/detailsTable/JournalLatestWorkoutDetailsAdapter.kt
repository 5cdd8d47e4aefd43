/*
 * Details table for the journal's latest-workout summary. It inflates its own row layout and
 * passes that layout's three text views to the base holder. Every row shares one optional click
 * callback.
 */
package com.quamelia.evritix.adapter.detailsTable

import android.view.ViewGroup

import com.quamelia.evritix.databinding.ListJournalOverviewLatestWorkoutBinding
import com.quamelia.evritix.util.binding.getInflater

class JournalLatestWorkoutDetailsAdapter(
    items: List<DetailsTableItem>,
    val clickListener: (() -> Unit)?,
) : BaseDetailsTableAdapter<JournalLatestWorkoutDetailsAdapter.ViewHolder>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListJournalOverviewLatestWorkoutBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ListJournalOverviewLatestWorkoutBinding) :
        BaseDetailsTableAdapter.ViewHolder(binding.root, binding.detailType, binding.detailValue, binding.detailValueUnit) {
        init {
            // Set once per holder, so recycled holders keep it; a null clickListener makes taps do
            // nothing.
            itemView.setOnClickListener {
                clickListener?.invoke()
            }
        }
    }
}
