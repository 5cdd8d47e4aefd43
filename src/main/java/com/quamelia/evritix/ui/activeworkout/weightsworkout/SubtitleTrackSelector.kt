/*
 * Passes a chosen subtitle track, which may be null, to the workout view model and then makes the
 * top bar's subtitle item visible.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.SubtitleTrack

internal class SubtitleTrackSelector(private val fragment: WeightsWorkoutFragment) :
    suspend (SubtitleTrack?) -> Unit {
    override suspend fun invoke(subtitleTrack: SubtitleTrack?) {
        fragment.weightsWorkoutViewModel.selectSubtitle(subtitleTrack)
        fragment.topMenuBarConfigurator.subtitleItem?.show()
    }
}
