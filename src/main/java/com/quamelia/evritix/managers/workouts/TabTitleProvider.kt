package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu

/**
 * Gives the title shown on a workout sub-navigation tab.
 */
interface TabTitleProvider {
    fun getTabTitle(menu: WorkoutSubnavigationMenu): String
}
