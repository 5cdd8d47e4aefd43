/*
 * Applies the lean-bike programs ordering only for the treadmill and the three bike modalities.
 * For any other modality every pair compares as 0, leaving the order to a stable sort's input
 * order.
 */
package com.quamelia.evritix.data.sort.comparator

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality

class ModalityPriorityComparator(
    private val modality: MipModality,
    private val reversedLeanBikesProgramsContentPriorityComparator: ReversedLeanBikesProgramsContentPriorityComparator
) : Comparator<JrnyContentData> {

    override fun compare(first: JrnyContentData, second: JrnyContentData): Int {
        return if (isPrioritizedModality())
            reversedLeanBikesProgramsContentPriorityComparator.compare(first, second)
        else 0
    }

    /**
     * The modality is fixed at construction, so every call on one instance takes the same branch.
     */
    private fun isPrioritizedModality(): Boolean {
        return when (modality) {
            MipModality.TREADMILL, MipModality.BIKE, MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE -> true
            else ->  false
        }
    }


}
