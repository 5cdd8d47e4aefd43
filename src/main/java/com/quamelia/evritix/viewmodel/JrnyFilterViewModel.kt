/*
 * Applies a filter container to a content list and reports filter analytics. Callers set
 * filterConfig and contentList. The filtered results fall back to the whole list while
 * filterConfig is null. subscribeModalitySelection sends each active modality from the picker bar
 * store into updateFiltersVisibility, which narrows the filters and recomputes their visibility.
 * onCleared disposes that subscription.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.ViewModel
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.hasProducts
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jrny.analytics.FilterDrawer
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.ItemDisplayCategory
import jrny.analytics.tracker.JrnyEventTracker

class JrnyFilterViewModel @Inject constructor(
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val machineConnectionManager: MachineConnectionWrapper,
    private val pickerBarDataStore: PickerBarDataStore,
    private val jrnyEventTracker: JrnyEventTracker
) : ViewModel() {

    var filterConfig: JrnyFiltersContainer? = null
    var parentScreen: LegacyAnalyticsMgr.Screen? = null
    var filterTitle: String = ""
    var contentList: List<JrnyContentData> = emptyList()

    protected val modalityObserverDisposable = CompositeDisposable()

    /**
     * Also true when filterConfig is null, because a null isAnySelected is not true.
     */
    fun isNoFiltersSelected() = filterConfig?.isAnySelected != true

    fun getFilteredList(): List<JrnyContentData> {
        return filterConfig?.filterData(contentList) ?: contentList
    }

    fun getFilteredListExclude(filter: Filter<*, *>): List<JrnyContentData> {
        return filterConfig?.filterDataExclude(filter, contentList) ?: contentList
    }

    /**
     * True with no config or no content, even if the other of the two is present.
     */
    fun noData() = (filterConfig == null || contentList.isEmpty())

    /**
     * Modalities that arrive while filterConfig is null change nothing, because every filter call
     * below is null-safe.
     */
    fun subscribeModalitySelection() {
        pickerBarDataStore.activeModalitySubject
            .subscribeBy(onNext = { updateFiltersVisibility(it) })
            .addTo(modalityObserverDisposable)
    }

    internal fun updateFiltersVisibility(modality: MipModality) {
        if (modality.hasProducts()) {
            // The store's active product takes priority. The connection manager's default for the
            // modality is used only when the store has none.
            var productId = pickerBarDataStore.activeProductId
            if (productId == null) {
                productId = machineConnectionManager.getDefaultProductId(modality)
            }
            filterConfig?.invalidateFiltersByProductId(productId)
        } else {
            filterConfig?.invalidateFiltersByModality(modality)
        }

        // Runs after either narrowing branch, so visibility is judged against the current
        // contentList under the new product or modality rules.
        filterConfig?.invalidateVisibility(contentList)
    }

    fun trackActionFiltered(filterCategory: ItemDisplayCategory?) {
        trackFilterButtonTapped(filterCategory)
        // The see-button event is always sent first. The legacy event also needs a parent screen
        // and at least one selected filter title.
        if (parentScreen != null) {
            val titles: List<String>? = filterConfig?.selectedFiltersTitles
            if (titles != null && !titles.isEmpty()) {
                legacyAnalyticsMgr.trackActionFiltered(parentScreen!!, titles)
            }
        }
    }

    fun trackFilterOpened() {
        jrnyEventTracker.trackEvent(FilterDrawer.FiletDrawerOpened)
    }

    fun trackFilterResetButtonTapped() {
        jrnyEventTracker.trackEvent(FilterDrawer.ResetButtonTapped)
    }

    private fun trackFilterButtonTapped(filterCategory: ItemDisplayCategory?) {
        // Example: if the selected filters leave 3 of 10 items, the event carries See(3). With
        // nothing selected it carries SeeAll, whatever the list size.
        val filterButtonType = if (isNoFiltersSelected()) {
            JrnyAnalyticsConstant.FilterButton.SeeAll
        } else {
            JrnyAnalyticsConstant.FilterButton.See(getFilteredList().size)
        }

        jrnyEventTracker.trackEvent(
            FilterDrawer.SeeButtonTapped(filterButtonType, filterCategory)
        )
    }

    override fun onCleared() {
        super.onCleared()

        // clear() disposes the modality subscription but leaves the container reusable. A new
        // subscribeModalitySelection call could still add to it.
        modalityObserverDisposable.clear()
    }
}
