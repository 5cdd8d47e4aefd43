/*
 * Bar settings: maxWidth must be given, and the other fields have defaults.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

data class FloatingMetricsBarConfig(
    val maxWidth: Int,
    val maxCells: Int = 8,
    val workoutName: String = "",
)
