/*
 * Sorts a whole-body content list without dropping any entry, building a CompositeComparator from
 * the subscription priority and duration comparators and returning a new sorted list.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.ui.sort.CompositeComparator

class UnfilteredWholeBodyContentSorter(
    private val contentPriorityComparator: ContentPriorityComparator,
    private val durationComparator: DurationComparator
) : JrnyContentSorter {

    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        // Unlike the video sorter, no lean-bike comparator is included here, and this list sets
        // the order given to CompositeComparator.
        val listOfComparators = listOf(
            contentPriorityComparator,
            durationComparator
        )
        val compositeComparator = CompositeComparator(listOfComparators)
        return content.sortedWith(compositeComparator)
    }
}
