/*
 * Adapts an MPAndroidChart LineChart for workout display, taking colors, options and the axis
 * scale from ChartBaseViewModel. The chart is read through the weak delegate as nullable, so every
 * use checks it first. Most interface members forward to the BaseChartView defaults unchanged;
 * this class adds left and right Y-axis label formatting and a dynamic drawing path. In that path,
 * drawLineData builds or extends the actual data set and refreshes the expected one. It then
 * either draws a progress bar or auto-scrolls, depending on the workout type. Call
 * setRightYAxisLabelCount before configureAxes for a new count to take effect.
 */
package com.quamelia.evritix.ui.view.components.brickyardchartview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.util.TachometerUtil
import com.quamelia.evritix.util.weak
import com.quamelia.evritix.util.chart.LineSortedDataSet
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.ChartBaseViewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class WorkoutChartView(chart: LineChart,
                       override var context: Context,
                       private val viewModel: ChartBaseViewModel)
    : BaseChartView {

    /**
     * Options are read from viewModel.brickyardOptions; this class checks only
     * SHOW_RIGHT_Y_AXIS_LABELS and SHOW_RIGHT_Y_AXIS_MIN_LABEL.
     */
    enum class BrickyardOptions {
        SHOW_LEFT_Y_AXIS_LABELS,
        SHOW_RIGHT_Y_AXIS_LABELS,
        SHOW_RIGHT_BOUND,
        SHOW_RIGHT_Y_AXIS_MIN_LABEL
    }

    override val chart: LineChart? by weak(chart)

    /**
     * The getter resolves the view-model resource again on every read, so the stored initial value
     * is never returned.
     */
    override var expectedLineColor = ContextCompat.getColor(context, viewModel.expectedLineColor)
        get() = ContextCompat.getColor(context, viewModel.expectedLineColor)

    /**
     * When non-empty, the next dynamic draw rebuilds the actual data set from these entries and
     * then resets this to empty, so a restore is applied only once.
     */
    override var restoredActualEntries: List<Entry> = listOf()

    /**
     * Label count for the right axis only, default 5; it is read each time
     * configureRightYAxisLabels runs.
     */
    private var labelCount = 5

    override lateinit var actualDataSet: LineSortedDataSet

    override lateinit var lineData: LineData

    override val leftYAxisLabelColor: Int
        get() = ContextCompat.getColor(context, viewModel.leftYAxisLabelColor)

    val showSmallestRightYAxisLabel: Boolean
        get() = viewModel.brickyardOptions.contains(BrickyardOptions.SHOW_RIGHT_Y_AXIS_MIN_LABEL)

    /**
     * These overrides keep the interface's default behaviour.
     */
    override fun configureChart() = super.configureChart()
    override fun configureXAxis() = super.configureXAxis()
    override fun configureYAxis(yLabelsSize: Float?, xOffset: Float?) = super.configureYAxis(yLabelsSize, xOffset)
    override fun createUpdateActualDataSet(entries: List<Entry>) = super.createUpdateActualDataSet(entries)
    override fun createUpdateExpectedDataSet(entries: List<Entry>, showExpectedLine: Boolean, isDynamic: Boolean, showFillColor: Boolean) = super.createUpdateExpectedDataSet(entries, showExpectedLine, isDynamic, showFillColor)
    override fun drawExpectedDataAndAppendFakeContinuousLine(entries: List<Entry>, xPosition: Float) = super.drawExpectedDataAndAppendFakeContinuousLine(entries, xPosition)
    override fun hideXAxis() = super.hideXAxis()
    override fun hideYAxis() = super.hideYAxis()
    override fun restoreActualEntries(entries: List<Entry>) = super.restoreActualEntries(entries)
    override fun setChartFullScreen() = super.setChartFullScreen()
    override fun setXAxisMaximum(maximum: Float) = super.setXAxisMaximum(maximum)
    override fun updateDataset(entries: List<Entry>, offset: Float?) = super.updateDataset(entries, offset)

    /**
     * The base configuration runs first, then the left labels are always set up, and the right
     * labels only when the option is present.
     */
    override fun configureAxes(yLabelsSize: Float?, xOffset: Float?) {
        super.configureAxes(yLabelsSize, xOffset)
        configureLeftYAxisLabels(yLabelsSize, xOffset)
        if (viewModel.brickyardOptions.contains(BrickyardOptions.SHOW_RIGHT_Y_AXIS_LABELS)) {
            configureRightYAxisLabels(yLabelsSize)
        }
    }

    private fun configureRightYAxisLabels(yLabelsSize: Float?) {
        chart?.getAxis(YAxis.AxisDependency.RIGHT)?.let { rightAxis ->
            rightAxis.setDrawLabels(true)
            // The right axis is fixed to 0..100 and its ticks are mapped to target values, so with
            // the default 5 forced labels they sit at positions 0, 25, 50, 75 and 100.
            rightAxis.axisMinimum = 0f
            rightAxis.axisMaximum = 100f
            viewModel.rightYAxisLabelColor?.let { rightAxis.textColor = ContextCompat.getColor(context, it) }
            rightAxis.textSize = yLabelsSize ?: viewModel.labelTextSize
            rightAxis.setLabelCount(labelCount, true)
            rightAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {

                    if (axis is YAxis) {
                        // The bottom tick (0) stays blank unless SHOW_RIGHT_Y_AXIS_MIN_LABEL is
                        // set; every other tick shows the rounded target value for that position.
                        return if (value <= 0 && !showSmallestRightYAxisLabel) "" else String.format("%d", viewModel.getTargetValueFromYPosition(value).roundToInt())
                    }
                    // Fallback for non-Y axes: the raw value truncated to an integer.
                    return String.format("%d", value.toInt())
                }
            }
        }
    }

    private fun configureLeftYAxisLabels(labelSize: Float?, xOffset: Float?) {
        chart?.getAxis(YAxis.AxisDependency.LEFT)?.let { leftAxis ->
            leftAxis.setLabelCount(7, true)
            leftAxis.textSize = labelSize ?: viewModel.labelTextSize
            xOffset?.let { leftAxis.xOffset = it.toFloat() }
            leftAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    if (axis is YAxis) {
                        // The position is divided by 100 before conversion, e.g. 50 becomes 0.5;
                        // positions of zero or less get no label.
                        return if (value > 0) {
                            // The error is logged on every label format while no version is set,
                            // and EXPERT is used as the scale.
                            if (viewModel.tachometerVersion == null) Timber.e("No tachometer version set - defaulting to EXPERT tachometer scale for x axis labels ")
                            val actualValue = TachometerUtil.displayValueToActualBurnrate(value / 100F, viewModel.tachometerVersion ?: TachometerVersion.EXPERT)
                            String.format("%d", actualValue.roundToInt())
                        } else ""
                    }
                    return String.format("%d", value.toInt())
                }
            }
        }
    }

    override val axisColor: Int
        get() = ContextCompat.getColor(context, viewModel.axisColor)

    override fun drawLineData(expectedEntries: List<Entry>, actualEntries: List<Entry>, dynamicIntervalMap: Boolean, currentPoint: Entry?, showExpectedLine: Boolean, showFillColor: Boolean) {
        // Dynamic maps take the incremental path below; otherwise the default static drawing is
        // used.
        if (dynamicIntervalMap) {
            drawDynamicChart(expectedEntries, currentPoint, showExpectedLine, showFillColor)
            // Nothing more happens when there are no expected entries.
            expectedEntries.lastOrNull()?.let { lastEntry ->
                if (viewModel.isIfa()) {
                    drawProgressBar(currentPoint)
                } else {
                    // The x of the last expected entry is used as the workout length for the
                    // scroll check.
                    val currentWorkoutDuration = lastEntry.x
                    // Manual and video workouts stop at the full 600 s range, while adaptive and
                    // standard workouts stop at 360 s (600 × 0.6); any other type uses the manual
                    // stop.
                    applyAutoScroll(when {
                        viewModel.isManualWorkout() -> STOP_POSITION_MANUAL_WORKOUT
                        viewModel.isAdaptiveWorkout() or viewModel.isStandartWorkout() -> STOP_POSITION_ADAPTIVE_WORKOUT
                        viewModel.isWorkoutVideo() -> STOP_POSITION_VIDEO_WORKOUT
                        else -> STOP_POSITION_MANUAL_WORKOUT
                    }, currentWorkoutDuration, currentPoint)
                }
            }
        } else {
            super.drawLineData(expectedEntries, actualEntries, dynamicIntervalMap, currentPoint, showExpectedLine, showFillColor)
        }
    }

    private fun drawDynamicChart(expectedEntries: List<Entry>, currentPoint: Entry?, showExpectedLine: Boolean, showFillColor: Boolean) {
        chart?.let { initializedChart ->
            initializedChart.data?.let { lineData ->
                if (restoredActualEntries.isNotEmpty()) {
                    this.lineData.clearValues()
                    createUpdateActualDataSet(restoredActualEntries.toMutableList())
                    restoredActualEntries = listOf()
                } else currentPoint?.let { point ->
                    if (lineData.getDataSetByIndex(0) == null) {
                        createUpdateActualDataSet(mutableListOf(point))
                    }
                    // lineData.entryCount counts the entries of all data sets; the point is
                    // appended to set 0 only when x is positive and y is not negative.
                    if (lineData.entryCount > 1 && point.x > 0 && point.y >= 0) lineData.addEntry(point, 0)
                }
                createUpdateExpectedDataSet(expectedEntries, showExpectedLine, true, showFillColor)
            } ?: run {
                createUpdateActualDataSet(mutableListOf(currentPoint ?: Entry(0F, 0F)))
                createUpdateExpectedDataSet(expectedEntries, showExpectedLine, true, showFillColor)
                initializedChart.data = this.lineData
            }
            // A refresh and redraw are requested only when lineData holds data sets.
            if (this.lineData.dataSets.isNotEmpty()) {
                initializedChart.data.notifyDataChanged()
                initializedChart.invalidate()
            }
        }
    }

    /**
     * Nothing is drawn unless the chart is a ProgressLineChart; the guard uses the same conditions
     * as the point append in drawDynamicChart.
     */
    private fun drawProgressBar(currentPoint: Entry?) {
        chart?.run {
            chart as? ProgressLineChart
        }?.run {
            if (currentPoint != null
                    && this.data.entryCount > 1
                    && currentPoint.x > 0
                    && currentPoint.y >= 0) {
                drawProgressBar(currentPoint)
            }
        }
    }

    /**
     * Function which manages auto scrolling functionality.
     * Once the workout is longer than the visible time range, the chart scrolls so that
     * the current point stays at the stop position.
     *
     * If the currentWorkoutDuration fits into the visible time range no scrolling will be done.
     *
     * @param stopPosition where the current chart should stop and start auto scrolling
     * @param currentWorkoutDuration duration of the live workout / current intervalCount on the x axis
     * @param currentPoint on when the progress bar gradient should be drawn
     */
    private fun applyAutoScroll(stopPosition: Float, currentWorkoutDuration: Float, currentPoint: Entry?) {
        // Example: duration 900 s, current x 450, adaptive stop 360. The view moves to x 90, so
        // the visible window 90..690 keeps the current point 360 s from the left edge.
        if (currentWorkoutDuration > WORKOUT_VISIBILITY_TIME_RANGE) {
            chart?.visibleXRangeMaximum = WORKOUT_VISIBILITY_TIME_RANGE

            currentPoint?.x?.let { currentIntervalCount ->
                if (currentIntervalCount > stopPosition) {
                    chart?.moveViewToX(currentIntervalCount - stopPosition)
                }
                // The progress bar draw is queued on the view so that it runs after the scroll has
                // been requested.
                chart?.post { drawProgressBar(currentPoint) }
            }
        } else drawProgressBar(currentPoint)
    }

    /**
     * The horizontal gradient runs from mid-width to the right edge. With CLAMP, the left half
     * stays antiwhite_90 and the colour fades to black_0 at the edge. Width is read at call time,
     * so call this after layout.
     */
    fun addLineGradient() {
        chart?.let { initializedChart ->
            val shader: Shader = LinearGradient(initializedChart.width / 2f,
                    0f,
                    initializedChart.width.toFloat(),
                    0f,
                    ContextCompat.getColor(initializedChart.context, R.color.antiwhite_90),
                    ContextCompat.getColor(initializedChart.context, R.color.black_0),
                    Shader.TileMode.CLAMP)
            // The shader is applied to the renderer's paint used for drawing the data lines.
            initializedChart.renderer.paintRender.shader = shader
        }
    }

    /**
     * The new count is applied the next time configureRightYAxisLabels runs.
     */
    fun setRightYAxisLabelCount(count: Int) {
        labelCount = count
    }

    companion object {
        private const val RATIO_STOP_POSITION_BEFORE_SCROLL: Float = 0.6f
        /**
         * Visible window of 600 seconds; scrolling starts only for workouts longer than this.
         */
        private val WORKOUT_VISIBILITY_TIME_RANGE = TimeUnit.MINUTES.toSeconds(10).toFloat()
        private val STOP_POSITION_ADAPTIVE_WORKOUT = WORKOUT_VISIBILITY_TIME_RANGE * RATIO_STOP_POSITION_BEFORE_SCROLL
        private val STOP_POSITION_MANUAL_WORKOUT = WORKOUT_VISIBILITY_TIME_RANGE
        private val STOP_POSITION_VIDEO_WORKOUT = STOP_POSITION_MANUAL_WORKOUT
    }
}
