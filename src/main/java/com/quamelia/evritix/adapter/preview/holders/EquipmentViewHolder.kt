/*
 * Shows the equipment a workout needs as a name and an icon.
 */
package com.quamelia.evritix.adapter.preview.holders

import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemPreviewDetailsEquipmentBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

class EquipmentViewHolder(private val binding: ListItemPreviewDetailsEquipmentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: WorkoutPreviewDetail.Equipment) {
        binding.apply {
            equipmentText.setText(detail.equipmentName)
            // equipmentIcon is a drawable resource id. Both values are rebound on every bind, so
            // recycled rows show no stale equipment.
            equipmentIcon.setImageResource(detail.equipmentIcon)
        }
    }
}
