/*
 * A RecyclerView adapter whose row text lives in a TextView built in code and appended to each
 * inflated row. That text joins the exercise name, an amount and the logged weight in the chosen
 * display unit, leaving out any part that is missing. The amount is seconds for duration-based
 * intervals and otherwise reps, actual first. Row clicks go to the listener given to setListener.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ItemClickListener
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.databinding.ListItemLogExercisesBinding
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil

/**
 * The exercises of the finished round, one row each: the exercise name with the reps (or seconds)
 * and the weight per side that were logged. A tap on a row opens its log input.
 */
class WeightsWorkoutLogExercisesAdapter : RecyclerView.Adapter<WeightsWorkoutLogExercisesAdapter.ViewHolder>() {

    /**
     * Assigning a new list sends no change notification, so the caller must notify the adapter
     * after setting it.
     */
    var exercises: List<WorkoutInterval> = emptyList()

    /** Weights are logged in kilograms and shown in pounds unless this is set. */
    var useMetricDisplayUnits: Boolean = false

    /**
     * Null until setListener is called, and clicks before then are ignored.
     */
    private var listener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemLogExercisesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The label is added as the last child of the row root, so the root must be a ViewGroup or
        // the cast fails.
        val label = TextView(parent.context)
        (binding.root as ViewGroup).addView(label)
        return ViewHolder(binding, label)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val interval = exercises[position]
        holder.label.text = describe(holder.label, interval)
        // The position is read when the click happens, so a row that has moved since binding
        // reports where it is now.
        holder.binding.root.setOnClickListener { view ->
            listener?.onClick(view, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = exercises.size

    private fun describe(view: TextView, interval: WorkoutInterval): String {
        val context = view.context
        val name = interval.exerciseDefinition?.name.orEmpty()
        // A duration-based interval shows timeUnderTensionInSeconds with the time string, and a
        // null value leaves the amount out.
        val amount = if (interval.isDurationBasedInterval()) {
            interval.timeUnderTensionInSeconds?.let { "$it ${context.getString(R.string.time)}" }
        } else {
            (interval.repsActual ?: interval.repsTarget)?.let {
                "$it ${context.resources.getQuantityString(R.plurals.reps_label, it)}"
            }
        }
        // The weight appears only when an actual per-side weight was logged.
        val weight = interval.weightPerSideInKgActual?.let { kilograms ->
            if (useMetricDisplayUnits) {
                "${FormattingUtil.formatWeightDouble(kilograms)} ${context.getString(R.string.weight_units_kilograms)}"
            } else {
                // If the conversion returns null, the unconverted number is formatted instead.
                val pounds = ConversionUtil.kilogramsToPounds(kilograms) ?: kilograms
                "${FormattingUtil.formatWeightDouble(pounds)} ${context.getString(R.string.weight_units_pounds)}"
            }
        }
        // listOfNotNull drops a missing amount or weight, and the blank filter drops an empty
        // name. For example, a name with no amount and a weight gives the name and the weight
        // separated by two spaces.
        return listOfNotNull(name, amount, weight).filter { it.isNotBlank() }.joinToString("  ")
    }

    class ViewHolder(val binding: ListItemLogExercisesBinding, val label: TextView) :
        RecyclerView.ViewHolder(binding.root)
}
