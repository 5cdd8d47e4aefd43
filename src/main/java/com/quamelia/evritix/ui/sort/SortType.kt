/*
 * Defines the sort options with their title resource and tie-break order, and picks which options
 * a content category or tab offers. ETW lists offer Newest ordered by display order plus Default.
 * Programs and videos offer Newest in alphabetical order, Longest and Shortest, and videos may add
 * DifficultyLevel depending on the intensity filter. Any category or tab not handled gets an empty
 * list.
 */
package com.quamelia.evritix.ui.sort

import androidx.annotation.StringRes
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.VideoCategoryType
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.filters.IntensityFilter

sealed class SortType(@StringRes val title: Int, val secondarySortType: SecondarySortType) {
    object Shortest : SortType(R.string.ui_sorting_shortest, SecondarySortType.Alphabetical)
    object Longest : SortType(R.string.ui_sorting_longest, SecondarySortType.Alphabetical)
    class Newest(secondarySortType: SecondarySortType) :
        SortType(R.string.ui_sorting_newest, secondarySortType) {
        /**
         * Any two Newest instances are equal whatever their secondary sort, and hashCode uses only
         * the class to stay consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return (this === other || !(javaClass != other?.javaClass))
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
    object DifficultyLevel : SortType(R.string.ui_sorting_difficulty_level, SecondarySortType.Alphabetical)
    object Default : SortType(R.string.ui_sorting_default, SecondarySortType.Ignore)

    companion object {
        fun sortingOptionsForFilter(
            category: VideoCategoryType,
            filters: List<Filter<*, *>>
        ): List<SortType> =
            when (category) {
                VideoCategoryType.ETW -> getEtwSortsForFilters()
                VideoCategoryType.VIDEOS -> getVideoSortsForFilters(filters)
                else -> emptyList()
            }

        fun sortingOptionsForFilter(
            contentTab: WorkoutSubnavigationMenu,
            filters: List<Filter<*, *>>
        ): List<SortType> =
            when (contentTab) {
                WorkoutSubnavigationMenu.PROGRAMS -> sortingOptionsForProgramsFilter()
                WorkoutSubnavigationMenu.ETW -> getEtwSortsForFilters()
                WorkoutSubnavigationMenu.VIDEOS -> getVideoSortsForFilters(filters)
                else -> emptyList()
            }

        /**
         * Builds a new mutable list on each call, so callers can change it without affecting later
         * calls.
         */
        private fun getEtwSortsForFilters() =
            mutableListOf<SortType>(
                Newest(SecondarySortType.DisplayOrder),
                Default
            )

        fun sortingOptionsForProgramsFilter() =
            mutableListOf<SortType>(
                Newest(SecondarySortType.Alphabetical),
                Longest,
                Shortest
            )

        private fun getVideoSortsForFilters(filters: List<Filter<*, *>>): MutableList<SortType> {
            val sorts = mutableListOf<SortType>(
                Newest(SecondarySortType.Alphabetical),
                Longest,
                Shortest
            )

            // difficulty sort is offered only while no intensity filter is selected
            if (!(filters.find { it is IntensityFilter }?.isSelected == true)) {
                // For example, with an IntensityFilter whose isSelected is true the list stays at
                // three options; with no IntensityFilter, or one that is not selected, it grows to
                // four.
                sorts += DifficultyLevel
            }

            return sorts
        }
    }

    /**
     * The tie-break applied after the primary sort; Default carries Ignore.
     */
    enum class SecondarySortType {
        DisplayOrder, Alphabetical, Ignore;
    }
}
