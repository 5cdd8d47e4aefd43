/*
 * Orders content by durationInSeconds, shortest first. Items of equal duration compare as 0 and
 * keep their input order under a stable sort such as sortedWith.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData

class DurationComparator : Comparator<JrnyContentData> {
    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        val leftDuration = first.durationInSeconds
        val rightDuration = second.durationInSeconds
        return leftDuration.compareTo(rightDuration)
    }
}
