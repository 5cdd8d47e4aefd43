/*
 * Filter chip for one workout style, whose name becomes the chip's id.
 */
package com.quamelia.evritix.ui.filter.model

import com.quamelia.evritix.data.enums.WorkoutStyle

class StyleChipFilterItem(val style: WorkoutStyle, title: String, isEnable: Boolean = true, isVisible: Boolean = true)
    : ChipFilterItem(style.name, title, isEnable, isVisible)
