/*
 * Picks the coaching prompt to play when a challenge element reaches an interval or final outcome.
 * getPrompt matches the trigger string against four constants and sends the challenge to one
 * builder, returning null for any other trigger. Interval builders read intervalOutcome and take
 * ids from the common prompt set. Final builders read finalOutcome and may use a metric-specific
 * set chosen by getPromptSetId, passing challengeValue as a parameter. Each prompt is either an id
 * written as set/name or literal text.
 */
package com.quamelia.coaching.engine.library.prompts

import com.quamelia.coaching.engine.library.element.challenge.ChallengeElement
import com.quamelia.coaching.engine.library.element.challenge.ChallengeIntervalOutcome
import com.quamelia.coaching.engine.library.element.challenge.ChallengeOutcome
import com.quamelia.coaching.engine.library.metrics.MetricDescriptor

object ChallengePromptManager {
    /**
     * Example: the trigger finalOutcomeTwoIntervals with a DISTANCE challenge that succeeded on
     * all intervals gives the id challenge-distance/new_record, with challengeValue as its only
     * parameter.
     */
    fun getPrompt(prompt: String, challenge: ChallengeElement): Prompt? {
        return when (prompt) {
            INTERVAL_OUTCOME_ONE_MORE -> getIntervalOutcomeOneMoreLeftPrompt(challenge)
            FINAL_OUTCOME_TWO_INTERVALS -> getFinalOutcomeTwoIntervalsPrompt(challenge)
            INTERVAL_OUTCOME -> getIntervalOutcomePrompt(challenge)
            FINAL_OUTCOME -> getFinalOutcomePrompt(challenge)
            else -> null
        }
    }

    private fun getIntervalOutcomePrompt(challenge: ChallengeElement): Prompt {
        // True only when totalIntervalCount is exactly 1, which selects the first_interval variant
        // of each outcome below.
        val isFirstInterval = challenge.totalIntervalCount == 1
        return when (challenge.intervalOutcome) {
            ChallengeIntervalOutcome.SUCCEEDED_BEAT -> {
                if (isFirstInterval) {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/beat_first_interval",
                    )
                } else {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/beat_interval",
                    )
                }
            }

            ChallengeIntervalOutcome.SUCCEEDED_MEET -> {
                if (isFirstInterval) {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/matched_first_interval",
                    )
                } else {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/matched_interval",
                    )
                }
            }

            ChallengeIntervalOutcome.FAILED_BUT_CLOSE -> {
                if (isFirstInterval) {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/almost_beat_first_interval",
                    )
                } else {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/almost_beat_interval",
                    )
                }
            }

            ChallengeIntervalOutcome.FAILED -> {
                if (isFirstInterval) {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/failed_first_interval",
                    )
                } else {
                    Prompt(
                        promptId = "$COMMON_PROMPT_SET/failed_interval",
                    )
                }
            }

            else -> {
                // Reached for any intervalOutcome value not listed above, giving the generic uh_oh
                // prompt.
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/uh_oh",
                )
            }
        }
    }

    /**
     * Used when one interval remains; the same four outcomes map to finish-strong or one-more-left
     * ids, with no first-interval split.
     */
    private fun getIntervalOutcomeOneMoreLeftPrompt(challenge: ChallengeElement): Prompt {
        return when (challenge.intervalOutcome) {
            ChallengeIntervalOutcome.SUCCEEDED_BEAT -> {
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/new_record_finish_strong",
                )
            }

            ChallengeIntervalOutcome.SUCCEEDED_MEET -> {
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/matched_record_finish_strong",
                )
            }

            ChallengeIntervalOutcome.FAILED_BUT_CLOSE -> {
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/so_close_one_more_left",
                )
            }

            ChallengeIntervalOutcome.FAILED -> {
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/failed_one_more_left",
                )
            }

            else -> {
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/uh_oh",
                )
            }
        }
    }

    /**
     * There is no else branch, so the compiler requires these three branches to cover every
     * finalOutcome value. This is the only builder here that produces literal text instead of an
     * id.
     */
    private fun getFinalOutcomePrompt(challenge: ChallengeElement): Prompt {
        val promptSetId = getPromptSetId(challenge.getMetricName())
        return when (challenge.finalOutcome) {
            ChallengeOutcome.SUCCEEDED_ALL -> {
                Prompt(
                    promptId = "$promptSetId/new_record_each_time",
                    params = listOf("${challenge.challengeValue}"),
                )
            }

            ChallengeOutcome.SUCCEEDED_SOME -> {
                // Built as text because it embeds two counts and the metric's display name; for
                // example, 3 successful of 5 total reads "You beat 3 out of 5 intervals".
                Prompt(
                    promptText = "Great work today! You beat ${challenge.successfulIntervalCount} out of ${challenge.totalIntervalCount} intervals and hit a top ${challenge.getMetricName()?.displayName} of ${challenge.challengeValue}.",
                )
            }

            ChallengeOutcome.SUCCEEDED_NONE -> {
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/started_too_strong",
                )
            }
        }

    }


    /**
     * Covers only all-or-none results; SUCCEEDED_SOME returns null, which getPrompt passes
     * straight to its caller.
     */
    private fun getFinalOutcomeTwoIntervalsPrompt(challenge: ChallengeElement): Prompt? {
        val promptSetId = getPromptSetId(challenge.getMetricName())
        return when (challenge.finalOutcome) {
            ChallengeOutcome.SUCCEEDED_ALL -> {
                Prompt(
                    promptId = "$promptSetId/new_record",
                    params = listOf("${challenge.challengeValue}"),
                )
            }

            ChallengeOutcome.SUCCEEDED_NONE -> {
                Prompt(
                    promptId = "$COMMON_PROMPT_SET/started_too_strong_second_interval",
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Only DISTANCE and BURN_RATE have their own prompt sets; any other metric, or null, yields an
     * empty set id.
     */
    private fun getPromptSetId(metric: MetricDescriptor.Name?): String {
        return when (metric) {
            MetricDescriptor.Name.DISTANCE -> DISTANCE_PROMPT_SET
            MetricDescriptor.Name.BURN_RATE -> BURN_RATE_PROMPT_SET
            else -> ""
        }
    }

    /**
     * Prompt set names that form the part before the slash in every promptId built above.
     */
    private const val COMMON_PROMPT_SET = "challenge-common"
    private const val DISTANCE_PROMPT_SET = "challenge-distance"
    private const val BURN_RATE_PROMPT_SET = "challenge-burnRate"

    // When Challenge Elements Trigger these
    private const val INTERVAL_OUTCOME = "intervalOutcome"
    private const val INTERVAL_OUTCOME_ONE_MORE = "intervalOutcomeOneMoreLeft"

    private const val FINAL_OUTCOME = "finalOutcome"
    private const val FINAL_OUTCOME_TWO_INTERVALS = "finalOutcomeTwoIntervals"
}
