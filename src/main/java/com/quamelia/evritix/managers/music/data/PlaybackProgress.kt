package com.quamelia.evritix.managers.music.data

/**
 * Shows the progress for tracks (eg time played / total duration of track)
 */
data class PlaybackProgress(
    val elapsedTime: Float,
    val duration: Float
)
