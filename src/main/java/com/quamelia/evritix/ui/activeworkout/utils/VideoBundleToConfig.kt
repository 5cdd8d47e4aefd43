/*
 * Reads the config out of a bundle, for steps needing only the program config.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

object VideoBundleToConfig : (WorkoutBundle) -> WorkoutProgramConfig {
    override fun invoke(it: WorkoutBundle) = it.config
}
