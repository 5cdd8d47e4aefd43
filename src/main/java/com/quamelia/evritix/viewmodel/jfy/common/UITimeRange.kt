/*
 * Turns domain time ranges into UI entries that remember their position and whether they are the
 * first or last range, then formats them as duration labels. Callers build the list with from, and
 * getLabel or getSeekBarLabel produce the text.
 */
package com.quamelia.evritix.viewmodel.jfy.common

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.RecommendationTimeRange

data class UITimeRange(
    val index: Int,
    val start: Int,
    val end: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
) {
    companion object {
        fun from(timeRanges: List<RecommendationTimeRange>): List<UITimeRange> {
            return timeRanges.mapIndexed { i, timeRange ->
                when (timeRange) {
                    // Matching uses equals, and last is tested before first, so a one-item list
                    // yields a single entry marked last only. An empty list never reaches last().
                    timeRanges.last() ->
                        UITimeRange(
                            index = i,
                            start = timeRange.start,
                            end = timeRange.end,
                            isFirst = false,
                            isLast = true
                        )
                    timeRanges.first() ->
                        UITimeRange(
                            index = i,
                            start = timeRange.start,
                            end = timeRange.end,
                            isFirst = true,
                            isLast = false
                        )
                    else ->
                        UITimeRange(
                            index = i,
                            start = timeRange.start,
                            end = timeRange.end,
                            isFirst = false,
                            isLast = false
                        )
                }
            }
        }
    }

    fun getLabel(context: Context): String {
        return when {
            // The first range shows one past its end, e.g. start 0, end 14 passes "15".
            isFirst -> context.getString(R.string.workout_min_duration, "${end + 1}")
            // The last range is open-ended: start 45 gives "45+".
            isLast -> context.getString(R.string.workout_duration, "$start+")
            else -> context.getString(R.string.workout_duration, "$start-$end")
        }
    }

    fun getSeekBarLabel(context: Context): String {
        return when {
            // Seek bar labels skip the first-range case, so the first range shows "start-end" like
            // a middle one.
            isLast -> context.getString(R.string.workout_duration, "$start+")
            else -> context.getString(R.string.workout_duration, "$start-$end")
        }
    }
}
