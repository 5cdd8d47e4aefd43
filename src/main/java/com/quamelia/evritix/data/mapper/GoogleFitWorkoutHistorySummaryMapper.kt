/*
 * Contract for converting a stored WorkoutHistorySummary into GoogleFitWorkoutData for Google Fit.
 */
package com.quamelia.evritix.data.mapper

import com.quamelia.evritix.data.WorkoutHistorySummary
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData

interface GoogleFitWorkoutHistorySummaryMapper : Mapper<WorkoutHistorySummary, GoogleFitWorkoutData>
