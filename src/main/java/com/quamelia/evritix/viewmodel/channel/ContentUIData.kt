/*
 * Turns a tab's content configuration into UI data: at construction it builds sections of mapped
 * workouts, dropping empty ones, and on request it builds a filtered, sorted card list. That list
 * stays empty until applyFiltersAndSorting runs and goes back to empty on reset.
 * copyWithRefreshedFavorites refreshes the shared configuration's rows, then builds a new instance
 * so sections are rebuilt.
 */
package com.quamelia.evritix.viewmodel.channel

import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutsSection
import com.quamelia.evritix.data.mapper.UiWorkoutMapper
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.content.data.TabContentConfiguration
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.sort.SortType

class ContentUIData(
    private val tabContent: TabContentConfiguration,
    private val workoutsMapper: UiWorkoutMapper,
    private val sortersFactory: JrnyContentSorterFactory
) {
    private val categories: MutableList<WorkoutsSection> = mutableListOf()
    private var _filteredContent: List<UiWorkoutCard> = emptyList()
    val filteredContent: List<UiWorkoutCard>
        get() = _filteredContent


    init {
        configure()
    }

    /**
     * Each map entry becomes one section keyed by the entry's key; a key with two items gives a
     * two-card section, while a key with none is later dropped.
     */
    private fun configure() {
        val categories = tabContent.getContentMap().map {
            val mappedWorkouts = it.value.map(workoutsMapper::map)
            return@map WorkoutsSection(
                it.key,
                mappedWorkouts
            )
        }
        updateCategories(categories)
    }

    /**
     * Filtering runs on the raw content first, the sorter for the given mode then orders the
     * result, and only after that are items mapped to cards.
     */
    fun applyFiltersAndSorting(filters: JrnyFiltersContainer, sortingMode: SortType) {
        val sorter = sortersFactory.createFilteredContentSorter(sortType = sortingMode)
        _filteredContent = sorter.sort(
            filters.filterData(list = tabContent.getContent())
        ).map { workoutsMapper.map(it) }
    }

    fun resetFiltersAndSorting() {
        _filteredContent = emptyList()
    }

    // Keeps only sections that contain at least one workout
    private fun updateCategories(newCategories: List<WorkoutsSection>) {
        categories.clear()
        categories.addAll(newCategories.filter { it.workouts.isNotEmpty() })
    }

    val content: List<JrnyContentData>
        get() = tabContent.getContent()

    val sections: List<WorkoutsSection>
        get() = categories

    fun copyWithRefreshedFavorites(): ContentUIData {
        tabContent.refreshRows()
        return ContentUIData(
            tabContent,
            workoutsMapper,
            sortersFactory
        )
    }
}
