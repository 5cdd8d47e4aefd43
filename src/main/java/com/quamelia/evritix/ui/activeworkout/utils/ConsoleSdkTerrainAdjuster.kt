/*
 * Passes terrain to the auto-adjust service, then requests the config for jrnyId and that
 * terrain's id, mapped into a bundle.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.TerrainData
import com.quamelia.evritix.service.workout.ETWAutoAdjustWorkout

import io.reactivex.SingleSource

class ConsoleSdkTerrainAdjuster(private val service: ETWAutoAdjustWorkout?,
                                private val jrnyId: String) :
        (TerrainData) -> SingleSource<out WorkoutBundle>? {
    override fun invoke(it: TerrainData): SingleSource<out WorkoutBundle>? {
        service?.setTerrainData(it)
        // With a null service nothing is called and null is returned.
        return service
                ?.getEtwAutoAdjustProgramConfig(jrnyId, it.id)
                ?.map(ConsoleSdkConfigToBundle)
    }
}
