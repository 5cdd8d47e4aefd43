/*
 * Pairs a decimal display value with a flag marking it as a target value. Equality and hashing use
 * both fields.
 */
package com.quamelia.evritix.ui.view.metrics

class DisplayTargetDataDouble(
    val displayDouble: Double,
    val isTargetValue: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact class matches, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as DisplayTargetDataDouble

        if (displayDouble != other.displayDouble) return false
        if (isTargetValue != other.isTargetValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayDouble.hashCode()
        // The hash combines both fields with the usual multiplier of 31.
        result = 31 * result + isTargetValue.hashCode()
        return result
    }
}
