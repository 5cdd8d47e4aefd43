/*
 * Lists machine profiles in a popup. Tapping an inactive row passes its MachineProfile to the
 * listener given to setClickListener. Taps on the active row, or taps before a listener is set, do
 * nothing. Each row shows an icon, a name and an active marker, plus a one-based slot label when
 * slots apply. New lists are applied through DiffUtilBase.updateAdapter.
 */
package com.quamelia.evritix.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.databinding.ListItemAvailableProfileBinding
import com.quamelia.evritix.managers.machineconnection.MachineConnectionManager
import com.quamelia.evritix.ui.model.MachineProfileUI
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.diff.DiffUtilBase

/**
 * appSupportsUserSlots is fixed for the adapter's lifetime. When it is false, no row shows a slot
 * label.
 */
class ProfilePopupMenuAdapter(
    private val appSupportsUserSlots: Boolean,
) : RecyclerView.Adapter<ProfilePopupMenuAdapter.ViewHolder>() {

    /**
     * The listener stays null until setClickListener is called, and clicks are dropped until then.
     */
    private var listener: OnMachineProfileSelectedListener? = null
    fun interface OnMachineProfileSelectedListener {
        fun onMachineSelected(machineProfile: MachineProfile)
    }

    private var profiles: List<MachineProfileUI> = emptyList()
    fun updateListProfiles(profiles: List<MachineProfileUI>) {
        DiffUtilBase.updateAdapter(this::profiles, profiles, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemAvailableProfileBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = profiles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mProfile = profiles[position]
        holder.bindItem(mProfile)
    }

    inner class ViewHolder(val binding: ListItemAvailableProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(machineProfileUI: MachineProfileUI) {
            val machineProfile = machineProfileUI.machineProfile
            with(binding) {
                userInitial.setProfileIconData(machineProfileUI.profile)
                // GONE rather than hidden, so an inactive row leaves no gap where the marker would
                // be.
                userStatus.visibility = if (machineProfileUI.isActive) VISIBLE else GONE
                userName.text = machineProfile.firstNameLastInitial()
                // The slot label appears only when the app supports slots and userIndex is
                // below the four-slot machine's slotCount. It is shown one-based.
                if (machineProfile.userIndex < MachineConnectionManager.MachineSlotCountType.FOUR_SLOT_MACHINE.slotCount && appSupportsUserSlots) {
                    userSlot.visibility = VISIBLE
                    userSlot.text = this.root.context.resources.getString(
                        R.string.formatted_user_slot,
                        machineProfile.userIndex + 1
                    )
                } else {
                    userSlot.visibility = GONE
                }
                // The spinner is always hidden in this list.
                profileSpinner.visibility = GONE
                // The click listener is set again on every bind so that it captures the current
                // item. A recycled holder therefore never reports the row it showed before.
                this.root.setOnClickListener {
                    if (!machineProfileUI.isActive) {
                        listener?.onMachineSelected(machineProfile)
                    }
                }
            }
        }
    }
    /**
     * A later call replaces the earlier listener. Rows that are already bound use the new one,
     * because the field is read at click time.
     */
    fun setClickListener(profileSelectedListener: OnMachineProfileSelectedListener) {
        listener = profileSelectedListener
    }
}
