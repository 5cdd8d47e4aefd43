/*
 * Evaluates a numeric comparison between two child expressions to a Boolean for a workout
 * environment. When getNumericOperands yields null, the whole result is null; otherwise op selects
 * one of six comparisons applied to the left and right values.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

data class NumericComparisonOperatorNode(
    private val leftChild: ExpressionNode,
    private val rightChild: ExpressionNode,
    private val op: Operator
) : ExpressionNode(
    leftChild,
    rightChild
) {

    override fun evaluateAsBoolean(environment: WorkoutEnvironment): Boolean? =
        getNumericOperands(environment)?.let { (left, right) ->
            when (op) {
                // Equality here is exact with no tolerance, so 0.1 + 0.2 compared with 0.3 gives
                // false.
                Operator.EQUAL -> left == right
                Operator.NOT_EQUAL -> left != right
                Operator.LESS_THAN -> left < right
                Operator.LESS_THAN_OR_EQUAL -> left <= right
                Operator.GREATER_THAN -> left > right
                Operator.GREATER_THAN_OR_EQUAL -> left >= right
            }
        }

    enum class Operator {
        EQUAL, NOT_EQUAL, LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL
    }
}
