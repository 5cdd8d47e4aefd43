/*
 * Sets up an ExoPlayer for the view model. It repeats all items when third-party and turns repeat
 * off otherwise, plays or pauses by the view model's autoplay rule, binds the surface, then
 * attaches the view model's listener.
 */
package com.quamelia.evritix.viewmodel.videoplayer

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

internal class PreparePlayerAction(
    val isThirdParty: Boolean,
    val viewModel: VideoPlayerViewModel,
    val surface: StyledPlayerView
) : (ExoPlayer) -> Unit {

    override fun invoke(player: ExoPlayer) {
        if (isThirdParty) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL)
        } else {
            player.setRepeatMode(Player.REPEAT_MODE_OFF)
        }
        if (viewModel.shouldAutoPlayVideo()) {
            viewModel.playVideo()
        } else {
            viewModel.pauseVideo()
        }
        viewModel.prepareSurface(surface, player)
        // The listener is created once and cached on the view model, so later calls reuse it
        // rather than build a new one.
        if (viewModel.playerListener == null) {
            viewModel.playerListener = viewModel.createPlayerListener(player)
        }
        viewModel.playerListener?.let {
            player.addListener(it)
        }
    }
}
