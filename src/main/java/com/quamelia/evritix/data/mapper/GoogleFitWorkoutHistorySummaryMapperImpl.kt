package com.quamelia.evritix.data.mapper

import com.quamelia.evritix.data.WorkoutHistorySummary
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.util.ConversionUtil

class GoogleFitWorkoutHistorySummaryMapperImpl : GoogleFitWorkoutHistorySummaryMapper {

    /**
     * Transforms a [WorkoutHistorySummary] into a [GoogleFitWorkoutData] object.
     *
     * The method extracts and maps various fields from the input summary, including the workout ID, name, start time, duration, calories burned, activity type, and distance. Fields missing in the input are set to default values.
     *
     * @param input The workout history summary to map.
     * @return The mapped Google Fit workout data.
     */
    override fun map(input: WorkoutHistorySummary): GoogleFitWorkoutData {

        // The history id is carried here, unlike the workout summary mapper, which leaves it
        // empty.
        val id = input.historyId
        // The program title wins, then the first content's name, and the result is empty if
        // neither exists.
        val name = input.programConfig?.title
            ?: input.contentsData?.firstOrNull()?.content?.contentName.orEmpty()
        val startTimeMillis = input.startDateTime.time
        // Duration stays in seconds and is 0 when workout data is absent.
        val duration = (input.workoutData?.elapsedTimeInSeconds ?: 0)
        val calories = extractCalories(input.workoutData)
        val activityType = extractActivityType(input.workoutData?.programId)

        // a missing distance counts as 0
        val distanceMeters = ConversionUtil.milesToMeters(input.workoutData?.distance ?: 0.0).toFloat()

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
