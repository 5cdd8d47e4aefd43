/*
 * Shows option and value pairs, one per row. setData swaps the whole list and calls
 * notifyDataSetChanged, so every visible row rebinds with no diffing. Subclasses can override
 * onItemBound, which runs after both texts are set, to adjust a row further.
 */
package com.quamelia.evritix.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.data.SettingsTableEntry
import com.quamelia.evritix.databinding.ListItemSettingsTableBinding
import com.quamelia.evritix.util.binding.getInflater

/**
 * A [RecyclerView.Adapter] which displays information provided by a list of [SettingsTableEntry]s.
 */
open class SettingsTableAdapter : RecyclerView.Adapter<SettingsTableAdapter.ViewHolder>() {

    private var data = listOf<SettingsTableEntry>()

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItemBinding = ListItemSettingsTableBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(listItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(position)
    }

    fun setData(newData: List<SettingsTableEntry>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * The default does nothing. It runs on every bind, including binds of recycled holders, so an
     * override must reset anything it changes on other rows.
     */
    protected open fun onItemBound(item: SettingsTableEntry, holder: ViewHolder) { }

    inner class ViewHolder(val binding: ListItemSettingsTableBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(position: Int) {
            with(binding) {
                // The entry is read from the current list at bind time, so the position must lie
                // within the list last passed to setData.
                val item = data[position]
                detailOption.text = item.option
                detailValue.text = item.value
                onItemBound(item, this@ViewHolder)
            }
        }
    }
}
