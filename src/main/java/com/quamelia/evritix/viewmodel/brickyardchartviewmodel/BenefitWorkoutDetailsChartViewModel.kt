/*
 * Supplies chart data for a finished workout's details screen. The actual line plots recorded burn
 * rate against elapsed time. The expected line is built as flat steps from the program's
 * intervals. Axis-label options depend on the program type and on whether any content item has an
 * auto option. The entry lists are recomputed from workoutDetails on each read rather than cached.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView

class BenefitWorkoutDetailsChartViewModel(val workoutDetails: WorkoutDetails,
                                          override val programConfig: WorkoutProgramConfig,
                                          productId: ProductId?) : WorkoutChartViewModel {

    override val axisColor: Int = R.color.charcoal_gray
    override val leftYAxisLabelColor: Int = R.color.purple
    override val rightYAxisLabelColor: Int? = R.color.graph_gray
    override val targetMax: Float = getTargetMax(productId)
    override val labelTextSize: Float = 14f
    override var expectedLineColor: Int = R.color.antiwhite_90
    override var jrnyContentData: JrnyContentData? = null
    private var storedActualEntries: List<Entry>? = mutableListOf()
    /**
     * Each read builds a fresh list from the burn-rate data through getActualListOfEntries.
     */
    override var actualEntries: MutableList<Entry>?
        get() = getActualListOfEntries()
        set(value) {
            storedActualEntries = value
        }

    private fun getActualListOfEntries(): MutableList<Entry> {
        val listOfEntries = mutableListOf<Entry>()
        // Every list starts at the origin, so even an empty recording yields one point.
        listOfEntries.add(Entry(0f, 0f))

        // Strip the trailing entries whose elapsed time is zero
        var indexOfLastNonZerosItem = -1
        workoutDetails.burnRateData.listIterator(workoutDetails.burnRateData.size).let {
            while (it.hasPrevious()) {
                if (it.previous().elapsedTime != 0) {
                    // After previous(), nextIndex() is the index of the element just returned. For
                    // elapsed times [10, 20, 0, 0] this gives 1, and subList(0, 2) keeps [10, 20].
                    // If every time is zero or the list is empty, the index stays -1 and nothing
                    // is added after the origin.
                    indexOfLastNonZerosItem = it.nextIndex()
                    break
                }
            }
        }
        val filteredList = workoutDetails.burnRateData.subList(0, indexOfLastNonZerosItem + 1)

        filteredList.forEach {
            listOfEntries.add(Entry(it.elapsedTime.toFloat(), getYPosition(it.burnRate.toFloat(), tachometerVersion)))
        }
        return listOfEntries
    }

    /**
     * Left labels are always shown; right labels are added only when shouldShowRightAxisLabel
     * holds.
     */
    override val brickyardOptions: List<WorkoutChartView.BrickyardOptions>
        get() {
            return if (shouldShowRightAxisLabel()) {
                listOf(WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS,
                        WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_LABELS)
            } else {
                listOf(WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS)
            }
        }

    override val xAxisMaximum: Float
        get() {
            // Only variable-length programs use the recorded elapsed seconds. Fixed-length ones,
            // and cases with no workout data, return 0f.
            return if (workoutDetails.programConfig?.programId?.isVariableLength == true) {
                workoutDetails.workoutData?.elapsedTimeInSeconds?.toFloat() ?: 0f
            } else {
                0f
            }
        }

    /**
     * Each interval adds two points at the same height, one at its start time and one at its end.
     * For intervals of 60 s at target 5 and 120 s at target 8, this gives (0, y5), (60, y5), (60,
     * y8) and (180, y8).
     */
    override val expectedEntries: List<Entry>
        get() {
            val entries = mutableListOf<Entry>()
            var displayedTotalTime = 0f
            workoutDetails.programConfig?.intervals?.forEach { interval ->
                val intervalStartingTime = displayedTotalTime
                // A missing duration counts as zero length.
                val totalInterval = (interval.timeInSeconds ?: 0).toFloat()
                // Time advances before the value check, so an interval that adds no points still
                // pushes later intervals along.
                displayedTotalTime += totalInterval

                val intervalDisplayTarget = interval.displayTarget?.toFloat()
                val resistance = interval.resistanceLevel?.toFloat()

                workoutDetails.programConfig?.let { program ->
                    program.programId?.let { id ->
                        if (id.isNonBurnRateTargetWorkout) {
                            // Non-burn-rate-target programs plot resistance level instead of the
                            // display target. An interval without the relevant value adds nothing.
                            if (resistance != null) {
                                entries.add(Entry(intervalStartingTime, getYPositionFromTarget(resistance, true)))
                                entries.add(Entry(displayedTotalTime, getYPositionFromTarget(resistance, true)))
                            }
                        } else if (intervalDisplayTarget != null) {
                            entries.add(Entry(intervalStartingTime, getYPosition(intervalDisplayTarget, tachometerVersion)))
                            entries.add(Entry(displayedTotalTime, getYPosition(intervalDisplayTarget, tachometerVersion)))
                        }
                    }
                }
            }
            return entries
        }

    private fun shouldShowRightAxisLabel(): Boolean {
        // Right axis is shown if at least one content item supports an auto adjust option
        // or if the program is a resistance target workout
        val hasAutoAdjustOption = workoutDetails.contentsData?.find { supportAutoAdjustOption(it) }
        // This reads the constructor's programConfig, not workoutDetails.programConfig. A null
        // contentsData leaves the decision to the program type alone.
        return programConfig.programId.isResistanceTargetWorkout || hasAutoAdjustOption != null
    }

    private fun supportAutoAdjustOption(contentData: JrnyContentData): Boolean {
        // Any one of the three flags is enough.
        return contentData.hasAutoAdjustOption ||
                contentData.hasAutoResistance ||
                contentData.hasAutoTerrain
    }
}
