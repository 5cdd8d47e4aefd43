/*
 * Puts VIDEO_TRAINER_BIKE_LEAN content first by comparing the booleans second-to-first. Under
 * exact string matching, all other types compare as 0 among themselves.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData

class ReversedLeanBikesVideoContentPriorityComparator : Comparator<JrnyContentData> {

    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val firstPriority = first.content.contentType == "VIDEO_TRAINER_BIKE_LEAN"
        val secondPriority = second.content.contentType == "VIDEO_TRAINER_BIKE_LEAN"
        return secondPriority.compareTo(firstPriority)
    }
}
