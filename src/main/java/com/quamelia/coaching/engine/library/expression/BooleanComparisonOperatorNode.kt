/*
 * Combines two child nodes' boolean values with and, or or xor. Both children are always
 * evaluated, and a non-boolean child makes the result null.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

data class BooleanComparisonOperatorNode(
    private val leftChild: ExpressionNode,
    private val rightChild: ExpressionNode,
    private val op: Operator): ExpressionNode(leftChild, rightChild) {

    override fun evaluateAsBoolean(environment: WorkoutEnvironment) =
        getBooleanOperands(environment)?.let { (op1, op2) ->
        when(op) {
            Operator.AND -> op1 && op2
            Operator.OR -> op1 || op2
            // True only for unequal inputs: true xor false gives true.
            Operator.XOR -> op1 != op2
        }
    }

    enum class Operator {
        AND,
        OR,
        XOR
    }
}
