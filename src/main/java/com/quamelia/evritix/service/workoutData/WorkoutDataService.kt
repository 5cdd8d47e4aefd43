/*
 * Keeps the three workout view models in memory as public vars that supplyWorkoutData fills in one
 * call.
 */
package com.quamelia.evritix.service.workoutData

import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.VolumeViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel

class WorkoutDataService : IWorkoutDataService {
    override var workoutDetailViewModel: WorkoutDetailViewModel? = null
    override var workoutCompleteViewModel: CompletedWorkout? = null

    override var volumeViewModel: VolumeViewModel? = null

    override fun supplyWorkoutData(
        workoutDetails: WorkoutDetailViewModel,
        workoutComplete: CompletedWorkout?,
        volume: VolumeViewModel?
    ) {
        // Every call replaces all three values. Leaving workoutComplete or volume at their null
        // defaults clears whatever an earlier call stored.
        this.workoutDetailViewModel = workoutDetails
        this.workoutCompleteViewModel = workoutComplete
        this.volumeViewModel = volume
    }
}
