package com.quamelia.evritix.ui.filter.jrny

/**
 * Holds the two values returned by a chip filter's rowCount.
 */
enum class RowCount {
    Two,
    Three
}
