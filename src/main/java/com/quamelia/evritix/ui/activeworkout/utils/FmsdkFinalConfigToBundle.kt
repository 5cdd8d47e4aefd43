/*
 * Wraps a final program config in a bundle, leaving other bundle fields at defaults.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

object FmsdkFinalConfigToBundle : (WorkoutProgramConfig) -> WorkoutBundle {
    override fun invoke(finalConfig: WorkoutProgramConfig) = WorkoutBundle(config = finalConfig)
}
