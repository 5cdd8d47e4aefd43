/*
 * Supplies a blank chart model for a workout with no planned profile: no expected entries, zero
 * totals, and an empty mutable list that the shared update logic in DynamicChartViewModel fills
 * with live points. Because allowWorkoutExtension stays false and has a private setter that this
 * class never calls, updates never extend workoutTotalTime.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView

class EmptyInWorkoutChartViewModel : DynamicChartViewModel {
    override var currentTime: Float = 0f
    override var workoutTotalTime: Float = 0f
    override var workoutTargetDistance: Float = 0f
    override var currentDistance: Float = 0f
    override var currentPoint: Entry? = null
    override var allowWorkoutExtension: Boolean = false
        private set
    override var expectedLineColor: Int = R.color.light_blue_two

    /**
     * Starts non-null so that points appended through the safe-call add are kept rather than
     * skipped.
     */
    override var actualEntries: MutableList<Entry>? = ArrayList()
    override val expectedEntries: List<Entry> = listOf()
    override val programConfig: WorkoutProgramConfig = WorkoutProgramConfig()
    override val tachometerVersion: TachometerVersion
        get() = TachometerVersion.EXPERT
    override val brickyardOptions: List<WorkoutChartView.BrickyardOptions> =
        listOf(WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS)
    override val labelTextSize: Float = 9F
    override val xAxisMaximum: Float = 0F
    override val axisColor: Int = R.color.charcoal_gray
    override val leftYAxisLabelColor: Int = R.color.purple
    override val rightYAxisLabelColor
        get() = null
    override var jrnyContentData: JrnyContentData? = null
}
