/*
 * Contract for saving a single workout goal, exposing an in-progress flag and a stream of each
 * created goal.
 */
package com.quamelia.evritix.managers.goals

import androidx.lifecycle.LiveData

import com.quamelia.evritix.data.WorkoutGoal
import com.quamelia.evritix.viewmodel.WorkoutGoalData

import io.reactivex.Observable

interface WorkoutGoalsSaver {

    val workoutGoalsUpdateSubject: Observable<WorkoutGoal>

    val isSaving: LiveData<Boolean>

    fun saveGoal(goalData: WorkoutGoalData)
}
