/*
 * Builds the display model for each section of a workout preview screen, turning one content item
 * into a WorkoutPreviewDetail variant. map is the single entry point. It dispatches on the
 * PreviewSection value to one private builder per section and passes the selected difficulty and
 * the entertainment-card flag only to the builders that use them. The builders read the injected
 * collaborators when they are called, including the active modality, cardio target state,
 * metric-unit preference, access state and filter labels, so each call reflects what those hold at
 * that moment. Every chart builder goes through createChartData, which rounds the y maximum up to
 * a multiple of Y_STEP and picks a label count for it.
 */
package com.quamelia.evritix.managers.content.preview

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.BodyRegion
import com.quamelia.evritix.data.ExerciseType
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.FocusArea
import com.quamelia.evritix.data.enums.WorkoutActivity
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.effort.CardioTargetsManager
import com.quamelia.evritix.managers.effort.CardioTargetsState
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.filter.getRegionsTranslationMap
import com.quamelia.evritix.ui.filter.getSceneriesTranslationMap
import com.quamelia.evritix.ui.filter.getSeasonsTranslationMap
import com.quamelia.evritix.ui.model.preview.EffortItem
import com.quamelia.evritix.ui.model.preview.EffortState
import com.quamelia.evritix.ui.model.preview.FeatureTag
import com.quamelia.evritix.ui.model.preview.FocusTag
import com.quamelia.evritix.ui.model.preview.PlanItem
import com.quamelia.evritix.ui.model.preview.StyleTag
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.ui.model.preview.XType
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.Target
import com.quamelia.evritix.viewmodel.preview.UIDifficulty
import timber.log.Timber
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds no mutable state of its own; all varying input comes from the constructor collaborators,
 * read afresh on every map call.
 */
class PreviewSectionsMapper(
    private val context: Context,
    private val accessManager: AccessManager,
    private val appConfigStorage: AppConfigStorage,
    private val pickerBarDataStore: PickerBarDataStore,
    private val cardioTargetsManager: CardioTargetsManager,
    private val sessionStore: SessionStore,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val buildUtils: BuildUtils,
    private val languageManager: LanguageManager,
) {
    fun map(
        section: PreviewSection,
        content: JrnyContentData,
        isEtwEntertainmentCard: Boolean,
        difficulty: Difficulty,
        ): WorkoutPreviewDetail {
        // The when has no else branch, so adding a PreviewSection value will not compile until it
        // is mapped here. DIVIDER and DIVIDER_LINE differ only in the flag passed to Divider.
        return when (section) {
            PreviewSection.TITLE -> getTitleDetails(content)
            PreviewSection.ENTERTAINMENT -> getEntertainmentAvailabilityDetails(isEtwEntertainmentCard, content)
            PreviewSection.DIVIDER -> WorkoutPreviewDetail.Divider(false)
            PreviewSection.DIVIDER_LINE -> WorkoutPreviewDetail.Divider(true)
            PreviewSection.TRAINER -> getTrainerDetails(content)
            PreviewSection.ETW -> getETWDetails(content)
            PreviewSection.OVERVIEW -> getOverviewDetails(content, difficulty)
            PreviewSection.EQUIPMENT -> getEquipmentDetails(content)
            PreviewSection.FEATURES -> getFeaturesDetails(content)
            PreviewSection.PLAN -> getPlanDetails(content)
            PreviewSection.EFFORT -> getEffortDetails(content, difficulty)
            PreviewSection.DIFFICULTY -> getDifficultyDetails(difficulty)
        }
    }

    /**
     * Lists every Difficulty entry in index order and flags the one equal to selected, so exactly
     * one UIDifficulty is marked as selected.
     */
    private fun getDifficultyDetails(selected: Difficulty): WorkoutPreviewDetail {
        return WorkoutPreviewDetail.Difficulty(
            data = Difficulty.entries.sortedBy { it.index }.map {
                UIDifficulty(it, it == selected)
            }
        )
    }

    /**
     * Builds the effort list shown under the chart. Speed targets are attached only on a treadmill
     * with loaded targets, and they are expressed in the user's unit system.
     */
    private fun getEffortDetails(content: JrnyContentData, difficulty: Difficulty): WorkoutPreviewDetail {
        val targets = cardioTargetsManager.targetsStateData

        // Checked first, so any modality other than TREADMILL gives NO_DATA whatever the target
        // state is. The same flag also suppresses speeds and the loading marker below.
        val isNotTreadmill = pickerBarDataStore.activeModality != MipModality.TREADMILL
        // The branch order matters. Non-treadmill wins, NoData becomes ERROR rather than NO_DATA,
        // and the else only catches states not listed here.
        val state = when {
            isNotTreadmill -> EffortState.NO_DATA
            targets == CardioTargetsState.NoData -> EffortState.ERROR
            targets == CardioTargetsState.Loading -> EffortState.LOADING
            targets is CardioTargetsState.Targets -> EffortState.DATA
            else -> EffortState.NO_DATA
        }

        // Zones outside effort levels 1 to 5, including those with a null effort, are dropped
        // because EFFORT_LABELS has no label for them. The groups are sorted by ascending
        // effort, so each level appears once. For example, efforts 2, 2 and 4 lasting 60, 30 and
        // 90 seconds give two items: "low" with 90 s and "high" with 90 s.
        val items = content.effortZones
            .filter { it.effort.toEffortIndex() in EFFORT_LABELS.indices }
            .groupBy { it.effort ?: 0f }
            .toSortedMap { left, right -> left.compareTo(right) }
            .map { (effort, intervals) ->
                val effortIndex = effort.toEffortIndex()
                // On a treadmill with Targets, the speed comes from the list for the chosen
                // difficulty at the zone's index. A null from any branch skips the unit conversion
                // through the safe-call let, so speed stays null.
                val speedTarget = when {
                    isNotTreadmill -> null
                    targets !is CardioTargetsState.Targets -> null
                    else -> targets.getSpeedTargetsInMph(difficulty).getOrNull(effortIndex)
                }?.let { speedInMph ->
                    if (sessionStore.isUsingMetricsUnits) {
                        ConversionUtil.milesToKilometers(speedInMph)
                    } else {
                        speedInMph
                    }
                }

                // The unit label follows the same metric flag as the conversion above, so the
                // number and its label always agree.
                val speedLabel = if (sessionStore.isUsingMetricsUnits) {
                    R.string.preview_effort_kph
                } else {
                    R.string.preview_effort_mph
                }
                // The duration is the summed time of every zone at this effort level. isLoading is
                // set only on a treadmill while targets are still loading.
                EffortItem(
                    label = EFFORT_LABELS[effortIndex],
                    duration = intervals.sumOf { it.timeInSeconds },
                    speed = speedTarget,
                    speedLabel = speedLabel,
                    isLoading = targets == CardioTargetsState.Loading && !isNotTreadmill
                )
            }

        return WorkoutPreviewDetail.Effort(state, items)
    }

    // Converts a 1-based effort level to a list index
    private fun Float?.toEffortIndex() = (this?.toInt() ?: 0).minus(1)

    /**
     * Chooses what the overview chart plots from the content's effort zones. Resistance and
     * incline are plotted against seconds, the distance variants against miles or kilometres, and
     * effort is plotted against cardio targets. A null resistance, incline or distance is plotted
     * as 0.0.
     */
    private fun getOverviewDetails(content: JrnyContentData, difficulty: Difficulty): WorkoutPreviewDetail {
        val target = Target.determineTargetUnit(content.effortZones)
        // Used as an expression with no else, so every Target value must be handled here.
        return when (target) {
            Target.RESISTANCE -> createChartData(
                line = content.effortZones.map { it.timeInSeconds.toDouble() to (it.resistance?.toDouble() ?: 0.0) },
                yLabel = R.string.preview_overview_resistance,
            )
            Target.INCLINE -> createChartData(
                line = content.effortZones.map { it.timeInSeconds.toDouble() to (it.incline?.toDouble() ?: 0.0) },
                yLabel = R.string.preview_overview_incline,
            )
            // In metric mode the x values are converted to kilometres and the axis origin label
            // switches to the km string. Otherwise the raw miles are used with the mile label.
            Target.INCLINE_DISTANCE -> if (sessionStore.isUsingMetricsUnits) {
                createChartData(
                    line = content.effortZones.map {
                        ConversionUtil.milesToKilometers(it.distanceInMiles?.toDouble() ?: 0.0) to (it.incline?.toDouble() ?: 0.0)
                    },
                    xType = XType.XDistance(R.string.preview_overview_km_zero),
                    yLabel = R.string.preview_overview_incline,
                )
            } else {
                createChartData(
                    line = content.effortZones.map { (it.distanceInMiles?.toDouble() ?: 0.0) to (it.incline?.toDouble() ?: 0.0) },
                    xType = XType.XDistance(R.string.preview_overview_mi_zero),
                    yLabel = R.string.preview_overview_incline,
                )
            }
            Target.RESISTANCE_DISTANCE -> if (sessionStore.isUsingMetricsUnits) {
                createChartData(
                    line = content.effortZones.map {
                        ConversionUtil.milesToKilometers(it.distanceInMiles?.toDouble() ?: 0.0) to (it.resistance?.toDouble() ?: 0.0)
                    },
                    xType = XType.XDistance(R.string.preview_overview_km_zero),
                    yLabel = R.string.preview_overview_resistance,
                )
            } else {
                createChartData(
                    line = content.effortZones.map { (it.distanceInMiles?.toDouble() ?: 0.0) to (it.resistance?.toDouble() ?: 0.0) },
                    xType = XType.XDistance(R.string.preview_overview_mi_zero),
                    yLabel = R.string.preview_overview_resistance,
                )
            }
            Target.EFFORT -> getEffortOverview(content, difficulty)
        }
    }


    /**
     * An effort chart needs cardio targets. While they load, a blank overview with false is shown,
     * NoData gives a blank with true, and only Targets produces a real chart.
     */
    private fun getEffortOverview(content: JrnyContentData, difficulty: Difficulty): WorkoutPreviewDetail {
        return when (val state = cardioTargetsManager.targetsStateData) {
            CardioTargetsState.Loading -> WorkoutPreviewDetail.OverviewBlank(false)
            CardioTargetsState.NoData -> WorkoutPreviewDetail.OverviewBlank(true)
            is CardioTargetsState.Targets -> getOverviewWithTargets(content, state, difficulty)
        }
    }


    /**
     * Plots two series over time. The line is the burn-rate target for the selected difficulty,
     * and the fill is the RECOMMENDED target for the same zone.
     */
    private fun getOverviewWithTargets(
        content: JrnyContentData,
        targetsState: CardioTargetsState.Targets,
        difficulty: Difficulty,
    ): WorkoutPreviewDetail {
        val intervals = content.effortZones

        // The y maximum comes from the last HARD target, not from the selected difficulty, so the
        // axis scale stays the same when the user switches difficulty. With no HARD targets it
        // falls back to 0.0.
        val maxTarget = targetsState.getBurnRateTargets(Difficulty.HARD).lastOrNull() ?: 0.0
        return if (intervals.isNotEmpty()) {
            val targetCalories = content.effortZones.map {
                var index = it.effort.toEffortIndex()

                // A zone whose index has no target, such as a null effort giving index -1, is
                // plotted at 0.0 instead of failing.
                val targetValue = targetsState.getBurnRateTargets(difficulty).getOrNull(index)
                it.timeInSeconds.toDouble() to (targetValue ?: 0.0)
            }

            val recommendedCalories = content.effortZones.map {
                var index = it.effort.toEffortIndex()

                val targetValue = targetsState.getBurnRateTargets(Difficulty.RECOMMENDED).getOrNull(index)
                it.timeInSeconds.toDouble() to (targetValue ?: 0.0)
            }
            createChartData(
                line = targetCalories,
                fill = recommendedCalories,
                maxValue = maxTarget,
                yLabel = R.string.cal_min,
            )
        } else {
            // draw a straight line for the samples that don't have data
            Timber.w("content ${content.title} has no effort zones, drawing straight line")
            createChartData(
                line = listOf(10.0 to 1.0, 10.0 to 1.0),
                yLabel = R.string.cal_min,
            )
        }
    }

    /**
     * When fill is null, the line doubles as the fill. When maxValue is null, the maximum is the
     * largest y in line, and maxOf throws on an empty list, so in that case line must hold at
     * least one point.
     */
    private fun createChartData(
        line: List<Pair<Double, Double>>,
        maxValue: Double? = null,
        fill: List<Pair<Double, Double>>? = null,
        yLabel: Int,
        xType: XType = XType.XTime,
    ): WorkoutPreviewDetail.Overview {
        val max = (maxValue ?: line.maxOf { it.second }).roundTo10()
        // Maxima not listed in LABELS_COUNT use the default. For example, a rounded maximum of 70
        // gets 4 labels.
        val labelCount = LABELS_COUNT.getOrDefault(max, DEFAULT_LABELS_COUNT)

        return WorkoutPreviewDetail.Overview(
            dataLine = line,
            dataFill = fill ?: line,
            yMaximum = max.toFloat(),
            labelsCount = labelCount,
            yLabel = yLabel,
            xType = xType
        )
    }

    /**
     * Rounds up to the next multiple of Y_STEP. For example, 23.0 gives 2.3, which rounds to 2 and
     * so to 20. Since 20 < 23, the result is 30. For 35.0, roundToInt gives 4, so the result is
     * 40, already at or above 35, and is kept. An exact 40.0 stays 40.
     */
    private fun Double.roundTo10(): Int {
        val maxTarget = this
        val rounded = ((maxTarget / Y_STEP).roundToInt()) * Y_STEP

        return if (rounded < maxTarget) {
            rounded + Y_STEP
        } else {
            rounded
        }
    }

    /**
     * Builds the plan in a fixed order: the first warmup interval, then one item per circuit in
     * order of first appearance, then the first cooldown interval. Body-region tags are collected
     * from every interval.
     */
    private fun getPlanDetails(content: JrnyContentData): WorkoutPreviewDetail {
        // A hash set drops duplicate body regions across intervals. Nulls are filtered out and the
        // rest sorted by order when the result is built.
        val focusAreaList = hashSetOf<BodyRegion?>()

        content.content.exerciseIntervals?.forEach { interval ->
            val focusArea = interval.exerciseDefinition?.bodyEngagements?.map { it.bodyRegion } ?: emptyList()
            focusAreaList += focusArea
        }

        val planItems = mutableListOf<PlanItem>()

        val intervals = content.content.exerciseIntervals ?: emptyList()

        intervals.find { it.exerciseDefinition?.type == ExerciseType.WARMUP }?.also { warmupInterval ->
            planItems.add(
                PlanItem(
                    duration = warmupInterval.timeInSeconds ?: 0,
                    title = warmupInterval.exerciseDefinition?.name ?: "",
                    rounds = 0,
                    elements = emptyList()
                )
            )
        }

        // Every warmup and cooldown interval is excluded here, including any beyond the first one
        // shown above. groupBy keeps keys in the order they first appear.
        intervals.filterNot { it.exerciseDefinition?.type == ExerciseType.COOLDOWN || it.exerciseDefinition?.type == ExerciseType.WARMUP }
            .groupBy { it.circuit }
            .forEach { (circuit, intervals) ->
                val label = if (circuit == null) {
                    // Intervals with no circuit share one generic label. Numbered circuits pass
                    // their value into the formatted string.
                    context.getString(R.string.plan_circuit)
                } else {
                    context.getString(R.string.plan_circuit_, circuit.toString())
                }

                val exerciseList: MutableList<String> = mutableListOf()

                intervals.forEach { interval ->
                    val name = interval.exerciseDefinition?.name ?: ""
                    // RECOVER intervals add time to the circuit but no exercise name. Names are
                    // kept once each, in the order they first appear.
                    if (interval.exerciseDefinition?.type != ExerciseType.RECOVER) {
                        if (exerciseList.contains(name).not()) {
                            exerciseList.add(name)
                        }
                    }
                }

                planItems.add(
                    PlanItem(
                        duration = intervals.sumOf { it.timeInSeconds ?: 0 },
                        title = label,
                        rounds = if (circuit == null) {
                            // Null-circuit groups report rounds as null, while warmup and cooldown
                            // items use 0.
                            null
                        } else {
                            // Counts distinct non-null round values. For example, rounds 1, 1, 2
                            // and 2 give 2.
                            intervals.mapNotNull { it.round }.toHashSet().size
                        },
                        elements = exerciseList
                    )
                )
            }

        intervals.find { it.exerciseDefinition?.type == ExerciseType.COOLDOWN }?.also { cooldownInterval ->
            planItems.add(
                PlanItem(
                    duration = cooldownInterval.timeInSeconds ?: 0,
                    title = cooldownInterval.exerciseDefinition?.name ?: "",
                    rounds = 0,
                    elements = emptyList()
                )
            )
        }

        return WorkoutPreviewDetail.Plan(
            muscleGroups = content.primaryMuscleGroupList,
            tags = focusAreaList.filterNotNull().sortedBy { it.order },
            items = planItems
        )
    }

    /**
     * Combines the optional workout style, the focus tags and the feature tags into a single
     * Features section.
     */
    private fun getFeaturesDetails(content: JrnyContentData): WorkoutPreviewDetail {
        return WorkoutPreviewDetail.Features(
            styleTag = getStyleTag(content),
            focusTags = getFocusTags(content),
            featureTags = getFeatureTags(content),
        )
    }

    private fun getStyleTag(content: JrnyContentData): StyleTag? {
        return content.workoutStyle?.let { StyleTag(it) }
    }

    private fun getFocusTags(content: JrnyContentData): List<FocusTag> {
        val tags = mutableListOf<FocusTag>()

        (content.content.focusAreas ?: emptyList()).forEach { apiString ->
            val tag = FocusArea.fromApiString(apiString)
            // API strings that FocusArea.fromApiString does not recognise are skipped silently.
            // Duplicates are not removed.
            if (tag != null) {
                tags += FocusTag(tag)
            }
        }

        return tags.sortedBy { it.order }
    }

    /**
     * Collects feature tags and sorts them by order. previewSubtitle also calls this and uses the
     * first tag's title as a fallback activity label.
     */
    private fun getFeatureTags(content: JrnyContentData): List<FeatureTag> {
        val tags = mutableListOf<FeatureTag>()
        if (content.hasAutoAdjustOption) {
            val modality = pickerBarDataStore.activeModality
            val isTreadmill = modality == MipModality.TREADMILL
            // A treadmill on a build that is not a USB-connection build counts as the byod case.
            // All other treadmills fall into the Sbc branches.
            val byodTreadmill = isTreadmill && buildUtils.isUsbConnectionTypeBuild.not()
            val tag = if (pickerBarDataStore.supportsAutoAdjust()) {
                // Cases are tested top to bottom, so the byod checks must stay ahead of the plain
                // treadmill checks, or a byod treadmill would get an Sbc tag.
                when {
                    byodTreadmill && content.isEtw() -> FeatureTag.AutoAdjustByodTreadmillETW
                    byodTreadmill && content.isEtw().not() -> FeatureTag.AutoAdjustByodTreadmillNonETW
                    isTreadmill && content.isEtw() -> FeatureTag.AutoAdjustSbcTreadmillETW
                    isTreadmill && content.isEtw().not() -> FeatureTag.AutoAdjustSbcTreadmillNonETW
                    isTreadmill.not() && content.isEtw() -> FeatureTag.AutoAdjustNotTreadmillETW
                    isTreadmill.not() && content.isEtw().not() -> FeatureTag.AutoAdjustNotTreadmillNonETW
                    else -> null
                }
            } else {
                null
            }
            if (tag != null) {
                tags += tag
            }
        }
        // Only the first WorkoutActivity, in declaration order, whose types include the content
        // type is tagged.
        val activity = WorkoutActivity.values().find { activity ->
            activity.types.contains(content.contentType)
        }
        if (activity != null) {
            tags += FeatureTag.Activity(activity)
        }
        if (content.isAdaptive()) {
            tags += FeatureTag.Adaptive
        }
        // The virtual coach tag is withheld for IFA content even when the content has a virtual
        // coach.
        if (content.hasVirtualCoach && !content.isIfa()) {
            tags += FeatureTag.VirtualCoach
        }
        if (content.hasLeaning) {
            tags += FeatureTag.LeanCoach
        }

        return tags.sortedBy { it.order }
    }

    private fun getEquipmentDetails(content: JrnyContentData): WorkoutPreviewDetail {
        return WorkoutPreviewDetail.Equipment(
            equipmentIcon = R.drawable.ic_preview_equipment_dumbbells,
            equipmentName = R.string.full_product_name_select_552,
        )
    }

    /**
     * Translates region, sceneries and seasons through the configured filter labels for the
     * current locale. Any name with no translation, or every name when labels are missing, is
     * shown as its raw value.
     */
    private fun getETWDetails(content: JrnyContentData): WorkoutPreviewDetail {
        val locale = languageManager.getCurrentAppLocales()[0] ?: Locale.getDefault()
        val labels = appConfigStorage.getFiltersLabels()

        val regions = labels?.getRegionsTranslationMap(locale) ?: emptyMap()
        val sceneries =
            labels?.getSceneriesTranslationMap(locale) ?: emptyMap()
        val seasons = labels?.getSeasonsTranslationMap(locale) ?: emptyMap()

        val regionName = content.content.region.orEmpty()
        // Multiple sceneries or seasons are joined with a comma and a space, and an empty list
        // gives an empty string.
        val sceneriesNames = content.content.sceneries.joinToString(", ") { sceneryName -> sceneries[sceneryName] ?: sceneryName }
        val seasonsNames = content.content.seasons.joinToString(", ") { seasonName -> seasons[seasonName] ?: seasonName }

        return WorkoutPreviewDetail.ETW(
            region = regions[regionName] ?: regionName,
            country = content.subRegion.orEmpty(),
            scenery = sceneriesNames,
            season = seasonsNames
        )
    }

    private fun getTrainerDetails(content: JrnyContentData): WorkoutPreviewDetail {
        val trainerName = content.content.trainerName.orEmpty()
        // The trainer is matched by exact key. When nothing matches, or the thumbnails are
        // missing, the icon URL is empty.
        val trainer = appConfigStorage.getFiltersThumbnails()?.getTrainers()?.find { it.key == trainerName }
        return WorkoutPreviewDetail.Trainer(
            trainerName = trainerName,
            trainerIcon = trainer?.url ?: ""
        )
    }

    private fun getTitleDetails(content: JrnyContentData): WorkoutPreviewDetail {
        val title = content.title
        val subtitle = content.previewSubtitle()
        val description = content.contentDescription.trim()

        return WorkoutPreviewDetail.Title(
            isWatched = isWatched(content),
            title = title,
            subtitle = subtitle,
            description = description
        )
    }

    /**
     * Picks the subtitle by priority: a fixed message for third-party content, an empty string for
     * promo content, a non-empty API subtitle, and otherwise a composed line.
     */
    private fun JrnyContentData.previewSubtitle(): String {
        if (isThirdParty()) {
            return context.getString(R.string.make_sure_your_app)
        }
        if (isPromoContent()) {
            return ""
        }
        if (content.subtitle?.isNotEmpty() == true) {
            return content.subtitle ?: ""
        }
        val spacer = context.getString(R.string.preview_title_spacer)
        // The composed line starts with the duration in the user's unit system, then adds either a
        // circuit count or an activity label, never both. For example, content whose highest
        // circuit is 3 shows the duration and the plural circuit text for 3, with no activity.
        val duration = getDurationData(sessionStore.isUsingMetricsUnits).getFullString(context)
        val circuit = getCircuitNumber(this)?.let {
            context.resources.getQuantityString(R.plurals.tag_circuit_, it, it)
        }
        // The workout style's title takes precedence, and the first sorted feature tag is used
        // only when there is no style.
        val activity = workoutStyle?.titleId ?: getFeatureTags(this).firstOrNull()?.title
        val activityText = activity?.let { context.getString(it) }
        // Empty parts are dropped so that no stray spacer appears. The result is uppercased using
        // the default locale.
        return listOfNotNull(
            duration,
            circuit,
            if (circuit == null) activityText else null
        ).filter { it.isNotEmpty() }.joinToString(separator = spacer).uppercase(Locale.getDefault())
    }

    /**
     * Returns the highest numeric circuit value. For example, circuits 1, 2 and A give 2. It
     * returns null when no circuit parses as an integer or there are no intervals.
     */
    private fun getCircuitNumber(content: JrnyContentData): Int? {
        return content.content.exerciseIntervals
            ?.mapNotNull { it.circuit?.toIntOrNull() }
            ?.maxOrNull()
    }

    /**
     * Third-party content is never marked as watched, even when it is complete.
     */
    private fun isWatched(content: JrnyContentData) = content.isComplete() && !content.isThirdParty()

    private fun getEntertainmentAvailabilityDetails(
        isEtwEntertainmentCard: Boolean,
        content: JrnyContentData
    ): WorkoutPreviewDetail {
        val title = if (isEtwEntertainmentCard) {
            R.string.preview_more_entertainment
        } else {
            R.string.preview_entertainment
        }
        // The access check combines the full-access state with the content's requiresMembership
        // flag. The same result decides which options are computed and which are shown.
        val hasAccess = accessManager.accessState.hasFullAccess || content.requiresMembership
        val options = content.entertainmentOptions(
            hasAccess,
            buildUtils.buildFeatureCapabilities.supportsThirdPartyEntertainment
        )
        val showMusic: Boolean
        val showEtw: Boolean
        val showExternalVideo: Boolean
        // Educational content hides every option. Without access, only the ETW option from the
        // computed options may still show, while music and external video are forced off.
        if (content.isEducational()) {
            showMusic = false
            showEtw = false
            showExternalVideo = false
        } else if (hasAccess) {
            showMusic = options.showMusic
            showEtw = options.showEtw
            showExternalVideo = options.showExternalVideo
        } else {
            showMusic = false
            showEtw = options.showEtw
            showExternalVideo = false
        }

        return WorkoutPreviewDetail.EntertainmentAvailability(
            title = title,
            isRadioAvailable = showMusic,
            isETWAvailable = showEtw,
            isStreamingAvailable = showExternalVideo,
        )
    }

    companion object {
        /**
         * Used by roundTo10 as the step for the chart's y maximum.
         */
        const val Y_STEP = 10

        private const val DEFAULT_LABELS_COUNT = 4

        // Y-axis label count for each rounded maximum value
        private val LABELS_COUNT = mapOf(
            10 to 3,
            20 to 3,
            30 to 4,
            40 to 3,
            50 to 3,
            60 to 4,
        )

        /**
         * The index is the effort level minus one, so effort 1 maps to very low and effort 5 to
         * very high.
         */
        private val EFFORT_LABELS = listOf(
            R.string.effort_very_low,
            R.string.effort_low,
            R.string.effort_medium,
            R.string.effort_high,
            R.string.effort_very_high
        )
    }
}
