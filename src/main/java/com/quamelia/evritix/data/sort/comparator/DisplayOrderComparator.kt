/*
 * Orders content in ascending order of displayOrder, so lower values come first and equal values
 * compare as 0.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData

class DisplayOrderComparator : Comparator<JrnyContentData> {
    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val leftDisplayOrder = first.content.displayOrder
        val rightDisplayOrder = second.content.displayOrder
        return leftDisplayOrder.compareTo(rightDisplayOrder)
    }
}
