/*
 * Response page of workout history summaries, with a continuation flag and optional bookmark.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.WorkoutHistorySummary

data class WorkoutHistoryResponse (val workouts: List<WorkoutHistorySummary>, val moreRecordsAvailable: Boolean, val bookMark: String?)
