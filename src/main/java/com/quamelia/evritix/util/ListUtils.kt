package com.quamelia.evritix.util

/**
 * Like the standard getOrNull, but a null index gives null too.
 */
fun <T> List<T>.getOrNull(index: Int?): T? =
    index?.takeIf { it in indices }?.let { get(it) }

/**
 * Reorders a list meant to be read column by column into the row-by-row order a grid of columns
 * columns fills: with 2 columns, [a, b, c, d] becomes [a, c, b, d].
 */
fun <T> List<T>.translateListInColumns(columns: Int): List<T> {
    if (columns <= 1) return this
    val rows = (size + columns - 1) / columns
    return (0 until rows).flatMap { row ->
        (0 until columns).mapNotNull { column -> getOrNull(column * rows + row) }
    }
}

@JvmName("translateListInColumnsOf")
fun <T> translateListInColumns(list: List<T>, columns: Int): List<T> = list.translateListInColumns(columns)
