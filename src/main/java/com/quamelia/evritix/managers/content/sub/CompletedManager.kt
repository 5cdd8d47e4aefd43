package com.quamelia.evritix.managers.content.sub

/**
 * Callers pass the final completed value rather than asking for a toggle.
 */
interface CompletedManager {
    // Updates the completed state for a piece of content
    fun updateCompleted(id: String?, completed: Boolean)

    /**
     * Called once the watched progress of a piece of content is saved: content watched to its end
     * is marked completed.
     */
    fun evaluateWorkout(contentId: String, elapsedDuration: Int, totalDuration: Int) {
        if (totalDuration > 0 && elapsedDuration >= totalDuration) {
            updateCompleted(contentId, true)
        }
    }
}
