/*
 * Lists every what's-new slide as an enum entry carrying drawable and string resource ids, its
 * trigger, the build it belongs to, optional regions and display flags. Each feature appears three
 * times, once per ShowingType for phone, tablet and SBC builds, and those three entries differ
 * only in that field. The companion functions start from all entries and keep the ones for the
 * current build with filterByBuildType. They then either narrow by content region and collect
 * feature-flag keys, or check whether any remaining slide is triggered by an app version change.
 * VersionUpdatePageFragment receives single entries and renders them.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

import com.quamelia.evritix.R
import com.quamelia.evritix.firebase.FirebaseConfigKey
import com.quamelia.evritix.firebase.FirebaseConfigKey.FEATURE_WHATS_NEW_MODAL
import com.quamelia.evritix.firebase.FirebaseConfigRepository

/**
 * With the defaults, an entry that sets no showingType or regionTypes is shown on every build and
 * in every region. isBulletPointsVisible is a var on a singleton enum constant, so any assignment
 * to it changes that slide for the whole process.
 */
enum class WhatsNewSlide(
    val imageRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    var isBulletPointsVisible: Boolean = false,
    val slideTrigger: WhatsNewTrigger? = null,
    val showingType: ShowingType = ShowingType.ALL,
    val regionTypes: List<RegionType> = emptyList(),
    val hasNewLabel: Boolean = false
) {
    /**
     * Only the three JRNY_INTRO entries turn the bullet-point block on; every other feature keeps
     * it hidden.
     */
    PHONE_JRNY_INTRO(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_whats_new_jrny_logo,
        titleRes = R.string.ui_update_title_whats_new,
        descriptionRes = R.string.ui_update_description_whats_new,
        isBulletPointsVisible = true,
        showingType = ShowingType.BYOD_PHONE
    ),
    TABLET_JRNY_INTRO(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_whats_new_jrny_logo,
        titleRes = R.string.ui_update_title_whats_new,
        descriptionRes = R.string.ui_update_description_whats_new,
        isBulletPointsVisible = true,
        showingType = ShowingType.BYOD_TABLET
    ),
    SBC_JRNY_INTRO(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_whats_new_jrny_logo,
        titleRes = R.string.ui_update_title_whats_new,
        descriptionRes = R.string.ui_update_description_whats_new,
        isBulletPointsVisible = true,
        showingType = ShowingType.SBC
    ),
    PHONE_REFRESHED_WORKOUTS(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_fresh_adaptive_workouts,
        titleRes = R.string.ui_update_title_refreshed_workouts,
        descriptionRes = R.string.ui_update_description_refreshed_workouts,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_PHONE
    ),
    TABLET_REFRESHED_WORKOUTS(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_fresh_adaptive_workouts,
        titleRes = R.string.ui_update_title_refreshed_workouts,
        descriptionRes = R.string.ui_update_description_refreshed_workouts,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_TABLET
    ),
    SBC_REFRESHED_WORKOUTS(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_fresh_adaptive_workouts,
        titleRes = R.string.ui_update_title_refreshed_workouts,
        descriptionRes = R.string.ui_update_description_refreshed_workouts,
        isBulletPointsVisible = false,
        showingType = ShowingType.SBC
    ),
    PHONE_CARDIO_TARGET_ZONES(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_cardio_target_zones,
        titleRes = R.string.ui_update_title_cardio_target_zones,
        descriptionRes = R.string.ui_update_description_cardio_target_zones,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_PHONE
    ),
    TABLET_CARDIO_TARGET_ZONES(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_cardio_target_zones,
        titleRes = R.string.ui_update_title_cardio_target_zones,
        descriptionRes = R.string.ui_update_description_cardio_target_zones,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_TABLET
    ),
    SBC_CARDIO_TARGET_ZONES(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_cardio_target_zones,
        titleRes = R.string.ui_update_title_cardio_target_zones,
        descriptionRes = R.string.ui_update_description_cardio_target_zones,
        isBulletPointsVisible = false,
        showingType = ShowingType.SBC
    ),
    PHONE_LANGUAGE_SUPPORT(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_language_support,
        titleRes = R.string.ui_update_title_language_support,
        descriptionRes = R.string.ui_update_description_language_support,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_PHONE
    ),
    TABLET_LANGUAGE_SUPPORT(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_language_support,
        titleRes = R.string.ui_update_title_language_support,
        descriptionRes = R.string.ui_update_description_language_support,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_TABLET
    ),
    SBC_LANGUAGE_SUPPORT(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_language_support,
        titleRes = R.string.ui_update_title_language_support,
        descriptionRes = R.string.ui_update_description_language_support,
        isBulletPointsVisible = false,
        showingType = ShowingType.SBC
    ),
    PHONE_MEET_OUR_TRAINERS(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_meet_our_trainers,
        titleRes = R.string.ui_update_title_meet_our_trainers,
        descriptionRes = R.string.ui_update_description_meet_our_trainers,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_PHONE
    ),
    TABLET_MEET_OUR_TRAINERS(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_meet_our_trainers,
        titleRes = R.string.ui_update_title_meet_our_trainers,
        descriptionRes = R.string.ui_update_description_meet_our_trainers,
        isBulletPointsVisible = false,
        showingType = ShowingType.BYOD_TABLET
    ),
    SBC_MEET_OUR_TRAINERS(
        slideTrigger = WhatsNewTrigger.FeatureFlag(FEATURE_WHATS_NEW_MODAL),
        imageRes = R.drawable.ui_update_image_meet_our_trainers,
        titleRes = R.string.ui_update_title_meet_our_trainers,
        descriptionRes = R.string.ui_update_description_meet_our_trainers,
        isBulletPointsVisible = false,
        showingType = ShowingType.SBC
    );

    companion object {
        /**
         * Worked example: with isPhoneLayout true and useSbcSlides false, the five PHONE_ entries
         * pass the build filter. None has regions, so all five pass the region filter, and the
         * result is FEATURE_WHATS_NEW_MODAL five times; duplicates are kept. Slides whose trigger
         * is not a FeatureFlag are dropped by the safe cast instead of throwing.
         */
        fun getFeatureFlagsWithSlidesForBuild(
            firebaseConfigRepository: FirebaseConfigRepository,
            isPhoneLayout: Boolean,
            useSbcSlides: Boolean
        ): List<FirebaseConfigKey> =
            values()
                .toList()
                .filterByBuildType(useSbcSlides, isPhoneLayout)
                .filterByRegion(firebaseConfigRepository)
                .mapNotNull { whatsNewSlide ->
                    (whatsNewSlide.slideTrigger as? WhatsNewTrigger.FeatureFlag)?.featureFlag
                }

        /**
         * Applies the build filter alone, so the content region never affects the answer. With the
         * entries as listed every trigger is a FeatureFlag, so this returns false for every build
         * until an entry with an AppVersionChanged trigger exists.
         */
        fun appVersionChangedSlidesExistForBuild(
            isPhoneLayout: Boolean,
            useSbcSlides: Boolean
        ): Boolean =
            values()
                .toList()
                .filterByBuildType(useSbcSlides, isPhoneLayout)
                .any {
                    it.slideTrigger is WhatsNewTrigger.AppVersionChanged
                }

        fun List<WhatsNewSlide>.filterByRegion(
            firebaseConfigRepository: FirebaseConfigRepository
        ): List<WhatsNewSlide> {
            // The content region is read once per call, before filtering, not once per slide.
            val regionType = RegionType.convert(firebaseConfigRepository.getContentRegion())
            return filter { whatsNewSlide ->
                when {
                    // An empty region list means no restriction, so the slide stays whatever the
                    // region is.
                    whatsNewSlide.regionTypes.isEmpty() -> true
                    else -> {
                        // Otherwise the converted region must be one of the listed ones for the
                        // slide to stay.
                        regionType in whatsNewSlide.regionTypes
                    }
                }
            }
        }

        /**
         * Both callers pass useSbcSlides as isUsb, and it takes priority over isPhone: when it is
         * true, only SBC and ALL slides remain whatever the layout.
         */
        fun List<WhatsNewSlide>.filterByBuildType(
            isUsb: Boolean,
            isPhone: Boolean
        ): List<WhatsNewSlide> = filter { whatsNewSlide ->
            val showWhatsNewForBuildSlide = when (whatsNewSlide.showingType) {
                ShowingType.ALL -> true
                ShowingType.SBC -> isUsb
                // Worked example: isUsb false and isPhone true keeps BYOD_PHONE and ALL, while
                // isUsb false and isPhone false keeps BYOD_TABLET and ALL. As a result, every
                // build gets exactly one of the three entries for each feature.
                ShowingType.BYOD_PHONE -> isUsb.not() && isPhone
                ShowingType.BYOD_TABLET -> isUsb.not() && isPhone.not()
            }
            showWhatsNewForBuildSlide
        }
    }
}
