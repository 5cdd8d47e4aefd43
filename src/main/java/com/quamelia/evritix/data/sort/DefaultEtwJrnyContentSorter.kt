/*
 * Orders ETW content by DisplayOrderComparator only, returning a new list in which entries it
 * ranks equal keep their input order.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator

class DefaultEtwJrnyContentSorter(
    private val displayOrderComparator: DisplayOrderComparator
) : JrnyContentSorter {

    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        return content.sortedWith(displayOrderComparator)
    }
}
