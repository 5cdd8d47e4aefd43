package com.quamelia.evritix.ui.view.components.brickyardchartview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.util.ConversionUtil

/**
 * A line chart which draws an additional progress bar to represent the current rep
 */
class ProgressLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LineChart(context, attrs, defStyleAttr) {

    /**
     * -1 means "not set". onDraw only draws once drawProgressBar has set a pixel x of 0 or more.
     */
    var progressBarX: Float = -1f
    var progressBarYMin: Float = -1f
    var progressBarYMax: Float = -1f

    val paint: Paint
    val triangleHeight: Float
    val halfTriangleWidth: Float

    init {
        super.init()
        // An empty string means nothing is shown while there is no data.
        setNoDataText("")

        paint = Paint().apply {

            color = Color.WHITE
            style = Paint.Style.STROKE
            val resources = context.resources
            strokeWidth = ConversionUtil.convertDpToPixels(2.0f, resources)
        }

        val resources = context.resources

        triangleHeight = ConversionUtil.convertDpToPixels(4.0f, resources)
        halfTriangleWidth = ConversionUtil.convertDpToPixels(3.5f, resources)
    }

    /**
     * Update the position of the progress bar to a specific x and y position
     */
    fun drawProgressBar(currentEntry: Entry) {
        // The top pixel is worked out only on the first call and then kept. Later changes to the
        // viewport or size do not move it.
        if(progressBarYMax < 0) {
            progressBarYMax = getPixelForValues(currentEntry.x, BaseChartView.scaledChartYMax, YAxis.AxisDependency.LEFT).y.toFloat()
        }

        // The pixel for y = 0 is the bottom of the bar, so the bar covers the full 0..100 range.
        val transformedEntry = getPixelForValues(currentEntry.x, BaseChartView.scaledChartYMin, YAxis.AxisDependency.LEFT)

        progressBarX = transformedEntry.x.toFloat()
        progressBarYMin = transformedEntry.y.toFloat()
    }

    /**
     * Draw the progress bar if there is a progress bar set to draw
     */
    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        if(progressBarX >= 0) {
             with(canvas) {
                 drawPath(drawProgressLine(), paint)
                 drawPath(drawTopTriangle(), paint)
             }
        }
    }

    /**
     * Return the vertical line used to draw the progress line on the graph
     */
    private fun drawProgressLine(): Path {
        return Path().apply {
            moveTo(progressBarX, progressBarYMin)
            lineTo(progressBarX, progressBarYMax)
        }
    }

    /**
     * Return the path of the triangle used to indicate the current repetition
     * This is drawn at the top end of the progress line
     */
    private fun drawTopTriangle(): Path {
        return Path().apply {
            fillType = Path.FillType.EVEN_ODD
            // The tip sits triangleHeight (4dp) below the top of the bar, and the base is 7dp wide
            // at the top. The triangle points down onto the line.
            moveTo(progressBarX, progressBarYMax + triangleHeight)
            lineTo(progressBarX + halfTriangleWidth, progressBarYMax)
            lineTo(progressBarX - halfTriangleWidth, progressBarYMax)
            close()
        }
    }
}
