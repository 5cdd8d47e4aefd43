/*
 * Enumerates fitness focus areas, each tied to one FocusCategory and to two string resources, a
 * title and a description. The companion finds areas by category or by name string. Five areas are
 * cardio, four are strength and one is whole body.
 */
package com.quamelia.evritix.data.enums

import androidx.annotation.StringRes
import com.quamelia.evritix.R

/**
 * Fitness focus area options for the Active trainer.
 */
enum class FocusArea(
    val category: FocusCategory,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int
) {
    RECOVERY(FocusCategory.CARDIO, R.string.ui_filter_focus_recovery, R.string.preview_focus_recovery),
    FAT_BURN(FocusCategory.CARDIO, R.string.ui_filter_focus_fat_burn, R.string.preview_focus_fat_burn),
    CARDIO_PERFORMANCE(FocusCategory.CARDIO, R.string.ui_filter_focus_cardio_performance, R.string.preview_focus_cardio_performance),
    MUSCULAR_ENDURANCE(FocusCategory.CARDIO, R.string.ui_filter_focus_muscular_endurance, R.string.preview_focus_muscular_endurance),
    SPEED_AND_POWER(FocusCategory.CARDIO, R.string.ui_filter_focus_speed_and_power, R.string.preview_focus_speed_and_power),
    UPPER_BODY_STRENGTH(FocusCategory.STRENGTH, R.string.ui_filter_focus_upper_body_strength, R.string.preview_focus_upper_body_strength),
    LOWER_BODY_STRENGTH(FocusCategory.STRENGTH, R.string.ui_filter_focus_lower_body_strength, R.string.preview_focus_lower_body_strength),
    CORE_STRENGTH(FocusCategory.STRENGTH, R.string.ui_filter_focus_core_strength, R.string.preview_focus_core_strength),
    WHOLE_BODY_STRENGTH(FocusCategory.STRENGTH, R.string.ui_filter_focus_whole_body_strength, R.string.preview_focus_whole_body_strength),
    /**
     * MOBILITY is the only WHOLE_BODY area, so getByCategory(WHOLE_BODY) returns a one-element
     * list.
     */
    MOBILITY(FocusCategory.WHOLE_BODY, R.string.ui_filter_focus_mobility, R.string.preview_focus_mobility);

    companion object {
        /**
         * Get focus areas by category.
         */
        fun getByCategory(category: FocusCategory): List<FocusArea> {
            // The result keeps declaration order; STRENGTH gives upper body, lower body, core,
            // then whole body strength, and a category with no areas gives an empty list.
            return values().filter { it.category == category }
        }

        /**
         * Returns the Active-supported focus areas, which are the cardio ones.
         */
        fun getActiveAreas(): List<FocusArea> {
            // This yields the five cardio areas, RECOVERY through SPEED_AND_POWER.
            return getByCategory(FocusCategory.CARDIO)
        }

        /**
         * Convert API string back to FocusArea.
         */
        fun fromApiString(apiString: String): FocusArea? {
            // This is an exact, case-sensitive match on the constant name, so "fat_burn" returns
            // null and renaming a constant changes which strings parse.
            return values().find { it.name == apiString }
        }
    }
}
