/*
 * Holds what a workout chart view draws: the target line (expectedEntries), recorded points, the
 * current time or distance, and colours and axis-label options chosen from the product and workout
 * type. createTargetEntriesFromConfig turns the program's intervals into flat two-point steps.
 * getYPositionFromTarget places those steps on a 0–100 Y scale, and getTargetValueFromYPosition
 * maps a Y position back to a target. Callers set currentTime or currentDistance, then call
 * updateEntriesWithPassageOfTimeOrDistance so the target line starts at the present position.
 * Manual workouts can instead replace the whole line with one flat level through
 * setRealtimeResistanceLevelForManualWorkout.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.TreadmillInclineRange
import com.quamelia.evritix.data.enums.WeightedDisplayRange
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.util.TachometerUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

data class RightLabelChartViewModel(
    override val programConfig: WorkoutProgramConfig,
    override var tachometerVersion: TachometerVersion,
    val productId: ProductId?,
    var isVideoWorkout: Boolean,
    var isStandardWorkout: Boolean
) : DynamicChartViewModel {

    override var actualEntries: MutableList<Entry>? = mutableListOf()

    override var jrnyContentData: JrnyContentData? = null

    override var currentPoint: Entry? = null

    override val axisColor = R.color.charcoal_gray
    override val leftYAxisLabelColor = R.color.purple
    override var expectedLineColor = R.color.antiwhite_90
    override val targetMax = getTargetMax(productId)
    override val labelTextSize = 9f
    override val rightYAxisLabelColor = R.color.graph_gray

    /**
     * A null productId counts as not an SBC treadmill.
     */
    private val isSbcTreadmill = productId?.isSbcTreadmill() ?: false

    /**
     * Branches are checked in order, so a video workout shows only the left labels even if it is
     * also a target workout. The right-axis minimum label appears for target workouts and for
     * standard workouts on SBC treadmills. This depends on isSbcTreadmill being initialised above
     * this property.
     */
    override val brickyardOptions =
        if (isVideoWorkout) {
            listOf(WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS)
        } else if (isTargetWorkout()) {
            listOf(
                WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS,
                WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_LABELS,
                WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_MIN_LABEL
            )
        } else if (isStandardWorkout && isSbcTreadmill) {
            listOf(
                WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS,
                WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_MIN_LABEL
            )
        } else {
            listOf(
                WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS,
                WorkoutChartView.BrickyardOptions.SHOW_RIGHT_Y_AXIS_LABELS
            )
        }

    /**
     * Built once at construction, while currentTime and currentDistance are both zero, so every
     * interval of the program is included from its start.
     */
    override var expectedEntries: List<Entry> = createTargetEntriesFromConfig(programConfig)

    override var currentTime = 0f
    /**
     * Recomputed on every read. Distance-target workouts measure the X axis in miles; all other
     * workouts use a time value.
     */
    override val xAxisMaximum: Float
        get() = when {
            isDistanceTargetWorkout() -> programConfig.calculatedDistanceInMiles(
                isDistanceResistanceWorkout()
            )

            isManualWorkout() -> manualWorkoutTotalTime

            else -> programConfig.totalIntervalTimeInSeconds.toFloat()
        }


    override var currentDistance = 0f

    override val allowWorkoutExtension: Boolean = programConfig.programId.isManualWorkout()

    /**
     * Taken from manualWorkoutTotalTime once at construction and not recomputed, unlike
     * xAxisMaximum.
     */
    override var workoutTotalTime: Float = manualWorkoutTotalTime

    override var workoutTargetDistance = programConfig.calculatedDistanceInMiles(
        isDistanceResistanceWorkout()
    )


    /**
     * Maps a 0–100 Y position back to a real value by dividing it by 100 and passing it through
     * the display ranges. Branches are tried in order. Incline uses the product's incline ranges
     * and falls back to BXT118 when the product has none. Resistance uses 0 to the product's
     * resistance maximum, or 25 when that is unknown. Speed uses 3 to 12.
     */
    override fun getTargetValueFromYPosition(yPosition: Float): Float = when {
        isInclineTargetWorkout() || isDistanceInclineWorkout() -> TachometerUtil.displayValueToActualValue(
            yPosition / 100,
            TreadmillInclineRange.rangeForProductId(productId)?.brickyardDisplayRanges
                ?: TreadmillInclineRange.BXT118.brickyardDisplayRanges
        )

        isDistanceResistanceWorkout() -> TachometerUtil.displayValueToActualValue(
            yPosition / 100,
            listOf(WeightedDisplayRange(0, productId?.resistanceMax ?: 25, 1f))
        )

        isSpeedTargetWorkout() -> TachometerUtil.displayValueToActualValue(
            yPosition / 100,
            listOf(WeightedDisplayRange(3, 12, 1f))
        )
        else -> super.getTargetValueFromYPosition(yPosition)
    }

    /**
     * Uses the same ranges as getTargetValueFromYPosition for incline and speed, then scales the
     * relative display value by 100 to get a chart height. All other workouts use the interface's
     * default mapping.
     */
    override fun getYPositionFromTarget(target: Float, padForChartTopBoundary: Boolean): Float = when {
        isInclineTargetWorkout() || isDistanceInclineWorkout() -> TachometerUtil.realValueToRelativeDisplayValue(
            target,
            TreadmillInclineRange.rangeForProductId(productId)?.brickyardDisplayRanges
                ?: TreadmillInclineRange.BXT118.brickyardDisplayRanges
        ) * 100
        isSpeedTargetWorkout() -> TachometerUtil.realValueToRelativeDisplayValue(
            target,
            listOf(WeightedDisplayRange(3, 12, 1f))
        ) * 100
        else -> super.getYPositionFromTarget(target, true)
    }

    /**
     * Runs on the calling thread and finishes before returning, so a read of expectedEntries right
     * after this call sees the new list.
     */
    private fun updateEntriesWithPassageOfDistance() {
        Single.fromCallable {
            val passedDistance = currentDistance
            // Find first remaining point to update to current distance
            for (remainingPointIndex in 0..expectedEntries.lastIndex) {
                // Only the entry whose segment contains the current distance is moved. For
                // example, with x = [0, 0.5, 0.5, 1.0] and 0.2 miles passed, the first entry moves
                // to 0.2. The Entry is changed in place, so anything else holding it also sees the
                // new x.
                if (expectedEntries[remainingPointIndex].x <= passedDistance &&
                    remainingPointIndex + 1 <= expectedEntries.lastIndex &&
                    expectedEntries[remainingPointIndex + 1].x > passedDistance
                ) {
                    expectedEntries[remainingPointIndex].x = passedDistance
                    break
                }
            }

            // Remove points that have now been passed
            expectedEntries = expectedEntries.filter {
                // Keeps entries at or past the position, so the example leaves [0.2, 0.5, 0.5,
                // 1.0]. Once the position passes the last x, the list becomes empty.
                it.x >= passedDistance
            }
        }.subscribeOn(Schedulers.trampoline()).subscribe()
    }

    /**
     * Reads currentDistance for distance-target workouts and currentTime for all others, so that
     * field must already hold the new position.
     */
    fun updateEntriesWithPassageOfTimeOrDistance() {
        if (isDistanceTargetWorkout()) {
            updateEntriesWithPassageOfDistance()
        } else {
            updateEntriesWithPassageOfTime()
        }
    }

    fun updateEntriesWithPassageOfTime() {
        // Applies the same trimming as updateEntriesWithPassageOfDistance but against currentTime,
        // and it also completes on the calling thread through the trampoline scheduler.
        Single.fromCallable {
            val passedTime = currentTime
            // Find first remaining point to update to current time
            for (remainingPointIndex in 0..expectedEntries.lastIndex) {
                // With step points at x = 0, 60, 60, 120 and currentTime 90, no entry matches
                // until index 2, which moves to 90. The filter then leaves [90, 120].
                if (expectedEntries[remainingPointIndex].x <= passedTime &&
                    remainingPointIndex + 1 <= expectedEntries.lastIndex &&
                    expectedEntries[remainingPointIndex + 1].x > passedTime
                ) {
                    expectedEntries[remainingPointIndex].x = passedTime
                    break
                }
            }

            // Remove points that have now been passed
            expectedEntries = expectedEntries.filter {
                it.x >= passedTime
            }
        }.subscribeOn(Schedulers.trampoline()).subscribe()
    }

    fun setRealtimeResistanceLevelForManualWorkout(resistanceLevel: Int) {
        // Discards the program's intervals and draws one horizontal segment from currentTime to
        // xAxisMaximum at the given level's Y position.
        expectedEntries = mutableListOf<Entry>().apply {
            add(
                Entry(
                    currentTime,
                    getYPositionFromTarget(resistanceLevel.toFloat(), true)
                )
            )
            add(
                Entry(
                    xAxisMaximum,
                    getYPositionFromTarget(resistanceLevel.toFloat(), true)
                )
            )
        }
    }

    /**
     * Each interval becomes two points at the same Y, its start and its end, so consecutive
     * intervals form steps joined by vertical jumps at shared X values. Intervals already finished
     * are dropped, and the one in progress is clipped to start at the current position. Example:
     * two 60-second intervals with targets A and B at currentTime 30 give (30,A), (60,A), (60,B),
     * (120,B).
     */
    fun createTargetEntriesFromConfig(config: WorkoutProgramConfig): List<Entry> {
        val result = mutableListOf<Entry>()

        var accumulateValue = 0f
        config.intervals.forEach { it: WorkoutInterval ->
            val distanceOrTimeOrTarget = when {
                // Sets the interval's width on the X axis: miles for distance-incline, the
                // interval's target field for distance-resistance, and seconds otherwise. A
                // missing value counts as 0 and gives a zero-width step.
                isDistanceInclineWorkout() -> it.distanceInMiles?.toFloat() ?: 0f
                isDistanceResistanceWorkout() -> it.target?.toFloat() ?: 0f
                else -> it.timeInSeconds?.toFloat() ?: 0f
            }

            val localVal = getTargetForInterval(it)
            val endVal = distanceOrTimeOrTarget + accumulateValue
            // For time workouts the first branch always matches, so the distance branches below
            // apply only to distance-target workouts.
            when {
                !isDistanceTargetWorkout() -> { // time
                    when {
                        // For the interval in progress, the step starts at the current time
                        // instead of the interval's start.
                        accumulateValue < currentTime && endVal > currentTime -> {
                            result.apply {
                                add(
                                    Entry(currentTime, getYPositionFromTarget(localVal, true))
                                )
                                add(
                                    Entry(endVal, getYPositionFromTarget(localVal, true))
                                )
                            }
                        }
                        // An interval not yet started, or starting exactly now, is kept whole. An
                        // interval that ended at or before currentTime matches neither case and
                        // adds nothing.
                        accumulateValue >= currentTime -> {
                            result.apply {
                                add(
                                    Entry(accumulateValue, getYPositionFromTarget(localVal, true))
                                )
                                add(
                                    Entry(endVal, getYPositionFromTarget(localVal, true))
                                )
                            }
                        }
                    }
                }
                // Clips the same way as the time case, measured against currentDistance.
                accumulateValue < currentDistance && endVal > currentDistance -> {
                    result.apply {
                        add(
                            Entry(currentDistance, getYPositionFromTarget(localVal, true))
                        )
                        add(
                            Entry(endVal, getYPositionFromTarget(localVal, true))
                        )
                    }
                }
                accumulateValue >= currentDistance -> {
                    result.apply {
                        add(
                            Entry(accumulateValue, getYPositionFromTarget(localVal, true))
                        )
                        add(
                            Entry(endVal, getYPositionFromTarget(localVal, true))
                        )
                    }
                }
            }
            // The running start advances even for skipped intervals, so later intervals keep their
            // absolute positions on the X axis.
            accumulateValue += distanceOrTimeOrTarget
        }
        return result.toList()
    }
}
