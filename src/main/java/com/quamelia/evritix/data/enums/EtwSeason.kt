/*
 * Defines four seasons, each pairing a fixed id string with a string resource for its display
 * title.
 */
package com.quamelia.evritix.data.enums

import androidx.annotation.StringRes
import com.quamelia.evritix.R

enum class EtwSeason(val id: String, @StringRes val titleId: Int) {
    WINTER("Winter", R.string.ui_filter_season_option_winter),
    SPRING("Spring", R.string.ui_filter_season_option_spring),
    SUMMER("Summer", R.string.ui_filter_season_option_summer),
    FALL("Fall", R.string.ui_filter_season_option_fall);

    companion object {
        /**
         * This builds a new list on every access, ordered from winter to fall.
         */
        val supportedSeasonOptions: List<EtwSeason>
            get() = listOf(WINTER, SPRING, SUMMER, FALL)
    }
}
