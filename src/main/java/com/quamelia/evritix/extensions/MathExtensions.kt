/*
 * Rounds or truncates a Double to a number of decimal places, either by scaling with a power of
 * ten or through BigDecimal.
 */
package com.quamelia.evritix.extensions

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

fun Double.format(digits: Int): Double {
    return BigDecimal(this).setScale(digits, RoundingMode.HALF_UP).toDouble()
}

/**
 * toInt cuts toward zero, so 2.789 with 2 decimals gives 278 / 100 = 2.78.
 */
fun Double.truncate(decimals: Int): Double {
    if (decimals == 0) {
        return toInt().toDouble()
    }

    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return (this * multiplier).toInt().toDouble() / multiplier
}
