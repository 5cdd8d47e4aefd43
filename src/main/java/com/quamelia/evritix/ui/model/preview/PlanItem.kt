/*
 * Plan entry with duration, title, optional rounds and element strings.
 */
package com.quamelia.evritix.ui.model.preview

data class PlanItem(
    val duration: Int,
    val title: String,
    val rounds: Int?,
    val elements: List<String>
)
