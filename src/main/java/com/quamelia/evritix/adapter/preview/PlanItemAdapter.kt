/*
 * Shows plan items as rows with a title, a duration in seconds or minutes, an optional rounds
 * count and a newline-joined element list. After a row is bound, its duration view's measured
 * width is posted back and, if wider than the shared durationMaxSize, stored and used to rebind
 * every row. That width then becomes the duration view's minimum width in all rows. New data
 * resets it to zero so it regrows from the new rows.
 */
package com.quamelia.evritix.adapter.preview

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanItemBinding
import com.quamelia.evritix.ui.model.preview.PlanItem
import com.quamelia.evritix.util.binding.getInflater
import java.util.concurrent.TimeUnit

class PlanItemAdapter(private var items: List<PlanItem>) :
    RecyclerView.Adapter<PlanItemAdapter.TagViewHolder>() {

    /**
     * Widest duration width measured so far; it only grows until updateData resets it.
     */
    private var durationMaxSize = 0

    private fun setDurationMaxSize(value: Int) {
        durationMaxSize = value
        // A full rebind is needed so rows bound earlier also pick up the new minimum width.
        notifyDataSetChanged()
    }

    fun updateData(data: List<PlanItem>) {
        // Equal lists keep both the rows and the learned width untouched.
        if (data != items) {
            items = data
            setDurationMaxSize(0)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ListItemPreviewDetailsPlanItemBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class TagViewHolder(private val binding: ListItemPreviewDetailsPlanItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(detail: PlanItem) = with(binding) {
            title.text = detail.title

            duration.minWidth = durationMaxSize
            // With BORDER at 60, a duration of 45 shows as seconds, while 150 shows as 2 minutes
            // because toMinutes truncates.
            if (detail.duration < BORDER) {
                duration.text = itemView.context
                    .getString(R.string.program_subtitle_canned_sec, detail.duration.toString())
            } else {
                duration.text = itemView.context
                    .getString(R.string.workout_duration, TimeUnit.SECONDS.toMinutes(detail.duration.toLong()).toString())
            }

            rounds.text = itemView.context
                .getString(R.string.workout_rounds, detail.rounds.toString())
            // Null or zero rounds hide the view.
            rounds.isVisible = (detail.rounds ?: 0) != 0

            items.text = detail.elements.joinToString(separator = "\n")
            items.isVisible = detail.elements.isNotEmpty()

            // Widen every duration column to the largest measured width so they line up
            return@with duration.post {
                // Each growth rebinds all rows, which post again; the loop stops once no row
                // measures wider.
                synchronized(this@PlanItemAdapter) {
                    val size = duration.measuredWidth
                    if (size > durationMaxSize) {
                        setDurationMaxSize(size)
                    }
                }
            }
        }
    }

    companion object {
        private val BORDER = TimeUnit.MINUTES.toSeconds(1).toInt()
    }
}
