/*
 * Filters content by duration in whole minutes using chips with RowCount.Three. checkModality
 * rebuilds fixed minute bands only when the machine modality changes, and clears a selection that
 * is no longer in the new set. applyRecommendations instead replaces the chips with ranges taken
 * from recommendation data. isValidContent converts an item's seconds to minutes and tests the
 * result against a chip's range.
 */
package com.quamelia.evritix.ui.filter.jrny.filters

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.RecommendationTimeRange
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.BaseFilterItem
import com.quamelia.evritix.ui.filter.model.ChipFilterItem
import com.quamelia.evritix.ui.filter.model.TimeChipFilterItem

class TimeFilter(
    values: List<ChipFilterItem> = emptyList(),
    selectedValue: ChipFilterItem? = null,
) : FilterChips(FilterKey.FILTER_TIME, values, selectedValue) {

    constructor() : this(mutableListOf())

    /**
     * Holds the modality the current chips were built for. It is null until the first
     * checkModality call, so that first call always generates chips.
     */
    var lastModality: MipModality? = null

    override val rowCount = RowCount.Three

    fun checkModality(modality: MipModality) {
        // With an unchanged modality nothing happens, so chips set by applyRecommendations and the
        // current selection stay as they are.
        if (lastModality != modality) {
            lastModality = modality
            values = generateTimesChips(modality)

            // If the previously selected chip has been removed from the list, remove it.
            if (selectedValue != null && values.firstOrNull { it.id == selectedValue?.id } == null) {
                selectedValue = null
            }
        }
    }

    /**
     * Builds one chip per recommendation, in the given order. Unlike checkModality, it leaves
     * selectedValue and lastModality untouched.
     */
    fun applyRecommendations(allRecommendations: List<TimeRangeRecommendations>) {
        val recommendationRanges = allRecommendations.map { it.timeRange }
        values = recommendationRanges.map { range ->
            TimeChipFilterItem(
                id = getIdForRange(range, isLast = range == recommendationRanges.last()),
                range = range.start..range.end
            )
        }.toMutableList()
    }

    /**
     * The top band of each modality runs to Int.MAX_VALUE, so any longer duration still falls
     * inside it.
     */
    private fun generateTimesChips(modality: MipModality): List<ChipFilterItem> {
        return when (modality) {
            MipModality.BIKE,
            MipModality.TREADMILL,
            MipModality.UPRIGHT_BIKE,
            MipModality.RECUMBENT_BIKE,
            MipModality.ELLIPTICAL,
                -> listOf("1-9", "10-19", "20-29", "30-39", "40-49", "50-59", "60+").map { title ->
                TimeChipFilterItem(
                    id = title,
                    range = when (title) {
                        "1-9" -> 1..9
                        "10-19" -> 10..19
                        "20-29" -> 20..29
                        "30-39" -> 30..39
                        "40-49" -> 40..49
                        "50-59" -> 50..59
                        else -> 60..Int.MAX_VALUE
                    },
                )
            }

            // Whole-body bands start at 0, so content shorter than one minute (0 after integer
            // division) can match here. The cardio bands above start at 1 and miss it.
            MipModality.WHOLE_BODY -> listOf("0-9",
                "10-19",
                "20-29",
                "30-39",
                "40-49",
                "50+").map { title ->
                TimeChipFilterItem(
                    id = title,
                    range = when (title) {
                        "0-9" -> 0..9
                        "10-19" -> 10..19
                        "20-29" -> 20..29
                        "30-39" -> 30..39
                        "40-49" -> 40..49
                        else -> 50..Int.MAX_VALUE
                    },
                )
            }

            // Bands start at 4, so durations under 4 minutes match no chip.
            MipModality.MAX_TRAINER -> listOf("4-6",
                "7-9",
                "10-12",
                "13-15",
                "16-18",
                "19-21",
                "22-24",
                "25-27",
                "28-30",
                "31+").map { title ->
                TimeChipFilterItem(
                    id = title,
                    range = when (title) {
                        "4-6" -> 4..6
                        "7-9" -> 7..9
                        "10-12" -> 10..12
                        "13-15" -> 13..15
                        "16-18" -> 16..18
                        "19-21" -> 19..21
                        "22-24" -> 22..24
                        "25-27" -> 25..27
                        "28-30" -> 28..30
                        else -> 31..Int.MAX_VALUE
                    },
                )
            }

            // The first band covers 1 to 9 minutes, then the bands step by five minutes up to 49.
            MipModality.WEIGHTS -> listOf("1-9",
                "10-14",
                "15-19",
                "20-24",
                "25-29",
                "30-34",
                "35-39",
                "40-44",
                "45-49",
                "50+").map { title ->
                TimeChipFilterItem(
                    id = title,
                    range = when (title) {
                        "1-9" -> 1..9
                        "10-14" -> 10..14
                        "15-19" -> 15..19
                        "20-24" -> 20..24
                        "25-29" -> 25..29
                        "30-34" -> 30..34
                        "35-39" -> 35..39
                        "40-44" -> 40..44
                        "45-49" -> 45..49
                        else -> 50..Int.MAX_VALUE
                    },
                )
            }
        }
    }

    override fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean {
        if (cell !is TimeChipFilterItem) return true
        // Integer division truncates, so 599 seconds becomes 9 minutes and lands in 1-9, not
        // 10-19.
        val contentRangeDurationMinutes =
            (contentData.durationInSeconds / 60)
        return contentRangeDurationMinutes in cell.range
    }

    override fun getTitle(context: Context) = context.getString(R.string.ui_filter_time)

    override fun copy() = TimeFilter(values, selectedValue)

    /**
     * With the suffix, a title of 10-19 reads 10-19m. When nothing is selected the result is null.
     */
    override fun getSelectedValueTitle(withSuffix: Boolean): String? =
        selectedValue?.title?.let { title ->
            "$title${if(withSuffix) "m" else ""}"
        }

    companion object {
        /**
         * For example, start 10 and end 19 give 10-19, or 10+ when isLast is true.
         */
        fun getIdForRange(range: RecommendationTimeRange, isLast: Boolean): String =
            if (isLast) {
                "${range.start}+"
            } else {
                "${range.start}-${range.end}"
            }
    }

}
