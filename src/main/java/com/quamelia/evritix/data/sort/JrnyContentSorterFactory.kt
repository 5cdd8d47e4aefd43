package com.quamelia.evritix.data.sort

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.ui.sort.SortType

/**
 * Only the filtered, adaptive-program and standard-program sorters depend on call arguments; the
 * others always apply a fixed ordering. A null sortType gives a filtered sorter with no
 * comparators.
 */
interface JrnyContentSorterFactory {
    /**
     * Sorts JrnyContent based on the applied sort type
     */
    fun createFilteredContentSorter(sortType: SortType?): JrnyContentSorter

    /**
     * Sorts JrnyContent by priority, duration, and display order
     */
    fun createDefaultContentSorter(): JrnyContentSorter

    /**
     * Sorts unfiltered JrnyContent by priority, duration
     */
    fun createUnfilteredWholeBodyContentSorter(): JrnyContentSorter

    /**
     * Sorts unfiltered Video Content by priority, duration, intensity
     */
    fun createVideoContentIntensitySorter(): JrnyContentSorter

    /**
     * Sorts ETW JrnyContent by display order
     */
    fun createDefaultEtwContentSorter(): JrnyContentSorter

    /**
     * Sorts the programs in an adaptive program.
     */
    fun createAdaptiveProgramsContentSorter(modality: MipModality): JrnyContentSorter

    /**
     * Sorts the programs in a standard program.
     */
    fun createStandardProgramsContentSorter(ifaCompleted: Boolean): JrnyContentSorter

    /**
     * Sorts the workouts in an adaptive ETW program.
     */
    fun createAdaptiveEtwContentSorter(): JrnyContentSorter
}
