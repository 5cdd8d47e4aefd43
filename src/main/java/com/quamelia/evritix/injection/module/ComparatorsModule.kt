/*
 * Dagger module that supplies the comparators used to sort content and combines them into a
 * JrnyContentSorterFactory. Dagger resolves each comparator by its type: the programs variant of
 * the lean-bikes comparator goes into ModalityPriorityComparatorFactory, and the video variant
 * goes into the sorter factory. AccessManager and JrnyContentDataFilter come from other bindings
 * in the graph. No provider carries a scope, so every injection runs the method again and gets new
 * instances.
 */
package com.quamelia.evritix.injection.module

import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.data.sort.JrnyContentSorterFactoryImpl
import com.quamelia.evritix.data.sort.comparator.AlphanumericComparator
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.DifficultyComparator
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator
import com.quamelia.evritix.data.sort.comparator.DurationComparator
import com.quamelia.evritix.data.sort.comparator.ModalityPriorityComparatorFactory
import com.quamelia.evritix.data.sort.comparator.ReversedCreatedTimeComparator
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesProgramsContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesVideoContentPriorityComparator
import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter
import com.quamelia.evritix.managers.user.AccessManager

import dagger.Module
import dagger.Provides

/**
 * Open, with an open sorter-factory provider, so a subclass module can return a different
 * JrnyContentSorterFactory while keeping these comparator providers.
 */
@Module
open class ComparatorsModule {

    @Provides
    fun provideAlphanumericComparator() = AlphanumericComparator()

    /**
     * Only comparator here that takes a dependency, the AccessManager resolved from the graph.
     */
    @Provides
    fun provideContentPriorityComparator(accessManager: AccessManager) =
        ContentPriorityComparator(accessManager)

    /**
     * Although named for created time, this returns the reversed comparator, and consumers inject
     * it by the type ReversedCreatedTimeComparator.
     */
    @Provides
    fun provideCreatedTimeComparator() = ReversedCreatedTimeComparator()

    @Provides
    fun provideDifficultyComparator() = DifficultyComparator()

    @Provides
    fun provideDisplayOrderComparator() = DisplayOrderComparator()

    @Provides
    fun provideDurationComparator() = DurationComparator()

    @Provides
    fun provideLeanBikesVideoContentPriorityComparator() = ReversedLeanBikesVideoContentPriorityComparator()

    @Provides
    fun provideLeanBikesProgramsContentPriorityComparator() = ReversedLeanBikesProgramsContentPriorityComparator()

    /**
     * Takes the programs variant; the video variant is a separate type, so Dagger cannot swap
     * them.
     */
    @Provides
    fun provideModalityPriorityComparatorFactory(reversedLeanBikesContentPriorityComparator: ReversedLeanBikesProgramsContentPriorityComparator) =
        ModalityPriorityComparatorFactory(reversedLeanBikesContentPriorityComparator)

    @Provides
    fun provideUpdatedTimeComparator() = ReversedUpdatedTimeComparator()

    /**
     * Arguments go to JrnyContentSorterFactoryImpl positionally, so their order must match its
     * constructor; the parameter named reversedLeanBikesContentPriorityComparator holds the video
     * variant.
     */
    @Provides
    open fun providesJrnyContentSorterFactory(
        accessManager: AccessManager,
        jrnyContentDataFilter: JrnyContentDataFilter,
        modalityPriorityComparatorFactory: ModalityPriorityComparatorFactory,
        alphanumericComparator: AlphanumericComparator,
        contentPriorityComparator: ContentPriorityComparator,
        reversedCreatedTimeComparator: ReversedCreatedTimeComparator,
        difficultyComparator: DifficultyComparator,
        displayOrderComparator: DisplayOrderComparator,
        durationComparator: DurationComparator,
        reversedLeanBikesContentPriorityComparator: ReversedLeanBikesVideoContentPriorityComparator,
        reversedUpdatedTimeComparator: ReversedUpdatedTimeComparator
    ): JrnyContentSorterFactory =
        JrnyContentSorterFactoryImpl(
            accessManager,
            jrnyContentDataFilter,
            modalityPriorityComparatorFactory,
            alphanumericComparator,
            contentPriorityComparator,
            reversedCreatedTimeComparator,
            difficultyComparator,
            displayOrderComparator,
            durationComparator,
            reversedLeanBikesContentPriorityComparator,
            reversedUpdatedTimeComparator
        )
}
