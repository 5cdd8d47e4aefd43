package com.quamelia.evritix.ui.sort

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The content sorters chain their comparators: each later one only orders what the earlier ones
 * rank equal.
 */
class CompositeComparatorTest {

    @Test
    fun laterComparatorsOnlyBreakTiesAndNoComparatorsKeepTheOrder() {
        val byLength = Comparator<String> { a, b -> a.length - b.length }
        val alphabetical = Comparator<String> { a, b -> a.compareTo(b) }
        val words = listOf("pear", "fig", "apple", "kiwi", "date")

        assertEquals(
            listOf("fig", "date", "kiwi", "pear", "apple"),
            words.sortedWith(CompositeComparator(listOf(byLength, alphabetical)))
        )
        assertEquals(words, words.sortedWith(CompositeComparator(emptyList<Comparator<String>>())))
    }
}
