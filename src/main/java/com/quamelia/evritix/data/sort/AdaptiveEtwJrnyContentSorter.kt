/*
 * Orders adaptive ETW workouts by ReversedUpdatedTimeComparator alone; sortedWith returns a new
 * list and keeps input order among equal entries.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator

class AdaptiveEtwJrnyContentSorter(
    private val reversedUpdatedTimeComparator: ReversedUpdatedTimeComparator
) : JrnyContentSorter {

    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        return content.sortedWith(reversedUpdatedTimeComparator)
    }
}
