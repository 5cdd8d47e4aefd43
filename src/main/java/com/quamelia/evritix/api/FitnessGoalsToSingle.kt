/*
 * Turns a goal response into a Single that emits its goal list at once, dropping the user id.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.FitnessGoal

import io.reactivex.Single
import io.reactivex.SingleSource

object FitnessGoalsToSingle : (FitnessGoalResponse) -> SingleSource<out List<FitnessGoal>> {

    override fun invoke(input: FitnessGoalResponse): SingleSource<out List<FitnessGoal>> {
        return Single.just(input.fitnessGoals)
    }
}
