package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.util.TachometerUtil
import kotlin.math.hypot

interface ChartBaseViewModel {
    var expectedLineColor: Int
    var jrnyContentData: JrnyContentData?
    val labelTextSize: Float
    val axisColor: Int
    val leftYAxisLabelColor: Int
    val rightYAxisLabelColor: Int?
    val expectedEntries: List<Entry>
    val brickyardOptions: List<WorkoutChartView.BrickyardOptions>
    val targetMax: Float
    val xAxisMaximum: Float
    val gridBoxWidth: Float
        get() = xAxisMaximum / numberOfGridBoxes

    val tachometerVersion: TachometerVersion?

    fun isStandartWorkout(): Boolean {
        return jrnyContentData?.isStandard() ?: false
    }

    fun isManualWorkout(): Boolean {
        return jrnyContentData?.isManual() ?: false
    }

    fun isIfa(): Boolean {
        return jrnyContentData?.isIfa() ?: false
    }

    fun isWorkoutVideo(): Boolean {
        return jrnyContentData?.isVideoWorkout() ?: false
    }

    fun isAdaptiveWorkout(): Boolean {
         return jrnyContentData?.isAdaptive() ?: false
    }

    fun getYPosition(burnRate: Float, tachometerVersion: TachometerVersion? = null): Float {
        return when {
            // With a known tachometer version the Y value comes from that tachometer's display scale
            tachometerVersion != null -> TachometerUtil.burnRateToRelativeTachDisplayValue(burnRate, tachometerVersion) * 100
            // Default (non adaptive) Performs Logic to Calculate Y Value in X1 Tachometer
            else -> getNonAdaptiveTachYPosition(burnRate)
        }
    }

    fun getTargetValueFromYPosition(yPosition: Float): Float {
        // yPosition is a percent of targetMax. Example: 50 with targetMax 200 gives 100.
        return yPosition / 100f * targetMax
    }

    private fun getNonAdaptiveTachYPosition(burnRate: Float): Float {
        // Burn rates up to 20 plot as-is, and the excess is compressed 16×. Example: 36 plots at
        // 20 + (36 − 20) / 16 = 21, which keeps high power rates within the axis.
        return if (burnRate <= yAxisScaleChangeValue) burnRate else yAxisScaleChangeValue + (burnRate - yAxisScaleChangeValue) / yAxisCondensedScaleFactor
    }

    private fun perpendicularDistance(pt: Pair<Double, Double>, lineStart: Pair<Double, Double>, lineEnd: Pair<Double, Double>): Double {
        var dx: Double = lineEnd.first - lineStart.first
        var dy: Double = lineEnd.second - lineStart.second

        // normalize
        val mag: Double = hypot(dx, dy)
        // If start and end coincide, the direction stays zero, the projection is zero, and the
        // result is the plain distance from lineStart.
        if (mag > 0.0) {
            dx /= mag; dy /= mag;
        }
        val pvx: Double = pt.first - lineStart.first
        val pvy: Double = pt.second - lineStart.second

        // get dot product (project pv onto normalized direction)
        val pvdot: Double = dx * pvx + dy * pvy

        // scale line direction vector
        val dsx: Double = pvdot * dx
        val dsy: Double = pvdot * dy

        // subtract this from pv
        val ax: Double = pvx - dsx
        val ay: Double = pvy - dsy

        return hypot(ax, ay)
    }

    // Ramer-Douglas-Peucker line simplification; results are appended to out.
    private fun simplify(pointList: List<Pair<Double, Double>>, epsilon: Double, out: MutableList<Pair<Double, Double>>) {
        // Zero or one point cannot be simplified. They are copied through, so an empty input gives
        // an empty result.
        if (pointList.size < 2) {
            out.addAll(pointList)
            return
        }

        // Find the point with the maximum distance from line between start and end
        var dmax = 0.0
        var index = 0
        val end = pointList.size - 1
        // Only interior points are tested. The first and last points are always kept.
        for (i in 1 until end) {
            val d = perpendicularDistance(pointList[i], pointList[0], pointList[end])
            if (d > dmax) {
                index = i
                dmax = d
            }
        }

        // If max distance is greater than epsilon, recursively simplify
        if (dmax > epsilon) {
            // Recursive call
            val recResults1: ArrayList<Pair<Double, Double>> = ArrayList()
            val recResults2: ArrayList<Pair<Double, Double>> = ArrayList()

            // Both halves include the split point at index, so neither recursion loses it.
            val firstLine: List<Pair<Double, Double>> = pointList.take(index + 1)
            val lastLine: List<Pair<Double, Double>> = pointList.drop(index)

            simplify(firstLine, epsilon, recResults1)
            simplify(lastLine, epsilon, recResults2)

            // build the result list
            val recResults1Removed: List<Pair<Double, Double>> = recResults1.take(recResults1.size - 1)
            recResults1Removed.forEach { out.add(it) }
            out.addAll(recResults2)
            if (out.size < 2) {
                throw RuntimeException("Problem assembling output")
            }
        } else {
            // Just return start and end points
            out.clear()
            out.add(pointList.first())
            out.add(pointList.last())
        }
    }

    fun simplifiedEntryPoints(entries: List<Entry>): List<Entry> {
        val convertedPoints: List<Pair<Double, Double>> = entries.map { entry ->
            Pair(
                entry.x.toDouble(),
                entry.y.toDouble()
            )
        }

        val simplifiedResults = ArrayList<Pair<Double, Double>>()

        // recursive carry out the algorithm; the smaller epsilon, the more precise the result
        simplify(convertedPoints, epsilon, simplifiedResults)
        return simplifiedResults.map { Entry(it.first.toFloat(), it.second.toFloat()) }
    }

    companion object {
        const val yAxisMaximum = 25f
        const val numberOfGridBoxes = 14
        /**
         * Tolerance is in chart units, with x and y measured on the same scale.
         */
        const val epsilon = 1.0

        //Y Axis Display
        const val yAxisScaleChangeValue =
            20f // Entry.burnRate value at which the y axis value scale changes
        const val yAxisCondensedScaleFactor =
            16f // decrease graphed values after this point to add value range to the y axis above 20 - in order to show power rates higher than 20

    }
}
