/*
 * Closed set of video player states; Loading defaults isAdaptive to false, while Resumed and
 * Paused must state isEduVideo.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

sealed class VideoState {
    data object Configuration : VideoState()
    data object Prepared : VideoState()
    data class Loading(val isAdaptive: Boolean = false) : VideoState()
    data class Resumed(val isEduVideo: Boolean) : VideoState()
    data class Paused(val isEduVideo: Boolean) : VideoState()
}
