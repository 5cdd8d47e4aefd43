/*
 * Holds a picker's raw values, their display labels, an optional placeholder and the selected
 * value.
 */
package com.quamelia.evritix.ui.activeworkout.model

data class WeightsWorkoutLogPickerData(
    val values: List<String>,
    val displayValues: List<String>,
    val placeholder: String? = null,
    val selectedValue: String?,
)
