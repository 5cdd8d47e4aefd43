/*
 * Callback for card selection; `in` lets a listener of a supertype serve cards of a subtype.
 */
package com.quamelia.evritix.adapter.workouts

interface WorkoutCardListener<in T : UiWorkoutCard> {
    fun selectCard(item: @UnsafeVariance T)
}
