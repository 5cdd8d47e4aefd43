/*
 * Filter section state: either no filters, or the filter container to show.
 */
package com.quamelia.evritix.viewmodel.channel

import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer

sealed class FilterSectionState {
    object Empty : FilterSectionState()
    class WithFilters(val filters: JrnyFiltersContainer) : FilterSectionState()
}
