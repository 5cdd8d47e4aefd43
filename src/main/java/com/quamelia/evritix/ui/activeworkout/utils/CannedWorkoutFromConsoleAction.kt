/*
 * Picks the config matching the requested program id, records it as the service's selected
 * program, and emits it in a bundle; with no match it emits an error instead.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.WorkoutProgramId

import io.reactivex.Single
import io.reactivex.SingleSource

class CannedWorkoutFromConsoleAction(private val programId: WorkoutProgramId,
                                     private val impl: StartWorkoutUtilsImpl) :
        (List<WorkoutProgramConfig>) -> SingleSource<out WorkoutBundle> {
    /**
     * Only the first match counts, an empty list goes straight to the error, and the selection is
     * set when invoke runs, before any subscription.
     */
    override fun invoke(configList: List<WorkoutProgramConfig>) =
            configList.firstOrNull { it.programId == programId }
                    ?.let { config ->
                        impl.workoutService.setSelectedProgram(config)
                        Single.just(WorkoutBundle(config))
                    }
                    ?: Single.error(Throwable("No matching config for program id $programId"))

}
