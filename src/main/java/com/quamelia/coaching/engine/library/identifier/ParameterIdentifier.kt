/*
 * Exposes workout parameters chosen by the single token after the parameter keyword: the goal as a
 * string or the target zone as a number.
 */
package com.quamelia.coaching.engine.library.identifier

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.metrics.Goal

data class ParameterIdentifier(
    val property: Property
) : Identifier {

    /**
     * Tokens match the identifier strings ignoring case, so "TARGETZONE" selects TARGET_ZONE.
     */
    enum class Property(val identifier: String) {
        TARGET_ZONE("targetZone"),
        GOAL("goal");

        companion object {
            fun safeValueOf(string: String): Property? =
                values().firstOrNull { it.identifier.equals(string, true) }
        }
    }

    /**
     * Only GOAL has a string form, through the goal's toString. A null goal gives null.
     */
    override fun resolveAsString(environment: WorkoutEnvironment) = when (property) {
        Property.GOAL -> resolveGoal(environment)?.toString()
        else -> null
    }

    /**
     * Only TARGET_ZONE is numeric. The integer zone is widened, so 3 becomes 3.0.
     */
    override fun resolveAsNumeric(environment: WorkoutEnvironment) = when (property) {
        Property.TARGET_ZONE -> resolveTargetZone(environment).toDouble()
        else -> null
    }

    companion object {
        fun parse(
            tokenizer: IdentifierTokenizer
        ): ParameterIdentifier? = Parser(tokenizer).parse()
    }

    class Parser(private val tokenizer: IdentifierTokenizer) {
        /**
         * Reads exactly one token and returns null if none is left or it names no property. Any
         * further tokens are ignored.
         */
        fun parse(): ParameterIdentifier? =
            tokenizer.pop()?.let { string ->
                Property.safeValueOf(string)?.let { property ->
                    ParameterIdentifier(property)
                }
            }
    }

    private fun resolveGoal(environment: WorkoutEnvironment): Goal? {
        return environment.workoutParameters.workoutGoal
    }

    private fun resolveTargetZone(environment: WorkoutEnvironment): Int {
        return environment.workoutParameters.targetZone
    }
}
