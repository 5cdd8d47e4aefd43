/*
 * Binds each workout interval to a summary row showing reps or time, the weight and the exercise
 * name. A round title and divider appear wherever the round differs from the previous row's. The
 * holder reads neighbouring intervals through the adapter's list, so position-based decisions need
 * exerciseIntervals to match what is displayed.
 */
package com.quamelia.evritix.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.databinding.ExerciseChartListItemBinding
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.binding.getInflater

class WeightsExerciseListAdapter(
    private var exerciseIntervals: List<WorkoutInterval>,
    private var useMetricDisplayUnits: Boolean
) :
    RecyclerView.Adapter<WeightsExerciseListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ExerciseChartListItemBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = exerciseIntervals[position]
        holder.bindItems(item)
    }

    override fun getItemCount(): Int {
        return exerciseIntervals.size
    }

    inner class ViewHolder(val binding: ExerciseChartListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is created, before bindItems changes the params, so a recycled
         * holder moved back to position 0 can restore the inflated margin.
         */
        private val defaultRoundsTitleTopMargin: Int =
            (binding.roundsTitleTextView.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        fun bindItems(interval: WorkoutInterval) {
            // The first row keeps the layout margin, and every later row gets the
            // dimension-resource margin above its round title.
            if (shouldAdjustTopMargin(absoluteAdapterPosition)) {
                val params: ViewGroup.MarginLayoutParams =
                    binding.roundsTitleTextView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.weights_exercise_past_workout_rounds_margin)
            } else {
                val params: ViewGroup.MarginLayoutParams =
                    binding.roundsTitleTextView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = defaultRoundsTitleTopMargin
            }

            //Exercise Set
            val exerciseReps = interval.repsActual
                ?.let { reps ->
                    if (reps < 1) {
                        // Null, zero or negative actual reps all show the default string; for
                        // example, 0 shows the default and 12 shows "12".
                        itemView.context.getString(R.string.workout_summary_weights_actual_reps_default)
                    } else reps.toString()
                }
                ?: itemView.context.getString(R.string.workout_summary_weights_actual_reps_default)

            // Duration-based intervals show time under tension instead of reps; a null time sets
            // the value text to null, clearing it.
            if (interval.isDurationBasedInterval()) {
                binding.exerciseRepsLabel.text =
                    itemView.context.getString(R.string.time)
                binding.exerciseRepsActual.text =
                    interval.timeUnderTensionInSeconds?.let { timeUnderTensionInSeconds ->
                        FormattingUtil.formatDuration(
                            timeUnderTensionInSeconds,
                            false
                        )
                    }
            } else {
                // The plural form is picked from repsActual with null treated as 0, while the
                // shown value uses the default-string fallback above.
                binding.exerciseRepsLabel.text =
                    itemView.context.resources?.getQuantityString(R.plurals.reps_label, interval.repsActual ?: 0)
                binding.exerciseRepsActual.text = itemView.context.getString(
                    R.string.workout_summary_weights_actual_reps_label,
                    exerciseReps
                )
            }

            setWeightText(interval)
            binding.exerciseName.text = interval.exerciseDefinition?.name

            val roundsTitleTextView = binding.roundsTitleTextView
            // Header and divider use the same rule, so they appear and disappear together.
            roundsTitleTextView.visibility =
                if (shouldShowRoundHeader(bindingAdapterPosition)) View.VISIBLE else View.GONE
            binding.roundHeaderDivider.visibility =
                if (shouldShowRoundHeader(bindingAdapterPosition)) View.VISIBLE else View.GONE

            // A null round is titled as round 1.
            roundsTitleTextView.text =
                itemView.context.getString(
                    R.string.weights_workout_reps_round_title,
                    interval.round ?: 1L
                )
        }

        private fun setWeightText(interval: WorkoutInterval) {
            val equipment = interval.exerciseDefinition
            if (equipment != null && equipment.hasWeightedEquipment()) {
                binding.exerciseWeightsActual.visibility = View.VISIBLE
                binding.exerciseWeightLabel.visibility = View.VISIBLE
                // A null actual weight shows the default weight string; otherwise the value is
                // formatted with the kg label string.
                val weightText =
                    interval.weightPerSideInKgActual?.let {
                        itemView.context.getString(
                            R.string.workout_summary_weights_actual_kg_label,
                            it
                        )
                            ?: itemView.context.getString(R.string.workout_summary_weights_actual_lbs_default)
                    } ?: itemView.context.getString(R.string.workout_summary_weights_actual_lbs_default)
                binding.exerciseWeightsActual.text = weightText

                // Only the unit label follows useMetricDisplayUnits; the value above comes from
                // weightPerSideInKgActual either way.
                val weightLabel = if (useMetricDisplayUnits) {
                    itemView.context.getString(R.string.weight_units_kilograms)
                } else {
                    itemView.context.getString(R.string.weight_units_pounds)
                }
                binding.exerciseWeightLabel.text = weightLabel
            } else {
                // INVISIBLE keeps the views' space, so rows without weighted equipment keep the
                // same layout as weighted ones.
                binding.exerciseWeightsActual.visibility = View.INVISIBLE
                binding.exerciseWeightLabel.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * True for the first row and whenever the round differs from the previous row's. For example,
     * rounds [1, 1, 2] give headers at positions 0 and 2, and two consecutive null rounds count as
     * the same round.
     */
    private fun shouldShowRoundHeader(position: Int): Boolean {
        return if (position == 0) {
            true
        } else {
            val previousInterval = exerciseIntervals[position - 1]
            val currentInterval = exerciseIntervals[position]
            previousInterval.round != currentInterval.round
        }
    }

    private fun shouldAdjustTopMargin(position: Int): Boolean {
        return position != 0
    }
}
