/*
 * Turns a boolean expression string into a workout condition. Each evaluation parses the
 * expression and evaluates it against the environment. It passes only when the expression and
 * every supplied constraint hold.
 */
package com.quamelia.coaching.engine.library.condition

import android.util.Log
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.expression.ExpressionParser

class ExpressionCondition(private val sourceExpression: String) : WorkoutCondition {

    override fun activate() {
        // This condition does not need activation.
    }

    override fun deactivate() {
        // This condition does not need deactivation.
    }

    override fun evaluate(environment: WorkoutEnvironment, constraints: List<ConditionConstraint>?): Boolean {
        // The && short-circuits, so constraints are not checked when the expression is false.
        return (evaluateCondition(environment) && evaluateConstraints(environment, constraints))
    }

    private fun evaluateCondition(environment: WorkoutEnvironment): Boolean {
        var result = false
        try {
            // The expression is parsed again on every call, and a null result counts as false.
            // Only Error subclasses are caught here, and in that case the result stays false.
            result = ExpressionParser.parseBoolean(sourceExpression).evaluateAsBoolean(environment) ?: false
        } catch (error: Error) {
            Log.e("Failed to parse expression: $sourceExpression", error.toString())
        }
        return result
    }

    private fun evaluateConstraints(
        environment: WorkoutEnvironment,
        constraints: List<ConditionConstraint>?,
    ): Boolean {
        // A null list counts as no constraints and passes, and so does an empty list.
        return constraints?.all { it.evaluate(environment) } ?: true
    }
}
