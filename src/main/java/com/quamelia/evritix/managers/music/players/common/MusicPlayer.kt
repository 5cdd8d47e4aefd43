package com.quamelia.evritix.managers.music.players.common

import com.quamelia.evritix.managers.music.data.MusicPlaylist

/**
 * Controller for the music player.  Provides the standard controls found on
 * most music players for playing, pausing, stopping, playlist selection etc.
 */
interface MusicPlayer {

    /**
     * Play the current playlist
     */
    fun play()

    /**
     * Skip to the next playlist in the list of playlists.
     */
    fun nextPlaylist()

    /**
     * Skip to the previous playlist in the list of playlists
     */
    fun prevPlaylist()

    /**
     * Skip to the next track in the current playlist
     */
    fun nextTrack()

    /**
     * Skip to the previous track in the current playlist
     */
    fun previousTrack()

    /**
     * Pause the current playlist
     */
    fun pause()

    /**
     * Scramble the tracks in the current playlist
     */
    fun shuffleTracks()

    /**
     * Return the id of the currently active station for analytics tracking
     */
    fun getActiveStationIdForAnalytic(): String?

    /**
     * Return the name of the currently active station for analytics tracking
     */
    fun getActiveStationForAnalytic(): String?

    /**
     * Tag the current track as a "Like"
     */
    fun likeTrack(isSelect: Boolean)

    /**
     * Tag the current track as a "Dislike"
     */
    fun dislikeTrack(isSelect: Boolean)

    /*
     * Select the specified playlist
     */
    fun selectPlaylist(musicPlaylist: MusicPlaylist, autoPlay: Boolean = true)

    /**
     * Stop the current playlist
     */
    fun stop(fadeout: Boolean)
}
