/*
 * Shows fitness goals as selectable rows and caps the number of selected goals at maxCount. A tap
 * flips the goal's selected flag in place and plays a Lottie checkbox animation forward or
 * backward, and updateListener is called when that animation ends. updateFitnessGoals diffs the
 * old and new lists with GoalsDiffUtilCallback before it dispatches changes.
 */
package com.quamelia.evritix.adapter

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemFitnessGoalBinding
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.viewmodel.FitnessGoalViewModel

class FitnessGoalAdapter(
    var fitnessGoals: List<FitnessGoalViewModel>,
    private val maxCount: Int,
    internal var updateListener: () -> Unit
) : RecyclerView.Adapter<FitnessGoalAdapter.ViewHolder>() {

    /**
     * Counts the selected goals on each call; with maxCount 3 and three goals selected this
     * returns true, so unselected rows are dimmed and ignore taps.
     */
    fun isSelectedMaxCount(): Boolean =
        fitnessGoals.filter { it.selected }.size >= maxCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemFitnessGoalBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The diff is computed against the old list before the field is replaced and dispatched
     * afterwards, so the adapter already reports the new size when the updates arrive.
     */
    fun updateFitnessGoals(fitnessGoals: List<FitnessGoalViewModel>) {
        val diffCallback = GoalsDiffUtilCallback(this.fitnessGoals, fitnessGoals)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.fitnessGoals = fitnessGoals
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(fitnessGoals[position])
    }

    override fun getItemCount(): Int {
        return fitnessGoals.size
    }

    inner class ViewHolder(private val binding: ListItemFitnessGoalBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)

            binding.lottieCheckbox.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    updateListener()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        fun bindItems(fitnessGoal: FitnessGoalViewModel) {
            binding.fitnessGoalItemLongDescription.text = fitnessGoal.longDesc

            // While the checkbox animation runs, the static check images stay hidden so that a
            // rebind does not cover the animation.
            if (!binding.lottieCheckbox.isAnimating) {
                binding.checkedImageview.visibility = if (fitnessGoal.selected) View.VISIBLE else View.GONE
                binding.uncheckedImageview.visibility = if (fitnessGoal.selected) View.GONE else View.VISIBLE
                binding.lottieCheckbox.visibility = View.INVISIBLE
            }

            // Only unselected rows are dimmed at the cap, so a selected row stays clickable and
            // can still be cleared.
            if (isSelectedMaxCount() && !fitnessGoal.selected) {
                binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.blue_50))
                binding.fitnessGoalItemLongDescription.setTextColor(ContextCompat.getColor(itemView.context, R.color.white_50))
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.blue))
                binding.fitnessGoalItemLongDescription.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
        }

        override fun onClick(view: View) {
            if (!isSelectedMaxCount() || fitnessGoals[adapterPosition].selected) {
                // Hide the checks. They will be replaced with the animated one.
                binding.uncheckedImageview.visibility = View.GONE
                binding.checkedImageview.visibility = View.GONE

                binding.lottieCheckbox.apply {
                    clearAnimation()
                    setMinProgress(0F)
                    setMaxProgress(1F)
                    // Speed is read before the flag flips: a selected goal plays backward at -1 to
                    // uncheck, and an unselected goal plays forward at 1.
                    speed = if (fitnessGoals[adapterPosition].selected) -1F else 1F
                }

                // The flag is changed on the view model object itself; other rows update their
                // dimmed state only when they are rebound.
                fitnessGoals[adapterPosition].selected = !fitnessGoals[adapterPosition].selected
                binding.lottieCheckbox.isVisible = true
                binding.lottieCheckbox.playAnimation()
            }
        }
    }
}
