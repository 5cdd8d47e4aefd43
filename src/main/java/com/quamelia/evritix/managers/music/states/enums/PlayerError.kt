/*
 * Errors the player reports, delivered through PlayerState.error wrapped in an Event.
 */
package com.quamelia.evritix.managers.music.states.enums

enum class PlayerError {
    RADIO_NOT_AVAILABLE,
    NO_MORE_SKIPS
}
