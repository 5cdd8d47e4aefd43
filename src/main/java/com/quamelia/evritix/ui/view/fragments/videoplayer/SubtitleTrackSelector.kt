/*
 * Passes a chosen subtitle track straight to the fragment's video player view model for selection.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import com.quamelia.evritix.managers.SubtitleTrack

class SubtitleTrackSelector(
    private val fragment: VideoPlayerFragment
) {

    fun accept(track: SubtitleTrack) {
        fragment.videoPlayerViewModel.selectSubtitle(track)
    }
}
