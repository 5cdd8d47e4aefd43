package com.quamelia.evritix.data

import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.util.diff.Diffable

data class WorkoutsSection(
    val sectionLabel: String,
    val content: List<UiWorkoutCard>
) : Diffable {
    /**
     * The label is the diff id, so sections with the same label count as one item.
     */
    override fun getId(): String = sectionLabel

    // Diff content: all cards joined, followed by the section label
    override fun getContent(): String = content.joinToString() + sectionLabel
}
