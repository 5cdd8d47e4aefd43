/*
 * Row item holding one workout's display text and icon, its history id and its summary. Data-class
 * equality over all of these fields decides item identity when the adapter diffs.
 */
package com.quamelia.evritix.ui.paging.workout.history

import com.quamelia.evritix.data.WorkoutHistorySummary

data class WorkoutHistoryUiItem(
    val primaryName: String,
    val secondaryContentName: String?,
    val modalityIconId: Int,
    val historyId: String,
    val formattedDuration: String,
    val formattedCaloriesBurned: String?,
    val workoutSummary: WorkoutHistorySummary,
) : BaseWorkoutHistoryUiItem()
