package com.quamelia.evritix.ui.view.components.brickyardchartview

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.quamelia.evritix.R
import com.quamelia.evritix.util.chart.LineSortedDataSet

/**
 * Interface with common methods for every graph view
 */
interface BaseChartView {
    /**
     * Y values are expected already scaled to 0..100. Both Y axes are fixed to this range, and
     * ProgressLineChart uses it to place its bar.
     */
    companion object{
        const val scaledChartYMin: Float = 0.0f
        const val scaledChartYMax: Float = 100.0f
    }

    var actualDataSet: LineSortedDataSet
    var expectedLineColor: Int
    var lineData: LineData
    val axisColor: Int
    var restoredActualEntries: List<Entry>

    var context: Context
    val leftYAxisLabelColor: Int

    val chart: LineChart?

    /**
     * Configure common properties of the chart
     */
    fun configureChart() {
        // All chart calls are null-safe, so with no chart these methods do nothing. The exception
        // is the lineData reset below.
        chart?.let {
            it.clear() // remove all the data
            it.setDrawGridBackground(false)
            it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.black_0))
            it.setDrawBorders(false)

            // disable interaction
            it.setTouchEnabled(false)
            it.legend.isEnabled = false
            it.description.isEnabled = false

            it.invalidate()
        }

        // Starts from an empty LineData. Data sets from earlier draws are not kept.
        lineData = LineData() // initialize object

    }

    /**
     * This method can be expanded to handle x axis for all type of charts
     * @param xOffset padding from the right
     */
    fun configureAxes(yLabelsSize: Float? = null, xOffset: Float? = null) {
        configureXAxis()
        configureYAxis(yLabelsSize, xOffset)
    }

    /**
     * Configure the X axis with common properties
     */
    fun configureXAxis() {
        val xAxis = chart?.xAxis

        xAxis?.apply {
            position = XAxis.XAxisPosition.BOTH_SIDED
            setDrawLabels(false)
            axisLineColor = axisColor
            setDrawLimitLinesBehindData(true)
            setDrawGridLines(false)
        }
    }

    /**
     * Configure the Y axis for the chart
     * @param labelSize the label size for the right Y axe
     * @param xOffset Y axe padding from the right
     */
    fun configureYAxis(labelSize: Float?, xOffset: Float?) {
        // configure the right y axis
        val yRight = chart?.getAxis(YAxis.AxisDependency.RIGHT)

        yRight?.apply {
            axisMinimum = scaledChartYMin
            axisMaximum = scaledChartYMax
            axisLineColor = axisColor
            setDrawGridLines(false)
            setDrawLimitLinesBehindData(true)
            setDrawLabels(false)

            xOffset?.let {
                this.xOffset = it
            }

            // Labels on the right axis are turned off above, but the size is still kept, with a
            // default of 9.
            textSize = labelSize ?: 9F
        }

        // configure the left y axis
        val yLeft = chart?.getAxis(YAxis.AxisDependency.LEFT)

        yLeft?.apply {
            axisMinimum = scaledChartYMin
            axisMaximum = scaledChartYMax

            textColor = leftYAxisLabelColor
            axisLineColor = axisColor

            setDrawGridLines(false)
            setDrawLimitLinesBehindData(true)

            textSize = 9F
        }

    }

    /**
     * Set the maximum x axis value for the chart
     * @param xAxisMaximum max value to be set
     */
    fun setXAxisMaximum(xAxisMaximum: Float) {
        chart?.xAxis?.axisMaximum = xAxisMaximum
    }

    /**
     * Hide the x axis
     */
    fun hideXAxis() {
        chart?.xAxis?.isEnabled = false
    }

    fun hideYAxis() {
        chart?.getAxis(YAxis.AxisDependency.LEFT)?.isEnabled = false
        chart?.getAxis(YAxis.AxisDependency.RIGHT)?.isEnabled = false
    }

    /**
     * Change the view port offset allowing the chart to occupy the entire horizontal space (e.g. for progress graph)
     */
    fun setChartFullScreen() {
        chart?.setViewPortOffsets(0F, 0F, 0F, 0F)
    }


    fun restoreActualEntries(actualEntries: List<Entry>) {
        this.restoredActualEntries = actualEntries
    }

    /**
     * Draw two lines on the chart (expected and actual)
     * @param expectedEntries is a list of entries for the expected data
     * @param actualEntries is a list of entries for the actual data
     */
    fun drawLineData(expectedEntries: List<Entry>, actualEntries: List<Entry>, dynamicIntervalMap: Boolean = false, currentPoint: Entry? = null, showExpectedLine: Boolean = true, showFillColor: Boolean = true) {

        // The expected set is added before the actual set, so it comes first in lineData.
        createUpdateExpectedDataSet(expectedEntries, showExpectedLine, false, showFillColor)
        createUpdateActualDataSet(actualEntries)

        // If both sets were skipped (empty lists or a hidden expected line), the chart keeps
        // whatever data it had before.
        if (lineData.dataSets.isNotEmpty()) {
            chart?.data = lineData

            chart?.invalidate()
        }


    }

    /**
     * Update the dataset replacing the actual dataset.
     * @param actualEntries list of actual data points
     * @param newXAxisMaximum new x axis max value to use
     */
    fun updateDataset(actualEntries: List<Entry>, newXAxisMaximum: Float? = null) {

        newXAxisMaximum?.let {
            setXAxisMaximum(it)
        }

        // This removes every data set, including the expected line. Only the actual line is drawn
        // again. If actualEntries is empty, the chart ends up with no data.
        lineData.clearValues()

        createUpdateActualDataSet(actualEntries)

        chart?.apply {
            data = lineData
            data.notifyDataChanged()
            invalidate()
        }
    }


    /**
     * Update the chart creating the expected data set object.
     * by default we show the line and fill it with the same color
     * @param expectedEntries list of expected data points
     * @param showExpectedLine show expected line on graph
     */
    fun createUpdateExpectedDataSet(expectedEntries: List<Entry>, showExpectedLine: Boolean, update: Boolean = false, showFillColor: Boolean) {
        if (showExpectedLine) {
            // An empty list adds no expected line, even when showExpectedLine is true.
            if(expectedEntries.isNotEmpty()) { // in theory we should always have a list of expected entries

                // toMutableList copies the entries, so the data set never changes the caller's
                // list.
                val expectedDataSet = LineSortedDataSet(expectedEntries.toMutableList(), null).apply {

                    setDrawCircles(false)

                    // draw or not values
                    setDrawValues(false)
                    lineWidth = 1.4F
                    color = expectedLineColor

                    // draw or not fill color
                    setDrawFilled(showFillColor)

                    if(showFillColor) {
                        fillColor = expectedLineColor
                        // The alpha goes from 0 to 255, so 25 is about 10% opacity.
                        fillAlpha = 25
                    }
                }


                if (update) {
                    // remove the dataset if it is already present in the lineData
                    chart?.data?.removeDataSet(1) // remove the second line, i.e. the expected one
                }

                // add the entire dataset
                lineData.addDataSet(expectedDataSet)
            }

        }
    }

    /**
     * Draws a second horizontal dataset to the existing line chart.
     *
     * Also appends a tail to that line with length equal to tailLengthRelativeToData times the last x value
     */
    fun drawExpectedDataAndAppendFakeContinuousLine(expectedEntries: List<Entry>, tailLengthRelativeToData: Float) {

        // Adds to lineData without clearing it, so each call adds one more data set.
        val expectedDataSet = LineSortedDataSet(expectedEntries.toMutableList(), null).apply {

            // last() throws on an empty list, so expectedEntries must not be empty.
            val xMax = expectedEntries.last().x

            // Example: last x 20 and tail 0.5 put the extra point at x = 30, with the same y as
            // the last entry.
            addEntryOrdered(Entry(xMax + tailLengthRelativeToData * xMax, expectedEntries.last().y))

            setDrawCircles(false)
            setDrawValues(false)
            lineWidth = 1.5F
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawFilled(false)
        }
        lineData.addDataSet(expectedDataSet)

        if (lineData.dataSets.isNotEmpty()) {
            chart?.apply {
                data = lineData
                invalidate()
            }
        }
    }

    /**
     * Update the chart creating the actual data set object (Actual line)
     * @param actualEntries list of data points
     */
    fun createUpdateActualDataSet(actualEntries: List<Entry>) {
        if(actualEntries.isNotEmpty()) {
            // With an empty list, actualDataSet keeps its previous value and nothing is added.
            actualDataSet = LineSortedDataSet(actualEntries.toMutableList(), null).apply {
                setDrawCircles(false)
                setDrawValues(false)
                lineWidth = 2F
                // The colour comes from this interface's context, not from the chart's context.
                color = ContextCompat.getColor(context, R.color.purple)
            }

            lineData.addDataSet(actualDataSet)
        }
    }
}
