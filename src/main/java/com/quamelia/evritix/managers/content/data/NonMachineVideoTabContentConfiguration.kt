/*
 * Splits one list of video programs into rows by duration, keyed by localized bucket titles. The
 * whole list is ordered once by the unfiltered whole-body sorter. Each bucket then filters that
 * sorted list by whole minutes, so every row keeps the sorter's order. WEIGHTS modality gets
 * five-minute buckets up to 60+, and any other modality gets coarser buckets up to 50+. The
 * constructor runs refreshRows once, the map drops empty buckets, and the map's insertion order
 * puts the shortest bucket first.
 */
package com.quamelia.evritix.managers.content.data

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory

class NonMachineVideoTabContentConfiguration(
    private val context: Context,
    private val modality: MipModality,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val programs: List<JrnyContentData>,
) : TabContentConfiguration {
    private var rowContentList = emptyList<JrnyContentData>()

    private var rowContentMap = emptyMap<String, List<JrnyContentData>>()

    init {
        refreshRows()
    }

    override fun refreshRows() {
        val wholeBodyVideos =
            jrnyContentSorterFactory.createUnfilteredWholeBodyContentSorter().sort(programs)
        val rowContentMap = mutableMapOf<String, List<JrnyContentData>>()

        // Only WEIGHTS selects the dumbbell buckets; every other modality falls through to the
        // default set.
        val isDumbbellsModality = modality == MipModality.WEIGHTS
        rowContentMap.putAll(
            if (isDumbbellsModality) {
                getDumbbellsCategories(
                    wholeBodyVideos,
                    context,
                )
            } else {
                getDefaultCategories(
                    wholeBodyVideos,
                    context,
                )
            },
        )

        // Rows come out shortest bucket first, following the map's insertion order, and empty
        // buckets add nothing.
        rowContentList = rowContentMap.values.flatten()

        // Empty buckets are filtered out only here, so the map shows just the durations that have
        // videos.
        this.rowContentMap = rowContentMap.mapValues { it.value }.filter { it.value.isNotEmpty() }
    }

    /**
     * The ranges are contiguous and don't overlap from 0 up, so a video lands in at most one row,
     * and a negative duration lands in none. The buckets are 0..9, five-minute steps to 29, a
     * wider 30..44, then 45..49 and 50+. For example, 1799 s gives 29 min and goes to the 25 row,
     * while 1800 s goes to the 30 row.
     */
    private fun getDefaultCategories(
        wholeBodyVideos: List<JrnyContentData>,
        context: Context,
    ): Map<String, List<JrnyContentData>> {
        return mutableMapOf(
            context.getString(
                R.string.workout_category_1,
            ) to filterVideosByTimeRange(wholeBodyVideos, 0..9),
            context.getString(
                R.string.workout_category_10,
            ) to filterVideosByTimeRange(wholeBodyVideos, 10..14),
            context.getString(
                R.string.workout_category_15,
            ) to filterVideosByTimeRange(wholeBodyVideos, 15..19),
            context.getString(
                R.string.workout_category_20,
            ) to filterVideosByTimeRange(wholeBodyVideos, 20..24),
            context.getString(
                R.string.workout_category_25,
            ) to filterVideosByTimeRange(wholeBodyVideos, 25..29),
            context.getString(
                R.string.workout_category_30,
            ) to filterVideosByTimeRange(wholeBodyVideos, 30..44),
            context.getString(
                R.string.workout_category_45,
            ) to filterVideosByTimeRange(wholeBodyVideos, 45..49),
            context.getString(
                R.string.workout_category_50_plus,
            ) to filterVideosByTimeRange(wholeBodyVideos, 50..Int.MAX_VALUE),
        )
    }

    /**
     * The buckets are five-minute steps from 0..4 through 55..59, then 60+. For example, 2700 s
     * gives 45 min and goes to the 45 row, and 3600 s or more goes to the 60 row.
     */
    private fun getDumbbellsCategories(
        dumbBellsVideos: List<JrnyContentData>,
        context: Context,
    ): Map<String, List<JrnyContentData>> {
        return mutableMapOf(
            context.getString(
                R.string.db_workout_category_1,
            ) to filterVideosByTimeRange(dumbBellsVideos, 0..4),
            context.getString(
                R.string.db_workout_category_5,
            ) to filterVideosByTimeRange(dumbBellsVideos, 5..9),
            context.getString(
                R.string.db_workout_category_10,
            ) to filterVideosByTimeRange(dumbBellsVideos, 10..14),
            context.getString(
                R.string.db_workout_category_15,
            ) to filterVideosByTimeRange(dumbBellsVideos, 15..19),
            context.getString(
                R.string.db_workout_category_20,
            ) to filterVideosByTimeRange(dumbBellsVideos, 20..24),
            context.getString(
                R.string.db_workout_category_25,
            ) to filterVideosByTimeRange(dumbBellsVideos, 25..29),
            context.getString(
                R.string.db_workout_category_30,
            ) to filterVideosByTimeRange(dumbBellsVideos, 30..34),
            context.getString(
                R.string.db_workout_category_35,
            ) to filterVideosByTimeRange(dumbBellsVideos, 35..39),
            context.getString(
                R.string.db_workout_category_40,
            ) to filterVideosByTimeRange(dumbBellsVideos, 40..44),
            context.getString(
                R.string.db_workout_category_45,
            ) to filterVideosByTimeRange(dumbBellsVideos, 45..49),
            context.getString(
                R.string.db_workout_category_50,
            ) to filterVideosByTimeRange(dumbBellsVideos, 50..54),
            context.getString(
                R.string.db_workout_category_55,
            ) to filterVideosByTimeRange(dumbBellsVideos, 55..59),
            context.getString(
                R.string.db_workout_category_60,
            ) to filterVideosByTimeRange(dumbBellsVideos, 60..Int.MAX_VALUE),
        )
    }

    /**
     * Integer division truncates the seconds, so 599 s counts as 9 minutes and 600 s as 10. Each
     * range is closed at both ends, and upper buckets end at Int.MAX_VALUE to catch any longer
     * duration.
     */
    private fun filterVideosByTimeRange(
        list: List<JrnyContentData>,
        rangeInMinutes: IntRange,
    ): List<JrnyContentData> {
        return list.filter { content ->
            (content.durationInSeconds / 60) in rangeInMinutes
        }
    }

    override fun getContent(): List<JrnyContentData> = rowContentList

    override fun getContentMap(): Map<String, List<JrnyContentData>> = rowContentMap
}
