/*
 * Builds two chart lines from a finished workout: a stepped expected line from the program
 * config's intervals, and an actual line from recorded burn-rate samples. Y values go through
 * getYPosition with tachometerVersion, or with EXPERT when that is null. Both lists are getters,
 * so each read rebuilds them from workoutDetails.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView

class IntervalWorkoutDetailsChartViewModel(
    val workoutDetails: WorkoutDetails,
    override val programConfig: WorkoutProgramConfig
) : WorkoutChartViewModel {
    override var jrnyContentData: JrnyContentData? = null
    override val labelTextSize: Float = 10f
    override val axisColor: Int = R.color.charcoal_gray
    override val leftYAxisLabelColor: Int = R.color.purple
    override val rightYAxisLabelColor: Int = R.color.graph_gray
    override var expectedLineColor: Int = R.color.antiwhite_90
    override val brickyardOptions: List<WorkoutChartView.BrickyardOptions> =
        listOf(
            WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS,
            WorkoutChartView.BrickyardOptions.SHOW_RIGHT_BOUND
        )

    override var actualEntries: MutableList<Entry>? = mutableListOf()
        get() = getActualListOfEntries()

    override val expectedEntries: List<Entry>
        get() {
        val totalTimeElapsedInSeconds = 0f
        val entries: MutableList<Entry> = mutableListOf()

        // The fold carries each interval's start time. An interval with a target adds a start
        // point and an end point at the same y, which draws a flat step. For example, intervals of
        // 60 s at target 5 and then 30 s at target 8 give x values 0, 60, 60, 90.
        workoutDetails.programConfig?.intervals?.fold(totalTimeElapsedInSeconds, { total, next ->
            val currentIntervalDuration = next?.timeInSeconds?.toFloat() ?: 0f

            // Manual workouts and the fitness assessment program use a fixed target of 30 instead
            // of the interval's displayTarget.
            val intervalTarget: Float? =
                if (workoutDetails.programConfig?.programId?.isManualWorkout() == true) 30f else if (workoutDetails.programConfig?.programId == WorkoutProgramId.NLS_FITNESS_ASSESSMENT) 30f else next.displayTarget?.toFloat()
            val transformedIntervalDuration = total + currentIntervalDuration
            // An interval without a target adds no points, but its duration still advances the
            // running time, which leaves a gap in the line. A missing duration counts as zero.
            if (intervalTarget != null) {
                entries.add(Entry(total, getYPosition(intervalTarget, tachometerVersion ?: TachometerVersion.EXPERT)))
                entries.add(
                    Entry(
                        transformedIntervalDuration,
                        getYPosition(intervalTarget, tachometerVersion ?: TachometerVersion.EXPERT)
                    )
                )
            }

            return@fold transformedIntervalDuration
        })

        return entries
    }

    override val xAxisMaximum: Float
        get() {
            // Programs that are not variable-length return 0, and so does a missing elapsed time.
            return if (workoutDetails.programConfig?.programId?.isVariableLength() == true) {
                workoutDetails.workoutData?.elapsedTimeInSeconds?.toFloat() ?: 0f
            } else {
                0f
            }
        }

    private fun getActualListOfEntries(): MutableList<Entry> {
        val entries: MutableList<Entry> = mutableListOf()
        entries.add(Entry(0f, 0f))

        // Trailing samples with zero elapsed time are left out
        val lastIndexUpToElapsedZeroSeconds =
            workoutDetails.burnRateData.indexOfLast { it.elapsedTime != 0 }

        // If no sample has a nonzero elapsed time, the index is -1 and only the origin added above
        // remains. Elapsed times 5, 10, 0, 0 keep the first two samples, and any zeros before the
        // last nonzero sample are kept.
        workoutDetails.burnRateData.subList(0, lastIndexUpToElapsedZeroSeconds + 1)
            .map { burnRateData ->
                entries.add(
                    Entry(
                        burnRateData.elapsedTime.toFloat(),
                        getYPosition(
                            burnRateData.burnRate.toFloat(),
                            tachometerVersion ?: TachometerVersion.EXPERT
                        )
                    )
                )
            }
        return entries
    }
}
