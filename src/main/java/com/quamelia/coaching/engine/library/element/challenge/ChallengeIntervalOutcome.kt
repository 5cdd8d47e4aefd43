/*
 * Grades of one challenge interval against the current challenge value.
 */
package com.quamelia.coaching.engine.library.element.challenge

enum class ChallengeIntervalOutcome {
    FAILED, FAILED_BUT_CLOSE, SUCCEEDED_MEET, SUCCEEDED_BEAT, INVALID
}
