/*
 * Names each kind of playable content and classifies it through overlapping predicate groups, each
 * written as a when expression over the constants. The companion turns a stored name back into a
 * constant and collects every constant that belongs to one machine modality. That collection calls
 * contentTypeModality on each constant, so a new constant left out of that when gets no modality
 * and appears in no modality list. isWorkoutContentType and requiresMachineConnection end in else
 * -> true, so a new constant counts as included there unless listed. Every other predicate ends in
 * else -> false and excludes it until it is listed.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.data.MipModality

/**
 * safeValueOf matches constants by their exact name, so renaming a constant changes which stored
 * strings map to it, and declaration order sets the order of typesForModality results.
 */
@Suppress("unused")
enum class ContentType {
    ADAPTIVE_MAX,
    CONSOLE_CANNED_MAX,
    FITNESS_ASSESSMENT_MAX,
    CONSOLE_MANUAL_MAX,
    VIDEO,
    VI_SCRIPT_TREAD,
    RADIO_CHANNEL,
    ETW_ROUTE_TREAD_OR_MAX,
    VI_SCRIPT_BIKE,
    VI_SCRIPT_BIKE_LEAN,
    VI_SCRIPT_BIKE_NON_FLYWHEEL,
    VI_SCRIPT_MAX,
    ADAPTIVE_ETW_BUNDLE_BIKE,
    ADAPTIVE_ETW_BUNDLE_MAX,
    ADAPTIVE_ETW_BUNDLE_TREAD,
    CONSOLE_CANNED_TREAD,
    CONSOLE_MANUAL_TREAD,
    CONSOLE_MANUAL_BIKE,
    CONSOLE_CANNED_BIKE,
    CONSOLE_CANNED_BIKE_NON_FLYWHEEL,
    ADAPTIVE_BIKE,
    FITNESS_ASSESSMENT_BIKE,
    VIDEO_TRAINER_TREAD,
    VIDEO_TRAINER_BIKE,
    VIDEO_TRAINER_UPRIGHT_BIKE,
    VIDEO_TRAINER_RECUMBENT_BIKE,
    VIDEO_TRAINER_BIKE_LEAN,
    VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
    VIDEO_TRAINER_WEIGHTS,
    ETW_ROUTE_BIKE,
    TRAINER,
    VIDEO_EDU_MAX,
    VIDEO_EDU_TREAD,
    VIDEO_EDU_BIKE,
    VIDEO_EDU_UPRIGHT_BIKE,
    VIDEO_EDU_RECUMBENT_BIKE,
    VIDEO_EDU_BIKE_LEAN,
    VIDEO_EDU_WEIGHTS,
    RADIO_PROMO,
    ENTERTAINMENT_PROMO, // ETW entertainment content promo
    FREE_TRIAL_PROMO_BIKE,
    FREE_TRIAL_PROMO_TREAD,
    FREE_TRIAL_PROMO_MAX,
    FREE_TRIAL_PROMO_WHOLE_BODY,
    FREE_TRIAL_PROMO_WEIGHTS,
    DEMO_CONTENT,
    THIRD_PARTY_APP_TREAD,
    THIRD_PARTY_APP_MAX,
    THIRD_PARTY_APP_BIKE,
    VIDEO_STRENGTH_OFF_PRODUCT,
    VIDEO_YOGA_OFF_PRODUCT,
    VIDEO_PILATES_OFF_PRODUCT,
    VIDEO_CORE_OFF_PRODUCT,
    INSTRUCTION,
    ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
    VIDEO_MEDITATION_WHOLE_BODY,
    VIDEO_STRETCH_WHOLE_BODY,
    VIDEO_HIIT_WHOLE_BODY,
    VIDEO_CARDIO_WHOLE_BODY,
    VIDEO_TONING_WHOLE_BODY,
    VIDEO_KICKBOXING_WHOLE_BODY,
    VIDEO_DANCE_WHOLE_BODY,
    VIDEO_BARRE_WHOLE_BODY,
    VIDEO_CIRCUITS_WHOLE_BODY,
    VIDEO_MOBILITY_WHOLE_BODY,
    VI_SCRIPT_ELLIPTICAL,
    CONSOLE_CANNED_ELLIPTICAL,
    CONSOLE_MANUAL_ELLIPTICAL,
    FITNESS_ASSESSMENT_ELLIPTICAL,
    ADAPTIVE_ELLIPTICAL,
    ADAPTIVE_ETW_BUNDLE_ELLIPTICAL, // ETW + Adaptive bundle content
    VIDEO_TRAINER_ELLIPTICAL,
    THIRD_PARTY_APP_ELLIPTICAL,
    VIDEO_EDU_ELLIPTICAL,
    FREE_TRIAL_PROMO_ELLIPTICAL,
    ADAPTIVE_TREAD,
    /**
     * safeValueOf returns UNKNOWN only for the string "UNKNOWN". It has no modality and counts as
     * no workout, yet requiresMachineConnection returns true for it because it falls to the else
     * branch.
     */
    UNKNOWN;

    companion object {
        /**
         * Linear scan comparing names with case-sensitive equality, so "VIDEO" gives VIDEO but
         * "video", any unmatched text and null all give null rather than the exception valueOf
         * would throw.
         */
        fun safeValueOf(stringToMap: String?): ContentType? =
            values().firstOrNull { it.name == stringToMap }

        /**
         * Filters every constant in declaration order on each call, so no list is cached. Passing
         * ELLIPTICAL yields the ten elliptical entries that contentTypeModality maps, and
         * constants whose modality is null are never returned for any argument.
         */
        fun typesForModality(modality: MipModality): List<ContentType> =
            values().filter { type -> type.contentTypeModality() == modality }
    }

    @Suppress("CyclomaticComplexMethod")
    fun isWorkoutContentType() = when (this) {
        VIDEO_EDU_MAX,
        VIDEO_EDU_TREAD,
        VIDEO_EDU_BIKE,
        VIDEO_EDU_UPRIGHT_BIKE,
        VIDEO_EDU_RECUMBENT_BIKE,
        VIDEO_EDU_BIKE_LEAN,
        VIDEO_EDU_ELLIPTICAL,
        INSTRUCTION,
        RADIO_CHANNEL,
        ENTERTAINMENT_PROMO,
        RADIO_PROMO,
        FREE_TRIAL_PROMO_BIKE,
        FREE_TRIAL_PROMO_TREAD,
        FREE_TRIAL_PROMO_MAX,
        FREE_TRIAL_PROMO_WHOLE_BODY,
        FREE_TRIAL_PROMO_WEIGHTS,
        FREE_TRIAL_PROMO_ELLIPTICAL,
        UNKNOWN,
        -> false
        else -> true
    }

    /**
     * True for the VI_SCRIPT entries and the ADAPTIVE_ETW_BUNDLE entries. Plain ADAPTIVE_* entries
     * return false here.
     */
    fun hasVirtualCoach() = when (this) {
        VI_SCRIPT_TREAD,
        VI_SCRIPT_BIKE,
        VI_SCRIPT_BIKE_LEAN,
        VI_SCRIPT_MAX,
        VI_SCRIPT_BIKE_NON_FLYWHEEL,
        ADAPTIVE_ETW_BUNDLE_MAX,
        ADAPTIVE_ETW_BUNDLE_BIKE,
        ADAPTIVE_ETW_BUNDLE_TREAD,
        ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
        ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
        VI_SCRIPT_ELLIPTICAL,
        -> true
        else -> false
    }

    /**
     * True for every VIDEO_EDU_* entry plus INSTRUCTION.
     */
    fun isEducationalContent() = when (this) {
        VIDEO_EDU_MAX,
        VIDEO_EDU_TREAD,
        VIDEO_EDU_BIKE,
        VIDEO_EDU_UPRIGHT_BIKE,
        VIDEO_EDU_RECUMBENT_BIKE,
        VIDEO_EDU_BIKE_LEAN,
        VIDEO_EDU_WEIGHTS,
        VIDEO_EDU_ELLIPTICAL,
        INSTRUCTION,
        -> true
        else -> false
    }

    /**
     * Only these two entries return true. The FREE_TRIAL_PROMO entries are classified by
     * isMembershipFreeTrialPromoContent instead.
     */
    fun isPromoContent() = when (this) {
        RADIO_PROMO,
        ENTERTAINMENT_PROMO,
        -> true
        else -> false
    }

    fun isMembershipFreeTrialPromoContent() = when (this) {
        FREE_TRIAL_PROMO_BIKE,
        FREE_TRIAL_PROMO_TREAD,
        FREE_TRIAL_PROMO_MAX,
        FREE_TRIAL_PROMO_WHOLE_BODY,
        FREE_TRIAL_PROMO_WEIGHTS,
        FREE_TRIAL_PROMO_ELLIPTICAL,
        -> true
        else -> false
    }

    /**
     * Covers VIDEO, the VIDEO_TRAINER_* entries and every off-product and whole-body video. The
     * VIDEO_EDU_* entries are not included.
     */
    fun isVideoWorkout() = when (this) {
        VIDEO_TRAINER_TREAD,
        VIDEO_TRAINER_BIKE,
        VIDEO_TRAINER_UPRIGHT_BIKE,
        VIDEO_TRAINER_RECUMBENT_BIKE,
        VIDEO_TRAINER_BIKE_LEAN,
        VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
        VIDEO_TRAINER_WEIGHTS,
        VIDEO_TRAINER_ELLIPTICAL,
        VIDEO,
        VIDEO_STRENGTH_OFF_PRODUCT,
        VIDEO_YOGA_OFF_PRODUCT,
        VIDEO_PILATES_OFF_PRODUCT,
        VIDEO_CORE_OFF_PRODUCT,
        VIDEO_MEDITATION_WHOLE_BODY,
        VIDEO_STRETCH_WHOLE_BODY,
        VIDEO_HIIT_WHOLE_BODY,
        VIDEO_CARDIO_WHOLE_BODY,
        VIDEO_TONING_WHOLE_BODY,
        VIDEO_KICKBOXING_WHOLE_BODY,
        VIDEO_DANCE_WHOLE_BODY,
        VIDEO_BARRE_WHOLE_BODY,
        VIDEO_CIRCUITS_WHOLE_BODY,
        VIDEO_MOBILITY_WHOLE_BODY,
        -> true
        else -> false
    }

    /**
     * Each entry listed here also returns true from isVideoWorkout, so this is a narrower subset
     * of that group.
     */
    fun isOffProductWorkout() = when (this) {
        VIDEO_STRENGTH_OFF_PRODUCT,
        VIDEO_YOGA_OFF_PRODUCT,
        VIDEO_PILATES_OFF_PRODUCT,
        VIDEO_CORE_OFF_PRODUCT,
        VIDEO_MEDITATION_WHOLE_BODY,
        VIDEO_STRETCH_WHOLE_BODY,
        VIDEO_HIIT_WHOLE_BODY,
        VIDEO_CARDIO_WHOLE_BODY,
        VIDEO_TONING_WHOLE_BODY,
        VIDEO_KICKBOXING_WHOLE_BODY,
        VIDEO_DANCE_WHOLE_BODY,
        VIDEO_BARRE_WHOLE_BODY,
        VIDEO_CIRCUITS_WHOLE_BODY,
        VIDEO_MOBILITY_WHOLE_BODY,
        -> true
        else -> false
    }

    /**
     * Returns true for the same five bundle entries that hasVirtualCoach and isEtwWorkout also
     * include.
     */
    fun isBundledContent() = when (this) {
        ADAPTIVE_ETW_BUNDLE_MAX,
        ADAPTIVE_ETW_BUNDLE_BIKE,
        ADAPTIVE_ETW_BUNDLE_TREAD,
        ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
        ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
        -> true
        else -> false
    }

    /**
     * The five bundle entries plus the two ETW_ROUTE entries return true.
     */
    @Suppress("CyclomaticComplexMethod")
    fun isEtwWorkout(): Boolean = when (this) {
        ETW_ROUTE_BIKE,
        ETW_ROUTE_TREAD_OR_MAX,
        ADAPTIVE_ETW_BUNDLE_MAX,
        ADAPTIVE_ETW_BUNDLE_BIKE,
        ADAPTIVE_ETW_BUNDLE_TREAD,
        ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
        ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
        -> true
        else -> false
    }

    /**
     * Includes ETW_ROUTE_TREAD_OR_MAX, which contentTypeModality maps to null. For that constant
     * this result differs from checking contentTypeModality() == ELLIPTICAL.
     */
    fun isEllipticalContent(): Boolean = when (this) {
        VI_SCRIPT_ELLIPTICAL,
        CONSOLE_CANNED_ELLIPTICAL,
        CONSOLE_MANUAL_ELLIPTICAL,
        FITNESS_ASSESSMENT_ELLIPTICAL,
        FREE_TRIAL_PROMO_ELLIPTICAL,
        ADAPTIVE_ELLIPTICAL,
        ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
        ETW_ROUTE_TREAD_OR_MAX,
        VIDEO_TRAINER_ELLIPTICAL,
        THIRD_PARTY_APP_ELLIPTICAL,
        VIDEO_EDU_ELLIPTICAL,
        -> true
        else -> false
    }

    /**
     * Lists exactly the same seven entries as isEtwWorkout, so a caller can switch to it and get
     * identical results.
     */
    @Suppress("CyclomaticComplexMethod")
    @Deprecated("Use isEtwWorkout instead. Will be deleted")
    fun isEntertainmentEtw(): Boolean = when (this) {
        ETW_ROUTE_BIKE,
        ETW_ROUTE_TREAD_OR_MAX,
        ADAPTIVE_ETW_BUNDLE_MAX,
        ADAPTIVE_ETW_BUNDLE_BIKE,
        ADAPTIVE_ETW_BUNDLE_TREAD,
        ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
        ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
        -> true
        else -> false
    }

    /**
     * The return type is inferred as a nullable MipModality because of the final else branch. Each
     * constant appears in at most one branch, so branch order does not affect the result. Entries
     * such as the WEIGHTS entries, whole-body and off-product videos, radio, DEMO_CONTENT,
     * INSTRUCTION, ETW_ROUTE_TREAD_OR_MAX and UNKNOWN get null.
     */
    @Suppress("CyclomaticComplexMethod")
    fun contentTypeModality() = when (this) {
        VIDEO_TRAINER_BIKE,
        VIDEO_TRAINER_BIKE_LEAN,
        VIDEO_TRAINER_UPRIGHT_BIKE,
        VIDEO_TRAINER_RECUMBENT_BIKE,
        VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
        VIDEO_EDU_BIKE,
        VIDEO_EDU_UPRIGHT_BIKE,
        VIDEO_EDU_RECUMBENT_BIKE,
        VIDEO_EDU_BIKE_LEAN,
        ADAPTIVE_ETW_BUNDLE_BIKE,
        ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
        CONSOLE_CANNED_BIKE,
        CONSOLE_CANNED_BIKE_NON_FLYWHEEL,
        CONSOLE_MANUAL_BIKE,
        ADAPTIVE_BIKE,
        FREE_TRIAL_PROMO_BIKE,
        VI_SCRIPT_BIKE,
        VI_SCRIPT_BIKE_LEAN,
        VI_SCRIPT_BIKE_NON_FLYWHEEL,
        THIRD_PARTY_APP_BIKE,
        FITNESS_ASSESSMENT_BIKE,
        -> MipModality.BIKE
        VIDEO_TRAINER_TREAD,
        VIDEO_EDU_TREAD,
        ADAPTIVE_ETW_BUNDLE_TREAD,
        CONSOLE_MANUAL_TREAD,
        CONSOLE_CANNED_TREAD,
        FREE_TRIAL_PROMO_TREAD,
        VI_SCRIPT_TREAD,
        THIRD_PARTY_APP_TREAD,
        -> MipModality.TREADMILL
        // VIDEO and TRAINER carry no machine suffix in their names but still map to MAX_TRAINER
        // here.
        VIDEO,
        TRAINER,
        ADAPTIVE_MAX,
        VI_SCRIPT_MAX,
        CONSOLE_CANNED_MAX,
        CONSOLE_MANUAL_MAX,
        ADAPTIVE_ETW_BUNDLE_MAX,
        FREE_TRIAL_PROMO_MAX,
        VIDEO_EDU_MAX,
        FITNESS_ASSESSMENT_MAX,
        THIRD_PARTY_APP_MAX,
        -> MipModality.MAX_TRAINER
        // These two single-entry branches give the same values as the BIKE and TREADMILL branches
        // above.
        ETW_ROUTE_BIKE,
        -> MipModality.BIKE
        ADAPTIVE_TREAD,
        -> MipModality.TREADMILL
        VI_SCRIPT_ELLIPTICAL,
        CONSOLE_CANNED_ELLIPTICAL,
        CONSOLE_MANUAL_ELLIPTICAL,
        ADAPTIVE_ELLIPTICAL,
        ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
        THIRD_PARTY_APP_ELLIPTICAL,
        VIDEO_EDU_ELLIPTICAL,
        VIDEO_TRAINER_ELLIPTICAL,
        FREE_TRIAL_PROMO_ELLIPTICAL,
        FITNESS_ASSESSMENT_ELLIPTICAL,
        -> MipModality.ELLIPTICAL
        else -> null
    }

    /**
     * Includes VIDEO_TRAINER_WEIGHTS and every VI_SCRIPT entry alongside the ADAPTIVE_* entries.
     * The ADAPTIVE_ETW_BUNDLE entries return false here.
     */
    fun isAdaptiveCategory() = when (this) {
        ADAPTIVE_MAX,
        ADAPTIVE_TREAD,
        ADAPTIVE_BIKE,
        ADAPTIVE_ELLIPTICAL,
        VIDEO_TRAINER_WEIGHTS,
        VI_SCRIPT_ELLIPTICAL,
        VI_SCRIPT_TREAD,
        VI_SCRIPT_BIKE,
        VI_SCRIPT_BIKE_LEAN,
        VI_SCRIPT_MAX,
        VI_SCRIPT_BIKE_NON_FLYWHEEL,
        -> true
        else -> false
    }

    /**
     * True only for the four THIRD_PARTY_APP entries.
     */
    fun isThirdParty() = when (this) {
        THIRD_PARTY_APP_MAX,
        THIRD_PARTY_APP_BIKE,
        THIRD_PARTY_APP_TREAD,
        THIRD_PARTY_APP_ELLIPTICAL,
        -> true

        else -> false
    }

    /**
     * This is an exclusion list. For example, VIDEO_TRAINER_WEIGHTS returns false while
     * VIDEO_TRAINER_BIKE falls to else and returns true, as do VIDEO, TRAINER and any constant
     * added later without being listed.
     */
    fun requiresMachineConnection() = when (this) {
        INSTRUCTION,
        VIDEO_EDU_WEIGHTS,
        VIDEO_TRAINER_WEIGHTS,

        VIDEO_EDU_MAX,
        VIDEO_EDU_TREAD,
        VIDEO_EDU_BIKE,
        VIDEO_EDU_UPRIGHT_BIKE,
        VIDEO_EDU_RECUMBENT_BIKE,
        VIDEO_EDU_ELLIPTICAL,
        VIDEO_EDU_BIKE_LEAN,
        RADIO_CHANNEL,
        ENTERTAINMENT_PROMO,
        RADIO_PROMO,
        FREE_TRIAL_PROMO_BIKE,
        FREE_TRIAL_PROMO_TREAD,
        FREE_TRIAL_PROMO_MAX,
        FREE_TRIAL_PROMO_WHOLE_BODY,
        FREE_TRIAL_PROMO_WEIGHTS,
        FREE_TRIAL_PROMO_ELLIPTICAL,
        DEMO_CONTENT,
        VIDEO_STRENGTH_OFF_PRODUCT,
        VIDEO_YOGA_OFF_PRODUCT,
        VIDEO_PILATES_OFF_PRODUCT,
        VIDEO_CORE_OFF_PRODUCT,
        VIDEO_MEDITATION_WHOLE_BODY,
        VIDEO_STRETCH_WHOLE_BODY,
        VIDEO_HIIT_WHOLE_BODY,
        VIDEO_CARDIO_WHOLE_BODY,
        VIDEO_TONING_WHOLE_BODY,
        VIDEO_KICKBOXING_WHOLE_BODY,
        VIDEO_DANCE_WHOLE_BODY,
        VIDEO_BARRE_WHOLE_BODY,
        VIDEO_CIRCUITS_WHOLE_BODY,
        VIDEO_MOBILITY_WHOLE_BODY,
        -> false

        else -> true
    }

    /**
     * True only for the three FITNESS_ASSESSMENT entries.
     */
    fun isIfa() = when (this) {
        FITNESS_ASSESSMENT_ELLIPTICAL,
        FITNESS_ASSESSMENT_MAX,
        FITNESS_ASSESSMENT_BIKE,
        -> true

        else -> false
    }
}
