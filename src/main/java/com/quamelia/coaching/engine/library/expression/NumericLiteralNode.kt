/*
 * A constant leaf expression whose numeric evaluation returns the stored value and ignores the
 * environment.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

data class NumericLiteralNode(
    private val value: Double
) : ExpressionNode() {

    override fun evaluateAsNumeric(environment: WorkoutEnvironment): Double? = value
}
