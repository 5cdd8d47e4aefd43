/*
 * Compares the string values of two child expressions. The result is null when getStringOperands
 * gives null, and otherwise a Boolean chosen by op.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

data class StringComparisonOperatorNode(
    private val leftChild: ExpressionNode,
    private val rightChild: ExpressionNode,
    private val op: Operator
) : ExpressionNode(
    leftChild,
    rightChild
) {

    override fun evaluateAsBoolean(environment: WorkoutEnvironment): Boolean? =
        getStringOperands(environment)?.let { (left, right) ->
            when (op) {
                // For example, "Run" and "RUN" compare as equal.
                Operator.EQUAL -> left.equals(right, true) // Case-insensitive comparison.
            }
        }

    enum class Operator {
        EQUAL
    }
}
