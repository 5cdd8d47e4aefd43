/*
 * Header row item carrying the date of a history period.
 */
package com.quamelia.evritix.ui.paging.workout.history

import java.util.Date

data class WorkoutHistoryPeriodUiItem(val date: Date) : BaseWorkoutHistoryUiItem()
