/*
 * Shows machine profiles as selectable rows, each with a profile icon, a name, a one-based slot
 * label, an active marker and a Lottie checkbox. New lists go through DiffUtilBase.updateAdapter.
 * A bind that carries a payload only animates the checkbox forward or backward. A bind without a
 * payload redraws the whole row. Each holder keeps its own selected flag. That flag is set from
 * the profile on a full bind and flipped on every click, and the holder then reports the position
 * and the new flag to the listener.
 */
package com.quamelia.evritix.adapter

import android.annotation.SuppressLint
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ManageProfilesRecyclerViewItemsBinding
import com.quamelia.evritix.ui.model.MachineProfileUI
import com.quamelia.evritix.ui.view.components.ProfileIconView
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.diff.DiffUtilBase
import java.util.Locale

class ManagerMachineConnectionAdapter(
    private val listener: (position: Int, isSelectedItem: Boolean) -> Unit
) : RecyclerView.Adapter<ManagerMachineConnectionAdapter.ViewHolder>() {

    companion object {
        private const val EMPTY_TEXT = ""
    }

    private var profiles: List<MachineProfileUI> = emptyList()

    fun updateListProfiles(profiles: List<MachineProfileUI>) {
        DiffUtilBase.updateAdapter(this::profiles, profiles, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ManageProfilesRecyclerViewItemsBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mProfile = profiles[position]
        holder.bindItems(mProfile)
    }

    /**
     * Only the first payload is read, and it must be a Boolean or the cast throws. An empty
     * payload list falls back to the full bind through the base class.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.updateBindItem(payloads.first() as Boolean)
        }
    }

    override fun getItemCount(): Int = profiles.size

    inner class ViewHolder(val binding: ManageProfilesRecyclerViewItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This flag is per holder and is only synced with the data on a full bind. Between full
         * binds, clicks alone decide the value passed to the listener.
         */
        private var isSelectedItem = false

        init {
            // On phone layouts the profile row gets the plain background colour. Other layouts
            // keep whatever the layout defines.
            if(binding.root.context.resources.getBoolean(R.bool.isPhoneLayout)) {
                binding.availableProfile.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.availableProfile.context,
                        R.color.background
                    )
                )
            }
            // The flag is flipped before the call, so the listener gets the state after the tap.
            // bindingAdapterPosition is NO_POSITION (-1) if the holder is no longer bound.
            binding.root.setOnClickListener {
                isSelectedItem = !isSelectedItem
                listener(bindingAdapterPosition, isSelectedItem)
            }
        }

        /**
         * The sign of the speed picks the direction: 1 plays the check from 0 to 1, and -1 plays
         * it back. post queues the start on the view's message queue instead of running it during
         * the bind.
         */
        fun updateBindItem(isSelected: Boolean) = with(binding) {
            if (isSelected) {
                lottieCheckbox.apply {
                    speed = 1f
                    post { playAnimation() }
                }
            } else {
                lottieCheckbox.run {
                    speed = -1f
                    post { playAnimation() }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindItems(mProfile: MachineProfileUI) {
            with(binding) {
                isSelectedItem = mProfile.selected
                configureUserInitial(mProfile)
                userName.text = mProfile.firstNameLastInitial()
                with(lottieCheckbox) {
                    // The progress range is reset to the full 0..1 and the checkbox snaps to its
                    // end state without animating. This keeps a recycled holder from showing the
                    // previous row's check.
                    setMinProgress(0f)
                    setMaxProgress(1f)
                    progress = if (mProfile.selected) {
                        1f
                    } else {
                        0f
                    }
                }
                // userIndex is zero-based, so userIndex 2 shows the formatted slot 3. The text is
                // uppercased in the default locale.
                userSlot.visibility = VISIBLE
                userSlot.text =
                    userSlot.context.resources.getString(
                        R.string.formatted_user_slot,
                        mProfile.machineProfile.userIndex + 1
                    ).uppercase(Locale.getDefault())

                userStatus.text = if (mProfile.isActive) {
                    userStatus.context.resources.getString(R.string.manage_profiles_active)
                } else {
                    EMPTY_TEXT
                }
            }
        }

        /**
         * The binding's userInitial view is cast to ProfileIconView, so the layout must use that
         * view or the cast throws.
         */
        private fun configureUserInitial(mProfile: MachineProfileUI) {
            with(binding) {
                (userInitial as ProfileIconView).setProfileIconData(mProfile.profile)
            }
        }
    }
}
