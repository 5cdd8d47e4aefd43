package com.quamelia.evritix.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemRunningAbilityBinding
import com.quamelia.evritix.managers.runningability.RunningAbility
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.diff.DiffUtilBase
import com.quamelia.evritix.viewmodel.runningability.UIRunningAbilityItem

/**
 * The adapter for the list of running abilities. Each item displays the description of a
 * running ability (enum class) and an animated check mark for the selected one. Clicking an
 * item passes its running ability to [selectAbilityListener].
 */
class RunningAbilityAdapter(
    val selectAbilityListener: (ability: RunningAbility) -> Unit
) : RecyclerView.Adapter<RunningAbilityAdapter.ViewHolder>() {

    private var list: List<UIRunningAbilityItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemListRunningAbilityBinding =
            ListItemRunningAbilityBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(itemListRunningAbilityBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bindItems(item.runningAbility, item.selected)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Dispatches item-level changes through DiffUtilBase instead of redrawing every row.
     */
    fun updateData(data: List<UIRunningAbilityItem>) {
        DiffUtilBase.updateAdapter(this::list, data, this)
    }

    /**
     * The view holder class that describes an item view and the metadata about its place within
     * the recycler view. It holds the
     * list_item_running_ability xml layout. In bindItems, the inflated layout
     * is obtained from the ListItemRunningAbilityBinding, and the itemDescription which is
     * the textView parameter is updated according to the
     * value of the runningAbility parameter in binder.
     *
     * @param binding The view binding for [ListItemRunningAbilityBinding].
     */
    inner class ViewHolder constructor(private val binding: ListItemRunningAbilityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // getOrNull turns a position outside the list, such as -1 while the row has no
                // adapter position, into no action.
                list.getOrNull(bindingAdapterPosition)?.let {
                    selectAbilityListener(it.runningAbility)
                }
            }
        }

        fun bindItems(runningAbility: RunningAbility, isChecked: Boolean) {
            with(binding) {
                itemDescription.setText(runningAbility.descriptionResourceId)
                if (isChecked) {
                    // Plays forward from progress 0 to 1 and swaps the static unchecked image for
                    // the animation.
                    lottieCheckbox.apply {
                        speed = 1f
                        setMinProgress(0F)
                        setMaxProgress(1F)
                        playAnimation()
                    }
                    uncheckedImageview.visibility = GONE
                    lottieCheckbox.visibility = VISIBLE
                } else {
                    // Reverses only a checkbox that has some progress, so rows that were never
                    // checked are not animated.
                    if (lottieCheckbox.progress > 0f) {
                        lottieCheckbox.apply {
                            speed = -1f
                            playAnimation()
                        }
                    }
                }
            }
        }
    }
}
