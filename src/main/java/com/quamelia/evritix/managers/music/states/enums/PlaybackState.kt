/*
 * Playback status of the player; PlayerStateImpl starts and resets to PAUSED.
 */
package com.quamelia.evritix.managers.music.states.enums

enum class PlaybackState {
    LOADING,
    PLAYING,
    PAUSED
}
