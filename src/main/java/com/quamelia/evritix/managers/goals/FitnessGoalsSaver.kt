/*
 * Contract for saving fitness goals, exposing an in-progress flag and a stream of saved goal
 * lists.
 */
package com.quamelia.evritix.managers.goals

import androidx.lifecycle.LiveData

import com.quamelia.evritix.data.FitnessGoal

import io.reactivex.Observable

interface FitnessGoalsSaver {

    val fitnessGoalsUpdateSubject: Observable<List<FitnessGoal>>

    val isSaving: LiveData<Boolean>

    fun saveGoals(fitnessGoals: List<FitnessGoal>)
}
