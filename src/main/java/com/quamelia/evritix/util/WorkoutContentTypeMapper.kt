/*
 * Turns a workout's content type into the string resource id of its display name. The when-mapping
 * groups many equipment-specific types under one shared label. getWorkoutDisplayName adds one
 * override on top: content flagged as video-adaptive gets the adaptive label before its type is
 * looked at. Both functions can return null, so callers must supply their own fallback text.
 */
package com.quamelia.evritix.util

import androidx.annotation.StringRes
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ContentType

/**
 * Holds no state; all behaviour sits in the companion object, so it is called on the class without
 * an instance.
 */
class WorkoutContentTypeMapper {
    companion object {
        @StringRes
        fun workoutDisplayNameByContentType(contentType: ContentType) : Int? {
            // Every scripted and adaptive variant, whatever its equipment suffix, collapses to one
            // adaptive label.
            return when (contentType) {
                ContentType.VI_SCRIPT_TREAD,
                ContentType.VI_SCRIPT_BIKE,
                ContentType.VI_SCRIPT_BIKE_LEAN,
                ContentType.VI_SCRIPT_MAX,
                ContentType.VI_SCRIPT_BIKE_NON_FLYWHEEL,
                ContentType.VI_SCRIPT_ELLIPTICAL,
                ContentType.ADAPTIVE_MAX,
                ContentType.ADAPTIVE_ETW_BUNDLE_MAX,
                ContentType.ADAPTIVE_ETW_BUNDLE_TREAD,
                ContentType.ADAPTIVE_ETW_BUNDLE_BIKE,
                ContentType.ADAPTIVE_BIKE,
                ContentType.ADAPTIVE_ELLIPTICAL,
                ContentType.ADAPTIVE_ETW_BUNDLE_ELLIPTICAL,
                ContentType.ADAPTIVE_ETW_BUNDLE_BIKE_NON_FLYWHEEL,
                ContentType.ADAPTIVE_TREAD -> R.string.display_name_adaptive
                // Both route types share the explore-the-world label.
                ContentType.ETW_ROUTE_BIKE,
                ContentType.ETW_ROUTE_TREAD_OR_MAX -> R.string.journal_workout_display_name_explore_the_world
                ContentType.VIDEO -> R.string.journal_workout_display_name_video

                // Canned, manual and fitness-assessment console workouts all share the standard
                // label.
                ContentType.CONSOLE_CANNED_MAX,
                ContentType.CONSOLE_CANNED_TREAD,
                ContentType.CONSOLE_CANNED_BIKE,
                ContentType.CONSOLE_CANNED_BIKE_NON_FLYWHEEL,
                ContentType.CONSOLE_CANNED_ELLIPTICAL,
                ContentType.CONSOLE_MANUAL_BIKE,
                ContentType.CONSOLE_MANUAL_MAX,
                ContentType.CONSOLE_MANUAL_TREAD,
                ContentType.CONSOLE_MANUAL_ELLIPTICAL,
                ContentType.FITNESS_ASSESSMENT_MAX,
                ContentType.FITNESS_ASSESSMENT_BIKE,
                ContentType.FITNESS_ASSESSMENT_ELLIPTICAL -> R.string.journal_workout_display_name_standard
                // Off-product and equipment trainer videos get the trainer-video label, as do the
                // whole-body videos below. VIDEO_TRAINER_WEIGHTS sits between those two groups and
                // maps to the adaptive-program label instead.
                ContentType.VIDEO_CORE_OFF_PRODUCT,
                ContentType.VIDEO_PILATES_OFF_PRODUCT,
                ContentType.VIDEO_YOGA_OFF_PRODUCT,
                ContentType.VIDEO_STRENGTH_OFF_PRODUCT,
                ContentType.VIDEO_TRAINER_BIKE,
                ContentType.VIDEO_TRAINER_UPRIGHT_BIKE,
                ContentType.VIDEO_TRAINER_RECUMBENT_BIKE,
                ContentType.VIDEO_TRAINER_TREAD,
                ContentType.VIDEO_TRAINER_BIKE_LEAN,
                ContentType.VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
                ContentType.VIDEO_TRAINER_ELLIPTICAL -> R.string.journal_workout_display_name_trainer_video
                ContentType.VIDEO_TRAINER_WEIGHTS -> R.string.journal_workout_display_name_adaptive_program
                ContentType.VIDEO_MEDITATION_WHOLE_BODY,
                ContentType.VIDEO_STRETCH_WHOLE_BODY,
                ContentType.VIDEO_HIIT_WHOLE_BODY,
                ContentType.VIDEO_CARDIO_WHOLE_BODY,
                ContentType.VIDEO_TONING_WHOLE_BODY,
                ContentType.VIDEO_KICKBOXING_WHOLE_BODY,
                ContentType.VIDEO_DANCE_WHOLE_BODY,
                ContentType.VIDEO_BARRE_WHOLE_BODY,
                ContentType.VIDEO_CIRCUITS_WHOLE_BODY,
                ContentType.VIDEO_MOBILITY_WHOLE_BODY -> R.string.journal_workout_display_name_trainer_video
                // INSTRUCTION shares the educational label with the edu videos. Any constant not
                // named in a branch, including a newly added enum value, reaches else and yields
                // null, so a new type compiles without a label.
                ContentType.VIDEO_EDU_MAX,
                ContentType.VIDEO_EDU_TREAD,
                ContentType.VIDEO_EDU_BIKE,
                ContentType.VIDEO_EDU_UPRIGHT_BIKE,
                ContentType.VIDEO_EDU_RECUMBENT_BIKE,
                ContentType.VIDEO_EDU_BIKE_LEAN,
                ContentType.VIDEO_EDU_ELLIPTICAL,
                ContentType.INSTRUCTION -> R.string.educational
                else -> null
            }
        }

        @StringRes
        fun getWorkoutDisplayName(jrnyContentData: JrnyContentData) : Int? {
            // The isVideoAdaptive check runs first and wins, so an item whose type would map
            // elsewhere, or to null, still shows the adaptive label. Only when that check is false
            // does the type mapping apply, and a null from it passes straight through.
            return if (jrnyContentData.isVideoAdaptive()) R.string.display_name_adaptive
            else workoutDisplayNameByContentType(jrnyContentData.contentType)
        }
    }
}
