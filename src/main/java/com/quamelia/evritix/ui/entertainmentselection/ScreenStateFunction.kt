/*
 * Forwards each ScreenState value to the fragment's onScreenStateChanged handler.
 */
package com.quamelia.evritix.ui.entertainmentselection

import com.quamelia.evritix.viewmodel.ScreenState

internal class ScreenStateFunction(private val receiver: EntertainmentSelectionFragment) : Function1<ScreenState, Unit> {
    override fun invoke(value: ScreenState) = receiver.onScreenStateChanged(value)
}
