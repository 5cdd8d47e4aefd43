package com.quamelia.evritix.data.mapper

import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.util.ConversionUtil

class GoogleFitWorkoutSummaryMapperImpl : GoogleFitWorkoutSummaryMapper {

    /**
     * Transforms a [WorkoutSummary] into a Google Fit-compatible [GoogleFitWorkoutData] object.
     *
     * The workout ID is left empty. Other fields are extracted from the summary and mapped to the corresponding Google Fit data structure.
     *
     * @param input The workout summary to be mapped.
     * @return The mapped Google Fit workout data object.
     */
    override fun map(input: WorkoutSummary): GoogleFitWorkoutData {
        // the id is always left empty
        val id: String = ""
        // Only the program title is used; unlike the history mapper, there is no fallback to the
        // content name.
        val name = input.programConfig?.title ?: ""
        val startTimeMillis = input.startDateTime.time
        // Duration is in seconds and is 0 when workout data is absent.
        val duration = (input.workoutData?.elapsedTimeInSeconds ?: 0)
        val calories = extractCalories(input.workoutData)
        val activityType = extractActivityType(input.workoutData?.programId)

        // a missing distance counts as 0
        val distanceMeters = ConversionUtil.milesToMeters(input.workoutData?.distance ?: 0.0).toFloat()

        // These are the same fields as in the history mapper, so keep both in step when
        // GoogleFitWorkoutData changes.
        return GoogleFitWorkoutData(
            workoutId = id,
            workoutName = name,
            startMillis = startTimeMillis,
            durationSec = duration,
            kiloCaloriesBurned = calories,
            type = activityType,
            distance = distanceMeters
        )
    }
}
