/*
 * Colours a settings entry's value by its text in the onItemBound hook: exactly "true" shows
 * green, "false" shows white, and any other value shows light blue.
 */
package com.quamelia.evritix.adapter

import com.quamelia.evritix.R
import com.quamelia.evritix.data.SettingsTableEntry

class FeatureFlagAdapter : SettingsTableAdapter() {

    override fun onItemBound(item: SettingsTableEntry, holder: ViewHolder) {
        val binding = holder.binding
        val color = binding.root.context.getColor(when (item.value) {
            "true" -> R.color.green_bright
            "false" -> R.color.white
            else -> R.color.light_blue_two
        })
        binding.detailValue.setTextColor(color)
    }
}
