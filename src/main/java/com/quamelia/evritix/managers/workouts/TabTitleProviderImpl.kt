/*
 * Supplies subnavigation tab titles by asking each menu value for its title with the held Context.
 */
package com.quamelia.evritix.managers.workouts

import android.content.Context

import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu

internal class TabTitleProviderImpl(private val context: Context): TabTitleProvider {

    override fun getTabTitle(menu: WorkoutSubnavigationMenu): String {
        return menu.getTitle(context)
    }
}
