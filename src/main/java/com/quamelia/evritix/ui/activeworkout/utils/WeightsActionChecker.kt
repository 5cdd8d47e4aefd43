/*
 * Reports whether any action's id string equals the dumbbell-weights education video action id; an
 * empty list gives false.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.enums.HalActionId

object WeightsActionChecker : (List<HalAction>) -> Boolean {
    override fun invoke(halActions: List<HalAction>) =
            halActions.any {
                it.id == HalActionId.ACTION_GETTING_STARTED_VIDEO_EDU_SELECTTECH_DUMBBELLS_WEIGHTS.toString()
            }
}
