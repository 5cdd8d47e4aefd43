/*
 * Tests whether a modality equals the one named by a tabs-navigation deep-link event.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.util.DeepLinkNavigationEvent

private class ModalityNavigationMatcher(
    private val event: DeepLinkNavigationEvent
) : (MipModality) -> Boolean {

    override fun invoke(modality: MipModality): Boolean {
        // Throws ClassCastException if the event is any other kind of deep-link event.
        return modality == (event as DeepLinkNavigationEvent.WorkoutTab.TabsNavigation).modalityName
    }

}
