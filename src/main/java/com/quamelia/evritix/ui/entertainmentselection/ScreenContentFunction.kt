/*
 * Routes each screen content update to the selection fragment's onScreenContentChanged handler, so
 * it can serve as an observer callback.
 */
package com.quamelia.evritix.ui.entertainmentselection

import com.quamelia.evritix.viewmodel.FilterEtwViewModel

internal class ScreenContentFunction(private val receiver: EntertainmentSelectionFragment) : Function1<FilterEtwViewModel.ScreenContent, Unit> {
    override fun invoke(value: FilterEtwViewModel.ScreenContent) = receiver.onScreenContentChanged(value)
}
