/*
 * Draws the real workout overview chart for a bound Overview item. Each bind sets the y-axis
 * label, rebuilds the x formatter for the item's XType, pins the left-axis maximum and label
 * count, and replaces the chart data with two data sets. A white outline set is drawn without
 * fill, and a second set is shaded at BACKGROUND_ALPHA. All of this is redone on every bind, so a
 * recycled holder never keeps the previous item's axis settings.
 */
package com.quamelia.evritix.adapter.preview.holders

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemPreviewDetailsOverviewBinding
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.ui.model.preview.XType
import com.quamelia.evritix.util.chart.SimpleValueFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class OverviewViewHolder(private val binding: ListItemPreviewDetailsOverviewBinding) :
    BaseOverviewViewHolder(binding.root, binding.brickyard, binding.content) {

    companion object {
        /**
         * Fill alpha for the shaded data set only; the outline set passes 0, so only one area is
         * tinted.
         */
        const val BACKGROUND_ALPHA = 40
    }

    fun bind(detail: WorkoutPreviewDetail.Overview) {
        with(binding) {
            yAxisLabel.setText(detail.yLabel)
            drawChart(detail)
        }
    }

    private fun drawChart(detail: WorkoutPreviewDetail.Overview) {
        val linechart = binding.brickyard
        setXFormatter(createXFormatter(detail.xType))
        linechart.getAxis(YAxis.AxisDependency.LEFT).axisMaximum = detail.yMaximum
        // With force set to true, the chart places exactly labelsCount evenly spaced labels, which
        // can fall on fractional values; getYFormatter rounds them.
        linechart.getAxis(YAxis.AxisDependency.LEFT).setLabelCount(detail.labelsCount, true)

        val line = createDataSet(
            series = detail.dataLine,
            color = ContextCompat.getColor(linechart.context, R.color.white),
            circlesColor = ContextCompat.getColor(linechart.context, R.color.white),
            fillColorAlpha = 0
        )

        val fill = createDataSet(
            series = detail.dataFill,
            color = ContextCompat.getColor(linechart.context, R.color.black_0),
            circlesColor = ContextCompat.getColor(linechart.context, R.color.white),
            fillColorAlpha = BACKGROUND_ALPHA
        )
        // The outline set goes into LineData before the fill set, so its index is 0.
        linechart.data = LineData(line, fill)
        linechart.invalidate()
    }

    override fun getYFormatter(): ValueFormatter = SimpleValueFormatter {
        // Y ticks are rounded to whole numbers, so 12.6 shows as "13" and 12.4 as "12".
        return@SimpleValueFormatter it.roundToInt().toString()
    }

    /**
     * The when has no else branch, so adding another XType case will fail to compile until it gets
     * a formatter here.
     */
    private fun createXFormatter(xType: XType): ValueFormatter = when (xType) {
        is XType.XDistance -> SimpleValueFormatter {
            // Positive ticks are formatted as distances; the zero tick shows the axis label from
            // xType instead of a number.
            if (it > 0f) {
                context.getString(R.string.preview_overview_distance, it)
            } else {
                context.getString(xType.label)
            }
        }
        XType.XTime -> SimpleValueFormatter {
            if (it > 0f) {
                // Tick values are seconds, truncated and then converted to whole minutes: 150f
                // becomes 150 seconds, which becomes "2".
                TimeUnit.SECONDS.toMinutes(it.toLong()).toString()
            } else {
                context.getString(xType.label)
            }
        }
    }
}
