package com.quamelia.evritix.ui.filter.model

import kotlin.ranges.IntRange

/**
 * The title doubles as the item id.
 */
class TimeChipFilterItem(id: String, val range: IntRange, isEnable: Boolean = true, isVisible: Boolean = true)
    : ChipFilterItem(id, id, isEnable, isVisible)
