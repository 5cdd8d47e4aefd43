/*
 * Exposes a player's observable PlayerState through one read-only property.
 */
package com.quamelia.evritix.managers.music.players.common

import com.quamelia.evritix.managers.music.states.PlayerState

interface MusicPlayerState {
    val playerState: PlayerState
}
