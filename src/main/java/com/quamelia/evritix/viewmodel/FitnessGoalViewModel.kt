/*
 * Wraps a FitnessGoal, exposing its name and descriptions with a mutable selected flag that starts
 * false.
 */
package com.quamelia.evritix.viewmodel

import com.quamelia.evritix.data.FitnessGoal

class FitnessGoalViewModel (val fitnessGoal: FitnessGoal){
    val name = fitnessGoal.name
    val shortDesc = fitnessGoal.shortDescription
    val longDesc = fitnessGoal.longDescription
    var selected = false
}
