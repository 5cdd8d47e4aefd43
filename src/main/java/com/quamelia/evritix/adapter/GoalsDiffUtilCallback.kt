/*
 * Tells DiffUtil that goals with the same name are the same item; contents are never reported
 * equal, so every matched item is dispatched as changed and rebound.
 */
package com.quamelia.evritix.adapter

import androidx.recyclerview.widget.DiffUtil

import com.quamelia.evritix.viewmodel.FitnessGoalViewModel

class GoalsDiffUtilCallback(
    private val oldList: List<FitnessGoalViewModel>,
    private val newList: List<FitnessGoalViewModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].name == newList[newItemPosition].name

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }
}
