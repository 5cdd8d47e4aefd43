/*
 * Shared RecyclerView adapter for label/value/unit rows. It keeps its own mutable copy of the
 * items, and subclasses only create holders that hand their three text views to the base holder,
 * which fills them on bind. updateData replaces every row and redraws the whole list.
 */
package com.quamelia.evritix.adapter.detailsTable

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDetailsTableAdapter<T : BaseDetailsTableAdapter.ViewHolder>(
    items: List<DetailsTableItem>
) : RecyclerView.Adapter<T>() {

    private val data: MutableList<DetailsTableItem> = items.toMutableList()

    override fun onBindViewHolder(holder: T, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun updateData(list: List<DetailsTableItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    open class ViewHolder(
        itemView: View,
        val title: TextView,
        val value: TextView,
        val units: TextView
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: DetailsTableItem) {
            title.setText(item.type.title)
            value.text = item.value
            units.text = item.units
            // A null unit clears the text and hides the view, so a recycled row never shows a
            // stale unit.
            units.isVisible = item.units != null
        }
    }
}
