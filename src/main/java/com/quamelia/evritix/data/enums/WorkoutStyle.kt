/*
 * Workout styles shown in a preview. Each constant carries a title and a description as Android
 * string resource ids, which callers resolve against a Context. Several constants point at the
 * same resources, so distinct styles can render with identical text. Constants carry no ordering
 * field, so any display order comes from declaration order or from the caller.
 */
package com.quamelia.evritix.data.enums

import androidx.annotation.StringRes
import com.quamelia.evritix.R

enum class WorkoutStyle(@StringRes val titleId: Int, @StringRes val descriptionId: Int) {
    WARM_UP(
        R.string.preview_feature_style_warm_up,
        R.string.preview_feature_style_warm_up_description
    ),
    COOL_DOWN(
        R.string.preview_feature_style_cool_down,
        R.string.preview_feature_style_cool_down_description
    ),
    /**
     * Uses the same title and description as SIMPLIFIED, so the two styles look identical on
     * screen.
     */
    SIMPLE(
        R.string.preview_feature_style_simplified,
        R.string.preview_feature_style_simplified_description
    ),
    HILLS(
        R.string.preview_feature_style_hills,
        R.string.preview_feature_style_hills_description
    ),
    /**
     * Its title is its own, but its description is the short intervals one that SHORT_INTERVALS
     * also uses.
     */
    SHORT_SPRINTS(
        R.string.preview_feature_style_short_sprints,
        R.string.preview_feature_style_short_intervals_description
    ),
    LONG_INTERVALS(
        R.string.preview_feature_style_long_intervals,
        R.string.preview_feature_style_long_intervals_description
    ),
    MIXED_STYLE(
        R.string.preview_feature_style_mixed,
        R.string.preview_feature_style_mixed_description
    ),
    /**
     * Its strings are the low intensity resources, not ones named after the constant.
     */
    LIGHT_EFFORT(
        R.string.preview_feature_style_low_intensity,
        R.string.preview_feature_style_low_intensity_description
    ),
    ENDURANCE(
        R.string.preview_feature_style_endurance,
        R.string.preview_feature_style_endurance_description
    ),
    SHORT_INTERVALS(
        R.string.preview_feature_style_short_intervals,
        R.string.preview_feature_style_short_intervals_description
    ),
    /**
     * Duplicates SIMPLE's resources; changing one pair's strings changes both styles.
     */
    SIMPLIFIED(
        R.string.preview_feature_style_simplified,
        R.string.preview_feature_style_simplified_description
    ),
    HEAVY_WEIGHT(
        R.string.preview_feature_style_heavy_weight,
        R.string.preview_feature_style_heavy_weight_description
    ),
    LIGHT_WEIGHT(
        R.string.preview_feature_style_light_weight,
        R.string.preview_feature_style_light_weight_description
    ),
    MODERATE_WEIGHT(
        R.string.preview_feature_style_moderate_weight,
        R.string.preview_feature_style_moderate_weight_description
    ),
    STRETCH_AND_TONE(
        R.string.preview_feature_style_stretch,
        R.string.preview_feature_style_stretch_description
    )

}
