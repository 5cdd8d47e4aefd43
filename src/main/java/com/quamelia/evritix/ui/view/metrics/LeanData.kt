/*
 * Abstract holder of the right and left goal-completed flags, with value equality. Two instances
 * are equal only when they share the exact concrete class and both flags match. hashCode combines
 * both flags in a way consistent with equals.
 */
package com.quamelia.evritix.ui.view.metrics

abstract class LeanData protected constructor(
    val rightGoalCompleted: Boolean,
    val leftGoalCompleted: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps instances of different subclasses unequal even when their
        // flags match.
        if (javaClass != other?.javaClass) return false

        other as LeanData

        if (rightGoalCompleted != other.rightGoalCompleted) return false
        if (leftGoalCompleted != other.leftGoalCompleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rightGoalCompleted.hashCode()
        result = 31 * result + leftGoalCompleted.hashCode()
        return result
    }
}
