/*
 * Lists muscle group names from body engagements and inflates the journal or summary row layout
 * depending on isJournal. Each holder looks up its views once, lazily, and only the first row
 * shows a top divider, when the layout has one.
 */
package com.quamelia.evritix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.data.BodyEngagement

class WeightsMuscleGroupListAdapter(
    private var bodyEngagements: List<BodyEngagement>,
    private var isJournal: Boolean
) :
    RecyclerView.Adapter<WeightsMuscleGroupListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both layouts need a muscle_group_name view; top_divider is optional.
        val resource: Int =
            if (isJournal) R.layout.journal_workout_muscle_name_list_item else R.layout.summary_workout_muscle_name_list_item
        val v =
            LayoutInflater.from(parent.context)
                .inflate(resource, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = bodyEngagements[position]
        holder.bindItems(item)
    }

    override fun getItemCount(): Int {
        return bodyEngagements.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up on first bind and cached for the holder's lifetime.
         */
        private val muscleGroupName: TextView by lazy { itemView.findViewById(R.id.muscle_group_name) }
        /**
         * Nullable because a layout may lack top_divider, in which case bindItems skips the
         * divider step.
         */
        private val divider: View? by lazy { itemView.findViewById(R.id.top_divider) }

        fun bindItems(bodyEngagement: BodyEngagement) {
            muscleGroupName.text = bodyEngagement.muscleGroupName

            divider?.apply {
                // Visibility is set on every bind, so a recycled holder moved off position 0 hides
                // its divider again.
                visibility = if (shouldShowTopDivider(absoluteAdapterPosition)) View.VISIBLE else View.GONE
            }
        }
    }

    private fun shouldShowTopDivider(position: Int): Boolean {
        return (position == 0)
    }
}
