/*
 * Turns a CalorieSummary into display values for a calorie screen: whole-number text totals, a
 * y-axis ceiling with two gridline heights derived from it, and bar entries keyed by how many days
 * ago each record falls. The companion factory picks between a real model and a blank placeholder
 * when every total is zero.
 */
package com.quamelia.evritix.viewmodel

import com.github.mikephil.charting.data.BarEntry
import com.quamelia.evritix.data.CalorieSummary
import com.quamelia.evritix.data.CaloriesByDate
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.joda.time.Days
import org.joda.time.LocalDate

class CalorieSummaryViewModel(private val calorieSummary: CalorieSummary, val noData: Boolean = false) {
    private val maxDays = 30
    private val yAxisDefaultMax = 100f
    private val yAxisPadding = 25

    /**
     * When noData is set, each of the three text totals is "0" no matter what the summary holds.
     */
    val lastWeekCalories: String = if (!noData) String.format("%d", calorieSummary.lastWeekCalories.roundToInt()) else "0"

    val thisWeekCalories: String = if (!noData) String.format("%d", calorieSummary.thisWeekCalories.roundToInt()) else "0"

    val avgCalories: String = if (!noData) String.format("%d", calorieSummary.averageDailyCalories.roundToInt()) else "0"

    /**
     * Unlike the text totals, this is not gated by noData; a blank model still carries the
     * summary's zero average.
     */
    val averageLine = calorieSummary.averageDailyCalories

    /**
     * With no entries, or a peak under 75, the axis stays at 100; otherwise the peak is rounded up
     * to a multiple of 25 and 25 more is added, so 130 gives ceil(5.2)=6, 6*25+25=175, and 75
     * gives 75+25=100.
     */
    val yAxisMaximum by lazy {
        val max = calorieSummary.caloriesByDate.maxByOrNull { it.calories }?.calories
        if (max == null) {
            yAxisDefaultMax.toInt()
        } else if (max < yAxisDefaultMax - yAxisPadding) {
            yAxisDefaultMax.toInt()
        } else {
            (ceil(max / yAxisPadding.toDouble()) * yAxisPadding + yAxisPadding).toInt()
        }
    }

    /**
     * Integer division happens before the multiply, so a maximum of 175 gives 58*2=116, not
     * 116.67.
     */
    val yAxisMiddleThird: Int
        get() = yAxisMaximum / 3 * 2

    val yAxisBottomThird: Int
        get() = yAxisMaximum / 3

    // Entries are placed by how many days ago they happened; future dates are skipped.
    fun getChartEntries(): List<BarEntry> {
        val entries = ArrayList<BarEntry>()
        for (caloriesByDate in calorieSummary.caloriesByDate) {
            val today = LocalDate()
            val days = Days.daysBetween(LocalDate(caloriesByDate.date), today).days
            if (days >= 0) {
                // The x position counts up to today: today lands at 30, yesterday at 29, and a
                // record older than 30 days gets a negative x.
                entries.add(BarEntry((maxDays - days).toFloat(), caloriesByDate.calories))
            }
        }
        return entries
    }

    companion object {
        fun createDataOrBlank(summary: CalorieSummary): CalorieSummaryViewModel {
            // Only an exact zero in all three totals counts as empty; any nonzero total keeps the
            // real summary.
            return if (summary.averageDailyCalories == 0f && summary.lastWeekCalories == 0f && summary.thisWeekCalories == 0f) {
                blankCalorieSummaryData()
            } else {
                CalorieSummaryViewModel(summary)
            }
        }

        private fun blankCalorieSummaryData(): CalorieSummaryViewModel {
            // The blank model holds one zero-calorie record dated now, so getChartEntries yields a
            // single bar at x = 30.
            val caloriesByDates = listOf(CaloriesByDate(Calendar.getInstance().time, 0f))
            val calorieSummary = CalorieSummary(0f, 0f, 0f, caloriesByDates)
            return CalorieSummaryViewModel(calorieSummary, true)
        }
    }
}
