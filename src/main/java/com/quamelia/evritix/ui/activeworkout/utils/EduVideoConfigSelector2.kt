/*
 * Returns just the config held in a bundle, dropping every other field.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

object EduVideoConfigSelector2 : (WorkoutBundle) -> WorkoutProgramConfig {
    override fun invoke(it: WorkoutBundle) = it.config
}
