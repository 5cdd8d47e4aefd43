/*
 * When invoked, sends the playlist's name to the bridge as the station; a null playlist sends an
 * empty string instead.
 */
package com.quamelia.evritix.ui.view.fragments

import com.quamelia.evritix.managers.music.data.MusicPlaylist

class SelectedPlaylistAction(private val fragment: ExploreTheWorldVideoFragment, private val station: MusicPlaylist?) : () -> Unit {
    override fun invoke() {
        updateStation()
    }

    private fun updateStation() {
        fragment.mBridge?.setRadioPlayerStation(station?.name ?: "")
    }
}
