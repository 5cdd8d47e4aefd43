/*
 * Feeds the user selection grid from a list of options that ListAdapter diffs against the previous
 * list through DiffCallback. getItemViewType maps each option to a view type id,
 * onCreateViewHolder turns that id back into the matching holder through ViewType.find, and
 * onBindViewHolder wires the click and fills user cards. Only user cards carry data; the
 * add-profile card is a fixed layout that reacts to clicks.
 */
package com.quamelia.evritix.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.data.UserSelectionOption
import com.quamelia.evritix.databinding.ItemUserSelectionOptionAddProfileBinding
import com.quamelia.evritix.databinding.ItemUserSelectionOptionBinding
import com.quamelia.evritix.util.binding.inflater

/**
 * The profiles to choose from on the user selection screen, each a card with its initials and
 * name, and the card that adds a profile. A click on a card hands its option to onOptionSelected.
 */
class UserSelectionOptionsAdapter(
    private val onOptionSelected: (UserSelectionOption) -> Unit
) : ListAdapter<UserSelectionOption, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * There is no else branch, so this when must cover every kind of option. A new kind needs a
     * branch here and its own view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is UserSelectionOption.UserOption -> ViewType.User.id
        UserSelectionOption.AddProfileOption -> ViewType.AddProfile.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.find(viewType)) {
            ViewType.User -> UserViewHolder(ItemUserSelectionOptionBinding.inflate(parent.inflater, parent, false))
            ViewType.AddProfile -> AddProfileViewHolder(
                ItemUserSelectionOptionAddProfileBinding.inflate(parent.inflater, parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = getItem(position)
        // The listener is set again on every bind because holders are recycled. The lambda
        // captures this position's option, so a reused card reports the option it now shows.
        holder.itemView.setOnClickListener { onOptionSelected(option) }
        // Add-profile holders have nothing to bind. The paired check also keeps a holder from
        // binding an option of the other kind.
        if (holder is UserViewHolder && option is UserSelectionOption.UserOption) {
            holder.bind(option)
        }
    }

    class UserViewHolder(private val binding: ItemUserSelectionOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: UserSelectionOption.UserOption) {
            binding.initials.text = option.initials
            binding.title.text = option.name
        }
    }

    class AddProfileViewHolder(binding: ItemUserSelectionOptionAddProfileBinding) : RecyclerView.ViewHolder(binding.root)

    private object DiffCallback : DiffUtil.ItemCallback<UserSelectionOption>() {
        /**
         * Two options are the same item when their ids match. Their contents match when they are
         * equal by ==, and a change there rebinds the card instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: UserSelectionOption, newItem: UserSelectionOption) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: UserSelectionOption, newItem: UserSelectionOption) = oldItem == newItem
    }
}
