/*
 * Ties each bottom navigation tab to the resource id of its menu item.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

enum class BottomNavigationTabs(val resId: Int) {
    JOURNAL(R.id.menu_item_bottom_nav_journal),
    WORKOUTS(R.id.menu_item_bottom_nav_workouts),
    PROFILE(R.id.menu_item_bottom_nav_profile)
}
