/*
 * Moves VI_SCRIPT_BIKE_LEAN content ahead of other content. Comparing second to first reverses
 * Boolean's false-before-true order, so lean against other gives false.compareTo(true) = -1.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData

class ReversedLeanBikesProgramsContentPriorityComparator : Comparator<JrnyContentData> {
    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val firstPriority = first.content.contentType == "VI_SCRIPT_BIKE_LEAN"
        val secondPriority = second.content.contentType == "VI_SCRIPT_BIKE_LEAN"
        return secondPriority.compareTo(firstPriority)
    }
}
