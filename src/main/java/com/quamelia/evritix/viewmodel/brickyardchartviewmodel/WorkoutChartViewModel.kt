/*
 * Defines the shared chart behaviour for workout programs: the program id decides which target
 * kind applies, and that choice drives the axis label, each interval's target value, the target
 * maximum and the linear mapping from target to chart height. Checks run in a fixed order, incline
 * or distance-incline first, then resistance or distance-resistance, then speed, so a program
 * matching several uses the first.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.TreadmillInclineRange
import java.util.concurrent.TimeUnit

interface WorkoutChartViewModel : ChartBaseViewModel {
    val programConfig: WorkoutProgramConfig
    var actualEntries: MutableList<Entry>?
    val manualWorkoutTotalTime: Float
        get() = MANUAL_WORKOUT_TOTAL_TIME_10_MINUTES

    override val tachometerVersion: TachometerVersion?
        get() = programConfig.programId.modality?.defaultTachometerVersion

    fun getTargetAxisNameString(context: Context): String {
        return if (isInclineTargetWorkout() || isDistanceInclineWorkout()) {
            context.getString(R.string.incline_brickyard_label)
        } else if (isResistanceTargetWorkout() || isDistanceResistanceWorkout()) {
            context.getString(R.string.resistance_label)
        } else if (isSpeedTargetWorkout()) {
            context.getString(R.string.speed_brickyard_label)
        } else {
            ""
        }
    }

    /**
     * Missing values count as 0; programs of none of the target kinds use the interval's
     * displayTarget.
     */
    fun getTargetForInterval(interval: WorkoutInterval): Float {
        if (isInclineTargetWorkout() || isDistanceInclineWorkout()) {
            return interval.incline?.toFloat() ?: 0f
        } else if (isResistanceTargetWorkout() || isDistanceResistanceWorkout()) {
            return interval.resistanceLevel?.toFloat() ?: 0f
        } else if (isSpeedTargetWorkout()) {
            return interval.speedTarget?.toFloat() ?: 0f
        }
        return interval.displayTarget?.toFloat() ?: 0f
    }

    override val targetMax: Float
        get() = getTargetMax(null)

    /**
     * Incline falls back to the BXT318 range, resistance to 25, and speed is fixed at 12; other
     * programs take the end of the tachometer version's last weighted range, or 0 without one.
     */
    fun getTargetMax(productId: ProductId? = null): Float {
        if (isInclineTargetWorkout() || isDistanceInclineWorkout()) {
            return (TreadmillInclineRange.rangeForProductId(productId) ?: TreadmillInclineRange.BXT318).max.toFloat()
        } else if (isResistanceTargetWorkout() || isDistanceResistanceWorkout()) {
            return productId?.resistanceMax?.toFloat() ?: 25f
        } else if (isSpeedTargetWorkout()) {
            return 12f
        }

        return this.tachometerVersion?.weightedRanges?.last()?.end?.toFloat() ?: 0f
    }

    /**
     * Maps a target onto 0–100. Padding slightly enlarges the divisor so a top-value point sits
     * just below the edge: target 12 with targetMax 12 gives 1200 / 12.1 ≈ 99.17 instead of 100.
     */
    fun getYPositionFromTarget(target: Float, padForChartTopBoundary: Boolean) : Float {
        val padding = if (padForChartTopBoundary) { 0.1f } else { 0f }
        return target * 100 / (this.targetMax + padding)
    }

    fun isInclineTargetWorkout(): Boolean {
        return programConfig.programId.isInclineTargetWorkout()
    }

    fun isDistanceTargetWorkout(): Boolean {
        return programConfig.programId.isDistanceTargetWorkout()
    }

    /**
     * Distance programs count as incline-distance only on a treadmill.
     */
    fun isDistanceInclineWorkout(): Boolean {
        return isDistanceTargetWorkout() && programConfig.programId.isTreadmillWorkout()
    }

    fun isDistanceResistanceWorkout(): Boolean {
        return programConfig.programId.isDistanceResistanceTargetWorkout()
    }

    /**
     * Resistance-only programs are not counted here.
     */
    fun isTargetWorkout(): Boolean {
        return isInclineTargetWorkout() || isSpeedTargetWorkout() || isDistanceTargetWorkout()
    }

    fun isResistanceTargetWorkout(): Boolean {
        return programConfig.programId.isResistanceTargetWorkout()
    }

    fun isSpeedTargetWorkout(): Boolean {
        return programConfig.programId.isSpeedTargetWorkout()
    }

    companion object {
        /**
         * Ten minutes in seconds, 600.
         */
        val MANUAL_WORKOUT_TOTAL_TIME_10_MINUTES = TimeUnit.MINUTES.toSeconds(10).toFloat()
    }
}
