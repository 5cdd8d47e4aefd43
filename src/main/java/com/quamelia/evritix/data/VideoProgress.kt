/*
 * Pairs how far playback has reached with the video's full length, both in seconds.
 */
package com.quamelia.evritix.data

data class VideoProgress(
    val progressSeconds: Int,
    val totalSeconds: Int
)
