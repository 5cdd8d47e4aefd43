/*
 * Which player screen to show; isPlayer is true only for the radio player.
 */
package com.quamelia.evritix.managers.music.states.enums

enum class UiPlayerState(val isPlayer: Boolean) {
    SHOW_RADIO_PLAYER(true),
    SHOW_PLAYLIST(false),
    SHOW_SERVICES(false)
}
