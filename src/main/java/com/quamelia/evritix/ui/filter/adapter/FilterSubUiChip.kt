/*
 * Diffable view state for a single chip inside a filter row, keyed by the chip's id.
 */
package com.quamelia.evritix.ui.filter.adapter

import com.quamelia.evritix.ui.filter.model.ChipFilterItem
import com.quamelia.evritix.util.diff.Diffable

class FilterSubUiChip(
    val chip: ChipFilterItem,
    val isEnable: Boolean,
    val isSelected: Boolean,
) : Diffable {

    override val id: String
        get() = chip.id

    /**
     * Holds both the chip's own enable flag and the row-supplied one.
     */
    override val content: String
        get() = "${chip.title}${chip.isEnable}$isSelected$isEnable"

}
