/*
 * Base of the expression tree: each node may answer as a number, a boolean or a string, and each
 * reading defaults to null. Subclasses combine their children's values through the operand
 * helpers, and evaluate tries the three readings in order and returns the first one present.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

abstract class ExpressionNode(private val leftChild: ExpressionNode? = null, private val rightChild: ExpressionNode? = null) {
    open fun evaluateAsNumeric(environment: WorkoutEnvironment): Double? = null
    fun getNumericOperands(environment: WorkoutEnvironment): Pair<Double, Double>? {
        val operandA = leftChild?.evaluateAsNumeric(environment)
        val operandB = rightChild?.evaluateAsNumeric(environment)
        if (operandA != null && operandB != null) return Pair(operandA, operandB)
        return null
    }

    open fun evaluateAsString(environment: WorkoutEnvironment): String? = null
    fun getStringOperands(environment: WorkoutEnvironment): Pair<String, String>? {
        val operandA = leftChild?.evaluateAsString(environment)
        val operandB = rightChild?.evaluateAsString(environment)
        // Empty strings count as missing, so a pair is returned only when both sides have text.
        if (!operandA.isNullOrEmpty() && !operandB.isNullOrEmpty()) return Pair(operandA, operandB)
        return null
    }

    open fun evaluateAsBoolean(environment: WorkoutEnvironment): Boolean? = null
    fun getBooleanOperands(environment: WorkoutEnvironment): Pair<Boolean, Boolean>? {
        val operandA = leftChild?.evaluateAsBoolean(environment)
        val operandB = rightChild?.evaluateAsBoolean(environment)
        if (operandA != null && operandB != null) return Pair(operandA, operandB)
        return null
    }

    /**
     * A numeric reading wins over boolean and string, so a node yielding 3.0 returns "3.0". With
     * no reading at all, the invalid marker is returned.
     */
    fun evaluate(environment: WorkoutEnvironment): String =
        evaluateAsNumeric(environment)?.toString()
        ?: evaluateAsBoolean(environment)?.toString()
        ?: evaluateAsString(environment)
        ?: INVALID_EXPRESSION

    // This function builds a list of all variable identifiers, preserving order and accepting duplicates
    fun getIdentifiers(): List<IdentifierNode> {
        // An identifier is a leaf for this walk; other nodes gather left then right, depth first.
        if (this is IdentifierNode) return listOf(this)
        val l = leftChild?.getIdentifiers() ?: emptyList()
        val r = rightChild?.getIdentifiers() ?: emptyList()
        return l + r
    }

    companion object {
        const val INVALID_EXPRESSION = "INVALID EXPRESSION"
    }
}
