/*
 * Forwards each JrnyFiltersContainer it receives to setFilteredMode on the view model, so that a
 * filter callback can drive filtered mode.
 */
package com.quamelia.evritix.ui.entertainmentselection

import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.viewmodel.FilterEtwViewModel

internal class FilteredModeFunction(private val viewModel: FilterEtwViewModel) : Function1<JrnyFiltersContainer, Unit> {
    override fun invoke(value: JrnyFiltersContainer) = viewModel.setFilteredMode(value)
}
