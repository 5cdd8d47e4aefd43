/*
 * Pairs a user id with that user's list of fitness goals.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.FitnessGoal

data class FitnessGoalResponse(
        val userId: String,
        val fitnessGoals: List<FitnessGoal>)
