/*
 * When invoked, hands the song it was built with to the fragment's configureRadioPlayer, which
 * performs the radio player update.
 */
package com.quamelia.evritix.ui.view.fragments

import com.quamelia.evritix.managers.music.data.Song

class CurrentTrackAction(private val fragment: ExploreTheWorldVideoFragment, private val newSong: Song) : () -> Unit {
    override fun invoke() {
        updateRadioPlayer()
    }

    private fun updateRadioPlayer() {
        fragment.configureRadioPlayer(newSong)
    }
}
