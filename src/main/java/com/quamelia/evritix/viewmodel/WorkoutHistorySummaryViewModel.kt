/*
 * Wraps one workout history summary record and turns its fields into values ready for display: the
 * history id, the start time shifted to the device timezone, a program name, a calorie count and a
 * duration in minutes. Every getter reads the wrapped record again on each call, so nothing is
 * cached here. The program name is chosen by a fallback chain. It tries workout content first,
 * then virtual-coach content, and then a name picked by the kind of program id.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutHistorySummary
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.WorkoutDataFlags
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import java.util.Date
import kotlin.math.roundToInt

class WorkoutHistorySummaryViewModel(private val workoutHistorySummary: WorkoutHistorySummary) {

    val historyId: String
        get() {
            return workoutHistorySummary.historyId
        }

    val startDateTime: Date
        get() {
            val startDateTime = workoutHistorySummary.startDateTime
            // The stored start time is converted to the device timezone on every read, not once.
            return ConversionUtil.convertToDeviceTimezone(startDateTime)
        }

    fun getProgramDisplayName(context: Context): String {
        //first check if it was a workout content
        var displayName =
            workoutHistorySummary.contentsData?.find { contentData ->
                ContentType.safeValueOf(
                    contentData.content.contentType
                )?.isWorkoutContentType() == true
            }?.content?.contentName

        //then check if it was a virtual coach
        if (displayName == null) {
            // Reached only when no workout-type content had a name; content whose type string does
            // not parse to a ContentType is skipped by both searches.
            displayName = workoutHistorySummary.contentsData?.find { contentData ->
                ContentType.safeValueOf(
                    contentData.content.contentType
                )?.hasVirtualCoach() == true
            }?.content?.contentName
        }

        if (displayName == null) {
            // When workoutData or its programId is null, displayName stays null and the method
            // returns "". The video check runs before any program-id check, and program kinds
            // matching no branch also yield "".
            displayName = workoutHistorySummary.workoutData?.programId?.let { programId ->
                //then fall back to the video or program name, or manual program
                if (isVideoWorkout) {
                    "" + (workoutHistorySummary.video?.metaData?.name
                        ?: context.getString(R.string.program_type_manual))
                } else if (programId.isMaxTrainerWorkout()) {
                    // MaxTrainer names are built from the program id plus durationInMinutesString,
                    // so a missing program config makes this name use a duration of 0 seconds.
                    FormattingUtil.getProgramDisplayName(
                        workoutHistorySummary.workoutData?.programId,
                        durationInMinutesString,
                        context
                    )
                } else if (programId.isTreadmillWorkout()) {
                    "" + (workoutHistorySummary.programConfig?.title
                        ?: context.getString(R.string.program_type_manual))
                } else if (programId.isBikeWorkout()) {
                    "" + (workoutHistorySummary.programConfig?.title
                        ?: context.getString(R.string.program_type_manual))
                } else if (programId.isUprightWorkout()) {
                    "" + (workoutHistorySummary.programConfig?.title
                        ?: context.getString(R.string.program_type_manual))
                } else if (programId.isRecumbentWorkout()) {
                    "" + (workoutHistorySummary.programConfig?.title
                        ?: context.getString(R.string.program_type_manual))
                } else {
                    ""
                }
            }
        }
        return displayName ?: ""
    }

    val caloriesBurned: String
        get() {
            val caloriesBurned = workoutHistorySummary.workoutData?.calories ?: 0.0

            // BYOD workouts round to the nearest whole calorie and other workouts truncate, so
            // 152.7 becomes "153" or "152". Missing calories give "0".
            return if (isByodWorkout()) {
                caloriesBurned.roundToInt().toString()
            } else {
                caloriesBurned.toInt().toString()
            }
        }

    private fun isByodWorkout(): Boolean {
        // Counts as false when workoutData or its flags are null.
        return workoutHistorySummary.workoutData?.flags?.contains(WorkoutDataFlags.NLS_FLAG_WORKOUT_BYOD)
            ?: false
    }

    val isVideoWorkout: Boolean
        get() {
            return workoutHistorySummary.isVideoWorkout()
        }

    private val durationInMinutesString: String
        get() {
            // Without a program config, 0 seconds is passed to the formatter.
            val duration = workoutHistorySummary.programConfig?.totalIntervalTimeInSeconds ?: 0
            return FormattingUtil.formatDurationInMinutes(duration)
        }

}
