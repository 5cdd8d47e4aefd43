/*
 * Default content sorter that builds a fresh list of three comparators on each sort call and
 * returns a new list, leaving the caller's list unchanged.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.ui.sort.CompositeComparator

/**
 * Sorts the content by:
 *
 * 1. Content Priority
 * 2. Duration
 * 3. Display order
 */
class DefaultJrnyContentSorter(
    private val contentPriorityComparator: ContentPriorityComparator,
    private val durationComparator: DurationComparator,
    private val displayOrderComparator: DisplayOrderComparator
) : JrnyContentSorter {

    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        val comparators = listOf(
            contentPriorityComparator,
            durationComparator,
            displayOrderComparator
        )

        // The order of the comparator list matches the ranking in the class comment, and because
        // sortedWith is stable, entries tied on all three keep their input order.
        return content.sortedWith(CompositeComparator(comparators))
    }
}
