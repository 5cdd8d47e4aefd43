package com.quamelia.evritix.ui.view.metrics

/**
 * The bike leans right; rightProgressPercentage is how much of the right lean goal is done.
 */
class RightLeanData(
    val rightProgressPercentage: Int,
    rightGoalCompleted: Boolean,
    leftGoalCompleted: Boolean
) : LeanData(rightGoalCompleted, leftGoalCompleted) {

    override fun equals(other: Any?): Boolean =
        super.equals(other) && rightProgressPercentage == (other as RightLeanData).rightProgressPercentage

    override fun hashCode(): Int = 31 * super.hashCode() + rightProgressPercentage
}
