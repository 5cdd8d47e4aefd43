/*
 * Wraps one JrnyContent record together with the user's favorite and completion status, an
 * auto-adjust flag, a recommendation category id and an optional chosen difficulty. From these it
 * derives what screens need: checks on the content type, subtitles and duration labels,
 * entertainment options, product compatibility and image cache keys. Most getters read straight
 * through to content, and most type checks compare either contentTypeEnum or raw contentType
 * strings. The status setters store the API strings of the nested enums, and isComplete and
 * isFavorited compare against those same strings. The object travels as a Parcelable, so the write
 * order and the CREATOR read order must stay identical.
 */
package com.quamelia.evritix.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MipModality.Companion.supportAutoAdjust
import com.quamelia.evritix.data.enums.ContentCategory
import com.quamelia.evritix.data.enums.ContentSource
import com.quamelia.evritix.data.enums.ContentStatus
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.EquipmentId
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.data.enums.WorkoutStyle
import com.quamelia.evritix.data.sub.DurationData
import com.quamelia.evritix.data.sub.LoopDurationData
import com.quamelia.evritix.data.sub.NoDurationData
import com.quamelia.evritix.data.sub.TimeDurationData
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.preview.Difficulty
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.viewmodel.VideoViewModel
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Because equals and hashCode are overridden below, the data class does not generate its own
 * versions of them. copy() still copies only constructor parameters, so the private video duration
 * field starts at zero in a copy.
 */
data class JrnyContentData(
    var favoriteStatus: String,
    var completionStatus: String,
    val content: JrnyContent,
    var hasAutoAdjustOption: Boolean,
    var recommendationCategoryId: String?,
    var selectedDifficulty: Difficulty? = null

) : Parcelable {

    /**
     * Set by setVideoWorkoutDuration and read by realDurationInSeconds for video workouts. It
     * stays 0 until that setter runs, and it is not written to the parcel, copied by deepCopy or
     * compared in equals.
     */
    private var videoWorkoutDurationInSec = 0

    /**
     * Passes null as the first argument and hands over the same content reference together with
     * the current status strings.
     */
    fun convertToVideoViewModel(): VideoViewModel {
        return VideoViewModel(null, content, favoriteStatus, completionStatus)
    }

    /**
     * True only for the exact COMPLETED API string; any other value counts as not complete.
     */
    fun isComplete(): Boolean = completionStatus == CompleteStatus.COMPLETED.apiString

    /**
     * Stores the API string rather than a Boolean, so the value matches what isComplete compares
     * and what writeToParcel sends.
     */
    fun setCompleted(complete: Boolean){
        completionStatus = if(complete) CompleteStatus.COMPLETED.apiString else CompleteStatus.NOT_COMPLETED.apiString
    }

    fun isFavorited(): Boolean = favoriteStatus == FavoriteStatus.FAVORITED.apiString

    fun setFavorited(isFavorited: Boolean) {
        this.favoriteStatus = if (isFavorited) FavoriteStatus.FAVORITED.apiString else FavoriteStatus.NOT_FAVORITED.apiString
    }

    val title: String
        get() {
            return content.contentName
        }

    val source: ContentSource
        get() {
            // Parses content.contentSource through ContentSource.fromString on every access.
            return ContentSource.fromString(content.contentSource)
        }

    /**
     * Branches are tried top to bottom and the first match wins. An IFA item gets the IFA subtitle
     * even if it is also standard, and manual console types stop at the manual branch although
     * isStandard also lists them. The IFA minute count is 15 for VI_SCRIPT_TREAD and 14 otherwise.
     * For example, a canned bike item of 1800 seconds with hasAutoAdjustOption true yields the
     * auto-adjust text, its spacer, then durationString uppercased, built from 30 minutes.
     */
    fun subtitle(context: Context, activeModality: MipModality?): String {
        return when {
            isIfa() -> context.getString(R.string.program_subtitle_ifa, "${if(contentType != ContentType.VI_SCRIPT_TREAD) IFA_DURATION_MIN.toString() else IFA_TREAD_DURATION_MIN.toString()}")
            isManual() -> context.getString(R.string.program_subtitle_manual)
           // This is checked before hasVirtualCoach, so this lean type always gets the lean coach
           // label even when coaching is flagged.
           contentType == ContentType.VIDEO_TRAINER_BIKE_LEAN -> {
               listOf(durationString(context), context.getString(R.string.preview_lean_coach))
                   .joinToString(separator = context.getString(R.string.preview_subtitle_spacer))
                   .uppercase(Locale.getDefault())

           }
           // hasVirtualCoach reads content.hasCoaching. Only VI_SCRIPT_BIKE_LEAN switches to the
           // lean variant of the virtual coach label.
           hasVirtualCoach -> {
               val virtualString = if (contentType == ContentType.VI_SCRIPT_BIKE_LEAN) {
                   context.getString(R.string.preview_virtual_lean_coach)
               } else {
                   context.getString(R.string.preview_virtual_coach)
               }
                listOf(durationString(context),
                    virtualString
                ).joinToString(separator = context.getString(R.string.preview_subtitle_spacer))
                 .uppercase(Locale.getDefault())
           }
            // Here the stored field alone decides the auto-adjust prefix, without the active
            // modality check that the ETW branch applies.
            isStandard() -> durationString(context).uppercase(Locale.getDefault()).run {
                if (hasAutoAdjustOption) {
                    context.getString(R.string.program_subtitle_auto_adjust) + context.getString(R.string.preview_subtitle_auto_adjust_spacer) + this
                } else {
                    this
                }
            }
            // ETW items show their sub-region instead of a duration. Bundled ETW content never
            // gets the prefix, and the prefix is joined with a single space rather than the spacer
            // resource.
            isEtw() -> subRegion.uppercase(Locale.getDefault()).run {
                if (hasAutoAdjustOption(activeModality) && !isBundledContent()) {
                    "${context.getString(R.string.program_subtitle_auto_adjust)} $this"
                } else {
                    this
                }
            }
            else -> durationString(context).uppercase(Locale.getDefault())
        }
    }

    /**
     * With no active modality, the stored flag decides alone. With a modality, the modality must
     * also pass supportAutoAdjust, so a modality that fails it gives false even when the flag is
     * true.
     */
    fun hasAutoAdjustOption(activeModality: MipModality?): Boolean =
        activeModality?.let {
            it.supportAutoAdjust() && hasAutoAdjustOption
        } ?: hasAutoAdjustOption

    val subRegion: String
        get() {
            return content.subRegion.orEmpty()
        }

    val contentDescription: String
        get() {
            return content.getDescription()
        }

    fun isNew(): Boolean = content.contentStatusEnum == ContentStatus.NEW

    /**
     * This is an exact, case-sensitive comparison; any other subscription value means no
     * membership is required.
     */
    val requiresMembership: Boolean
        get() = content.subscriptionType == "PREMIUM"

    val jrnyId: String
        get() {
            return content.id
        }

    val sourceId: String
        get() {
            return content.sourceId
        }

    /**
     * Falls back to UNKNOWN when the type did not map to an enum, so subtitle and durationString
     * compare against a non-null value. The is* helpers below instead read content.contentTypeEnum
     * and return false on null.
     */
    val contentType: ContentType
        get() = content.contentTypeEnum ?: ContentType.UNKNOWN

    val contentCategory: ContentCategory
        get() {
            return content.contentCategoryEnum ?: ContentCategory.UNKNOWN
        }

    val workoutStyle: WorkoutStyle?
        get() {
            return content.workoutStyleEnum
        }

    fun isVideoWorkout(): Boolean = content.contentTypeEnum?.isVideoWorkout() ?: false

    /**
     * Both this helper and the next split video workouts on content.adaptive; non-video content
     * gives false from each.
     */
    fun isVideoAdaptive(): Boolean = isVideoWorkout() && isAdaptive()

    fun isVideoNotAdaptive(): Boolean = isVideoWorkout() && !isAdaptive()

    fun isOffProductWorkout(): Boolean = content.contentTypeEnum?.isOffProductWorkout() ?: false

    fun isEducational(): Boolean = content.contentTypeEnum?.isEducationalContent() ?: false

    fun isPromoContent(): Boolean = content.contentTypeEnum?.isPromoContent() ?: false

    fun isMembershipFreeTrialPromo(): Boolean =
        content.contentTypeEnum?.isMembershipFreeTrialPromoContent() ?: false

    fun isEtw(): Boolean = content.contentTypeEnum?.isEtwWorkout() ?: false

    fun isBundledContent(): Boolean = content.contentTypeEnum?.isBundledContent() ?: false

    fun isEntertainmentEtw(): Boolean = content.contentTypeEnum?.isEntertainmentEtw() ?: false

    /**
     * Matches only an exact WEIGHTS entry in content.modality; isWholeBody and isTreadmill follow
     * the same rule with their own literals.
     */
    fun isWeightsWorkout(): Boolean {
        return content.modality.contains("WEIGHTS")
    }

    /**
     * Requires the strength off-product type plus either dumbbell equipment id. Each
     * getRequiredEquipment call rebuilds the list from content.
     */
    fun isDumbBellsOffProduct(): Boolean {
        return contentType == ContentType.VIDEO_STRENGTH_OFF_PRODUCT &&
                (getRequiredEquipment().contains(EquipmentId.DUMBBELL) || getRequiredEquipment().contains(
                    EquipmentId.DUMBBELLS
                ))
    }

    fun isWholeBody(): Boolean {
        return content.modality.contains("WHOLE_BODY")
    }

    fun isTreadmill(): Boolean {
        return content.modality.contains("TREADMILL")
    }

    /**
     * Entries that MipModality.safeValueOf maps to null are dropped, so the list can be shorter
     * than content.modality.
     */
    val supportedModalities: List<MipModality>
        get() {
            return content.modality.mapNotNull {
                MipModality.safeValueOf(it)
            }
        }

    /**
     * Each product string yields one entry, since map keeps every result. A null product list
     * gives an empty list.
     */
    val supportedProducts: List<ProductId>
        get() =
        content.products?.map { ProductId.productIdStringToType(it) } ?: emptyList()

    /**
     * mapNotNull drops equipment strings that do not convert, and a missing list becomes empty.
     */
    private fun getRequiredEquipment(): List<EquipmentId> =
        content.requiredEquipment?.mapNotNull { EquipmentId.equipmentIdStringToType(it) }
            ?: emptyList()

    val contentUrl: String
        get() {
            return content.contentUrl ?: ""
        }

    val workoutPrograms: List<String>
        get() {
            return content.workoutPrograms ?: emptyList()
        }

    val durationInSeconds: Int
        get() = content.durationInSeconds

    /**
     * For video workouts this returns the value from setVideoWorkoutDuration, which is 0 until
     * set, not content.durationInSeconds. All other content uses the content duration.
     */
    val realDurationInSeconds: Int
        get() {
            return if(isVideoWorkout()){
                videoWorkoutDurationInSec
            } else{
                durationInSeconds
            }
        }

    fun setVideoWorkoutDuration(durationInSec: Int){
        videoWorkoutDurationInSec = durationInSec
    }

    /**
     * Uses the same thresholds as getDurationData. At 55 seconds or more, whole minutes are shown,
     * truncated but never below 1, so 55 gives 1 and 125 gives 2. From 1 to 54 seconds the value
     * is rounded up to a multiple of five, so 37 gives 40. Zero or negative shows the own-pace
     * text. IFA content ignores its duration and shows 14 or 15 minutes.
     */
    fun durationString(context: Context): String = when {
        isIfa() ->
            context.getString(
                R.string.program_subtitle_canned,
                "${if(contentType != ContentType.VI_SCRIPT_TREAD) IFA_DURATION_MIN.toString() else IFA_TREAD_DURATION_MIN.toString()}"
            )
        durationInSeconds >= SECOND_TO_MINUTES_BORDER ->
            context.getString(
                R.string.program_subtitle_canned,
                (durationInSeconds / 60).coerceAtLeast(1).toString()
        )
        durationInSeconds > 0 ->
            context.getString(
                R.string.program_subtitle_canned_sec,
                roundedUpToNearestIncrementOfFive(durationInSeconds)
                    .toString()
        )
        else -> context.getString(R.string.preview_go_at_your_own_pace)
    }

    /**
     * Branch order matters here. Non-bundled ETW content reports distance instead of time even if
     * it is also IFA, while bundled ETW content falls through to the time branches.
     */
    fun getDurationData(isMetric: Boolean): DurationData = when {
        isEtw() && !isBundledContent() -> {
            if (isMetric) {
                // Distance is converted before rounding, so the kilometre count comes from the
                // unrounded mile value. roundToInt rounds halves up, so 2.5 miles gives 3 in the
                // imperial branch.
                val kilometers = ConversionUtil.milesToKilometers(content.distanceInMiles.toDouble()).roundToInt()
                LoopDurationData(kilometers, R.string.workout_card_duration_loop_K)
            } else {
                LoopDurationData(content.distanceInMiles.roundToInt(), R.string.workout_card_duration_loop_m)
            }
        }
        isIfa() -> {
            TimeDurationData(
                if(contentType != ContentType.VI_SCRIPT_TREAD) {
                    IFA_DURATION_MIN
                } else {
                    IFA_TREAD_DURATION_MIN
                },
                R.string.workout_card_duration_min
            )
        }
        durationInSeconds >= SECOND_TO_MINUTES_BORDER -> {
            // toMinutes truncates, so 119 seconds gives 1 minute and 120 gives 2. coerceAtLeast
            // keeps 55 to 59 seconds at 1 rather than 0.
            val durationMinutes = TimeUnit.SECONDS.toMinutes(durationInSeconds.toLong()).coerceAtLeast(1)
            TimeDurationData(durationMinutes.toInt(), R.string.workout_card_duration_min)
        }
        durationInSeconds > 0 -> {
            TimeDurationData(roundedUpToNearestIncrementOfFive(durationInSeconds), R.string.workout_card_duration_sec)
        }
        else -> {
            // Free-trial promos get NoDurationData with no label; every other zero-duration item
            // gets the own-pace string.
            if (isMembershipFreeTrialPromo()) {
                NoDurationData()
            } else {
                NoDurationData(R.string.preview_go_at_your_own_pace)
            }
        }
    }

    // Smallest multiple of five not below the given value
    private fun roundedUpToNearestIncrementOfFive(duration: Int): Int {
        // Exact multiples stay as they are. For example, 50 gives 50, 53 gives 55 and 4 gives 5.
        // Callers only pass values from 1 to 54, so the result is at most 55.
        return (duration + 4) / 5 * 5
    }

    val thumbnailUrlImage: String
        get() {
            return content.previewThumbnailUrl ?: ""
        }

    val bannerUrlImage: String
        get() {
            return content.bannerThumbnailUrl
        }

    /**
     * Compares the raw type string against four literals rather than using contentTypeEnum.
     */
    fun isThirdParty(): Boolean {
        return content.contentType == "THIRD_PARTY_APP_TREAD" || content.contentType == "THIRD_PARTY_APP_MAX" || content.contentType == "THIRD_PARTY_APP_BIKE" || content.contentType == "THIRD_PARTY_APP_ELLIPTICAL"
    }

    /**
     * Works on raw strings and includes the manual and fitness assessment types, which is why
     * subtitle tests isIfa and isManual first.
     */
    fun isStandard(): Boolean =
        content.contentType == "CONSOLE_CANNED_MAX" || content.contentType == "CONSOLE_MANUAL_MAX" || content.contentType == "FITNESS_ASSESSMENT_MAX"
                || content.contentType == "CONSOLE_CANNED_TREAD" || content.contentType == "CONSOLE_MANUAL_TREAD"
                || content.contentType == "CONSOLE_CANNED_TREAD" || content.contentType == "CONSOLE_MANUAL_BIKE" || content.contentType == "CONSOLE_CANNED_BIKE"
                || content.contentType == "CONSOLE_CANNED_ELLIPTICAL" || content.contentType == "CONSOLE_CANNED_BIKE_NON_FLYWHEEL"
                || content.contentType == "FITNESS_ASSESSMENT_BIKE" || content.contentType == "FITNESS_ASSESSMENT_ELLIPTICAL" || content.contentType == "CONSOLE_MANUAL_ELLIPTICAL"

    fun isStandardTread(): Boolean =
        content.contentType == "CONSOLE_CANNED_TREAD" || content.contentType == "CONSOLE_MANUAL_TREAD"

    fun isAdaptive(): Boolean {
        return content.adaptive
    }

    fun isAdaptiveMax(): Boolean {
        return content.contentType == "ADAPTIVE_MAX"
    }

    fun isAdaptiveWeights(): Boolean {
        return content.contentType == "VIDEO_TRAINER_WEIGHTS"
    }

    /**
     * Every type listed here is also accepted by isStandard.
     */
    fun isManual(): Boolean {
        return (content.contentType == "CONSOLE_MANUAL_TREAD" || content.contentType == "CONSOLE_MANUAL_MAX" || content.contentType == "CONSOLE_MANUAL_BIKE"
                || content.contentType == "CONSOLE_MANUAL_ELLIPTICAL")
    }

    /**
     * Reads the flag on content rather than the type, so content of any type can be IFA. subtitle
     * and durationString check it first, getDurationData checks it after non-bundled ETW, and
     * entertainmentOptions removes all options for it.
     */
    fun isIfa(): Boolean {
        return content.initialFitnessAssessment
    }

    val hasAutoTerrain: Boolean
        get() = content.hasAutoTerrain

    val hasAutoResistance: Boolean
        get() = content.hasAutoResistance

    /**
     * Needs both the getting-started flag and the INSTRUCTION type.
     */
    fun isGettingStartedInstructionContent(): Boolean {
        return (isGettingStarted() && content.contentType == "INSTRUCTION")
    }

    fun isGettingStarted(): Boolean {
        return content.isGettingStarted
    }

    val hasMusic: Boolean
        get() = content.hasMusic

    val hasWeights: Boolean
        get() = content.hasWeights

    val hasLeaning: Boolean
        get() = content.hasLeaning

    val hasCoaching: Boolean
        get() = content.hasCoaching

    val hasFormCoaching: Boolean
        get() = content.hasFormCoaching

    val hasVirtualCoach: Boolean
        get() = content.hasCoaching

    fun isGuestDemoContent(): Boolean = content.contentType == "DEMO_CONTENT"

    /**
     * @return true if the JRNY content can be previewed by the user, false otherwise
     */
    fun canPreviewContent(): Boolean {
        // Only these video and trainer types qualify, and only with a non-empty sourceId. A null
        // enum and every other type give false.
        return when (content.contentTypeEnum) {
            ContentType.VIDEO_STRENGTH_OFF_PRODUCT,
            ContentType.VIDEO_YOGA_OFF_PRODUCT,
            ContentType.VIDEO_PILATES_OFF_PRODUCT,
            ContentType.VIDEO_CORE_OFF_PRODUCT,
            ContentType.VIDEO,
            ContentType.VIDEO_TRAINER_TREAD,
            ContentType.VIDEO_TRAINER_BIKE,
            ContentType.VIDEO_TRAINER_UPRIGHT_BIKE,
            ContentType.VIDEO_TRAINER_RECUMBENT_BIKE,
            ContentType.VIDEO_TRAINER_BIKE_LEAN,
            ContentType.VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
            ContentType.VIDEO_TRAINER_WEIGHTS,
            ContentType.VIDEO_TRAINER_ELLIPTICAL,
            ContentType.TRAINER,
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
                content.sourceId.isNotEmpty()
            }
            else -> false
        }
    }

    val effortZones
        get() = content.effortZoneIntervals ?: emptyList()

    val workoutPartnerName: String
        get() {
            // Only these four sources report their enum name; every other source reports the
            // literal None.
            return when (source) {
                ContentSource.BYNDER,
                ContentSource.JRNY,
                ContentSource.VI,
                ContentSource.RUN_SOCIAL -> {
                    source.name
                }
                else -> "None"
            }
        }

    data class EntertainmentOptions(
        val showExternalVideo: Boolean,
        val showMusic: Boolean,
        val showEtw: Boolean
    ) {
        /**
         * True when at least one option is on; the all-off preset gives false.
         */
        fun getAnyValidOptions(): Boolean = showEtw || showExternalVideo || showMusic
    }

    /**
     * Builds three presets and picks one by content type, then blanks the result for IFA or
     * educational content whatever the type. In allOptions, music follows hasFullAccess, external
     * video needs both flags, and ETW is always on. For example, VIDEO content without its own
     * music and with full access gets music only, while the same content with its own music gets
     * nothing.
     */
    fun entertainmentOptions(
        hasFullAccess: Boolean,
        supportsExternalVideo: Boolean
    ): EntertainmentOptions {
        val noEntertainmentOptions = EntertainmentOptions(false, false, false)
        val musicOnlyOptions = EntertainmentOptions(false, true, false)
        val videoAvailabilityPredicate = hasFullAccess && supportsExternalVideo
        val allOptions = EntertainmentOptions(videoAvailabilityPredicate, hasFullAccess, true)

        // A null enum is listed explicitly, so an unparsed type gets no options instead of falling
        // through to allOptions.
        return (when (content.contentTypeEnum) {
            null,
            ContentType.FITNESS_ASSESSMENT_MAX,
            ContentType.FITNESS_ASSESSMENT_BIKE,
            ContentType.FITNESS_ASSESSMENT_ELLIPTICAL,
            ContentType.RADIO_CHANNEL,
            ContentType.RADIO_PROMO,
            ContentType.ENTERTAINMENT_PROMO,
            ContentType.UNKNOWN -> noEntertainmentOptions
            // Music only, when the content has no music of its own:
            ContentType.VIDEO_STRENGTH_OFF_PRODUCT,
            ContentType.VIDEO_YOGA_OFF_PRODUCT,
            ContentType.VIDEO_PILATES_OFF_PRODUCT,
            ContentType.VIDEO_CORE_OFF_PRODUCT,
            ContentType.VIDEO,
            ContentType.VIDEO_TRAINER_TREAD,
            ContentType.VIDEO_TRAINER_BIKE,
            ContentType.VIDEO_TRAINER_UPRIGHT_BIKE,
            ContentType.VIDEO_TRAINER_RECUMBENT_BIKE,
            ContentType.VIDEO_TRAINER_BIKE_LEAN,
            ContentType.VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
            ContentType.VIDEO_TRAINER_WEIGHTS,
            ContentType.VIDEO_TRAINER_ELLIPTICAL,
            ContentType.VIDEO_MEDITATION_WHOLE_BODY,
            ContentType.VIDEO_STRETCH_WHOLE_BODY,
            ContentType.VIDEO_HIIT_WHOLE_BODY,
            ContentType.VIDEO_CARDIO_WHOLE_BODY,
            ContentType.VIDEO_TONING_WHOLE_BODY,
            ContentType.VIDEO_KICKBOXING_WHOLE_BODY,
            ContentType.VIDEO_DANCE_WHOLE_BODY,
            ContentType.VIDEO_BARRE_WHOLE_BODY,
            ContentType.VIDEO_CIRCUITS_WHOLE_BODY,
            ContentType.VIDEO_MOBILITY_WHOLE_BODY,
            ContentType.ETW_ROUTE_TREAD_OR_MAX,
            ContentType.ETW_ROUTE_BIKE,
            ContentType.ADAPTIVE_ETW_BUNDLE_BIKE,
            ContentType.ADAPTIVE_ETW_BUNDLE_TREAD,
            ContentType.ADAPTIVE_ETW_BUNDLE_MAX,
            ContentType.ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
            ContentType.ADAPTIVE_ETW_BUNDLE_ELLIPTICAL
            -> if (!hasMusic && hasFullAccess) musicOnlyOptions else noEntertainmentOptions
            // Demo content in the video or ETW category gets music only:
            ContentType.DEMO_CONTENT -> when (content.contentCategory) {
                "VIDEOS", "ETW" -> musicOnlyOptions
                else -> allOptions
            }
            else -> allOptions
        }).run {
            // Programs in which everything is suppressed:
            if (isIfa() || isEducational()) noEntertainmentOptions else this
        }
    }

    /**
     * Both the product membership and the product's own modality must match, so a supported
     * product on a different modality is rejected.
     */
    fun isCompatibleWithProduct(productId: ProductId, activeModality: MipModality): Boolean =
        supportedProducts.contains(productId) && productId.modality == activeModality

    fun isCompatibleWithProduct(productId: ProductId): Boolean =
        supportedProducts.contains(productId)

    /**
     * Returns true if the only compatible products are SBC products, false otherwise.
     */
    fun isSbcOnly(): Boolean =
        supportedProducts.filterNot { it == ProductId.UNKNOWN }.all { it.isSbc }

    /**
     * Parses the raw category string on each call, whereas contentCategory above uses the enum
     * held on content.
     */
    fun contentCategoryAsJrnyContentCategory(): JrnyContentCategory =
        JrnyContentCategory.fromString(this.content.contentCategory)

    /**
     * Only the first program counts; with no programs, an empty string is passed to safeValueOf.
     */
    val cannedWorkoutProgramId: WorkoutProgramId
        get() =
        WorkoutProgramId.safeValueOf(workoutPrograms.firstOrNull() ?: "")

    /**
     * Flattens body engagements across all exercise intervals, keeps the PRIMARY ones and drops
     * null muscle groups. Duplicates are kept, so a muscle that is primary in two intervals
     * appears twice. No intervals gives an empty list.
     */
    val primaryMuscleGroupList: List<MuscleGroup>
        get() {
            return content.exerciseIntervals
                ?.flatMap { it.exerciseDefinition?.bodyEngagements.orEmpty() }
                ?.filter { it.muscleGroupEngagementType == MuscleGroupEngagementType.PRIMARY }
                ?.mapNotNull { it.muscleGroup }
                ?: emptyList()
        }

    /**
     * Applies the same filter as primaryMuscleGroupList but keeps whole engagements, including
     * those without a muscle group.
     */
    val primaryBodyEngagements: List<BodyEngagement>
        get() {
            return content.exerciseIntervals
                ?.flatMap { it.exerciseDefinition?.bodyEngagements.orEmpty() }
                ?.filter { it.muscleGroupEngagementType == MuscleGroupEngagementType.PRIMARY }
                ?: emptyList()
            }

    /**
     * orDefault receives createDateTime as the fallback for updateDateTime.
     */
    val updatedAt: Date
        get() = content.updateDateTime.orDefault(content.createDateTime)

    /**
     * The key is the content URL, a dash and activeVersion, so URL u gives "u-1". Raising
     * activeVersion changes every key at once.
     */
    val imageCache: String
        get() {
            return "${contentUrl}-${activeVersion}"
        }

    val thumbnailImageCache: String
        get() {
            return "${thumbnailUrlImage}-${activeVersion}"
        }

    /**
     * Updates this object in place. content is a val, so its own deepCopy copies into the existing
     * instance, and the five mutable fields are then overwritten. videoWorkoutDurationInSec is not
     * copied.
     */
    fun deepCopy(fromJrnyContentData: JrnyContentData) {
        content.deepCopy(fromJrnyContentData.content)
        favoriteStatus = fromJrnyContentData.favoriteStatus
        completionStatus = fromJrnyContentData.completionStatus
        hasAutoAdjustOption = fromJrnyContentData.hasAutoAdjustOption
        recommendationCategoryId = fromJrnyContentData.recommendationCategoryId
        selectedDifficulty = fromJrnyContentData.selectedDifficulty
    }

    /**
     * Compares only the two status strings and content. The auto-adjust flag, recommendation
     * category, difficulty and video duration do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is JrnyContentData -> {
                this.favoriteStatus == other.favoriteStatus &&
                        this.completionStatus == other.completionStatus &&
                        this.content == other.content
            }
            else -> false
        }
    }

    /**
     * Uses content alone, which keeps the contract: objects that are equal under equals have equal
     * content and therefore equal hashes.
     */
    override fun hashCode(): Int {
        return content.hashCode()
    }

    /**
     * The order here must match createFromParcel exactly: two status strings, the content's own
     * fields, the auto-adjust flag as 1 or 0, the nullable category id, then a presence int
     * followed by the difficulty name only when one is set.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(favoriteStatus)
            writeString(completionStatus)
            content.writeToParcel(parcel, flags)
            writeInt(if (hasAutoAdjustOption) 1 else 0)
            writeString(recommendationCategoryId)
            // Writing to the Nullable Field
            if (selectedDifficulty != null) {
                writeInt(1)
                writeString(selectedDifficulty?.name)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The status fields hold these strings, not the enum constants, and isComplete and
     * setCompleted use only apiString.
     */
    enum class CompleteStatus(val apiString: String) {
        COMPLETED("COMPLETED"),
        NOT_COMPLETED("NOT_COMPLETED")
    }

    enum class FavoriteStatus(val apiString: String) {
        FAVORITED("FAVORITED"),
        NOT_FAVORITED("NOT_FAVORITED")
    }

    /**
     * Version appended to the image cache keys.
     */
    val activeVersion
        get() = 1

    companion object {
        /**
         * The number of seconds at which durations switch from a seconds label rounded to five to
         * whole minutes; values from 1 to 54 take the seconds path.
         */
        const val SECOND_TO_MINUTES_BORDER = 55
        /**
         * Fixed minute counts shown for IFA content in place of its duration; the tread value
         * applies only to VI_SCRIPT_TREAD.
         */
        const val IFA_DURATION_MIN = 14
        const val IFA_TREAD_DURATION_MIN = 15

        @JvmField
        val CREATOR = object : Parcelable.Creator<JrnyContentData> {
            // Reads fields in writeToParcel order. The !! on the status strings and on the
            // difficulty name throws if the parcel holds null there, and Difficulty.valueOf throws
            // for a name that is not one of its constants. The 0 or 1 flag decides whether a
            // difficulty name is read at all.
            override fun createFromParcel(parcel: Parcel): JrnyContentData {
                return JrnyContentData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    JrnyContent.CREATOR.createFromParcel(parcel),
                    hasAutoAdjustOption = parcel.readInt() != 0,
                    parcel.readString(),
                    //Reading in nullable field
                    if (parcel.readInt() != 0) Difficulty.valueOf(parcel.readString()!!) else null
                )
            }

            override fun newArray(size: Int): Array<JrnyContentData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Keeps list order and duplicates; an empty list gives an empty list.
         */
        fun convertToIdList(jrnyContentDataList: List<JrnyContentData>): List<String> {
            return jrnyContentDataList.map { it.jrnyId }
        }
    }
}
