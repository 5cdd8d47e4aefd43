/*
 * Immutable flags for control availability and like or dislike status, all defaulting to false.
 */
package com.quamelia.evritix.managers.music.states

data class ControlsState(
    val shuffleEnabled: Boolean = false,
    val nextEnabled: Boolean = false,
    val previousEnabled: Boolean = false,
    val isLiked: Boolean = false,
    val isDisliked: Boolean = false
)
