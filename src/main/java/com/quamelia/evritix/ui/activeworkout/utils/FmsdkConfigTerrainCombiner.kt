/*
 * Builds an FmsdkConfigTerrain from a config response and terrain data, as a two-argument function
 * that keeps only the response's config.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.NewWorkoutConfigResponse
import com.quamelia.evritix.data.TerrainData

object FmsdkConfigTerrainCombiner : (NewWorkoutConfigResponse, TerrainData) -> FmsdkConfigTerrain {
    override fun invoke(config: NewWorkoutConfigResponse, terrainData: TerrainData) =
            FmsdkConfigTerrain(config, terrainData)
}
