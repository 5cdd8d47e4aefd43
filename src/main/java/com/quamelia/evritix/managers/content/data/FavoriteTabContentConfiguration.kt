/*
 * Collects favorited items from many program lists into four titled rows: programs, ETW, videos
 * and learning. Each source list is first ordered by the sorter the factory gives for its kind.
 * Each row then filters the combined lists by favorite status and content-type predicates. The
 * constructor calls refreshRows, and calling it again re-reads the favorite flags of the same
 * lists and replaces both the flattened list and the row map. The map keeps rows in insertion
 * order and omits empty ones.
 */
package com.quamelia.evritix.managers.content.data

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory

class FavoriteTabContentConfiguration(
    private val context: Context,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val beginnerPrograms: List<JrnyContentData>,
    private val intermediatePrograms: List<JrnyContentData>,
    private val hardPrograms: List<JrnyContentData>,
    private val eduPrograms: List<JrnyContentData>,
    private val featuresPrograms: List<JrnyContentData>,
    private val instructionPrograms: List<JrnyContentData>,
    private val programsPrograms: List<JrnyContentData>,
    private val etwPrograms: List<JrnyContentData>,
    private val wholeBodyPrograms: List<JrnyContentData>,
) : TabContentConfiguration {
    private var rowContentList = emptyList<JrnyContentData>()

    private var rowContentMap = emptyMap<String, List<JrnyContentData>>()

    init {
        refreshRows()
    }

    override fun refreshRows() {
        val rowContentMap = mutableMapOf<String, List<JrnyContentData>>()

        val defaultSorter = jrnyContentSorterFactory.createDefaultContentSorter()
        val videoIntensitySorter = jrnyContentSorterFactory.createVideoContentIntensitySorter()
        val videoBeginnerWorkouts =
            videoIntensitySorter.sort(beginnerPrograms)
        val videoIntermediateWorkouts =
            videoIntensitySorter.sort(intermediatePrograms)
        val videoHardWorkouts =
            videoIntensitySorter.sort(hardPrograms)
        val educationalVideos = defaultSorter.sort(eduPrograms)
        val featuresVideos = defaultSorter.sort(featuresPrograms)
        val instructionsVideos = defaultSorter.sort(instructionPrograms)
        val promoVideos = defaultSorter.sort(programsPrograms)
        val wholeDayVideos =
            jrnyContentSorterFactory.createUnfilteredWholeBodyContentSorter().sort(wholeBodyPrograms)

        val adaptiveWeightsWorkoutsList = defaultSorter.sort(etwPrograms)

        // Show favorites based on contentType
        val workoutRowList =
            videoBeginnerWorkouts +
                videoIntermediateWorkouts +
                videoHardWorkouts +
                educationalVideos +
                featuresVideos +
                instructionsVideos +
                promoVideos +
                adaptiveWeightsWorkoutsList +
                wholeDayVideos

        // Removes items that are equal by equals, so an item passed in two source lists appears
        // once in the programs and ETW rows, at its first position.
        val rowContent = workoutRowList.distinct()

        // Keeps favorites that are none of video, educational, promo or ETW. It also keeps any
        // adaptive-weights favorite even when it is one of those kinds, so an adaptive-weights ETW
        // item shows here and in the ETW row.
        val rowContentProgramsRow =
            rowContent
                .filter { jrnyContent ->
                    jrnyContent.isFavorited() &&
                        (
                            (
                                !jrnyContent.isVideoWorkout() &&
                                    !jrnyContent.isEducational() &&
                                    !jrnyContent.isPromoContent() &&
                                    !jrnyContent.isEtw()
                            ) || jrnyContent.isAdaptiveWeights()
                        )
                }

        rowContentMap[
            context.getString(
                R.string.programs_favorites_section_header,
            ),
        ] = rowContentProgramsRow

        val etwRow =
            rowContent
                .filter { jrnyContent ->
                    jrnyContent.isFavorited() && jrnyContent.isEtw()
                }

        rowContentMap[
            context.getString(
                R.string.etw_favorties_section_header,
            ),
        ] = etwRow

        // Deduplicates by sourceId, not equals, so the first item with a given id wins, in
        // beginner, intermediate, hard, then whole-body order. This row does not use the
        // deduplicated combined list.
        val videoContent =
            (videoBeginnerWorkouts + videoIntermediateWorkouts + videoHardWorkouts + wholeDayVideos)
                .distinctBy { it.sourceId }

        val rowContentVideosRow =
            videoContent
                .filter { jrnyContent -> jrnyContent.isFavorited() && jrnyContent.isVideoWorkout() && !jrnyContent.isAdaptiveWeights() }

        rowContentMap[
            context.getString(
                R.string.videos_favorites_section_header,
            ),
        ] = rowContentVideosRow

        // This row is neither deduplicated nor filtered by content type, so an item favorited in
        // two of these lists appears twice.
        val learningVideos = educationalVideos + instructionsVideos + featuresVideos

        val learningVideosRow =
            learningVideos
                .filter { it.isFavorited() }

        rowContentMap[context.getString(R.string.learn_favorites_section_header)] =
            learningVideosRow

        // The list holds rows in the order programs, ETW, videos, learning, and an item placed in
        // several rows appears once per row.
        rowContentList = rowContentMap.values.flatten()

        this.rowContentMap = rowContentMap.mapValues { it.value }.filter { it.value.isNotEmpty() }
    }

    override fun getContent(): List<JrnyContentData> = rowContentList

    override fun getContentMap(): Map<String, List<JrnyContentData>> = rowContentMap
}
