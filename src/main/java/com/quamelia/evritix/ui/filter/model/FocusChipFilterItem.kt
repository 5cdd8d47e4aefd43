/*
 * Filter chip for one focus area, whose name becomes the chip's id.
 */
package com.quamelia.evritix.ui.filter.model

import com.quamelia.evritix.data.enums.FocusArea

class FocusChipFilterItem(val focusArea: FocusArea, title: String, isEnable: Boolean = true, isVisible: Boolean = true)
    : ChipFilterItem(focusArea.name, title, isEnable, isVisible)
