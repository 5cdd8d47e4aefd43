/*
 * Pairs an integer display value with a flag marking it as a target value. Equality and hashing
 * cover both fields.
 */
package com.quamelia.evritix.ui.view.metrics

class DisplayTargetDataInt(
    val displayInt: Int,
    val isTargetValue: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so subclasses are never equal.
        if (javaClass != other?.javaClass) return false

        other as DisplayTargetDataInt

        if (displayInt != other.displayInt) return false
        if (isTargetValue != other.isTargetValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayInt.hashCode()
        result = 31 * result + isTargetValue.hashCode()
        return result
    }
}
