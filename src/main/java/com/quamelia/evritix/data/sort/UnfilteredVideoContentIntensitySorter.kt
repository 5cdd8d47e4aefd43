/*
 * Sorts a video content list without dropping any entry: it hands three comparators to
 * CompositeComparator and returns a new sorted list, leaving the input list unchanged.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesVideoContentPriorityComparator
import com.quamelia.evritix.ui.sort.CompositeComparator

class UnfilteredVideoContentIntensitySorter(
    private val contentPriorityComparator: ContentPriorityComparator,
    private val reversedLeanBikesContentPriorityComparator: ReversedLeanBikesVideoContentPriorityComparator,
    private val durationComparator: DurationComparator
) : JrnyContentSorter {

    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        // The order of this list is the order the comparators are given to CompositeComparator:
        // subscription priority, then lean-bike videos, then duration. Reordering it changes the
        // result.
        val listOfComparators = listOf(
            contentPriorityComparator,
            reversedLeanBikesContentPriorityComparator,
            durationComparator
        )
        val compositeComparator = CompositeComparator(listOfComparators)
        return content.sortedWith(compositeComparator)
    }
}
