/*
 * Header row for a filter section with title, subtitle, enable and expanded flags.
 */
package com.quamelia.evritix.ui.filter.adapter

import com.quamelia.evritix.ui.filter.arch.Filter

class FilterUiTitle(
    val title: String,
    val subTitle: String,
    val isEnable: Boolean,
    val isExpanded: Boolean,
    filter: Filter<*, *>
) : FilterUiItem(filter) {

    /**
     * Keyed by title alone, so rows with equal titles share an id.
     */
    override val id: String
        get() = title

    override val content: String
        get() {
            return "$title$subTitle$isExpanded$isEnable"
        }

}
