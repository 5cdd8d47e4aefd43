/*
 * Mutable number paired with its unit label; both start null.
 */
package com.quamelia.evritix.data

data class ValueWithUnit(
    var value: Int? = null,
    var unit: String? = null
)
