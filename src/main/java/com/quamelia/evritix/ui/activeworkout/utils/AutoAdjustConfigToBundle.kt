/*
 * Wraps a single program config in a WorkoutBundle, leaving other bundle fields at their defaults.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

object AutoAdjustConfigToBundle : (WorkoutProgramConfig) -> WorkoutBundle {
    override fun invoke(it: WorkoutProgramConfig) = WorkoutBundle(config = it)
}
