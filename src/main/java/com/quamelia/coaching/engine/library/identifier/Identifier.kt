/*
 * Turns a dotted identifier string into an Identifier that later reads a string or a number from a
 * WorkoutEnvironment. parse peeks at the first token to choose the variant, and consumes it only
 * for the profile and parameter keywords.
 */
package com.quamelia.coaching.engine.library.identifier

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.metrics.Goal

interface Identifier {

    enum class Keyword {
        PROFILE,
        PARAMETER
    }

    fun resolveAsString(environment: WorkoutEnvironment): String?
    fun resolveAsNumeric(environment: WorkoutEnvironment): Double?

    companion object {

        fun parse(identifier: String, segmentProvider: SegmentProvider? = null): Identifier? {
            val tokenizer = IdentifierTokenizer(identifier)

            val keyword = tokenizer.peek() ?: return null

            // Keyword matching ignores case. The checks run in order, so profile and parameter win
            // over goal names, and any other first token is left unconsumed for the metric parser.
            // For example, "profile.age" pops "profile" and hands "age" on.
            return when {
                isProfile(keyword) -> {
                    tokenizer.pop()
                    ProfileIdentifier.parse(tokenizer)
                }
                isParameter(keyword) -> {
                    tokenizer.pop()
                    ParameterIdentifier.parse(tokenizer)
                }
                isGoal(keyword) -> {
                    // Keeps the token as typed rather than the enum's spelling, and ignores any
                    // later tokens.
                    StringIdentifier(keyword)
                }
                else -> MetricIdentifier.parse(tokenizer, segmentProvider)
            }
        }

        private fun isProfile(token: String): Boolean =
            token.equals(Keyword.PROFILE.name, true)

        private fun isParameter(token: String): Boolean =
            token.equals(Keyword.PARAMETER.name, true)

        private fun isGoal(token: String): Boolean =
            Goal.values().any { it.name.equals(token, true) }
    }
}
