/*
 * Orders the programs of an adaptive program with a CompositeComparator over four comparators:
 * content priority, reversed updated time, duration and modality priority. The modality comparator
 * comes from the factory already built for one modality.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.data.sort.comparator.ModalityPriorityComparator
import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator
import com.quamelia.evritix.ui.sort.CompositeComparator

class AdaptiveProgramsJrnyContentSorter(
    private val contentPriorityComparator: ContentPriorityComparator,
    private val reversedUpdatedTimeComparator: ReversedUpdatedTimeComparator,
    private val durationComparator: DurationComparator,
    private val modalityPriorityComparator: ModalityPriorityComparator
) : JrnyContentSorter {

    override fun sort(content: List<JrnyContentData>): List<JrnyContentData> {
        val comparators = listOf(
            contentPriorityComparator,
            reversedUpdatedTimeComparator,
            durationComparator,
            modalityPriorityComparator
        )

        // sortedWith is stable, so programs that every comparator ranks equal keep their incoming
        // order.
        return content.sortedWith(CompositeComparator(comparators))
    }
}
