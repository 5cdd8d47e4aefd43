/*
 * Wraps a config in a bundle; ConsoleSdkTerrainAdjuster maps its service results through it.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

object ConsoleSdkConfigToBundle : (WorkoutProgramConfig) -> WorkoutBundle {
    override fun invoke(config: WorkoutProgramConfig) = WorkoutBundle(config = config)
}
