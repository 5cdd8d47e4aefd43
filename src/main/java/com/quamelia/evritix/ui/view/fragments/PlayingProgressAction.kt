/*
 * When invoked, forwards the elapsed time and duration from the stored PlaybackProgress to the
 * fragment's onProgressUpdate.
 */
package com.quamelia.evritix.ui.view.fragments

import com.quamelia.evritix.managers.music.data.PlaybackProgress

class PlayingProgressAction(
    private val playBackProgress: PlaybackProgress?,
    private val fragment: ExploreTheWorldVideoFragment
) : () -> Unit {
    override fun invoke() {
        updateProgress()
    }

    private fun updateProgress() {
        // A null progress makes the action do nothing; elapsed is passed before duration.
        playBackProgress?.let {
            val duration = it.duration
            val elapsed = it.elapsedTime
            fragment.onProgressUpdate(elapsed, duration)
        }
    }
}
