/*
 * Evaluates an expression string against the workout environment to produce a prompt placeholder
 * value.
 */
package com.quamelia.coaching.engine.library.prompts

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.expression.ExpressionParser

class PromptParameter(
    val source: String,
) {
    fun resolve(
        environment: WorkoutEnvironment
    ): String {
        // A thrown Error yields the literal marker text instead of propagating.
        return try {
            ExpressionParser.parseNumeric(source).evaluate(environment)
        } catch( e : Error ) {
            "PARSE FAILED"
        }
    }
}
