/*
 * Keeps the filter and sort choice for each content category in memory, so a category's selection
 * survives while the user moves between tabs. Each public method has two overloads: one takes a
 * subnavigation tab and maps it through toFilterCategory, the other takes the category directly.
 * Reads fall back to defaults when nothing is saved, and saving a filter can also reset that
 * category's sort. Two Rx subscriptions made in init reset the stored containers and clear every
 * sort when the active modality changes or a user id is emitted.
 */
package com.quamelia.evritix.managers

import android.content.Context
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.FilterCategory
import com.quamelia.evritix.data.enums.VideoCategoryType
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.filter.ETWEntertaimentFilters
import com.quamelia.evritix.ui.filter.ETWFilters
import com.quamelia.evritix.ui.filter.JFYFilters
import com.quamelia.evritix.ui.filter.ProgramFilters
import com.quamelia.evritix.ui.filter.VideoFilters
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.sort.SortType
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class FilterSelectionHolder(
    private val appContext: Context,
    pickerBarDataStore: PickerBarDataStore,
    sessionStore: SessionStore,
    private val appConfigStorage: AppConfigStorage,
    private val languageManager: LanguageManager
) {

    /**
     * Entries are added or replaced but never removed, so resetAllFilters resets these containers
     * in place.
     */
    private val filtersSelection = mutableMapOf<FilterCategory, JrnyFiltersContainer>()

    /**
     * A missing entry means the category uses its default from getDefaultSortingForTab.
     */
    private val sortingSelection = mutableMapOf<FilterCategory, SortType>()

    /**
     * Starts at MAX_TRAINER, so a first emission of MAX_TRAINER resets nothing.
     */
    private var activeModality: MipModality = MipModality.MAX_TRAINER

    init {
        // The map step runs only for its side effect; the reset runs before activeModality is
        // updated, and an emission equal to the stored modality leaves the selection untouched.
        pickerBarDataStore.activeModalitySubject
            .subscribeOn(Schedulers.io())
            .map { modality ->

                if (modality != activeModality) {

                    resetAllFilters()
                    activeModality = modality
                }
            }
            .subscribe()

        // Every emission resets, including a repeat of the same id.
        sessionStore.activeUserIdSubject
            .subscribeOn(Schedulers.io())
            .doOnNext {
                resetAllFilters()
            }
            .subscribe()
    }

    fun saveFilter(tab: WorkoutSubnavigationMenu, filter: JrnyFiltersContainer) {

        val category = toFilterCategory(tab)

        saveFilter(category, filter)
    }

    /**
     * Stores the given container, so later changes to it show up in getFiltersForTab. The sort is
     * kept only if filters are selected and it is among the options SortType returns for this
     * video type and filters. Example: saving a PROGRAMS filter with nothing selected sets the
     * sort to Shortest; a category with no saved sort looks up null here and also gets its
     * default.
     */
    fun saveFilter(category: FilterCategory, filter: JrnyFiltersContainer) {

        filtersSelection[category] = filter

        val categoryType = toVideoCategoryType(category)

        val availableSortOptionsForTab = SortType.sortingOptionsForFilter(categoryType, filter.filters)

        val isCurrentFilterSortingAvailable = availableSortOptionsForTab.contains(sortingSelection[category])

        if (filter.isAnySelected == false || isCurrentFilterSortingAvailable == false) {

            sortingSelection[category] = getDefaultSortingForTab(category)
        }
    }

    fun saveSorting(tab: WorkoutSubnavigationMenu, sorting: SortType) {

        val category = toFilterCategory(tab)

        saveSorting(category, sorting)
    }

    fun saveSorting(category: FilterCategory, sorting: SortType) {

        sortingSelection[category] = sorting
    }

    fun resetFilter(tab: WorkoutSubnavigationMenu) {

        val category = toFilterCategory(tab)

        resetFilter(category)
    }

    /**
     * Replaces the stored container with a newly built one rather than resetting the old object,
     * and saves the default sort explicitly.
     */
    fun resetFilter(category: FilterCategory) {

        filtersSelection[category] = getDefaultFiltersForTab(category)

        sortingSelection[category] = getDefaultSortingForTab(category)
    }

    private fun getDefaultSortingForTab(tab: WorkoutSubnavigationMenu) : SortType {

        val category = toFilterCategory(tab)

        return getDefaultSortingForTab(category)
    }

    /**
     * Only ETW defaults to SortType.Default; ETW_ENTERTAINMENT_SELECTION and every other category
     * get Shortest.
     */
    private fun getDefaultSortingForTab(category: FilterCategory) : SortType {

        return when (category) {

            FilterCategory.ETW -> SortType.Default

            else -> SortType.Shortest
        }
    }

    private fun getDefaultFiltersForTab(tab: WorkoutSubnavigationMenu): JrnyFiltersContainer {

        val category = toFilterCategory(tab)

        return getDefaultFiltersForTab(category)
    }

    /**
     * Builds a new container on each call. The locale is the first app locale, or the system
     * default when that entry is null. Both ETW categories also take the configured labels and
     * locale, JUST_FOR_YOU takes only the context.
     */
    private fun getDefaultFiltersForTab(category: FilterCategory): JrnyFiltersContainer {

        val currentLocale = languageManager.getCurrentAppLocales()[0] ?: Locale.getDefault()

        val filtersLabels = appConfigStorage.getFiltersLabels()

        val filter : JrnyFiltersContainer = when(category) {

            FilterCategory.ETW -> {

                val thumbnails = appConfigStorage.getFiltersThumbnails()

                ETWFilters(appContext, thumbnails, filtersLabels, currentLocale)
            }

            FilterCategory.JUST_FOR_YOU -> {

                JFYFilters(appContext)
            }

            FilterCategory.PROGRAMS -> {

                val thumbnails = appConfigStorage.getFiltersThumbnails()

                ProgramFilters(appContext, thumbnails)
            }

            FilterCategory.ETW_ENTERTAINMENT_SELECTION -> {

                val thumbnails = appConfigStorage.getFiltersThumbnails()

                ETWEntertaimentFilters(appContext, thumbnails, filtersLabels, currentLocale)
            }

            else -> {

                val thumbnails = appConfigStorage.getFiltersThumbnails()

                VideoFilters(appContext, thumbnails)
            }
        }

        return filter
    }

    /**
     * Afterwards each category keeps its container objects but reports its default sort.
     */
    private fun resetAllFilters() {

        // Filters

        val filtersIterator = filtersSelection.values.iterator()

        while (filtersIterator.hasNext()) {

            filtersIterator.next().reset()
        }

        // Sorting

        sortingSelection.clear()
    }

    fun getFiltersForTab(tab: WorkoutSubnavigationMenu): JrnyFiltersContainer {

        val category = toFilterCategory(tab)

        return getFiltersForTab(category)
    }

    /**
     * A default returned here is not stored, so edits to it are lost unless passed to saveFilter.
     */
    fun getFiltersForTab(category: FilterCategory): JrnyFiltersContainer {

        val savedFilters = filtersSelection[category]

        if (savedFilters != null) {

            return savedFilters

        } else {

            return getDefaultFiltersForTab(category)
        }
    }

    fun getSortingForTab(tab: WorkoutSubnavigationMenu): SortType {

        val category = toFilterCategory(tab)

        return getSortingForTab(category)
    }

    fun getSortingForTab(category: FilterCategory): SortType {

        return sortingSelection[category] ?: getDefaultSortingForTab(category)
    }

    /**
     * JUST_FOR_YOU, PROGRAMS and VIDEOS all fall to VIDEOS.
     */
    private fun toVideoCategoryType(category: FilterCategory): VideoCategoryType {

        return when(category) {

            FilterCategory.ETW -> VideoCategoryType.ETW

            FilterCategory.ETW_ENTERTAINMENT_SELECTION -> VideoCategoryType.ETW

            FilterCategory.LEARN -> VideoCategoryType.LEARN

            FilterCategory.FAVORITES -> VideoCategoryType.FAVORITES

            else -> VideoCategoryType.VIDEOS
        }
    }

    /**
     * The when has no else, so a new tab value needs a case here; no tab maps to
     * ETW_ENTERTAINMENT_SELECTION, which is reached only through the category overloads.
     */
    private fun toFilterCategory(tab: WorkoutSubnavigationMenu): FilterCategory {

        return when(tab) {

            WorkoutSubnavigationMenu.JUST_FOR_YOU -> FilterCategory.JUST_FOR_YOU

            WorkoutSubnavigationMenu.PROGRAMS -> FilterCategory.PROGRAMS

            WorkoutSubnavigationMenu.ETW -> FilterCategory.ETW

            WorkoutSubnavigationMenu.VIDEOS -> FilterCategory.VIDEOS

            WorkoutSubnavigationMenu.LEARN -> FilterCategory.LEARN

            WorkoutSubnavigationMenu.FAVORITES -> FilterCategory.FAVORITES
        }
    }
}
