/*
 * Formats timestamps and doubles into strings for analytics payloads.
 */
package jrny.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getCurrentTimestamp(format: String = dateFormat): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Date())

/**
 * The decimal separator follows the default locale, so some locales give 1,50.
 */
fun formatDouble(value: Double, decimals: Int): String =
    String.format("%.${decimals}f", value)
