/*
 * Orders content newest first by createDateTime. The arguments to compareTo are swapped, so a
 * later date compares as smaller and sorts earlier.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData

class ReversedCreatedTimeComparator : Comparator<JrnyContentData> {

    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val thisCreatedAt = first.content.createDateTime
        val thatCreatedAt = second.content.createDateTime
        // Older dates should be at the bottom
        return thatCreatedAt.compareTo(thisCreatedAt)
    }
}
