/*
 * Wraps identifier text as an expression leaf; each evaluation parses it anew with
 * Identifier.parse against the environment and resolves it as number or string, giving null when
 * parsing yields null.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.identifier.Identifier

data class IdentifierNode(private val source: String) : ExpressionNode() {
    override fun evaluateAsNumeric(environment: WorkoutEnvironment): Double? {
        return Identifier.parse(source, environment)?.resolveAsNumeric(environment)
    }

    override fun evaluateAsString(environment: WorkoutEnvironment): String? {
        return Identifier.parse(source, environment)?.resolveAsString(environment)
    }
}
