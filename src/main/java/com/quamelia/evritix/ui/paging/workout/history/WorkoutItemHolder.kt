/*
 * Fills one workout history row and tracks whether it is selected. bind shows one program name, or
 * a primary and secondary name when the secondary name is not blank, shows or hides calories, and
 * sends clicks to the listener with the bound position. setSelected changes state only when the
 * value differs, then slides the row sideways by a dimension resource when animation is allowed.
 */
package com.quamelia.evritix.ui.paging.workout.history

import androidx.core.content.ContextCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.CardViewWorkoutHistoryListItemBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show

class WorkoutItemHolder(
    private val binding: CardViewWorkoutHistoryListItemBinding,
    private val allowAnimation: Boolean,
) : BaseWorkoutHistoryItemHolder<WorkoutHistoryUiItem>(binding.root) {

    private var isSelected = false

    override fun bind(
        item: WorkoutHistoryUiItem,
        position: Int,
        listener: ItemClickedListener<WorkoutHistoryUiItem>,
    ) { with (binding) {
        modalityIcon.background =
            ContextCompat.getDrawable(itemView.context, item.modalityIconId)

        workoutHistoryDuration.setText(item.formattedDuration)

        // Blank or null secondary names both use the single-name branch, so whitespace never
        // produces an empty second line.
        item.secondaryContentName?.let {if(it.isNotBlank()) it else null }?.let {
            workoutHistoryProgramName.hide()
            workoutHistoryProgramPrimaryName.show()
            workoutHistoryProgramPrimaryName.setText(item.primaryName)
            workoutHistoryProgramSecondaryName.show()
            workoutHistoryProgramSecondaryName.setText(item.secondaryContentName)
        }
        ?: run {
            workoutHistoryProgramName.show()
            workoutHistoryProgramName.setText(item.primaryName)
            workoutHistoryProgramPrimaryName.hide()
            workoutHistoryProgramSecondaryName.hide()
        }

        item.formattedCaloriesBurned?.let {
            workoutHistoryCalories.text = it
            workoutHistoryCalories.show()
            calText.show()
        } ?: run {
            // When calories are missing, the value and its label are hidden together.
            workoutHistoryCalories.hide(shouldRemove = false)
            calText.hide(shouldRemove = false)
        }

        itemView.tag = item.historyId
        itemView.setOnClickListener { listener.onItemClicked(item, position) }
        // This runs after the calories block, so weights programs hide calories even when a value
        // was formatted.
        item.workoutSummary.programConfig?.programId?.let {
            if (it.isWeightsWorkout()) {
                workoutHistoryCalories.hide(shouldRemove = false)
                calText.hide(shouldRemove = false)
            }
        }
    } }

    fun setSelected(selected: Boolean, animate: Boolean = false) {
        // xor is true only when the requested state differs from the stored one, so repeated calls
        // with the same value do nothing.
        if (isSelected.xor(selected)) {
            isSelected = selected
            // A non-animated change uses a duration of 0, so the row jumps straight to its end
            // position.
            val animationDuration = if (animate) ANIMATION_DURATION else 0L
            // When allowAnimation is false, isSelected is still updated, but the view is neither
            // moved nor marked selected.
            if (allowAnimation) animateView(selected, animationDuration)
        }
    }

    private fun animateView(selected: Boolean, animationDuration: Long) {
        val pixelShift =
            if (selected) itemView.context.resources.getDimensionPixelSize(R.dimen.workout_history_item_selected_shift)
            else 0
        itemView.isSelected = selected
        // The animation is posted to the view's message queue rather than started inline.
        itemView.post {
            itemView.animate()
                .translationX(pixelShift.toFloat())
                .setDuration(animationDuration)
                .start()
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 250L
    }
}
