package com.quamelia.evritix.managers

import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Manages video subtitle state and track information.
 *
 * This interface provides methods to:
 * - Enable or disable subtitles
 * - Store subtitle preferences in settings
 * - Query available subtitle tracks from the player
 * - Determine the current subtitle state based on available tracks and user preferences
 */
interface VideoSubtitleManager {
    /**
     * Tracks the player currently offers; an empty list means subtitles are unavailable.
     */
    var availableTracks: List<SubtitleTrack>

    /**
     * Enables the specified subtitle track by storing it in preferences.
     *
     * @param track The subtitle track to enable
     */
    fun enableSubtitle(track: SubtitleTrack)

    /**
     * Disables subtitles by storing "off" in preferences.
     */
    fun disableSubtitle()

    /**
     * Retrieves the available subtitle track matching the saved preference.
     *
     * @return The matching subtitle track, or null if none matches
     */
    fun getSelectedTrack(): SubtitleTrack?

    /**
     * Determines the current subtitle state based on storage and available tracks.
     *
     * @return The current subtitle state (Off, On, or Disabled)
     */
    fun getSubtitleStateFromTracks(): SubtitleState

    /**
     * Retrieves the stored subtitle preference from settings.
     *
     * @return The stored subtitle value
     */
    fun getStoredSubtitle(): String

    /**
     * Stores the specified subtitle track label or state in preferences.
     *
     * @param trackLabel The subtitle value to store (track label or "off")
     */
    fun storeSubtitle(trackLabel: String)

    /**
     * Renders the player's cues in a rounded overlay in place of the default subtitle view.
     */
    fun enableRoundedSubtitles(playerView: StyledPlayerView)

    /**
     * Detaches the overlay and clears any caption it shows; it is safe to call when nothing is
     * attached.
     */
    fun disableRoundedSubtitles()
}
