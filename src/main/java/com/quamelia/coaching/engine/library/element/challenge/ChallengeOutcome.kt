/*
 * Overall challenge result, from how many graded intervals succeeded.
 */
package com.quamelia.coaching.engine.library.element.challenge

enum class ChallengeOutcome {
    SUCCEEDED_ALL, SUCCEEDED_SOME, SUCCEEDED_NONE
}
