/*
 * Forwards subtitle state from the drawer view model to SubtitleStateConsumer while the fragment's
 * view is at least started.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel
import kotlinx.coroutines.flow.collectLatest

class SubtitleStateObserver(
    private val model: RightDrawerSubtitleViewModel,
    private val fragment: VideoPlayerFragment
) {

    suspend fun observe() {
        // Collection pauses while the view lifecycle is below STARTED and restarts when it
        // returns.
        model.subtitleState
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { SubtitleStateConsumer(fragment).accept(it) }
    }
}
