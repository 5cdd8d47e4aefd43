/*
 * Base for a set of journey filters. Subclasses supply the filters and copy, and may react to
 * modality changes. find and findAndDo return the first filter of a given type.
 */
package com.quamelia.evritix.ui.filter.jrny

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.arch.FiltersContainer

abstract class JrnyFiltersContainer : FiltersContainer<String, JrnyContentData> {

    abstract override fun copy(): JrnyFiltersContainer

    open fun invalidateFiltersByModality(modality: MipModality) {}

    /**
     * By default a product is mapped to its modality, so overriding only the modality hook covers
     * both calls.
     */
    open fun invalidateFiltersByProductId(productId: ProductId) {
        invalidateFiltersByModality(productId.modality)
    }

    /**
     * Returns null and skips the action when no filter of type T is present.
     */
    protected inline fun <reified T : JrnyContentFilter<*>> findAndDo(action: T.() -> Unit): T? = find<T>()?.apply(action)

    protected inline fun <reified T : JrnyContentFilter<*>> find(): T? =
        filters.filterIsInstance<T>().firstOrNull()

    val selectedFilters: List<Filter<String, JrnyContentData>>
        get() = filters.filter { it.isSelected }
}
