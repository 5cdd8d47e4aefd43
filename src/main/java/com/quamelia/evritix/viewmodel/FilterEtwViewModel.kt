/*
 * Turns a live map of category names to ExploreTheWorld selections into screen states for either a
 * categorized view or a filtered view, published through screenContent. observeContent must be
 * called first, because its observer fills the content list and the id lookup that both views
 * read. setFilteredMode saves the chosen filters in FilterSelectionHolder under the ETW category.
 * setCategorizedMode, reached directly, through clearFilters or on an empty selection, resets
 * those saved filters.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.adapter.entertainment.EntertainmentCategory
import com.quamelia.evritix.adapter.entertainment.FilteredContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.FilterCategory
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.ui.filter.ETWFilters
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import javax.inject.Inject

class FilterEtwViewModel @Inject constructor(
    private val context: Context,
    private val filterSelectionHolder: FilterSelectionHolder,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory
) : ViewModel() {

    companion object {
        private val FILTER_CATEGORY = FilterCategory.ETW_ENTERTAINMENT_SELECTION
    }

    /**
     * Remembered only so that its observer can be detached on the next observeContent call or in
     * onCleared.
     */
    private var sourceEtwCategories: LiveData<Map<String, List<EntertainmentSelection.ExploreTheWorld>>>? = null

    /**
     * Decides which view a data refresh rebuilds; only setFilteredMode and setCategorizedMode
     * change it.
     */
    private var screenMode: ScreenMode = ScreenMode.CATEGORIZED
    private var sourceData: Map<String, EntertainmentSelection.ExploreTheWorld> = emptyMap()
    private var contentCategories: Map<String, List<EntertainmentSelection.ExploreTheWorld>> = emptyMap()
    var contentList: List<JrnyContentData> = emptyList()
        private set

    private val _screenContent: MutableLiveData<ScreenContent> = MutableLiveData()

    val screenContent: LiveData<ScreenContent> = _screenContent

    fun isEmptyContent() = contentList.isEmpty()

    // Rebuilds the flat content list and the id lookup, then refreshes the screen in its current mode
    private val categoriesObserver = Observer<Map<String, List<EntertainmentSelection.ExploreTheWorld>>> { categories ->
        val allContent = mutableListOf<JrnyContentData>()
        val allData = mutableMapOf<String, EntertainmentSelection.ExploreTheWorld>()
        for (category in categories.values.flatten()) {
            allContent.add(category.etwContent)
            // On a duplicate jrnyId the later selection wins in the lookup, but contentList still
            // holds both entries.
            allData[category.etwContent.jrnyId] = category
        }

        contentCategories = categories
        contentList = allContent
        sourceData = allData

        // Re-applies the saved filters to the new data; if they no longer select anything,
        // setFilteredMode falls back to the categorized view.
        if (screenMode == ScreenMode.FILTERED) {
            setFilteredMode(getAppliedFilters())
        } else {
            setCategorizedMode()
        }
    }

    /**
     * Recomputed on every read: the saved filters narrow contentList, and the result is ordered by
     * the sorter built from the tab's saved sorting.
     */
    private val filteredContent: List<JrnyContentData>
        get(){
            val allContent = filterSelectionHolder.getSortingForTab(FILTER_CATEGORY)
                .let { jrnyContentSorterFactory.createFilteredContentSorter(it) }
                .sort(getAppliedFilters().filterData(contentList))

            return allContent
        }

    fun observeContent(categoriesData: LiveData<Map<String, List<EntertainmentSelection.ExploreTheWorld>>>) {
        // Detaching first keeps a single source driving the screen. Because observeForever is not
        // bound to a lifecycle, the observer stays attached until it is removed.
        sourceEtwCategories?.removeObserver(categoriesObserver)
        categoriesData.observeForever(categoriesObserver)
        sourceEtwCategories = categoriesData
    }

    fun setFilteredMode(filters: JrnyFiltersContainer) {
        if (filters.isAnySelected) {
            filterSelectionHolder.saveFilter(FILTER_CATEGORY, filters)
            val descriptions =filters.selectedFilters.mapNotNull { it.getSelectedValueTitle(false) }
            // Ids missing from sourceData are dropped. The final sort is by content name, so the
            // sorter's order survives only among items with equal names.
            val etwContent = filteredContent.mapNotNull { sourceData[it.jrnyId] }
                .sortedBy { it.etwContent.content.contentName }

            screenMode = ScreenMode.FILTERED
            // postValue can be called from any thread; if several values are posted before the
            // main thread runs, only the last one is delivered.
            _screenContent.postValue(ScreenContent.Filtered(FilteredContent(descriptions, etwContent)))
        } else {
            setCategorizedMode()
        }

    }

    private fun setCategorizedMode() {
        // Runs on every entry into the categorized view, including data refreshes, so any saved
        // selection is cleared each time.
        filterSelectionHolder.resetFilter(FILTER_CATEGORY)
        val categoryList = contentCategories.map { map ->
            EntertainmentCategory(
                map.key,
                map.value.sortedBy { it.etwContent.content.contentName }
            )
        }
        screenMode = ScreenMode.CATEGORIZED
        _screenContent.postValue(ScreenContent.Categorized(categoryList))
    }

    fun getAppliedFilters(): JrnyFiltersContainer {
        // Wraps a new mutable list of the saved filters in ETWFilters and returns its copy().
        return filterSelectionHolder.getFiltersForTab(FILTER_CATEGORY).filters.toMutableList()
            .let { ETWFilters(it) }
            .copy()
    }

    fun clearFilters() {
        setCategorizedMode()
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because the observer was registered with observeForever.
        sourceEtwCategories?.removeObserver(categoriesObserver)
    }

    sealed class ScreenContent {
        class Categorized(val categories: List<EntertainmentCategory>) : ScreenContent()
        class Filtered(val content: FilteredContent) : ScreenContent()
    }

    enum class ScreenMode{
        CATEGORIZED,
        FILTERED
    }
}
