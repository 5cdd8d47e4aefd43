/*
 * Turns a list of effort-zone intervals into a stepped expected-profile line, with each interval's
 * target value scaled to a percentage of the largest target. The target kind from
 * Target.determineTargetUnit decides both which interval field is read and whether the x axis runs
 * in seconds or in miles. Property initializers run in declaration order, so targetType and
 * targetMax are set before the entries are built.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.EffortZoneInterval
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView

class EffortZoneChartViewModel(
    private val effortZones: List<EffortZoneInterval>,
    private val amplitude: Float = 1F
) : ChartBaseViewModel {

    override  var expectedLineColor: Int = R.color.antiwhite_90
    override val brickyardOptions: List<WorkoutChartView.BrickyardOptions> = emptyList()
    override val labelTextSize: Float = 14F
    override val axisColor: Int = R.color.charcoal_gray
    override val leftYAxisLabelColor: Int = R.color.purple
    override val rightYAxisLabelColor: Int = R.color.graph_gray
    override var jrnyContentData: JrnyContentData? = null
    override val tachometerVersion: TachometerVersion? = null

    private val targetType = Target.determineTargetUnit(effortZones)
    /**
     * Summed in seconds even for targets whose entries are placed by distance.
     */
    override val xAxisMaximum: Float = effortZones.map { it.timeInSeconds }.sum().toFloat()

    /**
     * Adding one keeps the divisor above zero when every value is missing or zero; for example, a
     * top incline of 9 gives targetMax 10, so that interval plots at 90 times amplitude.
     */
    override val targetMax: Float = determineTargetMax() + 1F

    // Built last: depends on targetType and targetMax being initialized
    override val expectedEntries: List<Entry> = effortZoneIntervalsToEntries()

    private fun determineTargetMax(): Float {
        return effortZones.map { interval -> getIntervalTargetValue(interval) }.maxOrNull() ?: 0F
    }

    private fun effortZoneIntervalsToEntries(): List<Entry> {
        val returnList = ArrayList<Entry>()
        val target = Target.determineTargetUnit(effortZones)
        var time = 0
        var distance = 0F
        // Each interval adds two points at the same height, at its start and its end, so
        // consecutive intervals draw as flat steps joined by vertical jumps.
        effortZones.forEach { interval ->
            when (target) {
                Target.INCLINE_DISTANCE,
                Target.RESISTANCE_DISTANCE -> {
                    returnList.add(Entry(distance, (getIntervalTargetValue(interval) / targetMax) * 100F * amplitude))
                    // A missing distance gives the interval zero width, so its two points share
                    // one x value.
                    distance += interval.distanceInMiles ?: 0F
                    returnList.add(Entry(distance, (getIntervalTargetValue(interval) / targetMax) * 100F * amplitude))
                }
                Target.INCLINE,
                Target.RESISTANCE -> {
                    returnList.add(Entry(time.toFloat(), (getIntervalTargetValue(interval) / targetMax) * 100F * amplitude))
                    time += interval.timeInSeconds
                    returnList.add(Entry(time.toFloat(), (getIntervalTargetValue(interval) / targetMax) * 100F * amplitude))
                }
                Target.EFFORT -> {
                    returnList.add(Entry(time.toFloat(), (getIntervalTargetValue(interval) / targetMax) * 100F * amplitude))
                    time += interval.timeInSeconds
                    returnList.add(Entry(time.toFloat(), (getIntervalTargetValue(interval) / targetMax) * 100F * amplitude))
                }
            }
        }
        return returnList
    }

    private fun getIntervalTargetValue(interval: EffortZoneInterval): Float {
        return when (targetType) {
            Target.INCLINE_DISTANCE -> interval.incline
            Target.INCLINE -> interval.incline
            Target.RESISTANCE_DISTANCE -> interval.resistance
            Target.RESISTANCE -> interval.resistance
            // Null fields count as zero, so such intervals sit on the baseline.
            Target.EFFORT -> interval.effort
        } ?: 0F
    }

}
