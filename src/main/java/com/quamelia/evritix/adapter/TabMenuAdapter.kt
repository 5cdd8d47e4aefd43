/*
 * Shows menu options as rows and marks the row whose id equals selectedTabItem as activated.
 * Changing the selection or the list rebinds every row. A tap only reports the option's id to the
 * listener, so the highlight moves only when a caller sets selectedTabItem.
 */
package com.quamelia.evritix.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.databinding.ListTabMenuItemBinding
import com.quamelia.evritix.ui.view.modal.PhoneTabMenu
import com.quamelia.evritix.util.binding.getInflater

class TabMenuAdapter<T>(
    private var menuItems: List<PhoneTabMenu.MenuOption<T>>,
    private var listener: PhoneTabMenu.OnOptionSelectedListener<in T>
) :
    RecyclerView.Adapter<TabMenuAdapter<T>.ViewHolder>() {

    /**
     * The setter rebinds all rows so the old and new selection both redraw, even when the value is
     * unchanged.
     */
    var selectedTabItem: T? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun updateListItems(listItems: List<PhoneTabMenu.MenuOption<T>>) {
        menuItems = listItems
        notifyDataSetChanged()
        // If the current selection is missing from the new list, it falls back to the first
        // option's id, which rebinds again through the setter; an empty list makes listItems[0]
        // throw.
        if (!listItems.map { item -> item.id }.contains(selectedTabItem)) {
            selectedTabItem = listItems[0].id
        }
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListTabMenuItemBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menuItems[position]
        holder.bindItems(item, item.id == selectedTabItem)
    }

    inner class ViewHolder(val binding: ListTabMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val menuItemView: TextView
            get() = binding.tabMenuItem

        fun bindItems(item: PhoneTabMenu.MenuOption<T>, selected: Boolean) {
            menuItemView.text = item.label
            menuItemView.isActivated = selected
            binding.root.setOnClickListener { listener.onOptionSelected(item.id) }
        }
    }
}
