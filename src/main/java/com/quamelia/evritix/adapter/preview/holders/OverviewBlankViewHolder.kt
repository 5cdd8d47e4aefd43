/*
 * Draws a placeholder chart and error state for the workout overview when there is no real data.
 * The chart and its x-axis formatter are set up once in init, because the fixed diagonal line from
 * (0,0) to (30,30) is the same for every item. bind only switches between the error icon and text
 * and the effort spinner. Both axis formatters label only the zero tick and leave every other tick
 * blank, so the placeholder shows an origin and nothing else.
 */
package com.quamelia.evritix.adapter.preview.holders

import android.view.View
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemPreviewDetailsOverviewBlankBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.util.chart.SimpleValueFormatter
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

class OverviewBlankViewHolder(private val binding: ListItemPreviewDetailsOverviewBlankBinding) :
    BaseOverviewViewHolder(binding.root, binding.brickyard, binding.content) {

    companion object {
        private const val EMPTY_STRING: String = ""

        /**
         * Y_MAX also caps the left axis, so the line's upper endpoint sits exactly at the top edge
         * of the chart.
         */
        private const val Y_MIN = 0.0
        private const val Y_MAX = 30.0

        private const val X_MIN = 0.0
        private const val X_MAX = 30.0
    }

    init {
        drawChart()
        setXFormatter(createXFormatter())
    }


    fun bind(detail: WorkoutPreviewDetail.OverviewBlank) {
        with(binding) {
            // The three visibilities are driven by the same flag, so exactly one state shows:
            // showError true gives icon and text, false gives only the spinner.
            errorIcon.visibility = if (detail.showError) View.VISIBLE else View.GONE
            errorText.visibility = if (detail.showError) View.VISIBLE else View.GONE
            effortSpinner.visibility = if (detail.showError) View.GONE else View.VISIBLE
        }
    }

    private fun drawChart() {
        val linechart = binding.brickyard
        linechart.getAxis(YAxis.AxisDependency.LEFT).axisMaximum = Y_MAX.toFloat()
        val series = listOf(X_MIN to Y_MIN, X_MAX to Y_MAX)
        val line = createDataSet(
            series,
            color = ContextCompat.getColor(linechart.context, R.color.black_0),
            circlesColor = ContextCompat.getColor(linechart.context, R.color.black_0),
            fillColorAlpha = 0
        )

        linechart.data = LineData(line)
        linechart.invalidate()
    }

    override fun getYFormatter(): ValueFormatter = SimpleValueFormatter {
        // Only the origin gets a label: 0f becomes "0", while 10f or 30f become empty, so the
        // placeholder carries no misleading scale.
        return@SimpleValueFormatter if (it == 0f) it.roundToInt().toString() else EMPTY_STRING
    }

    private fun createXFormatter(): ValueFormatter = SimpleValueFormatter {
        return@SimpleValueFormatter if (it == 0f) {
            // At x = 0 the string resource is filled with "0"; all other ticks stay blank.
            context.getString(R.string.program_subtitle_canned, it.toInt().toString())
        } else {
            ""
        }
    }
}
