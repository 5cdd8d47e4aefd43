package com.quamelia.evritix.ui.sort

import java.util.Comparator

/**
 * Compares with each comparator in list order and returns the first non-zero result, so later
 * comparators only break ties of the earlier ones. An empty list ranks everything equal.
 */
class CompositeComparator<T>(
    private val comparators: List<Comparator<in T>>
) : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        for (comparator in comparators) {
            val result = comparator.compare(first, second)
            if (result != 0) return result
        }
        return 0
    }
}
