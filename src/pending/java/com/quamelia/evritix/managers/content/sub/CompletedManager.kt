package com.quamelia.evritix.managers.content.sub

/**
 * Callers pass the final completed value rather than asking for a toggle.
 */
interface CompletedManager {
    // Updates the completed state for a piece of content
    fun updateCompleted(id: String?, completed: Boolean)
}
