/*
 * Shows sort options as rows, each titled with its option's string resource, and marks the row
 * equal to the selected option as selected. A tap passes that row's option to selectListener. The
 * selected value is a val, so the highlight follows only the value given when the adapter was
 * built.
 */
package com.quamelia.evritix.ui.sort

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemSortingValueBinding
import com.quamelia.evritix.util.binding.getInflater

    class SortAdapter(
        val items: List<SortType>,
        val selected: SortType?,
        val selectListener: (SortType) -> Unit
    ) : RecyclerView.Adapter<SortAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortAdapter.ViewHolder =
            ViewHolder(ListItemSortingValueBinding.inflate(parent.getInflater(), parent, false))

        override fun onBindViewHolder(holder: SortAdapter.ViewHolder, position: Int) {
            with(holder) {
                binding.title.text = itemView.context.getString(items[position].title)
                // Uses SortType equality, so a Newest with any secondary sort matches a selected
                // Newest.
                itemView.isSelected = items[position] == selected
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(val binding: ListItemSortingValueBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    selectListener(items[bindingAdapterPosition])
                }
            }
        }
    }
