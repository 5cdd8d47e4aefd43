/*
 * Tells DiffUtil how two MachineProfile lists relate. Rows with the same userId are the same item.
 * Such a row counts as unchanged while its userIndex matches, so changes to other fields cause no
 * rebind.
 */
package com.quamelia.evritix.adapter

import androidx.recyclerview.widget.DiffUtil
import com.quamelia.evritix.data.MachineProfile

class ManagerProfilesMachineDiffUtilCallback(
    private val oldListProfile: List<MachineProfile>,
    private val newListProfile: List<MachineProfile>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldListProfile.size

    override fun getNewListSize(): Int = newListProfile.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldListProfile[oldItemPosition].userId == newListProfile[newItemPosition].userId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldListProfile[oldItemPosition].userIndex == newListProfile[newItemPosition].userIndex
}
