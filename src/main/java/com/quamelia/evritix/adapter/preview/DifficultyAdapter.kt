/*
 * Lists difficulty options as radio-style rows and reports taps through listener. Selection is
 * read from each UIDifficulty, so changing it means passing a new list to updateData, which
 * rebinds every row.
 */
package com.quamelia.evritix.adapter.preview

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemPreviewDetailsDifficultyItemBinding
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.viewmodel.preview.UIDifficulty

class DifficultyAdapter(
    private var data: List<UIDifficulty>,
    private val listener: (UIDifficulty) -> Unit
) : RecyclerView.Adapter<DifficultyAdapter.TagViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<UIDifficulty>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ListItemPreviewDetailsDifficultyItemBinding
            .inflate(parent.getInflater(), parent, false)
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Inner, so the click handler reads the adapter's current data rather than a list captured
     * when the holder was created.
     */
    inner class TagViewHolder(
        private val binding: ListItemPreviewDetailsDifficultyItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder. The item is looked up by bindingAdapterPosition at tap time, so
            // a recycled holder reports the row it currently shows.
            binding.root.setOnClickListener {
                data.getOrNull(bindingAdapterPosition)?.let(listener)
            }
        }

        fun bind(detail: UIDifficulty) {
            binding.text.setText(detail.value.label)
            // The icon alone shows selection. It is set on every bind so that recycled rows do not
            // keep a stale state.
            binding.icon.setImageResource(getIcon(detail.isSelected))
        }

        @DrawableRes
        private fun getIcon(isSelected: Boolean): Int {
            return if (isSelected) {
                R.drawable.ic_preview_radio_selected
            } else {
                R.drawable.ic_preview_radio_unselected
            }
        }
    }
}
