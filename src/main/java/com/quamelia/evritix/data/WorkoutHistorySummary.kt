/*
 * Describes one past workout for history lists and chooses the icon shown for it. A summary may
 * carry engine workout data, a video and content items. isVideoWorkout checks for video metadata,
 * and modalityIcon maps the program to an equipment drawable, falling back to a whole-body or
 * video icon.
 */
package com.quamelia.evritix.data

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ContentType

import java.util.Date

open class WorkoutHistorySummary(
    /**
     * Identifier for workout
     */
    @SerializedName("id")
    var historyId: String = "",

    var userId: String = "",

    /**
     * Start date/time of workout
     */
    @SerializedName("dateTime")
    var startDateTime: Date = Date(),

    var workoutData: AppWorkoutData? = null,
    var video: EinsteinVideo? = null,
    var contentsData: List<JrnyContentData>? = null,

    var contentName: String? = null,
    var secondaryContentName: String? = null, //Optional

    var programConfig: WorkoutProgramConfig? = null
) {
    fun isVideoWorkout(): Boolean {
        return video?.metaData?.id != null
    }

    @get:DrawableRes
    val modalityIcon: Int
        get() {
            // Content items whose type parses as an ETW workout are skipped, and types that
            // safeValueOf does not recognize count as non-ETW.
            val program = workoutData?.programId
            // first content item that is not an ETW workout
            val jrny = contentsData?.firstOrNull{
                !(ContentType.safeValueOf(it.content.contentType)?.isEtwWorkout() ?: false)
            }

            // With no workout data or no program id, the video icon is returned.
            return program?.let {
                // The first matching check wins, so a program that matches several equipment
                // checks gets the earliest icon.
                when {
                    it.isMaxTrainerWorkout() -> R.drawable.max_trainer_icon_workout_history_color_state_list
                    it.isBikeWorkout() -> R.drawable.bike_icon_workout_history_color_state_list
                    it.isTreadmillWorkout() -> R.drawable.treadmill_icon_workout_history_color_state_list
                    it.isWeightsWorkout() -> R.drawable.weights_icon_workout_history_color_state_list
                    it.isUprightWorkout() -> R.drawable.upright_icon_workout_history_color_state_list
                    it.isRecumbentWorkout() -> R.drawable.recumbent_icon_workout_history_color_state_list
                    it.isEllipticalWorkout() -> R.drawable.elliptical_icon_workout_history_color_state_list
                    // Reached only when no equipment check matches, and it needs a non-ETW content
                    // item that reports whole body.
                    jrny?.isWholeBody() == true -> R.drawable.whole_body_icon_workout_history_color_state_list
                    else -> R.drawable.video_icon_workout_history_color_state_list
                }
            } ?: R.drawable.video_icon_workout_history_color_state_list
        }
}
