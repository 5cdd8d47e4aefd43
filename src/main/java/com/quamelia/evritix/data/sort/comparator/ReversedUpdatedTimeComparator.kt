/*
 * Orders content newest first by the updatedAt field of the data wrapper, not of the inner
 * content, by swapping the arguments to compareTo.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData

class ReversedUpdatedTimeComparator : Comparator<JrnyContentData> {

    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val thisUpdatedAt = first.updatedAt
        val thatUpdatedAt = second.updatedAt
        // Older dates should be at the bottom
        return thatUpdatedAt.compareTo(thisUpdatedAt)
    }
}
