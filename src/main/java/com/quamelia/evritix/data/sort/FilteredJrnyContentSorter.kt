/*
 * Sorts filtered content by a chosen SortType, which supplies up to two comparators. The primary
 * one is picked from the SortType subtype and the secondary one from its secondarySortType, and
 * both go to CompositeComparator in that order.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.AlphanumericComparator
import com.quamelia.evritix.data.sort.comparator.DifficultyComparator
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.data.sort.comparator.ReversedCreatedTimeComparator
import com.quamelia.evritix.ui.sort.CompositeComparator
import com.quamelia.evritix.ui.sort.SortType
import com.quamelia.evritix.ui.sort.preserveOrderComparator

/**
 * For use with filtered content
 */
class FilteredJrnyContentSorter(
    private val sortType: SortType?,
    private val durationComparator: DurationComparator,
    private val difficultyComparator: DifficultyComparator,
    private val reversedCreatedTimeComparator: ReversedCreatedTimeComparator,
    private val displayOrderComparator: DisplayOrderComparator,
    private val alphanumericComparator: AlphanumericComparator
) : JrnyContentSorter {

    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        val comparators = mutableListOf<Comparator<JrnyContentData>>()

        // A null sortType adds nothing, so CompositeComparator is given an empty list.
        sortType?.let {
            // Both when blocks are expressions with no else branch, so a new SortType subtype or
            // SecondarySortType value fails to compile until a comparator is chosen for it here.
            // Longest is the duration comparator reversed, which makes it the exact inverse of
            // Shortest.
            comparators.add(
                when (sortType) {
                    is SortType.Newest -> reversedCreatedTimeComparator
                    is SortType.Longest -> durationComparator.reversed()
                    is SortType.Shortest -> durationComparator
                    is SortType.DifficultyLevel -> difficultyComparator
                    is SortType.Default -> displayOrderComparator
                }
            )

            comparators.add(
                when (sortType.secondarySortType) {
                    SortType.SecondarySortType.Alphabetical -> alphanumericComparator
                    SortType.SecondarySortType.DisplayOrder -> displayOrderComparator
                    SortType.SecondarySortType.Ignore -> preserveOrderComparator()
                }
            )
        }

        return content.sortedWith(CompositeComparator(comparators))
    }
}
