/*
 * Lists the two destinations the video player can navigate to.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

enum class NavigateState() {
    VIDEO_GALLERY,
    WORKOUT_COMPLETE
}
