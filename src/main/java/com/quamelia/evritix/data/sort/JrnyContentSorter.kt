package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData

/**
 * Sorts content based on the algorithm defined in the implementation.
 */
interface JrnyContentSorter {
    /**
     * Shown implementations return a new list via sortedWith and leave the input unchanged.
     */
    fun sort(content: List<JrnyContentData>): List<JrnyContentData>
}
