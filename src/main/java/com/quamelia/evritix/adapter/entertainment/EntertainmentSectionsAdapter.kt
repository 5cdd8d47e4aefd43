/*
 * Renders a list of titled categories, each row holding its own horizontal list driven by an
 * EntertainmentChoiceAdapter. Each view holder builds its child adapter, layout manager and
 * spacing decoration once, when it is created. On every bind it copies the outer listeners into
 * the child, sets the section title and submits the category's items. Categories keep their
 * identity by title and count as unchanged only when their data is fully equal.
 */
package com.quamelia.evritix.adapter.entertainment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.itemDecoration.HorizontalListItemDecoration
import com.quamelia.evritix.databinding.EtwCategoryBinding

/**
 * Both listeners are var so they can be replaced, but a row's child adapter picks up new values
 * only when that row is next bound.
 */
class EntertainmentSectionsAdapter(
    var subscriptionListener: EntertainmentSubscriptionListener?,
    var selectListener: EntertainmentSelectListener?
) : ListAdapter<EntertainmentCategory, EntertainmentSectionsAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = EtwCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bindItem(currentList[position])

    inner class ItemViewHolder(val binding: EtwCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // There is one child adapter per holder, and it is reused as the holder is recycled
        // between categories.
        private val adapter = EntertainmentChoiceAdapter(subscriptionListener, selectListener)
        private val context = itemView.context

        init {
            configure()
        }

        // This runs once per holder from init; running it on every bind would add another item
        // decoration each time and widen the spacing.
        private fun configure() {
            binding.videoList.adapter = adapter
            binding.videoList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            val edgeSpacing = context.resources.getDimensionPixelSize(R.dimen.entertainment_etw_card_edge_spacing)
            val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.entertainment_etw_card_item_spacing)


            binding.videoList.addItemDecoration(HorizontalListItemDecoration(itemSpacing, edgeSpacing))
        }

        fun bindItem(entertainment: EntertainmentCategory) {
            // The listeners are copied again because the outer ones may have been replaced since
            // this holder's child adapter was built.
            adapter.subscriptionListener = subscriptionListener
            adapter.selectListener = selectListener
            binding.sectionTitle.text = entertainment.title
            // submitList diffs against the items of whichever category this recycled holder last
            // showed.
            adapter.submitList(entertainment.items)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EntertainmentCategory>() {
            // Two categories with the same title count as the same row, so a changed item list is
            // treated as an update to that row.
            override fun areItemsTheSame(
                oldItem: EntertainmentCategory, newItem: EntertainmentCategory
            ) = oldItem.title == newItem.title

            // Data class equality compares the title and the item lists element by element.
            override fun areContentsTheSame(
                oldItem: EntertainmentCategory, newItem: EntertainmentCategory
            ) = oldItem == newItem
        }
    }
}
