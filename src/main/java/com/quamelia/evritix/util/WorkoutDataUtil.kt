/*
 * Stateless helpers for workout recording, plus one piece of shared state: the minimum valid
 * workout duration. It starts at 60 seconds and is replaced whenever onAppConfigUpdate runs, so
 * both duration checks answer differently once config has been applied. The other helpers turn
 * stream samples into burn-rate and brickyard lists, count completed intervals from elapsed time,
 * and derive a user workout ID from a start time.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.data.BrickyardData
import com.quamelia.evritix.data.BurnRate
import com.quamelia.evritix.data.PreservedWorkoutAnalyticsSummary
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.managers.storage.AppConfigStorage

import io.realm.RealmList

import java.util.Date

class WorkoutDataUtil {
    companion object {

        const val startIntervalAudioLength = 3
        const val fitnessAssessmentFinalRecoverInterval = 8
        const val invalidWorkoutUUIDSuffix = "_0"
        /**
         * Only onAppConfigUpdate writes this value; until it is called, both duration checks use
         * 60.
         */
        private var minWorkoutDurationSeconds: Int = 60

        fun onAppConfigUpdate(appConfigStorage: AppConfigStorage) {
            appConfigStorage.getWorkoutDurationThreshold().let {
                minWorkoutDurationSeconds = it
            }
        }

        fun convertStreamDataToBurnRateArray(streamDataList: List<WorkoutStreamData>) : List<BurnRate> {
            // Produces one entry per sample, in input order; elapsedTime is narrowed with toInt().
            return streamDataList.map { BurnRate(it.elapsedTime.toInt(), it.burnRate) }
        }

        fun convertStreamDataToBrickyardArray(streamDataList: List<WorkoutStreamData>): List<BrickyardData> {
            return streamDataList.map {
                // incline and resistanceLevel are converted with toLong(); the other fields copy
                // across as they are.
                BrickyardData(
                    elapsedTime = it.elapsedTime.toInt(),
                    burnRate = it.burnRate,
                    power = it.power,
                    distance = it.distance,
                    incline = it.incline.toLong(),
                    resistanceLevel = it.resistanceLevel.toLong()
                )
            }
        }

        fun computeIntervalsCompletedFromElapsedSeconds(intervals: RealmList<WorkoutInterval>?, elapsedSeconds: Int?): Int {
            // Builds a running total of interval lengths and returns the index of the first
            // interval whose end lies past elapsedSeconds, which is the number of intervals fully
            // finished. With lengths 30, 60, 30 and 45 seconds elapsed, the totals 30 then 90 give
            // 1; with 120 elapsed, no total exceeds it, so all 3 count. A null list gives 0, a
            // null entry counts as 0 seconds, and a null elapsedSeconds counts as 0.
            var currentTime = 0

            val size = intervals?.size ?: return 0
            for (index in 0 until size) {
                currentTime += intervals[index]?.timeInSeconds  ?: 0
                if (currentTime > (elapsedSeconds ?: 0)) {
                    return index
                }
            }

            return intervals.size
        }

        fun buildUserWorkoutId(workoutSummary: WorkoutSummary): String {
            return buildUserWorkoutId(workoutSummary.startDateTime)
        }

        fun buildUserWorkoutId(workoutSummary: PreservedWorkoutAnalyticsSummary): String {
            return buildUserWorkoutId(workoutSummary.startDate)
        }

        private fun buildUserWorkoutId(workoutStartDateTime: Date): String {
            // The start time in epoch milliseconds as text: a start of 1000 ms gives "1000". Two
            // workouts starting in the same millisecond therefore share an ID.
            return workoutStartDateTime.time.toString()
        }

        /**
         * True only at the single second equal to the threshold, unlike
         * isWorkoutMinCompleteDurationPassed, which stays true from then on.
         */
        fun isWorkoutDurationMetMinValidThreshold(elapsedTimeInSec: Int) = elapsedTimeInSec == minWorkoutDurationSeconds

        fun isTimeToUpdateWorkoutSummary(elapsedTimeInSec: Int, interval: Int): Boolean =
            elapsedTimeInSec % interval == 0 && elapsedTimeInSec != 0

        fun isWorkoutMinCompleteDurationPassed(elapsedTimeInSec: Int) = elapsedTimeInSec >= minWorkoutDurationSeconds
     }
}
