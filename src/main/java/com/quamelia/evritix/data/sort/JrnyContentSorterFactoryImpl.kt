/*
 * Hands out the JrnyContentSorter variants, and each call builds a new sorter object around
 * comparator instances that the factory holds and shares across every sorter it makes. Callers
 * choose a method by context, such as a filtered list, ETW content, or adaptive versus standard
 * programs, and then call sort on the result. Only the adaptive-programs sorter gets a comparator
 * made per call, from the modality argument. Only the standard-programs sorter gets the access
 * data, the content filter and the ifaCompleted flag.
 */
package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.sort.comparator.AlphanumericComparator
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.DifficultyComparator
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.data.sort.comparator.ModalityPriorityComparatorFactory
import com.quamelia.evritix.data.sort.comparator.ReversedCreatedTimeComparator
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesVideoContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.ui.sort.SortType

/**
 * accessData and jrnyContentDataFilter are read only by createStandardProgramsContentSorter, and
 * the modality factory only by createAdaptiveProgramsContentSorter.
 */
class JrnyContentSorterFactoryImpl(
    private val accessData: AccessData,
    private val jrnyContentDataFilter: JrnyContentDataFilter,
    private val modalityPriorityComparatorFactory: ModalityPriorityComparatorFactory,
    private val alphanumericComparator: AlphanumericComparator,
    private val contentPriorityComparator: ContentPriorityComparator,
    private val reversedCreatedTimeComparator: ReversedCreatedTimeComparator,
    private val difficultyComparator: DifficultyComparator,
    private val displayOrderComparator: DisplayOrderComparator,
    private val durationComparator: DurationComparator,
    private val reversedLeanBikesContentPriorityComparator: ReversedLeanBikesVideoContentPriorityComparator,
    private val reversedUpdatedTimeComparator: ReversedUpdatedTimeComparator
) : JrnyContentSorterFactory {

    /**
     * sortType is passed on unchanged, null included, and FilteredJrnyContentSorter then adds no
     * comparators for null.
     */
    override fun createFilteredContentSorter(
        sortType: SortType?
    ): JrnyContentSorter {
        return FilteredJrnyContentSorter(
            sortType = sortType,
            durationComparator = durationComparator,
            difficultyComparator = difficultyComparator,
            reversedCreatedTimeComparator = reversedCreatedTimeComparator,
            displayOrderComparator = displayOrderComparator,
            alphanumericComparator = alphanumericComparator
        )
    }

    override fun createDefaultContentSorter(): JrnyContentSorter {
        return DefaultJrnyContentSorter(
            contentPriorityComparator = contentPriorityComparator,
            durationComparator = durationComparator,
            displayOrderComparator = displayOrderComparator
        )
    }

    /**
     * Unlike the default sorter, this one gets no display-order comparator, only priority and
     * duration.
     */
    override fun createUnfilteredWholeBodyContentSorter(): JrnyContentSorter {
        return UnfilteredWholeBodyContentSorter(
            contentPriorityComparator = contentPriorityComparator,
            durationComparator = durationComparator
        )
    }

    /**
     * Receives two priority comparators, the general one and the reversed lean-bikes video one;
     * their precedence is set inside UnfilteredVideoContentIntensitySorter.
     */
    override fun createVideoContentIntensitySorter(): JrnyContentSorter {
        return UnfilteredVideoContentIntensitySorter(
            contentPriorityComparator = contentPriorityComparator,
            reversedLeanBikesContentPriorityComparator = reversedLeanBikesContentPriorityComparator,
            durationComparator = durationComparator
        )
    }

    override fun createAdaptiveEtwContentSorter(): JrnyContentSorter {
        return AdaptiveEtwJrnyContentSorter(
            reversedUpdatedTimeComparator = reversedUpdatedTimeComparator
        )
    }

    /**
     * Uses the same shared display-order comparator as the default and filtered sorters.
     */
    override fun createDefaultEtwContentSorter(): JrnyContentSorter {
        return DefaultEtwJrnyContentSorter(
            displayOrderComparator = displayOrderComparator
        )
    }

    /**
     * A new modality priority comparator is created on every call, so sorters for different
     * modalities never share one.
     */
    override fun createAdaptiveProgramsContentSorter(
        modality: MipModality
    ): JrnyContentSorter {
        return AdaptiveProgramsJrnyContentSorter(
            contentPriorityComparator = contentPriorityComparator,
            reversedUpdatedTimeComparator = reversedUpdatedTimeComparator,
            durationComparator = durationComparator,
            modalityPriorityComparator = modalityPriorityComparatorFactory.createModalityPriorityComparatorFactory(
                modality = modality
            )
        )
    }

    /**
     * StandardProgramsJrnyContentSorter decides how the access data, the filter and ifaCompleted
     * shape the order; the factory only passes them on along with the shared duration comparator.
     */
    override fun createStandardProgramsContentSorter(
        ifaCompleted: Boolean
    ): JrnyContentSorter {
        return StandardProgramsJrnyContentSorter(
            accessData = accessData,
            contentDataFilter = jrnyContentDataFilter,
            ifaCompleted = ifaCompleted,
            durationComparator = durationComparator
        )
    }
}
