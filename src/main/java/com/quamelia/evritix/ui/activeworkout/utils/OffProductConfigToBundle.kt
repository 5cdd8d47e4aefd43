/*
 * Builds a bundle straight from a config response, taking only its program config and nothing
 * else.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.NewWorkoutConfigResponse

object OffProductConfigToBundle : (NewWorkoutConfigResponse) -> WorkoutBundle {
    override fun invoke(it: NewWorkoutConfigResponse) =
            WorkoutBundle(config = it.programConfig)
}
