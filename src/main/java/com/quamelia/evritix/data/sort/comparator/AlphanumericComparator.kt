/*
 * Orders content by the natural compareTo of its contentName, so the order follows that type's own
 * comparison rather than any numeric-aware rule.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData

class AlphanumericComparator : Comparator<JrnyContentData> {
    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val firstName = first.content.contentName
        val secondName = second.content.contentName
        return firstName.compareTo(secondName)
    }
}
