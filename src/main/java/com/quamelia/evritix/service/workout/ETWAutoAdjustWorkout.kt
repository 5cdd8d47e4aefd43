package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.TerrainData
import com.quamelia.evritix.data.WorkoutProgramConfig
import io.reactivex.Single

interface ETWAutoAdjustWorkout {

    val autoAdjustRoutes: Set<String>?

    fun setTerrainData(terrainData: TerrainData)

    fun updateFrameTime(frameTime: Double)

    /**
     * Enable or disable the auto adjust feature on the machine using EtW data
     * @param enable turn auto adjust on or off
     */
    fun enableAutoAdjust(enable: Boolean)

    /**
     * terrainId and programConfig default to null, so callers may pass only the jrnyId.
     */
    fun getEtwAutoAdjustProgramConfig(jrnyId: String, terrainId: Int? = null, programConfig: WorkoutProgramConfig? = null): Single<WorkoutProgramConfig>
}
