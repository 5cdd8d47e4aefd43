package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * ViewModel for Burn Rate workouts.
 *
 * @property programConfig The configuration data for the Burn Rate workout program.
 * @property tachometerVersion The version of the tachometer in use.
 *
 * @property allowWorkoutExtension Whether the workout can be extended, true for variable length programs.
 * @property expectedLineColor The color for the expected workout line in the BrickYardChartView.
 * @property axisColor The axis color in the chart.
 * @property leftYAxisLabelColor The color for the left Y-axis labels.
 * @property rightYAxisLabelColor The color for the right Y-axis labels, not used for burn rate workouts.
 * @property labelTextSize The text size for labels.
 * @property actualEntries A list of actual workout data points.
 * @property expectedEntries A list of expected workout data points.
 * @property isWorkoutFitnessAssessment Indicates whether the current workout is a fitness assessment.
 * @property fitnessAssessmentWorkoutTime The specific time for fitness assessment workouts, 14 minutes.
 * @property workoutTotalTime The total time of the workout in seconds.
 * @property workoutTargetDistance The target distance for the workout.
 * @property currentPoint The current point in the workout session.
 * @property currentTime The current elapsed time of the workout.
 * @property currentDistance The current distance covered in the workout.
 * @property xAxisMaximum The maximum value for the X-axis in the chart.
 * @property brickyardOptions A list of options for configuring the chart appearance.
 * @property jrnyContentData Optional data related to Jrny content in the workout.
 */
class BurnRateChartViewModel(
    override val programConfig: WorkoutProgramConfig,
    override val tachometerVersion: TachometerVersion
) : DynamicChartViewModel {

    /**
     * Only variable-length programs may be extended past their planned length.
     */
    override val allowWorkoutExtension = programConfig.programId.isVariableLength()
    override var expectedLineColor = R.color.light_blue_two
    override val axisColor = R.color.charcoal_gray
    override val leftYAxisLabelColor = R.color.purple

    override val labelTextSize = BURN_RATE_DEFAULT_TEXT_SIZE_IN_DP

    override var actualEntries: MutableList<Entry>? = mutableListOf()

    private val isWorkoutFitnessAssessment = programConfig.programId.isFitnessAssessment()

    private var fitnessAssessmentWorkoutTime = FITNESS_ASSESSMENT_WORKOUT_TIME_IN_SECONDS

    /**
     * Starts at 14 minutes (840 s) for every program, but only fitness assessments read it, in
     * xAxisMaximum and expectedEntries.
     */
    override var workoutTotalTime: Float = fitnessAssessmentWorkoutTime

    override var workoutTargetDistance = programConfig.calculatedDistanceInMiles()

    /**
     * A distance target wins over a fitness assessment, which wins over the summed interval time.
     * The axis is in miles for distance targets and in seconds otherwise.
     */
    override val xAxisMaximum: Float
        get() = if (isDistanceTargetWorkout()) workoutTargetDistance else if (isWorkoutFitnessAssessment) workoutTotalTime else programConfig.totalIntervalTimeInSeconds.toFloat()

    override var currentPoint: Entry? = null

    /**
     * The setter keeps the larger of the old and new value, so the time never moves backwards and
     * a lower update is ignored.
     */
    override var currentTime: Float = 0f
        set(value) { field = max(value, field) }

    /**
     * Like currentTime, the distance only grows; a smaller value leaves it unchanged.
     */
    override var currentDistance: Float = 0f
        set(value) { field = max(value, field) }

    override val brickyardOptions = listOf(WorkoutChartView.BrickyardOptions.SHOW_LEFT_Y_AXIS_LABELS)

    override var jrnyContentData: JrnyContentData? = null

    override val expectedEntries: List<Entry>
        get() {
            var previousIntervalEndTime = 0f
            val entries = mutableListOf<Entry>()
            programConfig.intervals.forEach { interval ->
                val currentIntervalTime = if (isWorkoutFitnessAssessment) workoutTotalTime else interval.timeInSeconds?.toFloat() ?: 0f
                val burnRate = interval.displayTarget?.toFloat()
                // The displayed burn rate target is preferred. Otherwise the resistance level is
                // used, and 0 when that is missing too.
                val intervalYPosition = burnRate?.let { getYPosition(burnRate, tachometerVersion) } ?: getYPositionFromTarget(interval.resistanceLevel?.toFloat() ?: 0f, true)
                val timeAtEndOfInterval = previousIntervalEndTime + currentIntervalTime
                // Intervals that end at or before currentTime add no points, so the expected line
                // starts at currentTime. With 60 s intervals and currentTime 90, the first is
                // skipped, the second gives (90, y) to (120, y), and the third gives (120, y) to
                // (180, y).
                when {
                    // currentTime intersects an interval instead of falling on the boundary, add a point for correct line drawing
                    // from currentTime to intervalEndTime
                    previousIntervalEndTime < currentTime && timeAtEndOfInterval > currentTime -> {
                        entries.add(Entry(currentTime, intervalYPosition))
                        entries.add(Entry(timeAtEndOfInterval, intervalYPosition))
                    }
                    // Also covers currentTime lying exactly on this interval's start.
                    previousIntervalEndTime >= currentTime -> {
                        entries.add(Entry(previousIntervalEndTime, intervalYPosition))
                        entries.add(Entry(timeAtEndOfInterval, intervalYPosition))
                    }
                }
                previousIntervalEndTime = timeAtEndOfInterval
            }
            return entries
        }

    override val rightYAxisLabelColor
        get() = null

    companion object {
        val FITNESS_ASSESSMENT_WORKOUT_TIME_IN_SECONDS = TimeUnit.MINUTES.toSeconds(14).toFloat()
        const val BURN_RATE_DEFAULT_TEXT_SIZE_IN_DP = 9f
    }
}
