/*
 * Members a takeover workout screen must provide: a chart model plus prepare, start, stop and
 * play-pause actions.
 */
package com.quamelia.evritix.ui.activeworkout

import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel

interface TakeoverWorkoutMixin {
    var chartViewModel : DynamicChartViewModel

    fun prepareWorkout()
    fun startWorkout(etwEntertainmentAnalyticsName: String? = null)
    fun stopWorkout()
    fun playPauseButtonListener()
}
