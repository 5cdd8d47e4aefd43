/*
 * Builds the text shown for one workout-history entry: program name, calorie count and duration,
 * plus start- and end-of-day dates. getProgramDisplayName tries names in a fixed order. It uses
 * the name of the first workout-type content first, then the first virtual-coach content, and only
 * then a name derived from the program id and program config. It returns an empty string when
 * nothing applies. Calorie and duration text treat a missing value as 0 instead of failing, except
 * that one program id yields no calories at all.
 */
package com.quamelia.evritix.util

import android.content.Context

import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutHistorySummary
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.WorkoutDataFlags
import com.quamelia.evritix.data.enums.WorkoutProgramId

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.math.roundToInt

class WorkoutSummaryUtil {

    companion object {

        fun getProgramDisplayName(context: Context, summary: WorkoutHistorySummary): String {

            val isVideoWorkout = isVideoWorkout(summary)

            // check if there is a workout content name
            val workoutContentName = summary.contentsData?.find {
                // find stops at the first matching entry, so if that entry has no contentName this
                // step yields null even when a later entry has one. Types that safeValueOf cannot
                // parse give null and never match.
                ContentType.safeValueOf(it.content.contentType)?.isWorkoutContentType() == true
            }?.content?.contentName
            if (workoutContentName != null) {
                return workoutContentName
            }

            // check if there is a VC coach
            val virtualCoachDisplayName = summary.contentsData?.find {
                ContentType.safeValueOf(it.content.contentType)?.hasVirtualCoach() == true
            }?.content?.contentName
            if (virtualCoachDisplayName != null) {
                return virtualCoachDisplayName
            }

            // fall back to the program name
            var programName = ""
            // A null workoutData or programId skips this block and leaves the empty string.
            summary.workoutData?.programId?.let { programId ->
                programName = if (isVideoWorkout) {
                    // The video check comes before every equipment branch, so a video workout
                    // never uses programConfig's title.
                    val videoName = summary.video?.metaData?.name
                    videoName ?: context.getString(R.string.program_type_manual)
                } else if (programId.isMaxTrainerWorkout()) {
                    // Max trainer names come from FormattingUtil, which gets the configured total
                    // interval time in minutes, not the elapsed time.
                    FormattingUtil.getProgramDisplayName(
                        programId = summary.workoutData?.programId,
                        duration = getDurationInMinutesString(summary),
                        context = context
                    )
                } else if (programId.isTreadmillWorkout()) {
                    // The treadmill, bike, upright and recumbent branches all behave alike: they
                    // use the config title, or the manual label when there is no config or no
                    // title.
                    summary.programConfig?.title ?: context.getString(R.string.program_type_manual)
                } else if (programId.isBikeWorkout()) {
                    summary.programConfig?.title ?: context.getString(R.string.program_type_manual)
                } else if (programId.isUprightWorkout()) {
                    summary.programConfig?.title ?: context.getString(R.string.program_type_manual)
                } else if (programId.isRecumbentWorkout()) {
                    summary.programConfig?.title ?: context.getString(R.string.program_type_manual)
                } else {
                    ""
                }
            }

            return programName
        }

        private fun isVideoWorkout(workoutHistorySummary: WorkoutHistorySummary): Boolean {
            // True if the summary itself reports video, or if any content entry's type does; a
            // null contentsData counts as no entries.
            return workoutHistorySummary.isVideoWorkout() || workoutHistorySummary.contentsData?.any { it.contentType.isVideoWorkout() } ?: false
        }

        private fun getDurationInMinutesString(workoutHistorySummary: WorkoutHistorySummary): String
        {
            // Uses the planned total interval time from programConfig, not the elapsed time in
            // workoutData; with no config, 0 is formatted.
            return FormattingUtil.formatDurationInMinutes(workoutHistorySummary.programConfig?.totalIntervalTimeInSeconds ?: 0)
        }

        fun getCaloriesBurned(workoutHistorySummary: WorkoutHistorySummary): String? {
            // this program has no calories
            if ( workoutHistorySummary.programConfig?.programId == WorkoutProgramId.NLS_WB_WATCH ) {
                return null
            }

            // A missing value becomes 0.0, so a workout without data shows "0" rather than null.
            var caloriesDoubleValue = workoutHistorySummary.workoutData?.calories ?: 0.0
            // BYOD workouts are rounded, all others truncated
            return if (isByodWorkout(workoutHistorySummary))
                    // roundToInt rounds while toInt truncates, so 12.6 calories shows "13" for
                    // BYOD and "12" otherwise.
                    caloriesDoubleValue.roundToInt().toString()
                else
                    caloriesDoubleValue.toInt().toString()
        }

        fun getDurationString(workoutHistorySummary: WorkoutHistorySummary): String {
            return FormattingUtil.formatDuration(workoutHistorySummary.workoutData?.elapsedTimeInSeconds ?: 0, true)
        }

        private fun isByodWorkout(workoutHistorySummary: WorkoutHistorySummary): Boolean {
            // A null workoutData or flags list means the workout is not BYOD.
            return  workoutHistorySummary.workoutData?.flags?.contains(WorkoutDataFlags.NLS_FLAG_WORKOUT_BYOD) ?: false
        }

        /**
         * Keeps the calendar date of dateTime in the device's default time zone and clears the
         * time, so 15:42 on a day becomes 00:00:00.000 on that same day.
         */
        fun beggingOfTheDayUTC(dateTime: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()
            calendar.time = dateTime
            // Set time of the day to 00:00 AM
            calendar.set(Calendar.AM_PM, Calendar.AM);
            // HOUR is the 12-hour field, so with AM_PM set to AM, 0 means midnight rather than
            // noon.
            calendar.set(Calendar.HOUR, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }

        fun endOfTheDayUTC(dateTime: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()
            calendar.time = dateTime
            // Set time of the day to 23:59:59.999
            calendar.set(Calendar.AM_PM, Calendar.AM);
            // HOUR_OF_DAY is set after AM_PM, and Calendar takes the hour from whichever was set
            // last, so 23 wins over the AM setting above.
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            return calendar.time
        }

    }
}
