/*
 * Holds the formatted strings, visibility flags and tilt colors that a workout metric bar reads,
 * and rewrites them from raw workout numbers. The constructor flags (metric units, calorie burn
 * rate versus power, program config) are fixed, while the public vars are plain mutable state that
 * updateStreamData and updateEngineData overwrite on each call. updateEngineData drives the
 * interval counter, the timer and heart rate through updateElapsedTime and updateHeartRate.
 * updateStreamData fills calories, burn rate, speed, distance, resistance and incline, and also
 * tilt progress and colors when isLeanBike is true. The labels are lazy and are resolved from
 * resources on first read.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.activeworkout.TachMixin
import com.quamelia.evritix.ui.activeworkout.TiltDirection
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import kotlin.math.roundToInt

class TachMetricViewModel(
    override val programConfig: WorkoutProgramConfig?,
    private val appContext: Context,
    private val isMetric: Boolean,
    override val productId: ProductId?,
    override val isVideoWorkout: Boolean,
    private val useCaloriesBurnRate: Boolean,
    override var jrnyContentData: JrnyContentData? = null
): TachMixin {
    /**
     * Last elapsed workout time in seconds; getFormattedTime needs it to work out the countdown.
     */
    var elapsedTime = 0

    /**
     * A null programConfig or programId makes the comparison false, so the RPM label is used.
     */
    val rpmLabel: String by lazy {
        if (programConfig?.programId?.isBikeWorkout == true) {
            appContext.getString(R.string.cadence_metric_bar_label)
        } else {
            appContext.getString(R.string.rpm_metric_bar_label)
        }
    }

    val speedUnitLabel: String by lazy {
        if (isMetric) {
            appContext.getString(R.string.kph_caps)
        } else {
            appContext.getString(R.string.mph_caps)
        }
    }

    val distanceLabel: String by lazy {
        if (isMetric) {
            appContext.getString(R.string.km_caps)
        } else {
            appContext.getString(R.string.mi_caps)
        }
    }

    /**
     * Built once on first read, so later assignments to jrnyContentData do not reach it; a null
     * programConfig is replaced by a default WorkoutProgramConfig.
     */
    val metricVisibilityMap: MetricVisibilityMapping by lazy {
        MetricVisibilityMapping(programConfig = programConfig ?: WorkoutProgramConfig(),
            productId = productId,
            isVideoWorkout = isVideoWorkout,
            jrnyContentData = jrnyContentData
        )
    }

    /**
     * With no config both fall back to 0, so the interval text starts as "1/0".
     */
    var intervalCount = programConfig?.intervalCount ?: 0
    var totalIntervalTimeInSeconds = programConfig?.totalIntervalTimeInSeconds ?: 0

    /**
     * These stay empty until the first updateStreamData call, except time and interval, which init
     * fills in.
     */
    var time: String = ""
    var interval: String = ""
    var totalCalories: String = ""
    var burnRateStr: String = ""
    var burnRateUnitVisibility: Int = View.INVISIBLE
    var burnRateLabel: String = ""
    var heartRateInBpm: String = ""
    var rpmData: String = ""
    var speedData: String = ""
    var resistance: String = ""
    var incline: String = ""
    var distance: String = ""
    var currentIntervalText = ""

    var heartRateUnitVisibility: Int = View.GONE

    var tiltDirection = TiltDirection.CENTER
    var rightTiltProgressPercentage = 0
    var leftTiltProgressPercentage = 0
    var holdSpeed = false
    var holdIncline = false
    var inclineLabel: String = ""
    /**
     * Holds a single space until setSpeedLabel loads the resource string.
     */
    var speedLabel: String = " "
    var rightTiltColor: ColorStateList? = null
    var leftTiltColor: ColorStateList? = null

    fun setSpeedLabel() {
        speedLabel = appContext.getString(R.string.speed_label)
    }

    fun setInclineLabel() {
        inclineLabel = appContext.getString(R.string.incline_metric_bar_label)
    }

    /**
     * A fixed-length workout starts its timer at the full total, because the timer counts down; a
     * variable-length one starts at 0.
     */
    init {
        time = if (isVariableLength) {
            FormattingUtil.formatSecToTimerView(0)
        } else {
            FormattingUtil.formatSecToTimerView(totalIntervalTimeInSeconds)
        }
        heartRateInBpm = emptyHeartRate
        interval = "$initialInterval/$intervalCount"
        heartRateUnitVisibility = View.GONE

        // The resource colour lookups are skipped while AppApplication.isRunningUnitTest is set,
        // which leaves both tilt colours null.
        if (!AppApplication.isRunningUnitTest && isLeanBike) {
            leftTiltColor = ColorStateList.valueOf(appContext.resources.getColor(R.color.medium_blue, appContext.theme))
            rightTiltColor = ColorStateList.valueOf(appContext.resources.getColor(R.color.medium_blue, appContext.theme))
        }
    }

    companion object {
        /**
         * Placeholder shown whenever no positive heart rate is available.
         */
        const val emptyHeartRate = "---"
        const val initialInterval = 1
    }

    fun updateElapsedTime(elapsedTime: Int) {
        this.elapsedTime = elapsedTime
        time = getFormattedTime()
    }

    /**
     * A reading of 0 or below shows the placeholder and hides the unit; 72.6 becomes "73" with the
     * unit visible.
     */
    fun updateHeartRate(heartRateInBpm: Double) {
        this.heartRateInBpm = if (heartRateInBpm <= 0) {
            emptyHeartRate
        } else {
            heartRateInBpm.roundToInt().toString()
        }
        heartRateUnitVisibility = if (heartRateInBpm > 0) View.VISIBLE else View.GONE
    }

    /**
     * Calories are truncated, not rounded: 12.9 shows "12".
     */
    fun updateStreamData(streamData: WorkoutStreamData) {
        totalCalories = streamData.calories.toInt().toString()
        // The burn rate or the power is rounded, so 149.6 watts shows "150".
        burnRateStr = if (useCaloriesBurnRate) {
            streamData.burnRate.roundToInt()
        } else {
            streamData.power.roundToInt()
        }.toString()
        burnRateLabel = if (useCaloriesBurnRate) {
            appContext.getString(R.string.burn_rate_metric_bar_label)
        } else {
            // The plural form is chosen from the rounded watts parsed back out of burnRateStr, so
            // 1 and 150 get different wording.
            appContext.resources.getQuantityString(R.plurals.burn_rate_unit_watts_metric_bar, burnRateStr.toInt())
        }
        burnRateUnitVisibility = if (useCaloriesBurnRate) View.VISIBLE else View.GONE

        rpmData = streamData.rpm.toInt().toString()
        // Speed is kept in MPH and converted only for metric display, then shown to one decimal;
        // String.format uses the default locale, so the decimal separator can be a comma.
        speedData = String.format("%.1f", if (isMetric) ConversionUtil.milesToKilometers(streamData.actualSpeedMPH) else streamData.actualSpeedMPH)
        resistance = streamData.resistanceLevel.toString()
        incline = streamData.incline.toString()
        distance = String.format("%.2f", if (isMetric) ConversionUtil.milesToKilometers(streamData.distance) else streamData.distance)

        // Tilt state is copied only for lean bikes, and a side counts as done once its progress
        // reaches 100 or more.
        if (isLeanBike) {
            rightTiltProgressPercentage = streamData.rightTiltProgressPercentage
            leftTiltProgressPercentage = streamData.leftTiltProgressPercentage
            tiltDirection = streamData.tiltDirection

            val rightGoalCompleted = rightTiltProgressPercentage >= 100
            val leftGoalCompleted = leftTiltProgressPercentage >= 100

            setBikeTiltUI(rightGoalCompleted, leftGoalCompleted)
        }

    }

    /**
     * The side being leaned toward turns faded_orange when its goal is met and light_blue_two
     * otherwise. The opposite side, and both sides at CENTER, turn russet_potato when done and
     * medium_blue otherwise. Any other direction leaves both colours unchanged.
     */
    private fun setBikeTiltUI(rightGoalCompleted: Boolean, leftGoalCompleted: Boolean) {
        when(tiltDirection) {
            TiltDirection.LEFT -> {
                leftTiltColor = if (leftGoalCompleted) {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.faded_orange, appContext.theme))
                } else {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.light_blue_two, appContext.theme))
                }
                rightTiltColor = if (rightGoalCompleted) {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.russet_potato, appContext.theme))
                } else {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.medium_blue, appContext.theme))
                }
            }

            TiltDirection.RIGHT -> {
                rightTiltColor = if (rightGoalCompleted) {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.faded_orange, appContext.theme))
                } else {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.light_blue_two, appContext.theme))
                }
                leftTiltColor = if (leftGoalCompleted) {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.russet_potato, appContext.theme))
                } else {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.medium_blue, appContext.theme))
                }
            }

            TiltDirection.CENTER -> {
                leftTiltColor = if (leftGoalCompleted) {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.russet_potato, appContext.theme))
                } else {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.medium_blue, appContext.theme))
                }
                rightTiltColor = if (rightGoalCompleted) {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.russet_potato, appContext.theme))
                } else {
                    ColorStateList.valueOf(appContext.resources.getColor(R.color.medium_blue, appContext.theme))
                }
            }

            else -> {}
        }
    }

    /**
     * The shown interval is the one in progress, capped at the count. With 5 intervals, 2
     * completed gives "3/5", while 5 completed stays "5/5" instead of "6/5".
     */
    fun updateEngineData(engineData: WorkoutEngineData) {
        currentIntervalText = if (engineData.intervalsCompleted < intervalCount) (engineData.intervalsCompleted + 1).toString() else engineData.intervalsCompleted.toString()
        interval = "$currentIntervalText/$intervalCount"
        updateElapsedTime(engineData.elapsedWorkoutTime)
        updateHeartRate(engineData.heartRate)
    }

    /**
     * A variable-length workout counts up from elapsedTime. A fixed-length one counts down and,
     * once past the total, counts up the overtime: with a total of 600 and 630 elapsed, it shows
     * 30 seconds.
     */
    private fun getFormattedTime(): String {
        val timeToDisplay = if (isVariableLength) {
            elapsedTime
        } else {
            val timeLeft = totalIntervalTimeInSeconds - elapsedTime
            if (timeLeft < 0) {
                elapsedTime - totalIntervalTimeInSeconds
            } else {
                timeLeft
            }
        }

        return FormattingUtil.formatSecToTimerView(timeToDisplay)
    }
}
