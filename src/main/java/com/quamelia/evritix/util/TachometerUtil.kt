package com.quamelia.evritix.util

import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WeightedDisplayRange
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.RightLabelChartViewModel
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class TachometerUtil {
    companion object {
        private const val totalDegrees = 280F

        /**
         * Both branches give -(rotation + 140). Rotation lies in [-140, 140], so the result spans
         * [-280, 0]. Rate 0 gives 0, and expert rate 40 gives -224.
         */
        fun getTachometerRedEasing(rate: Float, tachometerVersion: TachometerVersion): Float {
            val correctedBurnRate: Float = when (tachometerVersion) {
                TachometerVersion.EXPERT -> min(97.5f, max(rate, 0f))
                TachometerVersion.INTERMEDIATE -> min(58.75f, max(rate, 0f))
                TachometerVersion.BEGINNER -> min(28.75f, max(rate, 0f))
            }

            val rotation = getRotationDegree(correctedBurnRate, tachometerVersion)

            return if (rotation > 0) {
                -rotation - 140f
            } else {
                -(rotation + 140f)
            }
        }

        fun burnRateToRelativeTachDisplayValue(burnRate: Float, tachometerVersion: TachometerVersion): Float {
            return realValueToRelativeDisplayValue(burnRate, tachometerVersion.weightedRanges)
        }

        /**
         * Takes a given actual value (i.e. burnRate) and gives the corresponding displayed value
         * taking into account the 'range weighting'. This is only possible on a relative level,
         * ie. relative to the range end points. So for a value on the second segment, it takes
         * all segment weights from the first segment and only the proportional amount for the second.
         * No real value alone will provide enough information on what display value it would map
         * it without the necessary data on ranges and weighting
         * @see displayValueToActualValue
         */
        fun realValueToRelativeDisplayValue(realValue: Float, weightRanges: List<WeightedDisplayRange>): Float {
            // Example with ranges 0-40 (weight 0.6) and 40-60 (weight 0.4): a real value of 50
            // gives 0.6 + 0.5 * 0.4 = 0.8. Values at or below a range's start add nothing for it,
            // and values past the last end give the sum of all weights.
            var weightedDisplayValue = 0f
            // Add full weight for each segment the burn rate is above
            // And add segment weight * (percentage of current segment passed) for current segment
            val rangesSorted = weightRanges.sortedBy { range -> range.start }
            for (range: WeightedDisplayRange in rangesSorted) {
                if (realValue > range.end) {
                    weightedDisplayValue += range.weight
                } else if (realValue > range.start) {
                    val positionFromStartPercentage = percentOfGivenRange(realValue, range.start, range.end)
                    weightedDisplayValue += positionFromStartPercentage * range.weight
                }
            }
            return weightedDisplayValue
        }

        /**
         * Takes a given display value and returns the corresponding burn rate, factoring in the relative weight of the
         * segment. To get the corresponding display value for a given actual value.
         * @see burnRateToRelativeTachDisplayValue
         */
        fun displayValueToActualBurnrate(displayValue: Float, tachometerVersion: TachometerVersion): Float {
            return displayValueToActualValue(displayValue, tachometerVersion.weightedRanges)
        }

        /**
         * Takes a given display value and returns the corresponding actual value, factoring in the relative weight of the
         * segment. To get the corresponding display value for a given actual value.
         * @see realValueToRelativeDisplayValue
         */
        fun displayValueToActualValue(displayValue: Float, weightedRanges: List<WeightedDisplayRange>): Float {
            var realValue = 0f
            var endWeight = 0f
            // Add full range for each segment the display value is above
            // And add range * (percentage of current segment passed per displayValue) for current segment
            val rangesSorted = weightedRanges.sortedBy { range -> range.start }

            for (range: WeightedDisplayRange in rangesSorted) {
                // endWeight is the total weight of the earlier ranges, so the comparisons are
                // against cumulative display values.
                if (displayValue > endWeight + range.weight) {
                    realValue += range.end - range.start
                } else if (displayValue > endWeight) {
                    // For the first range this is the share of that range. Display 0.3 on 0-40
                    // with weight 0.6 gives 0.3 / 0.6 * 40 = 20.
                    val positionFromStartPercentage = (displayValue - endWeight) / range.weight
                    realValue += positionFromStartPercentage * (range.end - range.start)
                }
                endWeight += range.weight
            }
            // The lengths above were accumulated from zero, so the lowest start is added to move
            // the result onto the real scale.
            realValue += weightedRanges.minByOrNull { range -> range.start }?.start
                ?: 0

            return realValue
        }

        /**
         * Converts a speed to a rotation degree which the icon can then be rotated by
         * @param speed the speed being displayed by the tachometer
         * @return degree from totalDegrees offset by -140
         */
        fun getRotationDegree(speed: Float, tachometerVersion: TachometerVersion): Float {
            val rotationDegree = when (tachometerVersion) {
                TachometerVersion.EXPERT -> getRotationDegreeExpert(speed)
                TachometerVersion.INTERMEDIATE -> getRotationDegreeIntermediate(speed)
                TachometerVersion.BEGINNER -> getRotationDegreeBeginner(speed)
            }
            // The piecewise functions give 0..280. Shifting by -140 and clamping keeps the needle
            // within ±140.
            return (rotationDegree + -140f)
                .coerceAtLeast(-140f)
                .coerceAtMost(140f)
        }

        private fun getRotationDegreeExpert(speed: Float): Float {
            // The three segments total 224 + 28 + 28 = 280 degrees, which is reached at speed 100.
            return minOf(speed.coerceAtLeast(0f), 40f) / 40f * 224f + // 0-40: 224 degrees (5.6 degrees per mile per hour)
                minOf((speed - 40f).coerceAtLeast(0f), 20f) / 20f * 28f + // 40-60: 28 degrees (1.4 degrees per mile per hour)
                minOf((speed - 60).coerceAtLeast(0f), 40f) / 40f * 28f // 60-100: 28 degrees (0.7 degrees mile per hour)
        }

        private fun getRotationDegreeIntermediate(speed: Float): Float {
            // The segments total 186.67 + 46.67 + 23.33 + 23.33 = 280 degrees, which is reached at
            // speed 60.
            return minOf(speed.coerceAtLeast(0f), 20f) / 20f * 186.66667f + // 0-20: 186.6667 degrees
                minOf((speed - 20f).coerceAtLeast(0f), 10f) / 10f * 46.666668f + // 20-30: 46.6667 degrees
                minOf((speed - 30).coerceAtLeast(0f), 10f) / 10f * 23.333334f + // 30-40: 23.3333 degrees
                minOf((speed - 40).coerceAtLeast(0f), 20f) / 20f * 23.333334f // 40-60: 23.3333 degrees
        }

        /**
         * Converts a speed to a rotation degree for the beginner tachometer
         * @param speed the tachometer speed of the current stream from strength service
         * @return degree represented by speed
         */
        private fun getRotationDegreeBeginner(speed: Float): Float {
            // Linear, reaching 280 at speed 30 with no clamp here. The callers clamp or cap the
            // result.
            return speed / 30f * totalDegrees
        }

        /**
         * Converts a burnRate to the 'bias' of the representative section of the video tachometer
         * @param burnRate the tachometer speed of the current stream from strength service
         * @return the bias, as a fraction of the video tachometer
         */
        fun getVideoTachBias(burnRate: Float, tachometerVersion: TachometerVersion): Float {
            return when (tachometerVersion) {
                TachometerVersion.EXPERT -> {
                    // The bias is 0.667 at 40, 40/60 + 20/120 = 0.833 at 60 and 1.0 at 100. It is
                    // not capped, so values above 100 exceed 1.
                    if (burnRate < 40f) (burnRate / 60f) // 0-40: 67%
                    else if (burnRate >= 40f && burnRate < 60f) ((burnRate - 40f) / 60f / 2 + 40f / 60f) // 40-60: 33%
                    else ((burnRate - 60) / 60f / 4 + (40 / 60f + 20f / 60f / 2)) // 60 to 100: 17%
                }
                TachometerVersion.INTERMEDIATE -> min(getRotationDegreeIntermediate(burnRate) / totalDegrees, 1f)
                TachometerVersion.BEGINNER -> min(getRotationDegreeBeginner(burnRate) / totalDegrees, 1f)
            }
        }

        /**
         * Iterate through chartVm's intervals and change inclines or resistances by adding the immediateOffset
         * (streamData.immediateOffset) to the interval in progress and the futureOffset (streamData.futureOffset)
         * to all others
         */
        fun getUpdatedChartVmFromStreamData(
            chartVm: RightLabelChartViewModel,
            streamData: WorkoutStreamData
        ): DynamicChartViewModel {
            // Offsets are applied to the untouched base values in chartVm.programConfig, so
            // repeated calls do not stack. The results go into this copy.
            val updatedConfig: WorkoutProgramConfig = chartVm.programConfig.deepCopy()
            var totalProgramDuration = streamData.elapsedTime.toDouble()

            Timber.v("getUpdatedChartVmFromStreamData streamData.futureOffset: ${streamData.futureOffset} -------------")
            if (chartVm.programConfig.programId.isTreadmillWorkout()) {
                var isImmediateProcessed = false
                val lastIndex = chartVm.programConfig.intervals.lastIndex
                if (lastIndex >= 0) {
                    for (index in 0..lastIndex) {
                        // This is a running remainder of elapsed time. With intervals of 60 s each
                        // and 90 s elapsed, it goes negative at index 1, which marks the interval
                        // in progress. A null duration counts as 0.
                        totalProgramDuration -= (chartVm.programConfig.intervals[index].timeInSeconds ?: 0).toDouble()
                        val intervalIncline: Int = chartVm.programConfig.intervals[index].incline ?: 0
                        // Only the first interval where the remainder goes negative gets
                        // immediateOffset; past and later intervals get futureOffset. Once elapsed
                        // time reaches the total duration, every interval gets futureOffset.
                        if (totalProgramDuration < 0.0 && !isImmediateProcessed) {
                            updatedConfig.intervals[index].incline = intervalIncline + streamData.immediateOffset
                            isImmediateProcessed = true
                        } else {
                            updatedConfig.intervals[index].incline = intervalIncline + streamData.futureOffset
                        }

                        Timber.v("    intervalIncline: $intervalIncline")
                    }
                }
            } else {
                // Same pass as the treadmill branch, but it adjusts resistanceLevel instead of
                // incline.
                var isImmediateProcessed = false
                val lastIndex = chartVm.programConfig.intervals.lastIndex
                if (lastIndex >= 0) {
                    for (index in 0..lastIndex) {
                        totalProgramDuration -= (chartVm.programConfig.intervals[index].timeInSeconds ?: 0).toDouble()
                        val intervalResistance = chartVm.programConfig.intervals[index].resistanceLevel ?: 0
                        if (totalProgramDuration < 0.0 && !isImmediateProcessed) {
                            updatedConfig.intervals[index].resistanceLevel = intervalResistance + streamData.immediateOffset
                            isImmediateProcessed = true
                        } else {
                            updatedConfig.intervals[index].resistanceLevel = intervalResistance + streamData.futureOffset
                        }
                    }
                }
            }

            // The same chartVm instance is modified and returned.
            chartVm.expectedEntries = chartVm.createTargetEntriesFromConfig(updatedConfig)
            return chartVm
        }

        fun percentOfGivenRange(input: Float, min: Int, max: Int): Float {
            // Returns an unclamped fraction, so 30 in 20..40 gives 0.5. Float division makes min
            // == max yield a non-finite value rather than throwing.
            return (input - min) / (max - min)
        }
    }
}
