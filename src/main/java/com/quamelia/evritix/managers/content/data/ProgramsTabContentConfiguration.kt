/*
 * Builds the Programs tab's rows. On each refresh, standard programs are sorted by a sorter chosen
 * from the current IFA completion state and form one row. Adaptive programs are sorted by a
 * modality-specific sorter and split into duration buckets picked by modality. Third-party
 * programs are appended as a final row. Rows keep insertion order: getContent returns every item
 * of every row in that order, and getContentMap returns only the non-empty rows keyed by their
 * localized titles. Both are snapshots that the next refreshRows call replaces.
 */
package com.quamelia.evritix.managers.content.data

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.user.AccessData
import java.util.concurrent.TimeUnit

class ProgramsTabContentConfiguration(
    private val context: Context,
    private val modality: MipModality,
    private val accessData: AccessData,
    private val ifaStore: IfaStore,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val adaptivePrograms: List<JrnyContentData>,
    private val standardPrograms: List<JrnyContentData>,
    private val thirdPartyPrograms: List<JrnyContentData>,
) : TabContentConfiguration {
    /**
     * Every item of every row in row order; refreshRows reassigns it as a whole rather than
     * mutating it.
     */
    private var contentList: List<JrnyContentData> = emptyList()

    private var contentMap: Map<String, List<JrnyContentData>> = emptyMap()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * below the two fields. Moved above them, their emptyList/emptyMap initializers would wipe out
     * the rows built here.
     */
    init {
        refreshRows()
    }

    /**
     * This getter has no backing field, so it is usable from init even though it is declared
     * later. It is read on every refreshRows call, so the standard sorter always gets the current
     * IFA completion state.
     */
    private val ifaCompleted: Boolean
        get() = ifaStore.ifaStateValue.isCompleted

    companion object {
        /**
         * Maps each row title resource to an inclusive duration range in whole minutes, used for
         * weights. The ranges don't overlap, so each adaptive program lands in at most one row,
         * and anything that truncates to 0 minutes lands in none.
         */
        val WEIGHTS_CATEGORIES = mapOf(
            R.string.program_category_adaptive_1_4 to TimeRange(1, 4),
            R.string.program_category_adaptive_5_9 to TimeRange(5, 9),
            R.string.program_category_adaptive_10_14 to TimeRange(10, 14),
            R.string.program_category_adaptive_15_19 to TimeRange(15, 19),
            R.string.program_category_adaptive_20_24 to TimeRange(20, 24),
            R.string.program_category_adaptive_25_29 to TimeRange(25, 29),
            R.string.program_category_adaptive_30_34 to TimeRange(30, 34),
            R.string.program_category_adaptive_35_39 to TimeRange(35, 39),
            R.string.program_category_adaptive_40_44 to TimeRange(40, 44),
            R.string.program_category_adaptive_45_49 to TimeRange(45, 49),
            R.string.program_category_adaptive_50_plus to TimeRange(50, Int.MAX_VALUE),
        )

        /**
         * Ten-minute buckets shared by the elliptical, treadmill and bike modalities; programs
         * shorter than 10 minutes get no row.
         */
        val BIKE_TREADMILL_CATEGORIES = mapOf(
            R.string.program_category_adaptive_10_19 to TimeRange(10, 19),
            R.string.program_category_adaptive_20_29 to TimeRange(20, 29),
            R.string.program_category_adaptive_30_39 to TimeRange(30, 39),
            R.string.program_category_adaptive_40_49 to TimeRange(40, 49),
            R.string.program_category_adaptive_50_plus to TimeRange(50, Int.MAX_VALUE),

            )

        /**
         * Three-minute buckets for MAX_TRAINER; programs under 4 minutes get no row.
         */
        val MAX_CATEGORIES = mapOf(
            R.string.program_category_adaptive_4_6 to TimeRange(4, 6),
            R.string.program_category_adaptive_7_9 to TimeRange(7, 9),
            R.string.program_category_adaptive_10_12 to TimeRange(10, 12),
            R.string.program_category_adaptive_13_15 to TimeRange(13, 15),
            R.string.program_category_adaptive_16_18 to TimeRange(16, 18),
            R.string.program_category_adaptive_19_21 to TimeRange(19, 21),
            R.string.program_category_adaptive_22_24 to TimeRange(22, 24),
            R.string.program_category_adaptive_25_27 to TimeRange(25, 27),
            R.string.program_category_adaptive_28_30 to TimeRange(28, 30),
            R.string.program_category_adaptive_31_plus to TimeRange(31, Int.MAX_VALUE),
        )
    }

    override fun getContent(): List<JrnyContentData> {
        return contentList
    }

    override fun getContentMap(): Map<String, List<JrnyContentData>> {
        return contentMap
    }

    /**
     * The order of the putAll calls fixes row order: standard row first, adaptive buckets next,
     * fitness apps last. A later row whose title equals an earlier one replaces its content but
     * keeps the earlier position.
     */
    override fun refreshRows() {
        val rowsToAdapterData = mutableMapOf<String, List<JrnyContentData>>()
        val adaptiveComparator =
            jrnyContentSorterFactory.createAdaptiveProgramsContentSorter(modality)

        val sortedStandardContent = jrnyContentSorterFactory.createStandardProgramsContentSorter(
            ifaCompleted,
        ).sort(standardPrograms)

        rowsToAdapterData.putAll(
            buildStandardWorkoutsRows(sortedStandardContent),
        )

        val sortedAdaptiveContent = adaptiveComparator.sort(adaptivePrograms)

        rowsToAdapterData.putAll(
            buildAdaptiveWorkoutsRows(sortedAdaptiveContent, modality)
        )

        // Third-party programs are added unsorted, in the order given.
        rowsToAdapterData[context.getString(R.string.fitness_apps)] = thirdPartyPrograms

        // Empty rows contribute nothing, so this equals the non-empty rows of contentMap
        // concatenated in the same order.
        contentList = rowsToAdapterData
            .flatMap { it.value }

        // Empty buckets and an empty standard or fitness apps row are dropped, so callers of
        // getContentMap get only rows that have content.
        contentMap = rowsToAdapterData.filter { it.value.isNotEmpty() }
    }

    private fun buildAdaptiveWorkoutsRows(
        adaptiveContent: List<JrnyContentData>,
        modality: MipModality,
    ): MutableMap<String, List<JrnyContentData>> {
        val rowsToAdapterData = mutableMapOf<String, List<JrnyContentData>>()
        // Modalities not listed fall to the else branch, which yields no adaptive rows, so their
        // adaptive programs appear in neither result.
        when (modality) {
            MipModality.MAX_TRAINER -> {
                MAX_CATEGORIES.forEach { (category, range) ->
                    rowsToAdapterData[context.getString(category)] =
                        adaptiveContent.filterByRange(range)
                }
            }

            MipModality.ELLIPTICAL -> {
                // Within each bucket, VI_SCRIPT_ELLIPTICAL items move to the front, because true
                // sorts above false when descending. sortedByDescending is stable, so the adaptive
                // sorter's order is kept inside each group.
                BIKE_TREADMILL_CATEGORIES.forEach { (category, range) ->
                    rowsToAdapterData[context.getString(category)] =
                        adaptiveContent.filterByRange(range)
                            .sortedByDescending { it.contentType == ContentType.VI_SCRIPT_ELLIPTICAL }
                }
            }

            MipModality.TREADMILL,
            MipModality.BIKE,
            MipModality.UPRIGHT_BIKE,
            MipModality.RECUMBENT_BIKE -> {
                // The same stable partition, here pulling VI_SCRIPT_BIKE_LEAN items to the front
                // of each bucket.
                BIKE_TREADMILL_CATEGORIES.forEach { (category, range) ->
                    rowsToAdapterData[context.getString(category)] =
                        adaptiveContent.filterByRange(range)
                            .sortedByDescending { it.contentType == ContentType.VI_SCRIPT_BIKE_LEAN }
                }
            }

            MipModality.WEIGHTS -> {
                WEIGHTS_CATEGORIES.forEach { (category, range) ->
                    rowsToAdapterData[context.getString(category)] =
                        adaptiveContent.filterByRange(range)
                }
            }

            else -> {
                // Do nothing
            }
        }
        return rowsToAdapterData
    }

    private fun buildStandardWorkoutsRows(
        standardContent: List<JrnyContentData>,
    ): MutableMap<String, List<JrnyContentData>> {
        val rowsToAdapterData = mutableMapOf<String, List<JrnyContentData>>()
        // Standard programs always form a single row here, even when empty; refreshRows then drops
        // it from the map in that case.
        rowsToAdapterData[context.getString(R.string.program_category_standard)] = standardContent
        return rowsToAdapterData
    }

    /**
     * Seconds are converted to minutes by truncation. For example, 599 s becomes 9 min and falls
     * in the 5..9 weights bucket, while 600 s becomes 10 min and lands in 10..14. Both range ends
     * are inclusive.
     */
    private fun List<JrnyContentData>.filterByRange(range: TimeRange) = filter {
        val durationInMinutes = TimeUnit.SECONDS.toMinutes(it.durationInSeconds.toLong())
        durationInMinutes in range.from..range.to
    }
}
