/*
 * Binds a date header row by formatting the period's date through FormattingUtil with the view's
 * context. The click listener is accepted but never attached, so header rows report no clicks.
 */
package com.quamelia.evritix.ui.paging.workout.history

import com.quamelia.evritix.databinding.ListItemWorkoutHistoryBinding
import com.quamelia.evritix.util.FormattingUtil

class HistoryPeriodItemHolder(private val binding: ListItemWorkoutHistoryBinding) :
    BaseWorkoutHistoryItemHolder<WorkoutHistoryPeriodUiItem>(binding.root) {
    override fun bind(
        item: WorkoutHistoryPeriodUiItem,
        position: Int,
        listener: ItemClickedListener<WorkoutHistoryPeriodUiItem>,
    ) {
        binding.workoutDate.text =
            FormattingUtil.formatWorkoutHistoryDate(item.date, itemView.context)
    }
}
