/*
 * Lists the journal sub-menu entries, each holding the string resource for its label.
 */
package com.quamelia.evritix.data.enums

import androidx.annotation.StringRes
import com.quamelia.evritix.R

enum class JournalSubnavigationMenu(@StringRes val resId: Int) {
    OVERVIEW(R.string.menu_item_overview),
    PAST_WORKOUTS(R.string.menu_item_past_workouts),
}
