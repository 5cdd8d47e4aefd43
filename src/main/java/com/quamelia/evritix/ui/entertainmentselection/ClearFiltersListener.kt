/*
 * Adapts the filterable content view's reset callback so that it clears the filters held in the
 * wrapped view model.
 */
package com.quamelia.evritix.ui.entertainmentselection

import com.quamelia.evritix.ui.view.components.EntertainmentsFilterableContentView
import com.quamelia.evritix.viewmodel.FilterEtwViewModel

internal class ClearFiltersListener(private val model: FilterEtwViewModel) : EntertainmentsFilterableContentView.ResetFilterListener {
    override fun onClearFilter() {
        model.clearFilters()
    }

    // Listeners clearing the same view model are interchangeable
    override fun equals(other: Any?): Boolean = other is ClearFiltersListener && model == other.model

    /**
     * Hashes by the model so that listeners which compare equal also hash alike.
     */
    override fun hashCode(): Int = model.hashCode()
}
