package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.BurnRate
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView

/**
 *
 * ViewModel for a Burn Rate target workout details chart.
 *
 * @property workoutDetails The workout whose burn rate data and intervals the chart shows.
 *
 * @property programConfig The configuration for the workout program.
 *
 * @property jrnyContentData Details about the JRNY program associated with the workout
 * if applicable.
 *
 * @property labelTextSize The text size for labels used in the chart, set to 10
 *
 * @property axisColor The color of the chart axis.
 *
 * @property leftYAxisLabelColor The color for the left Y-axis labels.
 *
 * @property rightYAxisLabelColor The color for the right Y-axis labels.
 *
 * @property expectedLineColor The color for the expected workout line.
 *
 * @property actualEntries The list of actual workout data points, built from the burn rate data.
 *
 * @property expectedEntries The list of expected workout points based on intervals.
 *
 * @property xAxisMaximum The maximum value for the X-axis, the elapsed time for variable
 * length programs, otherwise 0.
 *
 * @property brickyardOptions The options used for configuring the chart's appearance.
 */
class BurnRateTargetWorkoutChartViewModel(val workoutDetails: WorkoutDetails, override val programConfig: WorkoutProgramConfig) : WorkoutChartViewModel {

    override var jrnyContentData: JrnyContentData? = null

    override val labelTextSize = 10f
    override val axisColor = R.color.charcoal_gray
    override val leftYAxisLabelColor = R.color.purple
    override val rightYAxisLabelColor = R.color.graph_gray
    override var expectedLineColor = R.color.antiwhite_90

    override val brickyardOptions = listOf(WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS, WorkoutChartView.BrickyardOptions.SHOW_RIGHT_BOUND)

    /**
     * The getter rebuilds the list on every read, so an assigned value is never returned.
     */
    override var actualEntries: MutableList<Entry>? = mutableListOf()
        get() = getActualListOfEntries()

    override val expectedEntries
        get() = mutableListOf<Entry>().also { list ->
            var previousIntervalTime = 0f
            // Reads the intervals from workoutDetails, not from the constructor's programConfig. A
            // missing config gives an empty list.
            workoutDetails.programConfig?.intervals?.forEach { interval ->
                val timeInSeconds = interval.timeInSeconds?.toFloat() ?: 0f
                val burnRate = interval.displayTarget?.toFloat()
                val endTimeInSeconds = previousIntervalTime + timeInSeconds
                // Intervals without a displayed target add no points but still advance the time,
                // leaving a gap in the line.
                if (burnRate != null) {
                    list.add(Entry(previousIntervalTime, getYPosition(burnRate, tachometerVersion ?: TachometerVersion.EXPERT)))
                    list.add(Entry(endTimeInSeconds, getYPosition(burnRate, tachometerVersion ?: TachometerVersion.EXPERT)))
                }
                previousIntervalTime = endTimeInSeconds
            }
        }

    override val xAxisMaximum
        get() = if (workoutDetails.programConfig?.programId?.isVariableLength() == true) workoutDetails.workoutData?.elapsedTimeInSeconds?.toFloat() ?: 0f else 0f

    private fun getActualListOfEntries(): MutableList<Entry> {
        // The actual line always starts at the origin.
        val burnRate: MutableList<Entry> = mutableListOf(Entry(0f, 0f))
        // Index of the last sample whose elapsedTime is not 0
        val lastNonZeroElapsedTimeSampleIndex = workoutDetails.burnRateData.indexOfLast { it.elapsedTime != 0 }
        workoutDetails.burnRateData
            .subList(0, lastNonZeroElapsedTimeSampleIndex + 1)
            .forEach { row: BurnRate ->
                burnRate.add(
                    Entry(
                        row.elapsedTime.toFloat(),
                        getYPosition(row.burnRate.toFloat(), tachometerVersion ?: TachometerVersion.EXPERT))
                )
            }
        return burnRate
    }
}
