/*
 * Returns a bundle's config, so later steps see only the program config.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

object EduVideoConfigSelector1 : (WorkoutBundle) -> WorkoutProgramConfig {
    override fun invoke(it: WorkoutBundle) = it.config
}
