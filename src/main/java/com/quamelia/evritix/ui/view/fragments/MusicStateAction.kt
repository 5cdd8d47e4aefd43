/*
 * When invoked, maps the stored PlaybackState through the fragment's convertPlayerState and sends
 * the result to the bridge; a null mBridge skips both steps.
 */
package com.quamelia.evritix.ui.view.fragments

import com.quamelia.evritix.managers.music.states.enums.PlaybackState

class MusicStateAction(private val fragment: ExploreTheWorldVideoFragment, private val playbackState: PlaybackState) : () -> Unit {
    override fun invoke() {
        updateState()
    }

    private fun updateState() {
        fragment.mBridge?.setRadioPlayerPlaybackState(fragment.convertPlayerState(playbackState))
    }
}
