/*
 * Row of one or two chips for one filter, with an optional hint text.
 */
package com.quamelia.evritix.ui.filter.adapter

import com.quamelia.evritix.ui.filter.arch.Filter

class FilterUiTwoChip(
    filter: Filter<*, *>,
    val left: FilterSubUiChip,
    val right: FilterSubUiChip?,
    val isLast: Boolean,
    val hintText: String? = null
) : FilterUiItem(filter) {

    override val id: String
        get() = left.id + right?.id

    /**
     * hintText is not part of content, and a missing right chip adds the text null.
     */
    override val content: String
        get() {
            return left.content + right?.content + isLast
        }

}
