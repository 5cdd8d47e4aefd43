/*
 * Shows effort rows with a label, a duration, an optional speed and a loading indicator. Durations
 * below BORDER are shown in seconds and longer ones in whole minutes. updateData swaps the list
 * and rebinds every row.
 */
package com.quamelia.evritix.adapter.preview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEffortItemBinding
import com.quamelia.evritix.ui.model.preview.EffortItem
import com.quamelia.evritix.util.binding.getInflater

import java.util.concurrent.TimeUnit

class EffortItemAdapter(private var items: List<EffortItem>) : RecyclerView.Adapter<EffortItemAdapter.TagViewHolder>() {

    /**
     * BORDER is 60, the switch point between the seconds format and the minutes format.
     */
    companion object {
        // seconds
        val BORDER = TimeUnit.MINUTES.toSeconds(1).toInt()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<EffortItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ListItemPreviewDetailsEffortItemBinding.inflate(parent.getInflater(), parent, false)

        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class TagViewHolder(
        private val binding: ListItemPreviewDetailsEffortItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(detail: EffortItem) {
            binding.title.setText(detail.label)

            if (detail.duration < BORDER) {
                binding.duration.setText(
                    itemView.context.getString(R.string.preview_effort_duration_sec, detail.duration.toString())
                )
            } else {
                // Minutes are truncated: 150 seconds shows as 2, and anything from 60 to 119 shows
                // as 1.
                binding.duration.setText(
                    itemView.context.getString(
                        R.string.preview_effort_duration_min,
                        TimeUnit.SECONDS.toMinutes(detail.duration.toLong()).toString()
                    )
                )
            }

            // The text is still formatted when speed is null, with 0.0 filling the format argument
            // of speedLabel while the view stays hidden.
            binding.mph.visibility = if (detail.speed != null) View.VISIBLE else View.GONE
            binding.mph.setText(
                itemView.context.getString(detail.speedLabel, detail.speed ?: 0.0)
            )

            // Visibility is set on every bind so that recycled holders do not keep the previous
            // item's state.
            binding.loading.visibility = if (detail.isLoading) View.VISIBLE else View.GONE
        }
    }
}
