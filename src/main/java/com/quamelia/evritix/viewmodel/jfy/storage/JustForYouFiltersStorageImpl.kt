/*
 * Holds the time-range filter state for a recommendations screen and exposes it as LiveData.
 * Ranges come in through updateTimeRanges and are mapped to labels and to a full span; the labels
 * are then combined with a selected index to produce selectedTime. updateSelectedFilters picks
 * that index from a one-shot deeplink filter, then the user's pick for the active modality, then a
 * preselected range, then zero. selectTime stores the user's pick per modality and sends a delayed
 * analytics event. A change of the session user's email clears all stored picks. Values are
 * posted, so observers see updates asynchronously.
 */
package com.quamelia.evritix.viewmodel.jfy.storage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.RecommendationTimeRange
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.filters.TimeFilter
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.debounce
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.viewmodel.jfy.common.UITimeRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.Locale

class JustForYouFiltersStorageImpl(
    private val context: Context,
    private val sessionStore: SessionStore,
    private val pickerBarDataStore: PickerBarDataStore,
    private val filterSelectionHolder: FilterSelectionHolder,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr
) : JustForYouFiltersStorageMutable {

    /**
     * The SupervisorJob keeps a failed child from cancelling the scope; the scope is used only for
     * the analytics job.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds only explicit user picks, keyed by modality; deeplink selections are never written
     * here.
     */
    private val userSelectedIndexes = hashMapOf<MipModality, Int>()

    //region TimeFilter
    private val _selectedTimeIndex = MutableLiveData<Int>()
    private val _timeRangeValues = MutableLiveData<List<RecommendationTimeRange>>()
    /**
     * The span runs from the first range's start to the last range's start, not its end. For the
     * guest zones that gives 10 to 50. A null or empty list gives null.
     */
    override val timeFullRange: LiveData<RecommendationTimeRange?> = _timeRangeValues.map {
        if (it.isNullOrEmpty()) {
            null
        } else {
            RecommendationTimeRange(
                    start = it.first().start,
                    end = it.last().start
            )
        }
    }

    init {
        // Posting a null index leaves selectedTime with nothing to show until a new index arrives.
        sessionStore.addSessionDataChangeListener(object : SessionDataChangedListenerAdapter() {
            override fun onUserEmailChanged(email: String?) {
                userSelectedIndexes.clear()
                _selectedTimeIndex.postValue(null)
            }
        })
    }

    override val timeLabels: LiveData<List<UITimeRange>> = _timeRangeValues.map {
        UITimeRange.from(it.orEmpty())
    }
    /**
     * Looks up the label at the selected index, giving null when the two don't match up.
     */
    override val selectedTime: LiveData<UITimeRange> = CombineLiveData(
            timeLabels, _selectedTimeIndex) { options, index ->
        options?.getOrNull(index)
    }

    private fun getAppliedFilters(): JrnyFiltersContainer =
            filterSelectionHolder.getFiltersForTab(WorkoutSubnavigationMenu.JUST_FOR_YOU)

    /**
     * Guest sessions ignore the given ranges, show the fixed zones and force index 0.
     */
    override fun updateTimeRanges(ranges: List<RecommendationTimeRange>) {
        if (sessionStore.isGuestSession) {
            _selectedTimeIndex.postValue(DEFAULT_TIME_INDEX)
            _timeRangeValues.postValue(GUEST_FAKE_ZONES)
        } else {
            _timeRangeValues.postValue(ranges)
        }
    }

    override fun updateSelectedFilters(allRecommendations: List<TimeRangeRecommendations>) {
        // A deeplink selection takes precedence, but isn't stored as a user selection
        val selectedIndex = getDeeplinkSelection(allRecommendations)
                ?: userSelectedIndexes[pickerBarDataStore.activeModality]
                ?: getRecommendedTimeRangeIndex(allRecommendations)
                ?: DEFAULT_TIME_INDEX

        // For example, with no deeplink, no stored pick for the active modality and the third
        // range preselected, the index is 2.
        _selectedTimeIndex.postValueIfChanged(selectedIndex)
    }

    private fun getDeeplinkSelection(
            allRecommendations: List<TimeRangeRecommendations>
    ): Int? {
        val appliedFilters = getAppliedFilters()
        val deeplinkSelectedTime = appliedFilters.selectedFilters
                .firstOrNull { it is TimeFilter }
                ?.selectedValueId
        // The reset runs whether or not a range matches, so the deeplink is consumed on the first
        // call.
        appliedFilters.reset() // Reset applied filters so deeplink won't be applied again
        // The last entry gets its id with the flag set to true. The result is the matched range's
        // own index field, not its position in the list.
        return allRecommendations.firstOrNull { recommendations ->
            deeplinkSelectedTime == TimeFilter.getIdForRange(
                    recommendations.timeRange,
                    recommendations == allRecommendations.last()
            )
        }?.timeRange?.index
    }

    private fun getRecommendedTimeRangeIndex(allRecommendations: List<TimeRangeRecommendations>): Int? {
        // This is the list position of the first preselected range, unlike the deeplink path,
        // which uses the range's index field.
        val index = allRecommendations.indexOfFirst { it.timeRange.isPreselected }
        return if (index == -1) {
            null
        } else {
            index
        }
    }

    override fun selectTime(selectionIndex: Int) {
        val modality = pickerBarDataStore.activeModality
        // Storing per modality lets a later updateSelectedFilters restore this choice after
        // switching modalities.
        userSelectedIndexes[modality] = selectionIndex
        _selectedTimeIndex.postValue(selectionIndex)
        trackTimeFilterUsage(selectionIndex)
    }

    override fun getDisplayedCategorySelection(context: Context, isTimeRangeAvailable: Boolean): String {
        // Yields an empty string when no range is available or nothing is selected.
        val time = selectedTime.value.takeIf { isTimeRangeAvailable }
        return listOfNotNull(
                time?.getLabel(context)
        ).joinToString()
    }
    //endregion

    private var timeAnalyticsJob: Job? = null
    private fun trackTimeFilterUsage(index: Int) {
        // The range is read when the job runs, so the index is resolved against the current range
        // list. A range from 5 to 9 is formatted as "05-09".
        scope.debounce(::timeAnalyticsJob, DEBOUNCE_TIME_FOR_ANALYTICS) {
            _timeRangeValues.value?.getOrNull(index)?.also {
                legacyAnalyticsMgr.trackActionChangeTimeFilter(
                        LegacyAnalyticsMgr.Screen.WorkoutsJustForYou,
                        context.getString(
                                /*resId*/ R.string.workout_duration,
                                /*formatArgs*/"${String.format(Locale.ENGLISH, "%02d", it.start)}-${String.format(Locale.ENGLISH, "%02d", it.end)}") ?: ""
                )
            }
        }
    }

    companion object {
        /**
         * This is the final fallback for the selection and the forced index for guests.
         */
        const val DEFAULT_TIME_INDEX = 0

        private const val DEBOUNCE_TIME_FOR_ANALYTICS = 750L
        /**
         * These are shown to guests in place of server ranges.
         */
        val GUEST_FAKE_ZONES = listOf(
                RecommendationTimeRange(start = 10, end = 19),
                RecommendationTimeRange(start = 20, end = 29),
                RecommendationTimeRange(start = 30, end = 39),
                RecommendationTimeRange(start = 40, end = 49),
                RecommendationTimeRange(start = 50, end = 60)
        )
    }
}
