/*
 * Tracks a challenge segment in which each completed interval is measured against a running
 * challenge value. Child intervals report a measured value through onIntervalComplete: the first
 * non-null report sets the baseline, and each later report is graded and appended to the outcome
 * list. The last outcome, the counts and the overall result are all read from that list.
 */
package com.quamelia.coaching.engine.library.element.challenge

import com.quamelia.coaching.engine.library.element.SegmentElement
import com.quamelia.coaching.engine.library.element.WorkoutElement
import com.quamelia.coaching.engine.library.metrics.MetricDescriptor

class ChallengeElement(
    offset: String = "",
    duration: String = "",
    name: String = "",
    promptSetId: String = "",
    elements: List<WorkoutElement> = listOf(),
    private val metric: String = ""
) : SegmentElement(offset, duration, name, promptSetId, null, elements) {
    companion object {
        /**
         * Fraction of the current challenge value at or above which a failed interval counts as
         * close.
         */
        private const val FAILED_BUT_CLOSE_PERCENTAGE: Double = 0.9
    }

    private val intervalOutcomes: ArrayList<ChallengeIntervalOutcome> = arrayListOf()

    /**
     * Stays null until a non-null interval value arrives; after that it changes only when an
     * interval beats it.
     */
    var challengeValue: Double? = null
        private set
    val intervalOutcome: ChallengeIntervalOutcome? get() = intervalOutcomes.lastOrNull()
    val finalOutcome: ChallengeOutcome get() =
        if (successfulIntervalCount == totalIntervalCount) {
            ChallengeOutcome.SUCCEEDED_ALL
        } else if (successfulIntervalCount >= 1) {
            ChallengeOutcome.SUCCEEDED_SOME
        } else {
            ChallengeOutcome.SUCCEEDED_NONE
        }
    val totalIntervalCount: Int get() = intervalOutcomes.size
    val successfulIntervalCount: Int get() =
        intervalOutcomes.count {
            it == ChallengeIntervalOutcome.SUCCEEDED_MEET ||
            it == ChallengeIntervalOutcome.SUCCEEDED_BEAT
        }

    fun getMetricName() = MetricDescriptor.Name.parseName(metric)

    /**
     * The grade is computed before challengeValue is updated, so a beating value is compared with
     * the old value. While no baseline exists the grade is null and nothing is recorded, so the
     * baseline interval never counts toward totalIntervalCount.
     */
    fun onIntervalComplete(intervalValue: Double?) {
        val intervalOutcome = getIntervalOutcome(intervalValue)
        if (this.challengeValue == null || intervalOutcome == ChallengeIntervalOutcome.SUCCEEDED_BEAT) {
            this.challengeValue = intervalValue
        }
        if (intervalOutcome != null) {
            this.intervalOutcomes.add(intervalOutcome)
        }
    }

    /**
     * With a challenge value of 100, a result of 110 is SUCCEEDED_BEAT and 100 is SUCCEEDED_MEET.
     * A result of 95 (ratio 0.95) is FAILED_BUT_CLOSE, 85 is FAILED and null is INVALID.
     */
    private fun getIntervalOutcome(intervalValue: Double?): ChallengeIntervalOutcome? {
        return challengeValue?.let { challengeValue ->
            when {
                intervalValue == null -> ChallengeIntervalOutcome.INVALID
                intervalValue > challengeValue -> ChallengeIntervalOutcome.SUCCEEDED_BEAT
                intervalValue == challengeValue -> ChallengeIntervalOutcome.SUCCEEDED_MEET
                intervalValue / challengeValue >= FAILED_BUT_CLOSE_PERCENTAGE -> ChallengeIntervalOutcome.FAILED_BUT_CLOSE
                else -> ChallengeIntervalOutcome.FAILED
            }
        }
    }
}
