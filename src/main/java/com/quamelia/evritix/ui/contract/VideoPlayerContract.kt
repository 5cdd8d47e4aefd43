/*
 * Lists the callbacks a video player view provides: metric updates from a TachMetricViewModel,
 * playback control, seeking, returning to the gallery and stopping the workout.
 */
package com.quamelia.evritix.ui.contract

import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.viewmodel.TachMetricViewModel

interface VideoPlayerContract {
    interface View : BaseView {
        fun updateMetrics(metricsViewModel: TachMetricViewModel)
        fun pauseVideo()
        fun releasePlayer()
        fun resumeWorkoutAndVideo()
        fun seekToPosition(position: Int)
        fun returnToVideoGallery()
        fun stopWorkoutFromMockButton()
    }
}
