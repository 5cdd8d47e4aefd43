/*
 * Shows subtitle choices as rows with a radio button, and on a click marks only that row selected.
 * The adapter owns its list: updateData replaces it from outside, while a click rebuilds it in
 * selectItem, refreshes every row and then hands the chosen item to onItemSelected.
 */
package com.quamelia.evritix.ui.view.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemRightDrawerSubtitleBinding
import com.quamelia.evritix.managers.SubtitleTrack
import com.quamelia.evritix.viewmodel.SubtitleItem

class RightDrawerSubtitleAdapter(
    private var items: List<SubtitleItem>,
    private val onItemSelected: (SubtitleItem) -> Unit,
) : RecyclerView.Adapter<RightDrawerSubtitleAdapter.ViewHolder>() {
    interface OnSubtitleInteractionListener {
        fun onSubtitleSelected(track: SubtitleTrack?)
    }

    inner class ViewHolder(binding: ListItemRightDrawerSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ListItemRightDrawerSubtitleBinding = binding

        /**
         * The click listeners keep this bind-time position, and rows are rebound after each list
         * change.
         */
        fun bind(item: SubtitleItem, position: Int) {
            with(binding) {
                title.setText(item.subtitleLanguage.titleRes)
                item.subtitleLanguage.subtitleRes?.let {
                    subtitle.isVisible = true
                    subtitle.setText(it)
                } ?: {
                    subtitle.isVisible = false
                    subtitle.text = null
                }.invoke()
                radio.isChecked = item.selected

                root.setOnClickListener {
                    selectItem(position)
                }
                radio.setOnClickListener {
                    selectItem(position)
                }
            }
        }

        // Marks only the item at the given position as selected
        private fun selectItem(position: Int) {
            // With three rows and position 1, the copies get selected false, true, false, and
            // their other fields stay as they were.
            items = items.mapIndexed { index, item ->
                val isSelected = index == position
                when (item) {
                    is SubtitleItem.Off -> item.copy(selected = isSelected)
                    is SubtitleItem.Zh -> item.copy(selected = isSelected)
                    is SubtitleItem.En -> item.copy(selected = isSelected)
                }
            }
            notifyDataSetChanged()
            // The item is read from the rebuilt list, so the callback gets the copy whose selected
            // is true.
            onItemSelected(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemRightDrawerSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    /**
     * Null and empty input both clear the list, and an equal non-empty list causes no refresh.
     */
    fun updateData(data: List<SubtitleItem>?) {
        when {
            !data.isNullOrEmpty() -> {
                if (data != items) {
                    items = data
                    notifyDataSetChanged()
                }
            }
            else -> {
                items = emptyList()
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = items.size
}
