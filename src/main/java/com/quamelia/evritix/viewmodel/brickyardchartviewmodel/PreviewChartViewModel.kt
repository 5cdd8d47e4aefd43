/*
 * Builds a preview chart of a program before it is run. It shows only the expected line, drawn as
 * flat steps from the configured intervals, with no actual entries and no brickyard options. The x
 * axis ends at the program's total interval time, which is fixed when the object is constructed,
 * while the expected entries are rebuilt on every read.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView

class PreviewChartViewModel(
    override val programConfig: WorkoutProgramConfig,
    override val tachometerVersion: TachometerVersion
) : WorkoutChartViewModel {
    override var jrnyContentData: JrnyContentData? = null
    override val labelTextSize: Float = 14f
    override var actualEntries: MutableList<Entry>? = mutableListOf()
    override val xAxisMaximum: Float = programConfig.totalIntervalTimeInSeconds.toFloat()
    override val axisColor: Int = R.color.charcoal_gray
    override val leftYAxisLabelColor: Int = R.color.purple
    override val rightYAxisLabelColor: Int = R.color.graph_gray
    override var expectedLineColor: Int = R.color.antiwhite_90
    override val brickyardOptions: List<WorkoutChartView.BrickyardOptions> = listOf()

    override val expectedEntries: List<Entry> get() = createExpectedEntriesFromConfig()

    private fun createExpectedEntriesFromConfig(): MutableList<Entry> {
        val listOfEntries: MutableList<Entry> = mutableListOf()
        var xPosition = 0f

        // xPosition is the running start time, and yPosition holds the interval's duration, or
        // zero when that is missing. Each interval adds a start point and an end point at its
        // target's height. Durations 60 and 30 give x values 0, 60, 60, 90.
        programConfig.intervals.map { interval ->
            val yPosition = interval.timeInSeconds?.toFloat() ?: 0f

            val targetValue = getTargetForInterval(interval)

            listOfEntries.add(
                Entry(
                    xPosition,
                    getYPositionFromTarget(targetValue, true)
                )
            )

            val intervalExtensionEntry = Entry(
                xPosition + yPosition,
                getYPositionFromTarget(targetValue, true)
            )

            listOfEntries.add(intervalExtensionEntry)

            xPosition += yPosition
        }

        return listOfEntries
    }
}
