package com.quamelia.evritix.managers

import android.view.View

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.components.RoundedSubtitleView

import java.lang.ref.WeakReference

/**
 * Implementation of [VideoSubtitleManager] that manages video subtitle state.
 *
 * This implementation:
 * - Stores subtitle preferences in settings
 * - Maintains a list of available subtitle tracks from the player
 * - Determines subtitle state based on availability and user preferences
 * - Attaches a custom rounded-caption overlay that renders the player's subtitle cues.
 *
 * When subtitle tracks change, the state is re-evaluated:
 * - No tracks available → Disabled
 * - Stored preference exists and matches a track → On
 * - Otherwise → Off
 */
class VideoSubtitleManagerImpl(private val settingsManager: SettingsManager) : VideoSubtitleManager {
    /**
     * Cached copy read at construction. storeSubtitle does not update it; only
     * getSubtitleStateFromTracks refreshes it, so getSelectedTrack can see an older value until
     * then.
     */
    private var savedSubtitlePreference: String = getStoredSubtitle()
    private var currentPlayerView: WeakReference<StyledPlayerView>? = null
    private var cueListener: Player.Listener? = null

    /**
     * Enables the specified subtitle track by storing its label in the device settings.
     *
     * @param track The [SubtitleTrack] to enable
     */
    override fun enableSubtitle(track: SubtitleTrack) {
        storeSubtitle(track.label)
    }

    /**
     * Disables subtitles by storing "off" in settings.
     */
    override fun disableSubtitle() {
        storeSubtitle(SUBTITLE_OFF)
    }

    /**
     * Retrieves the available subtitle track matching the saved preference.
     *
     * @return The matching [SubtitleTrack], or null if none matches
     */
    override fun getSelectedTrack(): SubtitleTrack? = availableTracks.firstOrNull { it.label == savedSubtitlePreference }

    override fun getSubtitleStateFromTracks(): SubtitleState {
        // Ensure we have the latest stored preference and then re-evaluate state using it
        savedSubtitlePreference = getStoredSubtitle()

        return when {
            availableTracks.isEmpty() -> {
                SubtitleState.SubtitleDisable
            }
            // An empty preference never counts as On, even if a track has an empty label. "off"
            // counts only if a track has that exact label.
            savedSubtitlePreference.isNotEmpty() &&
                availableTracks.any { it.label == savedSubtitlePreference } -> {
                SubtitleState.SubtitleOn
            }
            else -> {
                SubtitleState.SubtitleOff
            }
        }
    }

    override fun getStoredSubtitle(): String = settingsManager.deviceSettings.getSelectedSubtitle().orEmpty()

    override fun storeSubtitle(trackLabel: String) {
        settingsManager.deviceSettings.saveSelectedSubtitle(trackLabel)
    }

    override var availableTracks: List<SubtitleTrack> = emptyList()
        set(value) {
            // Copies the list so later changes to a caller's mutable list do not alter the tracks
            // seen here.
            field = value.toList()
        }

    override fun enableRoundedSubtitles(playerView: StyledPlayerView) {
        // Detaches any earlier view first so only one cue listener is ever registered.
        disableRoundedSubtitles()

        // Held weakly so this manager does not keep the view alive.
        currentPlayerView = WeakReference(playerView)

        // Hide the default SubtitleView and render cues in the custom overlay instead.
        playerView.subtitleView?.visibility = View.GONE

        val roundedView = playerView.findViewById<RoundedSubtitleView>(R.id.rounded_subtitle_view)

        val listener =
            object : Player.Listener {
                override fun onCues(cueGroup: CueGroup) {
                    // If the layout has no overlay view, cues are dropped and nothing is shown.
                    roundedView?.setCues(cueGroup.cues)
                }
            }
        cueListener = listener
        // Attaches to the player set at this moment; a player assigned later does not get this
        // listener.
        playerView.player?.addListener(listener)
    }

    override fun disableRoundedSubtitles() {
        currentPlayerView?.get()?.let { playerView ->
            cueListener?.let { playerView.player?.removeListener(it) }
            playerView.findViewById<RoundedSubtitleView>(
                R.id.rounded_subtitle_view
            )?.setCues(emptyList())
            playerView.subtitleView?.visibility = View.VISIBLE
        }
        cueListener = null
        currentPlayerView = null
    }
}
