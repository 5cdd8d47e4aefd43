/*
 * Supplies chart data for a treadmill workout's detail view, pairing a planned step line built
 * from the program's intervals with the recorded samples in the workout details. Incline, speed
 * and distance-incline programs override the mapping between target values and the 0–100 vertical
 * scale so points and axis labels agree, while other programs fall back to the interface defaults.
 * Distance-incline programs put miles on the x axis and all others seconds, and each derived
 * property is recomputed on every read.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TreadmillInclineRange
import com.quamelia.evritix.data.enums.WeightedDisplayRange
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_LABELS
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_MIN_LABEL
import com.quamelia.evritix.util.TachometerUtil

class TreadmillWorkoutDetailChartViewModel(
    val workoutDetails: WorkoutDetails,
    override val programConfig: WorkoutProgramConfig,
    val productId: ProductId?
) : WorkoutChartViewModel {

    override val labelTextSize: Float = 10f
    override val axisColor: Int = R.color.charcoal_gray
    override val leftYAxisLabelColor: Int = R.color.purple
    override val rightYAxisLabelColor: Int = R.color.graph_gray
    override var expectedLineColor: Int = R.color.antiwhite_90
    override var jrnyContentData: JrnyContentData? = null

    /**
     * Miles for distance-incline programs, seconds otherwise; this must match the x units used by
     * both entry builders.
     */
    override val xAxisMaximum: Float get() = if (isDistanceInclineWorkout()) programConfig.calculatedDistanceInMiles() else programConfig.totalIntervalTimeInSeconds.toFloat()
    override val expectedEntries: List<Entry> get() = createExpectedEntriesFromConfig()

    /**
     * The getter rebuilds from workoutDetails on each read rather than returning the backing
     * field.
     */
    override var actualEntries: MutableList<Entry>? = mutableListOf()
        get() = getActualListOfEntries()
        set(value) { field = value }

    /**
     * Only incline, speed and distance-incline programs get right-axis labels, including its
     * minimum label; others show left labels alone.
     */
    override val brickyardOptions: List<WorkoutChartView.BrickyardOptions>
        get() = if (programConfig.programId.isInclineTargetWorkout() ||
                programConfig.programId.isSpeedTargetWorkout() ||
                isDistanceInclineWorkout()) {
            listOf(
                SHOW_LEFT_Y_AXIS_LABELS,
                SHOW_RIGHT_Y_AXIS_LABELS,
                SHOW_RIGHT_Y_AXIS_MIN_LABEL
            )
        } else {
            listOf(
                SHOW_LEFT_Y_AXIS_LABELS,
            )
        }

    /**
     * Each interval adds two points at the same height, its start and its end, so the line draws
     * flat steps joined by vertical jumps. For example, 60 s at resistance 5 then 120 s at
     * resistance 10 with targetMax 25 gives (0, 19.9), (60, 19.9), (60, 39.8), (180, 39.8). An
     * interval missing its length adds zero width.
     */
    private fun createExpectedEntriesFromConfig(): List<Entry> {
        val entries = mutableListOf<Entry>()
        var startTime = 0f
        programConfig.intervals.forEach { interval ->
            val xShift = if (isDistanceInclineWorkout()) interval.distanceInMiles?.toFloat() ?: 0f else interval.timeInSeconds?.toFloat() ?: 0f
            val endTime = xShift + startTime
            val resultYPosition = this.getYPositionFromTarget(this.getTargetForInterval(interval), true)
            entries.add(Entry(startTime, resultYPosition))
            entries.add(Entry(endTime, resultYPosition))
            startTime = endTime
        }

        return entries
    }

    /**
     * Builds one point per recorded sample, with x from distance or elapsed time and y from burn
     * rate scaled by the modality's tachometer version.
     */
    private fun getActualListOfEntries(): MutableList<Entry> {
        val entries = mutableListOf<Entry>()
        // Drop the trailing samples that have no elapsed time.
        val dataPoints = workoutDetails.brickyardData.run {
            // If no sample has non-zero elapsed time, indexOfLast returns -1 and the list becomes
            // empty; zero-time samples before the last non-zero one are kept.
            val lastNonZeroIndex = subList(0, this.size).indexOfLast { data -> data.elapsedTime != 0 }
            subList(0, lastNonZeroIndex + 1)
        }
        dataPoints.forEach {
            if (this.isDistanceInclineWorkout()) {
                val xPosition = it.distance.toFloat()
                entries.add(Entry(xPosition, this.getYPosition(it.burnRate.toFloat(), this.tachometerVersion)))
            } else {
                val xPosition = it.elapsedTime.toFloat()
                entries.add(Entry(xPosition, this.getYPosition(it.burnRate.toFloat(), this.tachometerVersion)))
            }
        }

        return entries
    }

    /**
     * Converts a 0–100 chart height back to a target value; dividing by 100 gives the relative
     * fraction the tachometer helper works in.
     */
    override fun getTargetValueFromYPosition(yPosition: Float): Float {
        val result =
            if (programConfig.programId.isInclineTargetWorkout() || isDistanceInclineWorkout()) {
                // Products without a known incline range use the BXT118 display ranges.
                val brickyardDisplayRanges = TreadmillInclineRange.rangeForProductId(productId)
                    ?.brickyardDisplayRanges
                    ?: TreadmillInclineRange.BXT118.brickyardDisplayRanges
                TachometerUtil.displayValueToActualValue(
                    yPosition / 100,
                    brickyardDisplayRanges
                )
            } else if (programConfig.programId.isSpeedTargetWorkout()) {
                // Speed uses one display range from 3 to 12 with weight 1.
                val speedRanges = listOf(
                    WeightedDisplayRange(
                        start = 3,
                        end = 12,
                        weight = 1.0f
                    )
                )
                TachometerUtil.displayValueToActualValue(yPosition / 100, speedRanges)
            } else {
                super.getTargetValueFromYPosition(yPosition)
            }
        return result
    }

    /**
     * The inverse of getTargetValueFromYPosition, so expected points sit at the heights the labels
     * read for their targets.
     */
    override fun getYPositionFromTarget(target: Float, padForChartTopBoundary: Boolean): Float =
        if (programConfig.programId.isInclineTargetWorkout() || isDistanceInclineWorkout()) {
            val brickyardDisplayRanges = TreadmillInclineRange.rangeForProductId(productId)
                ?.brickyardDisplayRanges
                ?: TreadmillInclineRange.BXT118.brickyardDisplayRanges
            // Scaling by 100 puts the relative display value on the chart's 0–100 height;
            // padForChartTopBoundary is not used on these branches.
            TachometerUtil.realValueToRelativeDisplayValue(target, brickyardDisplayRanges) * 100
        } else if (programConfig.programId.isSpeedTargetWorkout()) {
            val speedRanges = listOf(WeightedDisplayRange(start = 3, end = 12, weight = 1.0f))
            TachometerUtil.realValueToRelativeDisplayValue(target, speedRanges) * 100
        } else {
            // Other programs use the interface's linear scaling against targetMax.
            super.getYPositionFromTarget(target, padForChartTopBoundary)
        }
}
