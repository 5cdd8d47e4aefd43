/*
 * Pairs terrain data with the program config read from a config response; the response itself is
 * not kept, only its config.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.NewWorkoutConfigResponse
import com.quamelia.evritix.data.TerrainData
import com.quamelia.evritix.data.WorkoutProgramConfig

class FmsdkConfigTerrain(response: NewWorkoutConfigResponse,
                         val terrainData: TerrainData) {
    val config: WorkoutProgramConfig?
    init {
        this.config = response.programConfig
    }
}
