/*
 * Builds the Video tab's rows. Eight input lists are each sorted, the beginner, intermediate and
 * hard lists by an intensity sorter and the rest by the default sorter, and placed in a fixed row
 * order under localized titles. The adaptive row goes first when it holds at least BORDER_VALUE
 * videos and last otherwise. getContent exposes every item in row order and getContentMap only the
 * non-empty rows; refreshRows rebuilds both.
 */
package com.quamelia.evritix.managers.content.data

import android.content.Context
import androidx.annotation.StringRes
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.ADAPTIVE
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.CHALLENGE_ME
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.EDUCATIONAL
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.FEATURES
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.GET_STARTED
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.INTERMEDIATE
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.NEWBIE
import com.quamelia.evritix.managers.content.data.VideoTabContentConfiguration.Companion.VideoCategoryHeaders.PROGRAMS

class VideoTabContentConfiguration(
    private val context: Context,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val beginnerPrograms: List<JrnyContentData>,
    private val intermediatePrograms: List<JrnyContentData>,
    private val hardPrograms: List<JrnyContentData>,
    private val eduPrograms: List<JrnyContentData>,
    private val featuresPrograms: List<JrnyContentData>,
    private val instructionPrograms: List<JrnyContentData>,
    private val programsPrograms: List<JrnyContentData>,
    private val adaptiveVideos: List<JrnyContentData>
) : TabContentConfiguration {

    private var contentList: List<JrnyContentData> = emptyList()

    private var contentMap: Map<String, List<JrnyContentData>> = emptyMap()

    /**
     * This sits after the property initializers, so the rows it builds are not overwritten by
     * their emptyList/emptyMap values.
     */
    init {
        refreshRows()
    }

    override fun getContent(): List<JrnyContentData> {
        return contentList
    }

    override fun getContentMap(): Map<String, List<JrnyContentData>> {
        return contentMap
    }

    /**
     * The input lists are fixed at construction, so a repeat call only re-sorts them and re-reads
     * the localized titles.
     */
    override fun refreshRows() {
        val rowsToSortedMuscleContentMap = mutableMapOf<String, List<JrnyContentData>>()

        val defaultContentSorter = jrnyContentSorterFactory.createDefaultContentSorter()
        val videoContentIntensitySorter =
            jrnyContentSorterFactory.createVideoContentIntensitySorter()

        // The three difficulty rows use the intensity sorter; every other row uses the default
        // sorter.
        val sortBeginners = videoContentIntensitySorter.sort(beginnerPrograms)
        val sortIntermediates = videoContentIntensitySorter.sort(intermediatePrograms)
        val sortHards = videoContentIntensitySorter.sort(hardPrograms)
        val sortedEduContent = defaultContentSorter.sort(eduPrograms)
        val sortedFeaturesContent = defaultContentSorter.sort(featuresPrograms)
        val sortedInstructionsContent = defaultContentSorter.sort(instructionPrograms)
        val sortedFavContent = defaultContentSorter.sort(programsPrograms)
        val sortedAdaptiveContent = defaultContentSorter.sort(adaptiveVideos)

        rowsToSortedMuscleContentMap[context.getString(NEWBIE.resId)] = sortBeginners

        rowsToSortedMuscleContentMap[context.getString(INTERMEDIATE.resId)] = sortIntermediates

        rowsToSortedMuscleContentMap[context.getString(CHALLENGE_ME.resId)] = sortHards

        // GET_STARTED takes eduPrograms, EDUCATIONAL takes instructionPrograms and PROGRAMS takes
        // programsPrograms.
        rowsToSortedMuscleContentMap[context.getString(GET_STARTED.resId)] = sortedEduContent

        rowsToSortedMuscleContentMap[context.getString(FEATURES.resId)] = sortedFeaturesContent

        rowsToSortedMuscleContentMap[context.getString(EDUCATIONAL.resId)] = sortedInstructionsContent

        rowsToSortedMuscleContentMap[context.getString(PROGRAMS.resId)] = sortedFavContent

        // Adaptive videos are held in a separate one-row map so the whole row can be concatenated
        // before or after the others.
        val compositeMuscleContentMap = mutableMapOf(
            Pair(
                context.getString(ADAPTIVE.resId), sortedAdaptiveContent,
            ),
        )

        // Map plus keeps the left map's entries first, so with 4 adaptive videos the row leads the
        // tab and with 3 it trails. On a title clash, the right-hand value wins but the left-hand
        // position stays.
        val finalRowsToAdapterData = if (sortedAdaptiveContent.size >= BORDER_VALUE) {
            compositeMuscleContentMap + rowsToSortedMuscleContentMap
        } else {
            rowsToSortedMuscleContentMap + compositeMuscleContentMap
        }

        contentList = finalRowsToAdapterData
            .flatMap { it.value }

        // An empty adaptive list always ends up last and is then removed here.
        contentMap = finalRowsToAdapterData.filter { it.value.isNotEmpty() }
    }

    companion object {

        /**
         * Inclusive minimum number of adaptive videos for the adaptive row to be placed first.
         */
        const val BORDER_VALUE = 4

        /**
         * These are the row title resources. Their declaration order does not set row order;
         * refreshRows does.
         */
        enum class VideoCategoryHeaders(@StringRes val resId: Int) {
            ADAPTIVE(R.string.adaptive_videos),
            NEWBIE(R.string.newbie),
            INTERMEDIATE(R.string.intermediate),
            CHALLENGE_ME(R.string.challenge_me),
            GET_STARTED(R.string.program_getting_started_category),
            FEATURES(R.string.program_features_category),
            EDUCATIONAL(R.string.program_educational_category),
            PROGRAMS(R.string.program_favorite_category),
        }
    }
}
