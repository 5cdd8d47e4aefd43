/*
 * Defines the presenter and view interfaces for a video workout with a tachometer, each built from
 * several shared workout contracts.
 */
package com.quamelia.evritix.ui.activeworkout

import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.ui.contract.TachometerVersionContract
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.util.NewSongPopUpListener
import com.quamelia.evritix.viewmodel.TachMetricViewModel
import com.quamelia.evritix.viewmodel.TachometerViewModel
import com.quamelia.evritix.viewmodel.VideoViewModel

interface WorkoutVideoTachometerContract {

    interface Presenter : TachometerVersionContract.Presenter, ETWWorkoutMixin.Presenter,
        BaseActiveWorkoutContract.Presenter, TakeoverWorkoutMixin {

        var tachometerViewModel: TachometerViewModel
        var metricViewModel: TachMetricViewModel
        fun updateVideo(video: VideoViewModel?)
        /**
         * Updates the current video id being worked out.
         */
        fun updateVideoId(videoId: String)
        /**
         * A no-op by default, so implementers override it only when they need to cancel a workout
         * before it starts.
         */
        fun cancelWorkoutThatHasntStartedYet() {}
        /**
         * Returns null by default, so no stuck button is reported unless an implementer overrides
         * it.
         */
        fun isButtonStuck(): FirmwareStuckButtonInfo? = null
    }

    /**
     * Declares no members of its own, so every view method comes from the four inherited
     * interfaces.
     */
    interface View : TachometerVersionContract.View, EntertainmentSelectionContract.ParentView,
        NewSongPopUpListener, BaseActiveWorkoutContract.View
}
