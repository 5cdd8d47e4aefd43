/*
 * Copies the metric bar container's measured height onto the player's metrics spacer, so the
 * spacer reserves matching vertical space.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import android.view.View
import android.widget.RelativeLayout

class MetricsSpacerHeightUpdater(
    private val metricBarContainer: View,
    private val fragment: VideoPlayerFragment
) : () -> Unit {

    override fun invoke() {
        // Measured height stays zero until the container has gone through a measure pass.
        val measuredHeight = metricBarContainer.measuredHeight
        val spacerView = fragment.binding.videoPlayerMetricsSpacer
        (spacerView.layoutParams as RelativeLayout.LayoutParams).let {
            it.height = measuredHeight
            // Setting layoutParams again asks the view to lay out anew, which changing the object
            // alone would not do.
            spacerView.layoutParams = it
        }
    }
}
