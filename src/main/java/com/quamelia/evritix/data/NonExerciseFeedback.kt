/*
 * Holds the FeedbackMessage variants for feedback outside an exercise.
 */
package com.quamelia.evritix.data

data class NonExerciseFeedback(
    val messageVariants: List<FeedbackMessage>
)
