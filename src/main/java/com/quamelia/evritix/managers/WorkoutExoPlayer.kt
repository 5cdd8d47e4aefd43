/*
 * Builds and holds a video ExoPlayer, and adds subtitle selection plus position-triggered messages
 * on top. prepare creates a fresh player each time and stores it. Until then,
 * onUpdateConfiguration and createTimedMessage do nothing. One track selector is shared by every
 * player built here. getSubtitleTracks reads it to list the choices, and selectSubtitle writes its
 * parameters back, using the indexes taken from that list.
 */
package com.quamelia.evritix.managers

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.enums.AudioChannel

class WorkoutExoPlayer(
    context: Context,
    private val audioPlaybackManager: AudioPlaybackManager,
) : BaseExoPlayer(context) {
    /**
     * Created once and passed to each new player, so subtitle parameters set earlier carry over
     * when the player is prepared again.
     */
    private val trackSelector by lazy { DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()) }

    fun onUpdateConfiguration(onReady: (ExoPlayer) -> Unit) {
        exoPlayer?.let { onReady(it) }
    }

    override fun prepare(onPrepared: (ExoPlayer) -> Unit) {
        val exoPlayer = prepareInstance()
        this.exoPlayer = exoPlayer
        onPrepared(exoPlayer)
    }

    private fun prepareInstance(): ExoPlayer {
        // The previous player is released before a new one is built and replaces it.
        exoPlayer?.release()
        val audioAttributes =
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()

        return ExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(trackSelector)
            .build()
            .apply {
                setAudioAttributes(
                    audioAttributes,
                    false,
                )
                // The starting volume comes from the stored VIDEO channel level.
                volume = audioPlaybackManager.getStoredVolume(AudioChannel.VIDEO)
                repeatMode = Player.REPEAT_MODE_OFF
                setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            }
    }

    fun createTimedMessage(
        target: PlayerMessage.Target,
        positionMs: Long,
    ) {
        // Keeping the message after delivery lets it fire again if playback seeks back before
        // positionMs. The null-safe chain sends nothing when there is no player.
        exoPlayer?.createMessage(target)?.setPosition(positionMs)?.setPayload(null)
            ?.setDeleteAfterDelivery(false)?.send()
    }

    fun selectSubtitle(track: SubtitleTrack?) {
        // Until tracks have been mapped, the call returns and leaves the parameters unchanged.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val parametersBuilder = trackSelector.parameters.buildUpon()

        // A null track switches off every text track instead of choosing one.
        if (track == null) {
            parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
        } else {
            parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            // Earlier text overrides are cleared so that only the chosen track stays forced.
            parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
            // The renderer, group and track indexes must fit the current mapped track info, as
            // built by getSubtitleTracks.
            val rendererTrackGroups = mappedTrackInfo.getTrackGroups(track.rendererIndex)
            val specificTrackGroup = rendererTrackGroups[track.groupIndex]
            parametersBuilder.addOverride(
                TrackSelectionOverride(specificTrackGroup, track.trackIndex),
            )
        }
        trackSelector.parameters = parametersBuilder.build()
    }

    fun getSubtitleTracks(): List<SubtitleTrack> {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return emptyList()

        // Only renderers of text type are scanned. With no player, no renderer matches and the
        // list is empty.
        return (0 until mappedTrackInfo.rendererCount)
            .filter { exoPlayer?.getRendererType(it) == C.TRACK_TYPE_TEXT }
            .flatMap { rendererIndex ->
                val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                // Process each track group within the current renderer.
                (0 until rendererTrackGroups.length).flatMap { groupIndex ->
                    val specificTrackGroup = rendererTrackGroups.get(groupIndex)

                    // Process each individual track within the current track group.
                    (0 until specificTrackGroup.length).mapNotNull { trackIndex ->
                        val format = specificTrackGroup.getFormat(trackIndex)
                        // Only tracks whose label is exactly "en-US" or "zh-CN" are kept, and that
                        // label becomes the track's name.
                        when (format.label) {
                            "en-US", "zh-CN" -> {
                                SubtitleTrack(rendererIndex, groupIndex, trackIndex, format.label ?: format.language ?: "Unknown")
                            }
                            else -> null
                        }
                    }
                }
            }.toList()
    }
}
