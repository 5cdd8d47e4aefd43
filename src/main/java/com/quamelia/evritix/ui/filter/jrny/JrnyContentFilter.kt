/*
 * Sealed root of the journey content filters, which gives each one a key, an item list and the
 * per-item match test used for filtering.
 */
package com.quamelia.evritix.ui.filter.jrny

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.model.BaseFilterItem

sealed class JrnyContentFilter<T : BaseFilterItem>(
    val key: FilterKey,
) : Filter<String, JrnyContentData> {

    override var isVisible = true
    abstract var values: List<T>
    abstract fun isValidContent(contentData: JrnyContentData, cell: BaseFilterItem): Boolean
}
