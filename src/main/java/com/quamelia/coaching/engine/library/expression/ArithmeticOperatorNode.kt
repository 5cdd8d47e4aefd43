/*
 * Evaluates a binary arithmetic operation on two child nodes. It yields null when either child has
 * no numeric value, so the base evaluate falls through to other readings.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

data class ArithmeticOperatorNode(
    private val leftChild: ExpressionNode,
    private val rightChild: ExpressionNode,
    private val op: Operator): ExpressionNode(leftChild, rightChild) {

    override fun evaluateAsNumeric(environment: WorkoutEnvironment) =
        getNumericOperands(environment)?.let { (op1, op2) ->
        when(op) {
            Operator.ADD -> op1 + op2
            Operator.SUBTRACT -> op1 - op2
            Operator.MULTIPLY -> op1 * op2
            // Double division, so dividing by zero gives infinity or NaN rather than throwing.
            Operator.DIVIDE -> op1 / op2
            Operator.MODULUS -> op1 % op2
        }
    }

    enum class Operator {
        ADD,
        SUBTRACT,
        MULTIPLY,
        DIVIDE,
        MODULUS
    }
}
