package jrny.analytics

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Analytics Utilities
 * ━━━━━━━━━━━━━━━━━━━
 * Helpers for data transformation before sending to analytics providers.
 * Focus: Safe handling of empty, null, and sentinel values.
 */

// Sentinel constants used in analytics payloads
const val UNKNOWN = "UNKNOWN"
/**
 * isNone and takeNotNoneOrEmpty match only this exact, case-sensitive text, so "none" or "NONE"
 * pass through unchanged.
 */
const val NONE = "None"
const val NOT_SET = ""
const val UNDEFINED = "undefined"

const val dateFormat: String = "EEE MMM dd HH:mm:ss zzz yyyy"

/**
 * Returns an empty string if the value is "None", otherwise the value itself.
 */
fun takeNotNoneOrEmpty(value: String): String = value.takeIf { !isNone(it) }.orEmpty()

/**
 * Safety check for the "None" sentinel.
 */
fun isNone(string: String): Boolean = string == NONE

/**
 * Converts a Boolean to a 1/0 String.
 */
fun Boolean.asBitString(): String = if (this) "1" else "0"

// ========== MAP OPERATIONS ==========

/**
 * Adds a key-value pair only if the key does not already exist.
 */
fun <K, V> MutableMap<K, V>.putIfAbsent(
    key: K,
    value: V
) {
    // A key already mapped to null counts as present, so its null value is kept and not replaced.
    if (!containsKey(key)) {
        put(key, value)
    }
}

/**
 * Filters out key-value pairs where the value is null or empty.
 *
 * @return Filtered map with only non-null, non-empty values
 */
@Suppress("UNCHECKED_CAST")
fun Map<String, String?>.filterNotNullOrEmpty(): Map<String, String> =
    filter { !it.value.isNullOrEmpty() } as Map<String, String>

/**
 * Rounds a Float to Specified Decimal Places
 *
 * @param decimalPlaces number of decimal places to keep
 * @return rounded Float
 */
fun roundFloat(value: Float, decimalPlaces: Int): Float {
    // For 3.14159 and 2 places the multiplier is 100, so 314.159 rounds to 314 and gives 3.14. A
    // NaN input throws, because roundToInt rejects NaN, and products beyond Int range clamp to its
    // limits.
    val multiplier = 10f.pow(decimalPlaces.toFloat())
    return (value * multiplier).roundToInt() / multiplier
}

/**
 * Converts Inches to Centimeters
 */
fun inchesToCentimeters(inches: Double?): Double = (inches ?: 0.0) * 2.54

/**
 * Helper to round Double to N decimal places.
 */
fun Double.round(decimals: Int): Double {
    // Zero or negative decimals leave the multiplier at 1, so the value rounds to a whole number.
    // Halves round to even, so 2.5.round(0) is 2.0 and 1.5.round(0) is 2.0.
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

/**
 * Helper to convert Pounds to Kilograms.
 */
fun poundsToKilograms(pounds: Double): Double = pounds * 0.453592
