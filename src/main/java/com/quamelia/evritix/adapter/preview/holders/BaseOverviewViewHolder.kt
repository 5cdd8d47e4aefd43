/*
 * Sets up a line chart and an overlaid content view as the shared base for preview overview rows,
 * and turns (duration, value) series into stepped, filled data sets. The init block styles the
 * chart in a fixed order: base settings, left Y axis, right Y axis, X axis, then the content
 * view's margins. Subclasses supply the Y label formatter, callers may replace the X formatter,
 * and createDataSet builds data sets for subclasses to put on the chart.
 */
package com.quamelia.evritix.adapter.preview.holders

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.AxisRenderer
import com.quamelia.evritix.R
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.chart.LineSortedDataSet
import kotlin.math.roundToInt

abstract class BaseOverviewViewHolder(
        root: View,
        private val brickyard: LineChart,
        private val content: View
) : RecyclerView.ViewHolder(root) {

    protected val context: Context get() = itemView.context
    protected val resources: Resources get() = itemView.resources

    /**
     * Called from the base init block, before any subclass property initializers run, so
     * implementations must not read subclass state.
     */
    abstract fun getYFormatter(): ValueFormatter

    init {
        val textSize = resources.getDimensionPixelSize(R.dimen.preview_brickyard_text_size)
        // The pixel dimension is passed through ConversionUtil before it reaches the axis text
        // size, which MPAndroidChart takes in dp.
        val textSizeSp = ConversionUtil.convertPixelsToDp(textSize.toFloat(), resources)

        // configureChartBase runs first because it clears the chart; the content margins come last
        // and reuse the resource integers that the chart offsets use.
        configureChartBase()
        configureLeftY(textSizeSp)
        configureRightY()
        configureX(textSizeSp)
        configureContentRect()
    }

    private fun configureContentRect() {
        val resources = resources
        val scale = resources.displayMetrics.density
        val textSize = resources.getDimensionPixelSize(R.dimen.preview_brickyard_text_size)
        val deltaTop = resources.getInteger(R.integer.preview_brickyard_text_delta) * scale
        val brickyardTopOffset = resources.getInteger(R.integer.preview_brickyard_x_margin_top) * scale + textSize
        val brickyardRightOffset = resources.getInteger(R.integer.preview_brickyard_y_right) * scale
        val brickyardLeftOffset = resources.getInteger(R.integer.preview_brickyard_y_min_width) * scale
        val layoutParams = content.layoutParams as ConstraintLayout.LayoutParams
        // The margins are density-scaled copies of the chart offsets. Left comes from the Y axis
        // min width, top from the text delta, and right from the Y right offset. Bottom is the X
        // label margin plus the label text height, held in brickyardTopOffset. For example, at
        // density 2 with a margin integer of 4 and a 20 px text size, the bottom margin is 4 * 2 +
        // 20 = 28 px.
        layoutParams.setMargins(
                brickyardLeftOffset.roundToInt(),
                deltaTop.roundToInt(),
                brickyardRightOffset.roundToInt(),
                brickyardTopOffset.roundToInt()
        )
    }

    private fun configureX(labelsSize: Float) {
        with(brickyard) {
            with(xAxis) {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                // Forcing the count spaces exactly five labels evenly over the X range, whatever
                // the data's extent; the Y axis below does the same with four.
                setLabelCount(X_LABELS_COUNT, true)
                yOffset = resources.getInteger(R.integer.preview_brickyard_x_margin_top).toFloat()
            }
            configureAxisTextStyle(xAxis, rendererXAxis, labelsSize)
        }
    }

    private fun configureRightY() {
        with(brickyard) {
            getAxis(YAxis.AxisDependency.RIGHT).isEnabled = false
        }
    }

    private fun configureLeftY(labelsSize: Float) {
        with(brickyard) {
            getAxis(YAxis.AxisDependency.LEFT).apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setLabelCount(Y_LABELS_COUNT, true)
                minWidth = resources.getInteger(R.integer.preview_brickyard_y_min_width).toFloat()
                xOffset = resources.getInteger(R.integer.preview_brickyard_y_margin).toFloat()
                // Pins the axis bottom at zero instead of at the lowest data value.
                axisMinimum = Y_MINIMUM
                configureAxisTextStyle(this, rendererLeftYAxis, labelsSize)
                valueFormatter = getYFormatter()
                minWidth = resources.getInteger(R.integer.preview_brickyard_y_min_width).toFloat()
            }
        }
    }

    private fun configureAxisTextStyle(yAxis: AxisBase, renderer: AxisRenderer, labelsSize: Float) {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val typedValue = TypedValue()
        resources.getValue(R.dimen.preview_brickyard_letter_spacing, typedValue, false)
        textPaint.letterSpacing = typedValue.float

        // Paint.set copies every attribute of the fresh paint, so the renderer's label paint ends
        // up with only anti-aliasing and the letter spacing. Colour and size are then set on the
        // axis itself.
        renderer.paintAxisLabels?.let {
            it.set(textPaint)
        }
        yAxis.textColor = ContextCompat.getColor(context, R.color.graph_gray)
        yAxis.textSize = labelsSize
    }

    private fun configureChartBase() {
        with(brickyard) {
            // clear() drops any data already on the chart before styling.
            clear()
            setDrawGridBackground(true)
            setGridBackgroundColor(ContextCompat.getColor(this.context, R.color.light_blue_two_10))
            setDrawBorders(false)
            setTouchEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            // With minOffset at 0, the extra offsets are in dp and leave room only for the top
            // text delta, the right Y offset and 1 at the bottom.
            minOffset = 0f
            setExtraOffsets(
                    0f,
                    resources.getInteger(R.integer.preview_brickyard_text_delta).toFloat(),
                    resources.getInteger(R.integer.preview_brickyard_y_right).toFloat(),
                    1f
            )
        }
    }

    // Each pair is (duration, value); the value is drawn as a flat step over its duration.
    protected fun createDataSet(series: List<Pair<Double, Double>>, color: Int, circlesColor: Int, fillColorAlpha: Int): ILineDataSet {
        // circlesColor becomes the area fill colour and fillColorAlpha its alpha.
        val dataSet = createStyledDataSet(color, circlesColor, fillColorAlpha)
        var elapsedSeconds = 0.0
        // Each pair adds two points at the same height, one at its start time and one at its end
        // time. Consecutive pairs therefore share an x and form a vertical step. For [(30, 100),
        // (60, 200)] the entries are (0,100), (30,100), (30,200), (90,200); an empty list gives an
        // empty data set.
        for ((duration, value) in series) {
            val yValue = value.toFloat()
            dataSet.addEntry(Entry(elapsedSeconds.toFloat(), yValue))
            elapsedSeconds += duration
            dataSet.addEntry(Entry(elapsedSeconds.toFloat(), yValue))
        }
        return dataSet
    }

    private fun createStyledDataSet(lineColor: Int, fillColorValue: Int, fillAlphaValue: Int): ILineDataSet {
        return LineSortedDataSet(ArrayList(), null).apply {
            setDrawCircles(false)
            setDrawValues(false)
            val typedValue = TypedValue()
            // Like the letter spacing, the line width is read as a plain float rather than as a
            // pixel dimension.
            resources.getValue(R.dimen.preview_brickyard_line, typedValue, false)
            lineWidth = typedValue.float
            color = lineColor
            setDrawFilled(true)
            fillColor = fillColorValue
            fillAlpha = fillAlphaValue
        }
    }

    fun setXFormatter(formatter: ValueFormatter) {
        brickyard.xAxis.valueFormatter = formatter
    }

    companion object {
        const val X_LABELS_COUNT = 5
        const val Y_LABELS_COUNT = 4
        const val Y_MINIMUM = 0f
    }
}
