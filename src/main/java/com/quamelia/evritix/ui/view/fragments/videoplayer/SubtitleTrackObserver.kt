/*
 * Forwards each selected subtitle track from the drawer view model to SubtitleTrackSelector while
 * the fragment's view is at least started.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel
import kotlinx.coroutines.flow.collectLatest

class SubtitleTrackObserver(
    private val model: RightDrawerSubtitleViewModel,
    private val fragment: VideoPlayerFragment
) {

    suspend fun observe() {
        // A null selection is dropped without calling the selector.
        model.selectedSubtitle
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { track -> track?.let { SubtitleTrackSelector(fragment).accept(it) } }
    }
}
