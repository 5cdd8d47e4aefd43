/*
 * Clears the view model's content caches when invoked, but only once elapsed seconds reach the
 * total.
 */
package com.quamelia.evritix.viewmodel.videoplayer

internal class ClearContentCachesAction(
    val elapsedSeconds: Int,
    val totalSeconds: Int,
    val viewModel: VideoPlayerViewModel
) : () -> Unit {

    override fun invoke() {
        if (elapsedSeconds >= totalSeconds) {
            viewModel.apiWrapper.clearContentCaches()
        }
    }
}
