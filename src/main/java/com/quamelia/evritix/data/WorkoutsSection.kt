package com.quamelia.evritix.data

import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.util.diff.Diffable

data class WorkoutsSection(
    val sectionLabel: String,
    val workouts: List<UiWorkoutCard>
) : Diffable {
    /**
     * The label is the diff id, so sections with the same label count as one item.
     */
    override val id: String
        get() = sectionLabel

    // Diff content: all cards joined, followed by the section label
    override val content: String
        get() = workouts.joinToString() + sectionLabel
}
