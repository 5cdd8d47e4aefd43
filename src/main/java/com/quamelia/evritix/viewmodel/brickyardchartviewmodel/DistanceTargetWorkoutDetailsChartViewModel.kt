/*
 * Builds chart data for a workout whose x axis is distance rather than time. Expected entries come
 * from the program config's intervals as a stepped outline. Actual entries are rebuilt from the
 * recorded brickyard data on each read, with each y value passed through getYPosition using the
 * current tachometer version. The x axis maximum is the program's calculated distance in miles.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.WeightedDisplayRange
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_LABELS
import com.quamelia.evritix.util.TachometerUtil

class DistanceTargetWorkoutDetailsChartViewModel(val workoutDetails: WorkoutDetails, override val programConfig: WorkoutProgramConfig) : WorkoutChartViewModel {
    override var jrnyContentData: JrnyContentData? = null
    override val labelTextSize: Float = 10f
    /**
     * The getter ignores the stored list and builds a new list from workoutDetails each time it is
     * read.
     */
    override var actualEntries: MutableList<Entry>? = mutableListOf()
        get() = getActualListOfEntries()
    override val axisColor: Int
        get() = R.color.charcoal_gray
    override val leftYAxisLabelColor: Int
        get() = R.color.purple
    override val rightYAxisLabelColor: Int
        get() = R.color.graph_gray

    override var expectedLineColor: Int = R.color.antiwhite_90

    override val xAxisMaximum: Float
        get() = programConfig.calculatedDistanceInMiles(isDistanceResistanceWorkout())
    override val expectedEntries: List<Entry>
        get() = createExpectedEntriesFromConfig()
    override val brickyardOptions: List<WorkoutChartView.BrickyardOptions>
        get() = listOf(SHOW_LEFT_Y_AXIS_LABELS, SHOW_RIGHT_Y_AXIS_LABELS)

    override fun getTargetValueFromYPosition(yPosition: Float): Float {
        // Distance target workouts turn the 0–100 chart position into a fraction and map it
        // through one range of 0 to 25 with weight 1. Other workouts keep the inherited
        // conversion.
        return if (isDistanceTargetWorkout()) {
            val weightedDisplayValues = listOf(
                WeightedDisplayRange(0, 25, 1f)
            )

            TachometerUtil.displayValueToActualValue(yPosition / 100f, weightedDisplayValues)

        } else {
            super.getTargetValueFromYPosition(yPosition)
        }
    }

    private fun createExpectedEntriesFromConfig(): List<Entry> {
        val entriesList: MutableList<Entry> = mutableListOf()
        var leftPosition = 0f
        programConfig.intervals.forEach { interval ->
            val rightPosition = leftPosition + if (isDistanceResistanceWorkout()) {
                interval.target?.toFloat() ?: 0f
            } else {
                interval.distanceInMiles?.toFloat() ?: 0f
            }
            val yPosition = getYPositionFromTarget(getTargetForInterval(interval), true)

            // Create marks for the graph.
            entriesList.add(Entry( leftPosition, yPosition))
            // Two entries at the same height per interval draw a flat step. For intervals of 0.5
            // and 1.0 miles the x values run 0, 0.5, 0.5, 1.5, so neighbouring steps meet at a
            // shared x.
            entriesList.add(Entry(rightPosition, yPosition))

            // Reset for the next iteration of this loop.
            leftPosition = rightPosition
        }
        return entriesList
    }

    private fun getActualListOfEntries(): MutableList<Entry> {
        val entries: MutableList<Entry> = mutableListOf()

        workoutDetails.brickyardData.let { brickyardData ->
            val lastWorkoutElapsedTime = brickyardData.indexOfLast { brickyardEntry ->
                brickyardEntry.elapsedTime != 0  // Trailing entries without elapsed time are not graphed
            }

            workoutDetails.brickyardData.subList(0, lastWorkoutElapsedTime + 1).forEach { brickyardEntry ->
                entries.add(Entry(brickyardEntry.distance.toFloat(), getYPosition(brickyardEntry.burnRate.toFloat(), tachometerVersion)))
            }
        }

        return entries
    }
}
