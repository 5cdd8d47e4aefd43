/*
 * Shows a list of CardViewListItem rows and reports the tapped row's type value to the constructor
 * callback. Each row has an optional header, a title, secondary text, a reminder marker and a top
 * margin. setData swaps the whole list, and onBindViewHolder fills each holder from the list that
 * is current at that moment. Every click passes through one shared throttleOnClick, built with
 * ThrottleDelay.MEDIUM, before it reaches onClickListener.
 */
package com.quamelia.evritix.adapter

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.data.CardViewListItem
import com.quamelia.evritix.data.setDisplayText
import com.quamelia.evritix.data.setSecondaryText
import com.quamelia.evritix.databinding.ListProfileMenuBinding
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.util.ThrottleDelay
import com.quamelia.evritix.util.ThrottleFunction
import com.quamelia.evritix.util.binding.getInflater

class CardViewListAdapter<T>(private val onClickListener: (T) -> Unit) :
    RecyclerView.Adapter<CardViewListAdapter<T>.ViewHolder>() {

    private var menuItems: List<CardViewListItem<T>> = listOf()

    private val throttleOnClick = ThrottleFunction<T>(ThrottleDelay.MEDIUM) {
        onClickListener.invoke(it)
    }

    /**
     * Replaces the list wholesale and notifies a full data change, so every visible row is rebound
     * and no diff is computed.
     */
    fun setData(newMenuItems: List<CardViewListItem<T>>) {
        this.menuItems = newMenuItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListProfileMenuBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(menuItems[position])
    }

    inner class ViewHolder(private val binding: ListProfileMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The item is looked up at click time by bindingAdapterPosition, so a recycled holder
            // reports the row it currently shows; when no item is found the click is dropped.
            itemView.setOnClickListener {
                menuItems.getOrNull(bindingAdapterPosition)?.let {
                    throttleOnClick(it.type)
                }
            }
        }

        fun bindItems(item: CardViewListItem<T>) {
            with(binding) {
                headerText.isVisible = item.headerText != null
                headerText.setDisplayText(item.headerText)
                itemContainer.primaryText.setDisplayText(item.titleText)
                itemContainer.reminderView.isVisible = item.reminder
                itemContainer.secondaryText.setSecondaryText(item.secondaryText)
                root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Converts dp to pixels, so 8 dp at density 2.0 gives 16 px; a null
                    // topMarginDp sets the margin to 0 so a recycled view keeps no old margin, and
                    // the cast requires the parent to supply MarginLayoutParams.
                    topMargin = item.topMarginDp?.times(root.context.resources.displayMetrics.density)?.toInt() ?: 0
                }
            }
        }
    }
}
