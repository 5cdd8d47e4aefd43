/*
 * Declares the callbacks that a workout video screen receives from its child video player fragment
 * and from the console. It also declares mutable state that implementers hold for other code to
 * read and write, and it inherits the analytics snapshot owner contract.
 */
package com.quamelia.evritix.ui.contract

import com.google.android.exoplayer2.PlaybackException
import com.quamelia.evritix.analytics.util.ActiveWorkoutAnalyticSnapshotOwner
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment

interface WorkoutVideoContract {
    interface View : ActiveWorkoutAnalyticSnapshotOwner{
        var workoutFragmentState: WorkoutVideoFragment.WorkoutFragmentState
        var hasWorkoutStarted: Boolean
        var isVideoFragmentAttached: Boolean
        /**
         * Nullable, so callers have to handle the case where there is no player fragment.
         */
        val childVideoPlayerFragment: VideoPlayerFragment?

        fun displayEndOfWorkoutBYODTreadmillInstructions()
        fun configureStartWorkout()
        fun videoFragmentHasAttached(videoPlayerFragment: VideoPlayerFragment)
        fun videoHasLoaded(fromRotation: Boolean, isMachineConnected: Boolean)
        fun videoHasStopped()
        fun videoHasPausedOrResume(isVideoPlaying: Boolean)
        fun videoHasError(error: PlaybackException)
        fun videoResumeFromConsole()
        fun videoPauseFromConsole()
    }
}
