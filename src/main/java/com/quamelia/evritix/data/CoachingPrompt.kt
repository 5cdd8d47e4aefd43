/*
 * Holds the text of one coaching prompt.
 */
package com.quamelia.evritix.data

data class CoachingPrompt(
    val promptText: String
)
