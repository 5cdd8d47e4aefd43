package com.quamelia.evritix.ui.view.fragments.videoplayer

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection

/**
 * data class VideoHasStopped
 * isEduVideo<Boolean> -> Whether the video is an education video
 * isCloseFragment<Boolean> -> If this flag is true we want to close the Video Player Fragment
 */
sealed class WorkoutEndState {
    /**
     * Content data and the selection list default to null, so callers may omit them.
     */
    data class VideoHasStopped(val isEduVideo: Boolean, val isCloseFragment: Boolean, val jrnyContentData: JrnyContentData? = null, val entertainmentSelectionList: List<EntertainmentSelection>? = null): WorkoutEndState()

    /**
     * @param videoTrackCompleted whether the end of the video track was reached
     */
    class PassiveStopEndWorkout(val videoTrackCompleted: Boolean) : WorkoutEndState()
    /**
     * Nothing and ReshowPreview are single instances, so == or an is-check matches them.
     */
    object Nothing : WorkoutEndState()
    object ReshowPreview : WorkoutEndState()
}
