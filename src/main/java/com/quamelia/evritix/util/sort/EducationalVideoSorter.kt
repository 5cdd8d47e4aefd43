/*
 * Contract for producing a reordered copy of a list of actions.
 */
package com.quamelia.evritix.util.sort

import com.quamelia.evritix.data.HalAction

interface EducationalVideoSorter {
    fun sortGettingStartedFirst(actions: List<HalAction>): List<HalAction>
}
