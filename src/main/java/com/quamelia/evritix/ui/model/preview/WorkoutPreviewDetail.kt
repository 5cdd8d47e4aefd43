/*
 * Describes the sections of a workout preview screen as a closed set of subtypes. Each subtype
 * holds the values one section shows, such as text, string resource ids, flags, tag lists or chart
 * points. A list of these is carried by WorkoutPreviewDetails. Because the hierarchy is sealed, a
 * Kotlin when over it can be exhaustive, so adding a subtype makes every exhaustive when handle
 * it.
 */
package com.quamelia.evritix.ui.model.preview

import androidx.annotation.StringRes
import com.quamelia.evritix.data.BodyRegion
import com.quamelia.evritix.data.MuscleGroup
import com.quamelia.evritix.viewmodel.preview.UIDifficulty

/**
 * Subtypes are plain classes, not data classes, so equals compares identity and two instances
 * holding the same values are never equal.
 */
sealed class WorkoutPreviewDetail {

    class Title(
        val isWatched: Boolean,
        val title: String,
        val subtitle: String,
        val description: String,
    ) : WorkoutPreviewDetail()

    class Features(
        val styleTag: StyleTag?,
        val focusTags: List<FocusTag>,
        val featureTags: List<FeatureTag>,
    ) : WorkoutPreviewDetail()

    class Difficulty(val data: List<UIDifficulty>) : WorkoutPreviewDetail()

    class Effort(
        val state: EffortState,
        val efforts: List<EffortItem>,
    ) : WorkoutPreviewDetail()

    class EntertainmentAvailability(
        @StringRes val title: Int,
        val isRadioAvailable: Boolean,
        val isETWAvailable: Boolean,
        val isStreamingAvailable: Boolean,
    ) : WorkoutPreviewDetail()

    class OverviewBlank(
        val showError: Boolean,
    ) : WorkoutPreviewDetail()

    /**
     * Each chart point is a pair of Doubles, while yMaximum is a Float; xType decides whether the
     * x axis is labelled as distance or time.
     */
    class Overview(
        val dataLine: List<Pair<Double, Double>>,
        val dataFill: List<Pair<Double, Double>>,
        val yMaximum: Float,
        val labelsCount: Int,
        @StringRes val yLabel: Int,
        val xType: XType,
    ) : WorkoutPreviewDetail()

    class Plan(
        val muscleGroups: List<MuscleGroup>,
        val tags: List<BodyRegion>,
        val items: List<PlanItem>,
    ) : WorkoutPreviewDetail()

    class Trainer(val trainerName: String, val trainerIcon: String) : WorkoutPreviewDetail()

    class Equipment(
        val equipmentIcon: Int,
        val equipmentName: Int,
    ) : WorkoutPreviewDetail()

    class Divider(val withLine: Boolean) : WorkoutPreviewDetail()

    class ETW(
        val region: String,
        val country: String,
        val scenery: String,
        val season: String,
    ) : WorkoutPreviewDetail()

}
