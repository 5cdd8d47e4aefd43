/*
 * Shows a paged workout history list that mixes date headers with workout cards, and tracks which
 * workout is selected. getItemViewType picks a layout for each item class, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds it and applies the selection state. The
 * selection lives in selectedHistoryId and selectedPosition. A card click goes through
 * internalItemSelectedListener, which updates both, notifies the old and new rows, and then
 * reports the id to workoutSelectListener. setSelectedHistoryId sets the selection from outside
 * without firing that callback.
 */
package com.quamelia.evritix.ui.paging

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quamelia.evritix.databinding.CardViewWorkoutHistoryListItemBinding
import com.quamelia.evritix.databinding.ListItemWorkoutHistoryBinding
import com.quamelia.evritix.ui.paging.workout.history.BaseWorkoutHistoryItemHolder
import com.quamelia.evritix.ui.paging.workout.history.BaseWorkoutHistoryUiItem
import com.quamelia.evritix.ui.paging.workout.history.HistoryPeriodItemHolder
import com.quamelia.evritix.ui.paging.workout.history.ItemClickedListener
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryPeriodUiItem
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryUiItem
import com.quamelia.evritix.ui.paging.workout.history.WorkoutItemHolder
import com.quamelia.evritix.util.binding.getInflater
import timber.log.Timber

class WorkoutHistoryPagedAdapter(
    private val allowAnimation: Boolean,
    private val workoutSelectListener: (historyId: String) -> Unit,
) : PagedListAdapter<BaseWorkoutHistoryUiItem, BaseWorkoutHistoryItemHolder<BaseWorkoutHistoryUiItem>>(
    diffCallback
) {
    companion object {
        private const val VIEW_TYPE_PERIOD_TITLE = 0
        private const val VIEW_TYPE_WORKOUT = 1

        /**
         * Identity is full equality, so with data-class items an item counts as the same only when
         * every field matches, leaving nothing further for the content check to compare.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseWorkoutHistoryUiItem>() {
            override fun areItemsTheSame(
                oldItem: BaseWorkoutHistoryUiItem,
                newItem: BaseWorkoutHistoryUiItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BaseWorkoutHistoryUiItem,
                newItem: BaseWorkoutHistoryUiItem
            ): Boolean {
                return true
            }
        }
    }

    private data class UpdatePayload(
        val animate: Boolean
    )

    /**
     * An empty id and a position of -1 mean nothing is selected; getSelectedPosition turns -1 into
     * null.
     */
    private var selectedHistoryId: String = ""
    private var selectedPosition = -1

    /**
     * Sets the initial selected history Id. This does *not* trigger the selection callback.
     */
    fun setSelectedHistoryId(historyId: String) {
        // Last matching position, or 0 when nothing matches
        selectedPosition = currentList?.let { list ->
            list.indexOfLast { (it as? WorkoutHistoryUiItem)?.historyId == historyId }.takeIf { it >= 0 }
        } ?: 0
        // The position also falls back to 0 when no list is loaded yet.
        selectedHistoryId = historyId
        // A full refresh makes every bound card compare its id against the new selection; no
        // payload is sent, so the change is drawn without animation.
        notifyDataSetChanged()
    }

    private val internalItemSelectedListener = ItemClickedListener<BaseWorkoutHistoryUiItem> { item, position ->
        if (item is WorkoutHistoryUiItem) {
            selectedHistoryId = item.historyId
            setSelectedPosition(position)
            workoutSelectListener(selectedHistoryId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseWorkoutHistoryItemHolder<BaseWorkoutHistoryUiItem> {
        return when (viewType) {
            VIEW_TYPE_PERIOD_TITLE -> {
                val binding = ListItemWorkoutHistoryBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                // The unchecked casts hold because getItemViewType ties each item class to the
                // holder built here.
                HistoryPeriodItemHolder(binding) as BaseWorkoutHistoryItemHolder<BaseWorkoutHistoryUiItem>
            }

            VIEW_TYPE_WORKOUT -> {
                val binding = CardViewWorkoutHistoryListItemBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                WorkoutItemHolder(binding, allowAnimation) as BaseWorkoutHistoryItemHolder<BaseWorkoutHistoryUiItem>
            }

            else -> {
                val exception =
                    IllegalStateException("Illegal state in workout history adapter for holder creation")
                Timber.e(exception, exception.localizedMessage)
                throw exception
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseWorkoutHistoryItemHolder<BaseWorkoutHistoryUiItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        // Null entries, such as paging placeholders that are not yet loaded, leave the holder
        // unbound.
        if (item == null) {
            Timber.w("Unexpected null item in list")
            return
        }
        val animate = (item as? WorkoutHistoryUiItem)?.historyId == selectedHistoryId
        // bind runs on every call, even for payload updates, so row contents are redrawn before
        // the selection state is applied.
        holder.bind(item, position, internalItemSelectedListener)

        // Only a payload from setSelectedPosition animates the change; full binds get an empty
        // list and draw the selection without animation.
        val updatePayload = payloads.find { it is UpdatePayload } as? UpdatePayload
        (holder as? WorkoutItemHolder)?.setSelected(animate, updatePayload?.animate ?: false)
    }

    override fun onBindViewHolder(
        holder: BaseWorkoutHistoryItemHolder<BaseWorkoutHistoryUiItem>,
        position: Int
    ) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun getItemViewType(position: Int): Int {
        // Reads currentList directly, so an index out of range or a null entry falls to the else
        // branch and throws.
        return when (val currentItem = currentList?.getOrNull(position)) {
            is WorkoutHistoryPeriodUiItem -> VIEW_TYPE_PERIOD_TITLE
            is WorkoutHistoryUiItem -> VIEW_TYPE_WORKOUT
            else -> {
                val exception = IllegalStateException("Illegal state in workout history adapter")
                Timber.e(exception, exception.localizedMessage)
                throw exception
            }
        }
    }

    private fun setSelectedPosition(position: Int) {
        // Example: with the old selection at 3 and a click at 5, rows 5 and 3 are each rebound
        // with an animating payload, and then 5 is stored.
        notifyItemChanged(position, UpdatePayload(true))
        if (getSelectedPosition() != null && currentList?.getOrNull(selectedPosition) is WorkoutHistoryUiItem) {
            notifyItemChanged(selectedPosition, UpdatePayload(true))
        } else {
            // With no earlier workout row to deselect, such as after -1 or when that index now
            // holds a header, every row is refreshed instead.
            notifyDataSetChanged()
        }
        selectedPosition = position
    }

    fun getSelectedPosition(): Int? {
        return if (selectedPosition == -1) null else selectedPosition
    }
}
