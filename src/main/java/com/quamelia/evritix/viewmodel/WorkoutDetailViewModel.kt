/*
 * Holds one finished workout and turns it into display-ready values for a detail screen. The two
 * secondary constructors both fill `workoutDetails`. One takes a ready `WorkoutDetails`. The other
 * builds it from a `WorkoutSummary`, converting stream data into burn-rate and brickyard arrays,
 * and then resolves the title and subtitle. Metric getters read `workoutData` or `programConfig`
 * and show missing numbers as zero. The chart factory methods hand the same `workoutDetails`
 * instance to each chart view model. Title text comes from a cascade over primary content, bundled
 * contents, program, video and route.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.BodyEngagement
import com.quamelia.evritix.data.BurnRate
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.MuscleGroup
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.LocaleUtil
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.BenefitWorkoutDetailsChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.BurnRateTargetWorkoutChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DistanceTargetWorkoutDetailsChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.TreadmillWorkoutDetailChartViewModel
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The primary constructor leaves `workoutDetails` unset. Any getter or method that reads it then
 * throws `UninitializedPropertyAccessException` until a secondary constructor or `resetData`
 * assigns it.
 */
class WorkoutDetailViewModel() {
    lateinit var workoutDetails: WorkoutDetails
    /**
     * This is only a default. Both secondary constructors overwrite it with the caller's value.
     */
    var useMetricUnits: Boolean = LocaleUtil.defaultUseMetric()
    /**
     * `workoutTitle`, `workoutSecondaryContentName` and `workoutSubtitle` are filled only by
     * `updateWorkoutTitleAndDateTime`. They stay at their initial values until it runs.
     */
    var workoutTitle: String = ""
    var formattedStartDateTime: String = ""
    var workoutSubtitle: String = ""
    var workoutSecondaryContentName: String? = null
    var intensityRating: Rating? = null
    /**
     * This is set only by the summary constructor. When present, its title, muscle groups and body
     * engagements take precedence over those derived from `workoutDetails`.
     */
    var primaryContentData: JrnyContentData? = null
    var tachometerVersion: TachometerVersion? = null
    var rating: Rating? = null
    var productId: ProductId? = null

    var workoutSummary: WorkoutSummary? = null

    /**
     * This path does not set `primaryContentData` and does not compute titles. A caller wanting
     * `workoutTitle` or `workoutSubtitle` must call `updateWorkoutTitleAndDateTime` afterwards.
     */
    constructor(workoutDetails: WorkoutDetails, tachometerVersion: TachometerVersion? = null, useMetricUnits: Boolean) : this() {
        this.workoutDetails = workoutDetails
        this.tachometerVersion = tachometerVersion
        this.useMetricUnits = useMetricUnits
        this.rating = Rating.WorkoutContentRating.fromCode(workoutDetails.workoutRating)
        this.productId = workoutDetails.firstProductId
    }

    constructor(
        etwRoute: VideoViewModel? = null,
        video: VideoViewModel? = null,
        workoutSummary: WorkoutSummary,
        useMetricUnits: Boolean,
        context: Context,
        workoutContentData: JrnyContentData? = null,
        productId: ProductId?
    ) : this() {
        val data = workoutSummary.workoutData
        val date = workoutSummary.startDateTime
        val program = workoutSummary.programConfig
        // Null stream data becomes an empty list, so both converters below always receive a list.
        val streamData = workoutSummary.streamData ?: emptyList()
        val burnRateData: List<BurnRate> = WorkoutDataUtil.convertStreamDataToBurnRateArray(
            streamData
        )
        val brickyardData = WorkoutDataUtil.convertStreamDataToBrickyardArray(
            streamData
        )
        // `contentsData` holds at most the single content passed in. When none is given it is
        // null, which makes `getJrnyContentData` and `findContentType` return null.
        this.workoutDetails = WorkoutDetails(
            workoutData = data,
            startDateTime = date,
            programConfig = program,
            video = video,
            etwRoute = etwRoute,
            burnRateData = burnRateData,
            brickyardData = brickyardData,
            contentsData = workoutContentData?.let { listOf(it) },
        )
        this.primaryContentData = workoutContentData
        this.useMetricUnits = useMetricUnits
        this.productId = productId
        this.workoutSummary = workoutSummary
        // This stays null when either the workout data or its program id is missing.
        this.tachometerVersion = workoutSummary.workoutData?.programId?.tachVersion()
        // This must come last because title resolution reads `workoutDetails`,
        // `primaryContentData` and `programId`, all assigned above.
        updateWorkoutTitleAndDateTime(context)
    }

    val workoutData: AppWorkoutData?
        get() = this.workoutDetails.workoutData

    val workoutId: String?
        get() = this.workoutDetails.workoutId

    val programId: WorkoutProgramId?
        get() = this.workoutDetails.programConfig?.programId

    /**
     * `workoutElapsedTimeInSec` falls back to 0, so a workout without data still yields a
     * formatted timer string.
     */
    val totalTime: String
        get() = FormattingUtil.formatSecToTimerView(workoutElapsedTimeInSec, false)

    val workoutElapsedTimeInSec: Int
        get() = this.workoutData?.elapsedTimeInSeconds ?: 0

    val intervalsCompleted: Int?
        get() = this.workoutDetails.workoutData?.intervalsCompleted

    val intervalsTotal: Int?
        get() = this.workoutDetails.programConfig?.intervalCount

    /**
     * The value is rounded to the nearest whole number, and null shows as "0". For example, 141.5
     * becomes "142".
     */
    val averageHeartRate: String
        get() {
            val value = workoutData?.avgHeartRate
            return roundedValue(value).toString()
        }

    val avgHeartRate: Double?
        get() = workoutData?.avgHeartRate

    val avgResistanceLevel: Double?
        get() = workoutData?.avgResistanceLevel

    val averageRpm: String
        get() = roundedValue(workoutData?.avgRpm).toString()

    /**
     * `averageCadence` reads the same `avgRpm` field as `averageRpm`, so both always show the same
     * number.
     */
    val averageCadence: String
        get() = roundedValue(workoutData?.avgRpm).toString()

    val totalCalories: String
        get() = roundedValue(workoutData?.calories).toString()

    val averageResistance: String
        get() = roundedValue(workoutData?.avgResistanceLevel).toString()

    val averageSprintBurnRate: String
        get() = roundedValue(workoutData?.sprintAvgBurnRate).toString()

    val averageBurnRate: String
        get() = roundedValue(workoutData?.avgBurnRate).toString()

    val isNonBurnRateTargetWorkout: Boolean
        get() = this.programId?.isNonBurnRateTargetWorkout() ?: false

    val isDistanceTargetWorkout: Boolean
        get() = this.programId?.isDistanceTargetWorkout() ?: false

    /**
     * `avgSpeed` is treated as miles per hour and shown with one decimal through `decimalFormat`.
     * For example, 6.27 becomes "6.3", and null becomes "0.0".
     */
    val averageSpeedMi: String
        get() = decimalFormat(workoutData?.avgSpeed)

    val averageSpeedKm: String
        get() {
            val kmph = ConversionUtil.milesToKilometers(workoutData?.avgSpeed ?: 0.0)
            return decimalFormat(kmph)
        }


    /**
     * Null distance is turned into 0.0 before conversion here. The miles variant instead passes
     * null straight to `FormattingUtil.distanceFormat`.
     */
    val totalDistanceKm: String
        get() {
            val value = ConversionUtil.milesToKilometers(workoutData?.distance ?: 0.0)
            return FormattingUtil.distanceFormat(value)
        }

    val totalDistanceMi: String
        get() {
            val value: Double? = workoutData?.distance
            return FormattingUtil.distanceFormat(value)
        }

    val averageIncline: String
        get() = roundedValue(workoutData?.avgIncline).toString()

    val averageWatts: String
        get() = roundedValue(workoutData?.avgPower).toString()

    /**
     * `avgPace` is seconds per mile, truncated rather than rounded. For example, 545.9 becomes 545
     * before formatting.
     */
    val averagePaceMi: String
        get() {
            val pace = workoutData?.avgPace?.toInt() ?: 0
            return FormattingUtil.formatSecToTimerView(pace)
        }

    val averagePaceKm: String
        get() {
            // The pace is converted to seconds per kilometre first and truncated afterwards, so
            // fractional seconds are kept through the conversion.
            val seconds = ConversionUtil.secondsPerMileToSecondsPerKilometer(workoutData?.avgPace ?: 0.0)
            return FormattingUtil.formatSecToTimerView(seconds.toInt())
        }

    /**
     * This falls back to `MAX_TRAINER` when there is no program id or the id yields no modality.
     */
    val modality: MipModality
        get() = this.programId?.getModality() ?: MipModality.MAX_TRAINER

    val totalReps: String
        get() = this.workoutData?.totalReps?.toString() ?: "0"

    val totalRepsTarget: String
        get() = (this.workoutDetails.programConfig?.totalRepsTarget ?: 0).toString()

    /**
     * `let` runs on the nullable value itself, so a missing weight is formatted as 0.0.
     */
    val totalWeight: String
        get() = this.workoutData?.totalWeightInKg.let {
            return@let FormattingUtil.formatWeightDouble(it ?: 0.0, true)
        }

    /**
     * Precedence is primary content first, then program config, then an empty list. The same order
     * applies to body engagements below.
     */
    val primaryMuscleGroupList: List<MuscleGroup>
        get() = this.primaryContentData?.primaryMuscleGroupList
            ?: this.workoutDetails.programConfig?.primaryMuscleGroupList
            ?: emptyList()

    val primaryBodyEngagements: List<BodyEngagement>
        get() = this.primaryContentData?.primaryBodyEngagements
            ?: this.workoutDetails.programConfig?.primaryBodyEngagements
            ?: emptyList()

    /**
     * This replaces the whole `workoutDetails` with one that carries only the program config,
     * dropping workout data, contents, video and route. Title fields and `primaryContentData` are
     * left as they were. This is also the way to initialise an instance built with the no-arg
     * constructor.
     */
    fun resetData(program: WorkoutProgramConfig?) {
        this.workoutDetails = WorkoutDetails(programConfig = program)
    }

    /**
     * This mutates the shared `workoutDetails`, so chart view models already created from it may
     * see the new id.
     */
    fun updateWorkoutId(id: String) {
        this.workoutDetails.workoutId = id
    }

    /**
     * Each factory passes the current `workoutDetails` instance together with a separately
     * supplied config. That config need not match `workoutDetails.programConfig`.
     */
    fun generateIntervalWorkoutDetailsChartViewModel(programConfig : WorkoutProgramConfig) : BurnRateTargetWorkoutChartViewModel {
        return BurnRateTargetWorkoutChartViewModel(workoutDetails, programConfig)
    }

    fun generateBenefitWorkoutDetailsChartViewModel(programConfig : WorkoutProgramConfig, productID: ProductId) : BenefitWorkoutDetailsChartViewModel {
        return BenefitWorkoutDetailsChartViewModel(workoutDetails, programConfig, productID)
    }
    fun generateTreadmillWorkoutDetailChartViewModel(programConfig : WorkoutProgramConfig) : TreadmillWorkoutDetailChartViewModel {
        // Unlike the benefit chart, the treadmill chart uses the stored `productId`, which may be
        // null.
        return TreadmillWorkoutDetailChartViewModel(workoutDetails, programConfig, this.productId)
    }
    fun generateDistanceTargetWorkoutDetailsChartViewModel(programConfig: WorkoutProgramConfig) : DistanceTargetWorkoutDetailsChartViewModel {
        return DistanceTargetWorkoutDetailsChartViewModel(workoutDetails,programConfig)
    }


    /**
     * The order matters: the subtitle is built from the secondary name computed just before it.
     */
    fun updateWorkoutTitleAndDateTime(context: Context) {
        workoutTitle = getProgramDisplayName(context)
        workoutSecondaryContentName = getProgramSecondaryDisplayName()
        val workoutSubtitle = formatWorkoutSubtitle(context, workoutSecondaryContentName)
        this.workoutSubtitle = workoutSubtitle
    }

    val isVideoWorkout: Boolean
        get() = this.workoutDetails.video?.videoId != null

    /**
     * This is not a Boolean. It is the route's content id, and it is non-null only when a route
     * with content is attached.
     */
    private val isEtwWorkout: String?
        get() = this.workoutDetails.etwRoute?.jrnyContent?.id

    /**
     * Adaptivity is read from the workout data's program id, not from `programConfig`.
     */
    private val isAdaptiveWorkout: Boolean
        get() = this.workoutDetails.workoutData?.programId?.isAdaptive() ?: false

    val isOffProductWorkout: Boolean?
        get() = this.primaryContentData?.isOffProductWorkout()

    /**
     * `roundToInt` rounds halves upward, so 2.5 becomes 3; null becomes 0.
     */
    private fun roundedValue(value: Double?): Int {
        return value?.roundToInt() ?: 0
    }

    /**
     * `DecimalFormat` uses the default locale, so the decimal separator may be a comma.
     */
    private fun decimalFormat(value: Double?): String {
        return value?.let {
            DecimalFormat("0.0").format(it)
        } ?: "0.0"
    }

    // With several contents the first one that is not an ETW route is used
    fun getJrnyContentData(): JrnyContentData? {
        // A content whose type `ContentType.safeValueOf` cannot resolve counts as non-ETW in the
        // multi-content branch. With exactly one content, the result is null unless that content
        // is a workout content type.
        val contentsData = workoutDetails.contentsData ?: return null
        return if (contentsData.size > 1) contentsData.find { contentData ->
            ContentType.safeValueOf(contentData.content.contentType)?.isEtwWorkout() != true
        } else contentsData.find { contentData ->
            ContentType.safeValueOf(contentData.content.contentType)?.isWorkoutContentType() == true
        }
    }

    /**
     * This is null when there is no selected content or its type string is unknown.
     */
    private fun getContentType(): ContentType? {
        return ContentType.safeValueOf(getJrnyContentData()?.content?.contentType)
    }

    private fun formatWorkoutSubtitle(context: Context, secondaryContentName: String?): String {
        // IFA content always gets an empty subtitle, without even the secondary name.
        if (getJrnyContentData()?.isIfa() == true) return ""

        // For a known content type, a null mapping result falls back to the standard subtitle. An
        // empty-string result, such as from fitness assessments, is kept as empty.
        val workoutSubtitle = getContentType()?.let {
            workoutJournalNameByContentType(it, context, false)
                ?: context.getString(R.string.journal_workout_subtitle_display_name_standard)
        } ?: when {
            isVideoWorkout -> {
                var videoName = workoutDetails.video?.trainerName ?: ""
                context.getString(R.string.workout_history_description_video).format(videoName)
            }

            isAdaptiveWorkout -> context.getString(R.string.workout_history_description_custom)
            else -> ""
        }

        // The result is "NAME", a space, the connecting word, a space and then the subtitle. When
        // the subtitle is empty, the result still ends with the connector.
        return secondaryContentName?.let {
            it + context.getString(R.string.space_string) +
                    context.getString(R.string.connecting_string) +
                    context.getString(R.string.space_string) +
                    workoutSubtitle
        } ?: workoutSubtitle
    }

    /**
     * The only caller here passes `forPreview = false`. Types not listed map to null, which lets
     * the caller apply its standard fallback.
     */
    private fun workoutJournalNameByContentType(
        contentType: ContentType,
        context: Context,
        forPreview: Boolean
    ): String? =
        when (contentType) {
            ContentType.VI_SCRIPT_MAX,
            ContentType.VI_SCRIPT_BIKE,
            ContentType.VI_SCRIPT_BIKE_LEAN,
            ContentType.VI_SCRIPT_BIKE_NON_FLYWHEEL,
            ContentType.VI_SCRIPT_TREAD,
            ContentType.VI_SCRIPT_ELLIPTICAL,
            ContentType.ADAPTIVE_MAX,
            ContentType.ADAPTIVE_ETW_BUNDLE_TREAD,
            ContentType.ADAPTIVE_ETW_BUNDLE_BIKE,
            ContentType.ADAPTIVE_ETW_BUNDLE_MAX,
            ContentType.ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
            ContentType.ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
            ContentType.ADAPTIVE_BIKE,
            ContentType.ADAPTIVE_TREAD,
            ContentType.ADAPTIVE_ELLIPTICAL -> context.getString(R.string.journal_workout_display_name_adaptive)

            ContentType.ETW_ROUTE_BIKE,
            ContentType.ETW_ROUTE_TREAD_OR_MAX -> context.getString(R.string.journal_workout_display_name_explore_the_world)

            ContentType.CONSOLE_CANNED_BIKE,
            ContentType.CONSOLE_CANNED_BIKE_NON_FLYWHEEL,
            ContentType.CONSOLE_CANNED_TREAD,
            ContentType.CONSOLE_CANNED_MAX,
            ContentType.CONSOLE_CANNED_ELLIPTICAL -> context.getString(R.string.journal_workout_subtitle_display_name_standard)

            ContentType.VIDEO_STRENGTH_OFF_PRODUCT,
            ContentType.VIDEO_PILATES_OFF_PRODUCT,
            ContentType.VIDEO_YOGA_OFF_PRODUCT,
            ContentType.VIDEO_CORE_OFF_PRODUCT -> context.getString(R.string.journal_workout_display_name_whole_body)

            ContentType.CONSOLE_MANUAL_BIKE,
            ContentType.CONSOLE_MANUAL_TREAD,
            ContentType.CONSOLE_MANUAL_ELLIPTICAL,
            ContentType.CONSOLE_MANUAL_MAX -> context.getString(R.string.journal_workout_subtitle_display_name_standard)

            // This returns an empty string rather than null, so the caller's standard-subtitle
            // fallback is skipped for these types.
            ContentType.FITNESS_ASSESSMENT_MAX,
            ContentType.FITNESS_ASSESSMENT_BIKE,
            ContentType.FITNESS_ASSESSMENT_ELLIPTICAL -> ""

            ContentType.VIDEO -> context.getString(R.string.journal_workout_display_name_video)
            // The adaptive label is used as the base. The first content's trainer name is appended
            // after a dash only when it is non-empty.
            ContentType.VIDEO_TRAINER_WEIGHTS -> {
                var trainerName = context.getString(R.string.journal_workout_display_name_adaptive)
                val name = workoutDetails.contentsData?.firstOrNull()?.content?.trainerName
                if ((name?.length ?: 0) > 0) {
                    trainerName =
                        trainerName + " " + String.format("\u2013") + " " + name
                }
                trainerName
            }

            ContentType.VIDEO_TRAINER_BIKE,
            ContentType.VIDEO_TRAINER_UPRIGHT_BIKE,
            ContentType.VIDEO_TRAINER_RECUMBENT_BIKE,
            ContentType.VIDEO_TRAINER_BIKE_LEAN,
            ContentType.VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
            ContentType.VIDEO_TRAINER_TREAD,
            ContentType.VIDEO_TRAINER_ELLIPTICAL -> {
                // Outside preview, an adaptive workout gets a two-part label before the trainer
                // name is appended.
                if (forPreview) {
                    context.getString(R.string.journal_workout_display_name_trainer_video)
                } else {
                    getVideoName(
                        if (isAdaptiveWorkout) context.getString(R.string.journal_workout_display_name_video)
                                + " " + String.format("\u2013") + " "
                                + context.getString(R.string.journal_workout_display_name_adaptive)
                        else context.getString(R.string.journal_workout_display_name_video)
                    )
                }
            }

            ContentType.VIDEO_EDU_MAX,
            ContentType.VIDEO_EDU_BIKE,
            ContentType.VIDEO_EDU_UPRIGHT_BIKE,
            ContentType.VIDEO_EDU_RECUMBENT_BIKE,
            ContentType.VIDEO_EDU_BIKE_LEAN,
            ContentType.VIDEO_EDU_ELLIPTICAL,
            ContentType.VIDEO_EDU_TREAD -> context.getString(R.string.educational)

            ContentType.VIDEO_MEDITATION_WHOLE_BODY,
            ContentType.VIDEO_STRETCH_WHOLE_BODY,
            ContentType.VIDEO_HIIT_WHOLE_BODY,
            ContentType.VIDEO_CARDIO_WHOLE_BODY,
            ContentType.VIDEO_TONING_WHOLE_BODY,
            ContentType.VIDEO_KICKBOXING_WHOLE_BODY,
            ContentType.VIDEO_DANCE_WHOLE_BODY,
            ContentType.VIDEO_BARRE_WHOLE_BODY,
            ContentType.VIDEO_CIRCUITS_WHOLE_BODY,
            ContentType.VIDEO_MOBILITY_WHOLE_BODY -> {
                val title = context.getString(R.string.journal_workout_display_name_trainer_video)
                getVideoName(title)
            }

            else -> null
        }

    /**
     * For a title "Video" and a first content whose trainer name is non-empty, the result is
     * "Video", a spaced dash, then that name. A missing or empty name leaves the title unchanged.
     */
    private fun getVideoName(title: String): String? {
        var videoName = title
        val name = workoutDetails.contentsData?.firstOrNull()?.content?.trainerName
        if (name != null && name.isNotEmpty()) {
            videoName = videoName + " " + String.format("\u2013") + " " + name
        }
        return videoName
    }

    /**
     * If an ETW content exists alongside another content, the ETW `contentName` is used. If the
     * ETW content is alone, its `secondaryContentName` is used. Without ETW content, the primary
     * content's `secondaryContentName` is used. Results are uppercased in the default locale.
     */
    private fun getProgramSecondaryDisplayName(): String? {
        val secondary = findContentType(workoutDetails) { it.isEtwWorkout() }
        secondary?.let {
            // Equality rather than identity decides what counts as "another" content, so an entry
            // equal to the ETW content is not counted.
            val online = workoutDetails.contentsData?.firstOrNull { !(it == secondary) }
            return if (online != null) {
                secondary.content.contentName?.uppercase(Locale.getDefault())
            } else {
                secondary.content.secondaryContentName?.uppercase(Locale.getDefault())
            }
        } ?: primaryContentData?.let {
            return it.content.secondaryContentName?.uppercase(Locale.getDefault())
        }
        return null
    }

    /**
     * Primary content with a title wins outright. If a route title also exists and the primary is
     * not ETW, the title becomes "route - primary".
     */
    private fun getProgramDisplayName(context: Context): String {
        // Primary
        val primary: JrnyContentData? = primaryContentData
        primary?.title?.let { primaryContentTitle ->
            return workoutDetails.etwRoute?.title?.let { etwTitle ->
                if (primary.contentType?.isEtwWorkout() == true) {
                    primaryContentTitle
                } else {
                    etwTitle + " - " + primaryContentTitle
                }
            } ?: return primaryContentTitle
        }

        // Bundled or Usual workout
        val displayName = if (isBundled(workoutDetails)) {
            forBundledWorkout(workoutDetails)
        } else if (findContentType(workoutDetails) { it.isWorkoutContentType() } != null) {
            forUsualWorkout(workoutDetails)
        } else if (findContentType(workoutDetails) { it.hasVirtualCoach() } != null) {
            forVirtualCoachWorkout(workoutDetails)
        } else if (programId?.isTreadmillWorkout() == true) {
            // Treadmill programs use the config title, or an empty string when there is no config.
            workoutDetails.programConfig?.title ?: ""

        } else if (isVideoWorkout) {
            workoutDetails.video?.title

        } else if (isEtwWorkout != null) {
            workoutDetails.etwRoute?.title

        } else {
            val id = workoutDetails.workoutData?.programId
            // Without a program config, the title is empty. Otherwise it is composed from the
            // program id and the config's duration in minutes.
            val config = workoutDetails.programConfig ?: return ""
            val durationInMinutesString =
                WorkoutProgramViewModel(config).getDurationInMinutesString(context)
            FormattingUtil.getProgramDisplayName(id, durationInMinutesString, context)
        }
        return displayName ?: ""
    }

    /**
     * Contents whose type string does not resolve never match any predicate.
     */
    private fun findContentType(
        workoutDetails: WorkoutDetails,
        predicate: (ContentType) -> Boolean
    ): JrnyContentData? =
        workoutDetails.contentsData?.find { contentData ->
            ContentType.safeValueOf(contentData.content.contentType)?.let(predicate) ?: false
        }

    private fun forBundledWorkout(workoutDetails: WorkoutDetails): String? =
        findContentType(workoutDetails) { !it.isEtwWorkout() }?.content?.contentName

    private fun forUsualWorkout(workoutDetails: WorkoutDetails): String? =
        findContentType(workoutDetails) { it.isWorkoutContentType() }?.content?.contentName

    private fun forVirtualCoachWorkout(workoutDetails: WorkoutDetails): String? =
        findContentType(workoutDetails) { it.hasVirtualCoach() }?.content?.contentName

    /**
     * This is true only when some content is ETW and `contentsData` has more than one entry. Every
     * call here passes `this.workoutDetails`, so the size check reads the same list.
     */
    private fun isBundled(workoutDetails: WorkoutDetails): Boolean =
        findContentType(workoutDetails) { it.isEtwWorkout() }?.let {
            this.workoutDetails.contentsData?.size?.let { size -> size > 1 }
        } ?: false
}
