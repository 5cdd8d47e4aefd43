/*
 * Detaches the given listener from whichever ExoPlayer it is invoked with, as a reusable function
 * object.
 */
package com.quamelia.evritix.viewmodel.videoplayer

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

internal class RemoveListenerAction(
    val listener: Player.Listener
) : (ExoPlayer) -> Unit {

    override fun invoke(it: ExoPlayer) {
        it.removeListener(listener)
    }
}
