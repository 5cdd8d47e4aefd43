/*
 * Pulls the program config out of a config response; the declared result is nullable, so callers
 * must handle a missing config.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.NewWorkoutConfigResponse
import com.quamelia.evritix.data.WorkoutProgramConfig

object VideoResponseToConfig : (NewWorkoutConfigResponse) -> WorkoutProgramConfig? {
    override fun invoke(it: NewWorkoutConfigResponse) = it.programConfig
}
