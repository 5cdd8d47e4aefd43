package com.quamelia.evritix.ui.view.metrics

/**
 * The bike leans left; leftProgressPercentage is how much of the left lean goal is done.
 */
class LeftLeanData(
    val leftProgressPercentage: Int,
    rightGoalCompleted: Boolean,
    leftGoalCompleted: Boolean
) : LeanData(rightGoalCompleted, leftGoalCompleted) {

    override fun equals(other: Any?): Boolean =
        super.equals(other) && leftProgressPercentage == (other as LeftLeanData).leftProgressPercentage

    override fun hashCode(): Int = 31 * super.hashCode() + leftProgressPercentage
}
