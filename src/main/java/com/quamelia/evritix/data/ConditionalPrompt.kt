/*
 * Pairs a coaching prompt with a condition held as a plain string.
 */
package com.quamelia.evritix.data

data class ConditionalPrompt(
    val condition: String,
    val prompt: CoachingPrompt
)
