package com.quamelia.evritix.managers.content.sub

/**
 * Callers pass the final favorited value rather than asking for a toggle.
 */
interface FavoritesManager {
    // Updates the favorite state for a piece of content
    fun updateFavorited(id: String?, favorited: Boolean)
}
