/*
 * Pairs a tab with its content UI data, exposing its sections and filtered cards and deciding
 * whether the tab counts as empty.
 */
package com.quamelia.evritix.viewmodel.channel

import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.data.WorkoutsSection
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu

data class UITabContent(
    val tab: WorkoutSubnavigationMenu,
    val content: ContentUIData,
    val isFiltered: Boolean = false,
    val shouldRebuildList: Boolean = true
) {

    val categories: List<WorkoutsSection> get() = content.sections

    val filteredContent: List<UiWorkoutCard> get() = content.filteredContent

    /**
     * True when a filtered view has no cards, or when there are no sections at all, even if
     * filtered cards exist.
     */
    fun isEmpty(): Boolean {
        if (isFiltered && content.filteredContent.isEmpty()) return true
        if (content.sections.isEmpty()) return true
        return false
    }
}
