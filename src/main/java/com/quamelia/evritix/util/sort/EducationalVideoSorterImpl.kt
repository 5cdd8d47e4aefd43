/*
 * Reorders actions so that those whose id contains the constant, ignoring case, come first. The
 * rest follow in their original relative order, because sortedWith is a stable sort.
 */
package com.quamelia.evritix.util.sort

import com.quamelia.evritix.data.HalAction

class EducationalVideoSorterImpl : EducationalVideoSorter {
    override fun sortGettingStartedFirst(actions: List<HalAction>): List<HalAction> {
        // The key is 1 when the constant is absent (indexOf gives -1) and 0 when the id starts
        // with it, so ascending order puts matches first.
        val idExtractor = { action: HalAction ->
            -action.id.indexOf(GETTING_STARTED_VIDEO_ID, ignoreCase = true)
        }
        return actions.sortedWith { leftAction, rightAction ->
            idExtractor(leftAction) - idExtractor(rightAction)
        }
    }

    companion object {
        private const val GETTING_STARTED_VIDEO_ID = "ACTION_GETTING_STARTED_VIDEO_EDU_LEAN_BIKE"
    }
}
