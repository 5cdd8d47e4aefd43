/*
 * Draws a 30-day calorie bar chart ending today, built from two stacked BarCharts plus hand-placed
 * label views. configureChart stores the summary view model. configureAxes then sets both axes and
 * their limit lines from it and rebuilds the label rows through createXAxisLabels. After that the
 * data chart gets its bars, and configureBackground fills the second chart with alternating day
 * stripes. Both charts use zero viewport offsets and 30-unit x ranges so bar slots, stripes and
 * the weighted label columns line up, and the summary field must be assigned before any axis or
 * limit-line code runs.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.quamelia.evritix.R
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.viewmodel.CalorieSummaryViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.LocalDate

class CalorieChartView(
    private val dataChart: BarChart,
    private val backgroundChart: BarChart,
    val xAxisContainer: RelativeLayout,
    val xAxisLabels: LinearLayout,
    val isPhoneLayout: Boolean,
    val context: Context,
) {
    /**
     * Read by configureAxes and addLimitLines but assigned only in configureChart, so calling
     * those helpers first throws UninitializedPropertyAccessException.
     */
    lateinit var calorieSummary: CalorieSummaryViewModel

    private val axisColor = ContextCompat.getColor(context, R.color.charcoal_gray)
    private val averageLineColor = ContextCompat.getColor(context, R.color.purple)
    private val dividerLineColor = ContextCompat.getColor(context, R.color.charcoal_gray_50)
    private val backgroundColor = ContextCompat.getColor(context, R.color.black_0)
    private val backgroundAlternateColor = ContextCompat.getColor(context, R.color.dark_blue_50)
    private val barColor = ContextCompat.getColor(context, R.color.white)

    /**
     * Width in x-axis units, where each day slot is 1 wide: phone gives 0.8 × 0.25 = 0.2,
     * otherwise 0.2 × 0.5 = 0.1, so bars are thinner on larger layouts.
     */
    private val barWidth: Float = (if (isPhoneLayout) 0.8.times(0.25) else 0.2.times(0.5)).toFloat()
    private val formatLetterDay = SimpleDateFormat("EEEEE", Locale.getDefault())

    /**
     * Pixel width given to each date label; the layout listeners subtract it, or half of it, from
     * the letter label's position, so changing it moves every date label consistently.
     */
    private var dateLabelWidth = 200

    /**
     * Fixed when the object is built, so later configureChart calls keep using this date for the
     * labels and the month line.
     */
    private val today = LocalDate()

    fun configureChart(calorieSummary: CalorieSummaryViewModel) {
        this.calorieSummary = calorieSummary

        // With no entries the method stops right after storing the summary, leaving axes, labels
        // and background untouched.
        if (calorieSummary.getChartEntries().isEmpty()) return

        val dataSet = BarDataSet(calorieSummary.getChartEntries(), null)
            .apply {
                color = barColor
            }

        val barData = BarData(dataSet).apply {
            barWidth = this@CalorieChartView.barWidth
            setDrawValues(false)
        }

        // Runs before setData, so on the first call the chart has no data yet, which configureAxes
        // checks before clearing Y limit lines.
        configureAxes()
        dataChart.apply {
            setDrawGridBackground(false)
            setBackgroundColor(backgroundColor)
            setDrawBorders(false)
            setTouchEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            getAxis(YAxis.AxisDependency.RIGHT).isEnabled = false
            setDrawBarShadow(false)
            setFitBars(false)
            setViewPortOffsets(0f, 0f, 0f, 0f)
            setData(barData)
            invalidate()
        }

        configureBackground()
    }

    private fun configureAxes() {
        dataChart.xAxis.apply {
            isEnabled = true
            // The range 0.5 to 30.5 gives 30 one-unit slots centred on x = 1 to 30, with x = 30
            // being today.
            axisMaximum = 30.5f
            axisMinimum = 0.5f
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = axisColor
            setDrawGridLines(false)
            setDrawLabels(false)

            removeAllLimitLines()
            // Marks where the current month starts: on day 12, 30 − 12 = 18, so the line sits at
            // 18.5, between the slot 12 days ago (the previous month's last day) and day 1 at x =
            // 19. From day 30 on, the value is zero or negative and no line is drawn.
            val daysUntilEndOfMonth = 30 - today.dayOfMonth
            if (daysUntilEndOfMonth > 0) {
                addLimitLine(LimitLine(daysUntilEndOfMonth + 0.5f).apply {
                    lineColor = axisColor
                    lineWidth = 0.5f
                })
            }
        }

        val yAxis = dataChart.getAxis(YAxis.AxisDependency.LEFT)
        // Y limit lines are cleared only once the chart already holds data, that is on repeated
        // configureChart calls, so the lines added below do not pile up.
        if (dataChart.data != null) {
            yAxis.removeAllLimitLines()
        }

        yAxis.apply {
            // The top of the range comes from the summary, and addLimitLines draws a divider at
            // this same value.
            axisMaximum = calorieSummary.yAxisMaximum.toFloat()
            axisMinimum = 0f
            axisLineColor = axisColor
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }
        addLimitLines(yAxis)

        createXAxisLabels()
    }

    private fun addLimitLines(yAxis: YAxis) {
        // The average line is skipped when the summary reports no data, while the three dividers
        // (top, middle third, bottom third) are always added.
        if (!calorieSummary.noData) {
            val avgLine = LimitLine(calorieSummary.averageLine).apply {
                lineColor = averageLineColor
                lineWidth = 1f
            }
            yAxis.addLimitLine(avgLine)
        }

        val topLine = LimitLine(calorieSummary.yAxisMaximum.toFloat()).apply {
            lineColor = dividerLineColor
            lineWidth = 0.5f
        }
        yAxis.addLimitLine(topLine)

        val middleLine = LimitLine(calorieSummary.yAxisMiddleThird.toFloat()).apply {
            lineColor = dividerLineColor
            lineWidth = 0.5f
        }
        yAxis.addLimitLine(middleLine)

        val bottomLine = LimitLine(calorieSummary.yAxisBottomThird.toFloat()).apply {
            lineColor = dividerLineColor
            lineWidth = 0.5f
        }
        yAxis.addLimitLine(bottomLine)
    }

    // We need to add date and letter labels below the chart. Axis labels are limited in what can be shown (letters or dates)
    // Using our own manually placed views allows us to display whatever we want (within reason with available space considerations)
    private fun createXAxisLabels() {
        // Both containers are cleared first so repeated calls do not stack duplicate labels.
        xAxisLabels.removeAllViews()
        xAxisContainer.removeAllViews()
        // Xaxis is set to 30 entries and the chart date shows 30 days (including today).
        // Therefore the last entry in the chart (x=30) should be today
        for (i in 29 downTo 0) {
            // i = 29 gives the date 29 days ago, added first and so leftmost; each letter label
            // takes one weighted column, so column order matches x = 1 to 30.
            val labelDate = today.minusDays(i)

            val letterLabel = createLetterLabel().apply {
                text = formatLetterDay.format(labelDate.toDate())
                // On phones only Sundays and today show a letter; the rest are INVISIBLE rather
                // than GONE, so they keep their column width and are still laid out, which the
                // date labels' layout listeners rely on.
                visibility = if (shouldHideLetterLabel(labelDate)) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                // Today and Sundays get white text, and every other day is dark gray.
                val textColorId = if (!dateIsToday(labelDate) && labelDate.dayOfWeek != DateTimeConstants.SUNDAY) R.color.dark_gray else R.color.white
                setTextColor(ContextCompat.getColor(context, textColorId))
            }

            // Date labels go only under today and Sundays, in the separate RelativeLayout so they
            // can be placed at any x.
            if (dateIsToday(labelDate)) {
                val todayDateLabel = createTodayDateLabel(letterLabel, labelDate)
                xAxisContainer.addView(todayDateLabel)
            } else if (labelDate.dayOfWeek == DateTimeConstants.SUNDAY) {
                val sundayDateLabel = createDateLabel(letterLabel, labelDate)
                xAxisContainer.addView(sundayDateLabel)
            }

            xAxisLabels.addView(letterLabel)
        }
    }

    private fun createLetterLabel(): TextView {
        return TextView(context).apply {
            // Zero width with weight 1 splits the row into 30 equal columns.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
            )
            setPadding(0, ConversionUtil.convertDpToPixels(5f, context.resources).toInt(), 0, 0)
            gravity = Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.h9_font_size))
        }
    }

    private fun shouldHideLetterLabel(labelDate: LocalDate): Boolean {
        return isPhoneLayout && labelDate.dayOfWeek != DateTimeConstants.SUNDAY && !dateIsToday(labelDate)
    }

    private fun shouldHideDateLabel(labelDate: LocalDate): Boolean {
        // Counts days from the label to today: a Sunday 0 to 4 days back returns true, so only
        // Sundays at least 5 days back show a date.
        return Days.daysBetween(labelDate, today).days < 5
    }

    private fun dateIsToday(labelDate: LocalDate): Boolean {
        // compareTo returns zero exactly when both LocalDates are the same day.
        return labelDate.compareTo(today) == 0
    }

    private fun createDateLabel(letterTextView: TextView, labelDate: LocalDate): TextView {
        return TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(dateLabelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
            setPadding(0, ConversionUtil.convertDpToPixels(8f, context.resources).toInt(), 0, 0)
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.h9_font_size))
            letterSpacing = 0.125f
            maxLines = 1
            text = getDateText(labelDate)
            // Position is set only after the letter label is laid out, since its x and width are
            // zero before that. The label is centred on the letter's column, e.g. x 100, width 20
            // and label width 200 give 100 + 10 − 100 = 10; both halvings use integer division.
            letterTextView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val centerX = letterTextView.x + (letterTextView.width / 2) - (dateLabelWidth / 2)
                x = centerX
                y = ConversionUtil.convertDpToPixels(15f, this@CalorieChartView.context.resources)
            }
            // Visibility is set after the listener, so a hidden Sunday label is still positioned
            // but not drawn.
            visibility = if (shouldHideDateLabel(labelDate)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }
    private fun createTodayDateLabel(letterTextView: TextView, labelDate: LocalDate): TextView {
        return TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(dateLabelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
            setPadding(0, ConversionUtil.convertDpToPixels(8f, context.resources).toInt(), 0, 0)
            gravity = Gravity.END // Align text to the end so it lines up with the right edge of today's letter label
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.h9_font_size))
            letterSpacing = 0.125f
            text = getDateText(labelDate)
            letterTextView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val xPosition = letterTextView.x + letterTextView.width - dateLabelWidth
                x = xPosition
                y = ConversionUtil.convertDpToPixels(15f, this@CalorieChartView.context.resources)
            }
        }
    }

    private fun getDateText(labelDate: LocalDate): String {
        // Month and day in numeric form, ordered by the device locale, without the year.
        return DateUtils.formatDateTime(
            context, labelDate.toDate().time,
            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_YEAR
        )
    }

    private fun configureBackground() {
        val entries = ArrayList<BarEntry>()
        // Steps 0, 2, …, 28 give 15 bars centred at 0.5, 2.5, …, 28.5; each is 1 unit wide and 1
        // high against a 0–1 Y range, so together they fill every other slot top to bottom.
        for (i in 0..29 step 2) {
            entries.add(BarEntry(i + 0.5f, 1f))
        }

        val dataSet = BarDataSet(entries, null).apply {
            color = backgroundAlternateColor
            setDrawValues(false)
        }

        val barData = BarData(dataSet).apply {
            barWidth = 1.0f
        }

        backgroundChart.apply {
            xAxis.apply {
                // This 0–30 range is the data chart's 0.5–30.5 shifted by half a unit. With equal
                // chart widths, the stripe over 0–1 lines up with the day slot at x = 1, so
                // stripes cover the odd-numbered days.
                axisMaximum = 30.0f
                axisMinimum = 0.0f
                position = XAxis.XAxisPosition.BOTTOM
                axisLineColor = axisColor

                setDrawGridLines(false)
                setDrawLabels(false)
            }

            getAxis(YAxis.AxisDependency.LEFT).apply {
                axisMaximum = 1f
                axisMinimum = 0f
                textColor = axisColor
                axisLineColor = axisColor

                setDrawGridLines(false)
                setDrawLabels(false)
            }

            setDrawGridBackground(false)
            setBackgroundColor(backgroundColor)
            setDrawBorders(false)
            setBorderColor(backgroundAlternateColor)
            setTouchEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            getAxis(YAxis.AxisDependency.RIGHT).isEnabled = false
            setFitBars(false)
            setViewPortOffsets(0f, 0f, 0f, 0f)
            setData(barData)
            invalidate()
        }
    }
}
