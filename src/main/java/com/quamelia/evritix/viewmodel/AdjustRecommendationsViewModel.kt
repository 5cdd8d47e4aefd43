/*
 * Builds the summary text for the recommendation picker from a time-range index and a difficulty
 * index, each looked up in string lists the caller assigns. updateFilters reads the filters
 * applied to the JUST_FOR_YOU tab, turns them into those two indices and posts them into
 * userSelection. The displayed text prefers that posted selection, then the initial values, then
 * index 0 for time and 1 for difficulty. timeValues and difficultyValues must be set before the
 * text is read, or that part comes out null and is left out.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.managers.content.preview.Difficulty
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.filters.IntensityFilter
import com.quamelia.evritix.ui.filter.jrny.filters.TimeFilter
import com.quamelia.evritix.util.orDefault
import javax.inject.Inject
import kotlin.Pair

class AdjustRecommendationsViewModel
@Inject
constructor(private val filterSelectionHolder: FilterSelectionHolder) : ViewModel() {

  var initialTimeRange: UserSelectedRecommendation? = null
  var initialDifficulty: UserSelectedRecommendation? = null
  var userSelection =
    MutableLiveData<Pair<UserSelectedRecommendation?, UserSelectedRecommendation?>>()

  var timeValues: List<String>? = null
  var difficultyValues: List<String>? = null

  // The index into timeValues comes from the posted selection, else initialTimeRange, else 0; an
  // index past the end of the list throws instead of giving null.
  private fun getDisplayedTimeRange(): String? {
    return userSelection.value?.first
      .orDefault(initialTimeRange)
      .let { timeSelection -> timeValues?.get(timeSelection?.index.orDefault(0)) }
  }

  private fun getDisplayedDifficulty(): String? {
    return userSelection.value?.second
      .orDefault(initialDifficulty)
      .let { difficultySelection ->
        difficultyValues?.get(difficultySelection?.index.orDefault(1))
      }
  }

  // Joins the available parts with the default ", " separator, so time "20-30" and difficulty
  // "Medium" give "20-30, Medium"; with neither part available the result is an empty string.
  fun getDisplayedCategorySelection(
    isTimeRangeAvailable: Boolean,
    isDifficultyAvailable: Boolean
  ): String {
    return listOfNotNull(
        when (isTimeRangeAvailable) {
          true -> getDisplayedTimeRange()
          false -> null
        },
        when (isDifficultyAvailable) {
          true -> getDisplayedDifficulty()
          false -> null
        }
      )
      .joinToString { it }
  }

  val appliedFilters: JrnyFiltersContainer
    get() = filterSelectionHolder.getFiltersForTab(WorkoutSubnavigationMenu.JUST_FOR_YOU)

  fun updateFilters(allRecommendations: List<TimeRangeRecommendations>?) {
    val filtersUsed = appliedFilters
    val usedTimeFilter = filtersUsed.selectedFilters.firstOrNull { it is TimeFilter }
    // The last recommendation is open-ended, so its id is its start followed by "+", while the
    // others use "start-end"; for ranges 0-10, 10-20 and 20-30, a time filter id "20+" matches the
    // third and "10-20" matches the second.
    val appliedTimeRecommendation =
      allRecommendations?.find {
        usedTimeFilter?.selectedValueId ==
          if (it == allRecommendations.last()) {
            "${it.timeRange.start}+"
          } else {
            "${it.timeRange.start}-${it.timeRange.end}"
          }
      }
    // With no time filter or no matching recommendation, the previously posted time index is kept,
    // or 0 if nothing was posted yet.
    val appliedTimeIndex =
      appliedTimeRecommendation?.timeRange?.index ?: (userSelection.value?.first?.index ?: 0)

    val usedDifficultyFilter = filtersUsed.selectedFilters.firstOrNull { it is IntensityFilter }
    // Without an intensity filter the difficulty index falls back to 1, the same default that
    // getDisplayedDifficulty uses.
    val appliedDifficultyIndex =
      usedDifficultyFilter?.selectedValueId?.let { Difficulty.fromAlias(it).index } ?: 1

    // postValue delivers later on the main thread, so reading userSelection.value right after this
    // call can still return the old pair.
    userSelection.postValue(
      Pair(
        UserSelectedRecommendation(appliedTimeIndex, JfyRecommendationPickerType.TIME_RANGE),
        UserSelectedRecommendation(appliedDifficultyIndex, JfyRecommendationPickerType.DIFFICULTY)
      )
    )
  }
}
