/*
 * Reports whether the user is in position for analysis, optionally with a feedback message and its
 * integer key.
 */
package com.quamelia.evritix.vay.domain.entities

data class PositioningFeedbackEvent(
    val state: State,
    val feedback: Feedback? = null
) {
    data class Feedback(
        val message: String,
        val key: Int
    )

    enum class State {
        InPosition,
        NotInPosition
    }
}
