/*
 * Defines a closed set of preview feature tags, each with a sort order and string resource ids for
 * its title and description. The PreviewTag getters resolve those ids through the Context they are
 * given, so no text exists until a Context is supplied.
 */
package com.quamelia.evritix.ui.model.preview

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutActivity

/**
 * additionalInfo stays null except in the two Byod treadmill variants, and neither getter reads
 * it.
 */
sealed class FeatureTag(
    val order: Int,
    val title: Int,
    val description: Int,
    val additionalInfo: Int? = null
) : PreviewTag {
    data object MotionTracking : FeatureTag(0, R.string.preview_auto_rep_counting, R.string.preview_feature_motion_tracking)

    /**
     * All six auto-adjust variants share order 1 and one title; they differ only in description or
     * additionalInfo.
     */
    data object AutoAdjustNotTreadmillETW : FeatureTag(1, R.string.preview_auto_adjust, R.string.preview_feature_auto_adjust_etw)

    data object AutoAdjustSbcTreadmillETW : FeatureTag(1, R.string.preview_auto_adjust, R.string.preview_feature_auto_adjust_treadmill_etw)

    data object AutoAdjustSbcTreadmillNonETW : FeatureTag(1, R.string.preview_auto_adjust, R.string.preview_feature_auto_adjust_treadmill_standard)

    data object AutoAdjustByodTreadmillETW : FeatureTag(1, R.string.preview_auto_adjust, R.string.preview_feature_auto_adjust_treadmill_etw, R.string.preview_feature_auto_adjust_treadmill_info)

    data object AutoAdjustByodTreadmillNonETW : FeatureTag(1, R.string.preview_auto_adjust, R.string.preview_feature_auto_adjust_treadmill_standard, R.string.preview_feature_auto_adjust_treadmill_info)

    /**
     * Every activity gets order 3; its title, description and equality come from the wrapped
     * activity.
     */
    data class Activity(val activity: WorkoutActivity) : FeatureTag(3, activity.titleId, activity.descriptionId)

    data object Adaptive : FeatureTag(4, R.string.preview_adaptive, R.string.preview_feature_adaptive)

    data object VirtualCoach : FeatureTag(5, R.string.preview_virtual_coach, R.string.preview_feature_virtual_coach)

    data object LeanCoach : FeatureTag(6, R.string.preview_lean_coaching, R.string.preview_feature_lean_coaching)

    /**
     * Although declared last, this variant has order 1, so declaration position does not follow
     * order.
     */
    data object AutoAdjustNotTreadmillNonETW : FeatureTag(1, R.string.preview_auto_adjust, R.string.preview_feature_auto_adjust_standard)

    override fun getTitle(context: Context): String {
        return context.getString(title)
    }

    override fun getDescription(context: Context): String {
        return context.getString(description)
    }
}
