/*
 * Row of up to three chips for one filter; only the left chip is required.
 */
package com.quamelia.evritix.ui.filter.adapter

import com.quamelia.evritix.ui.filter.arch.Filter

class FilterUiThreeChip(
    filter: Filter<*, *>,
    val left: FilterSubUiChip,
    val center: FilterSubUiChip?,
    val right: FilterSubUiChip?,
    val isLast: Boolean
) : FilterUiItem(filter) {

    /**
     * A missing chip appends the text null, with right placed before center.
     */
    override val id: String
        get() = left.id + right?.id + center?.id

    override val content: String
        get() {
            return left.content + right?.content + center?.content + isLast
        }

}
