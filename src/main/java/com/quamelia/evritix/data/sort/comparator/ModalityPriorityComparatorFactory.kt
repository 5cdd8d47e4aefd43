/*
 * Builds a ModalityPriorityComparator for a given modality. The single lean-bike programs
 * comparator it was given is shared by every comparator it creates.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.MipModality

class ModalityPriorityComparatorFactory(
    private val reversedLeanBikesProgramsContentPriorityComparator: ReversedLeanBikesProgramsContentPriorityComparator
) {

    fun createModalityPriorityComparatorFactory(modality: MipModality): ModalityPriorityComparator {
        return ModalityPriorityComparator(modality, reversedLeanBikesProgramsContentPriorityComparator)
    }
}
