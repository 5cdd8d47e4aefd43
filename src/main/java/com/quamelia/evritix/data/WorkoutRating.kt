/*
 * Its default fields form a JSON Patch style add of the rating at /workoutRating.
 */
package com.quamelia.evritix.data

data class WorkoutRating (
    val op: String = "add",
    val path: String = "/workoutRating",
    val value: Int
)
