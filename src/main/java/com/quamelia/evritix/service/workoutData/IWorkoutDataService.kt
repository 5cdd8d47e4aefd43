/*
 * Contract for holding the view models of one workout's details, completion and volume.
 * supplyWorkoutData sets all of them together, and only the details argument is required.
 */
package com.quamelia.evritix.service.workoutData

import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.VolumeViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel

interface IWorkoutDataService {
    val workoutDetailViewModel: WorkoutDetailViewModel?
    val workoutCompleteViewModel: CompletedWorkout?

    val volumeViewModel: VolumeViewModel?

    fun supplyWorkoutData(workoutDetails: WorkoutDetailViewModel, workoutComplete:CompletedWorkout? = null, volume:VolumeViewModel? = null)

}
