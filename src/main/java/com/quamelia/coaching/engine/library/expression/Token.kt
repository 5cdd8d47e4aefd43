/*
 * Defines the tokens an expression is split into: scope brackets, numeric literals, identifiers,
 * and operator tokens that each wrap the operator enum of the matching node class. The precedence
 * property gives each operator token a numeric rank and gives every other token -1.
 */
package com.quamelia.coaching.engine.library.expression

import com.quamelia.coaching.engine.library.util.extensions.isAlmostEqual

sealed class Token {

    // Algebraic Grouping Tokens
    object EnterScope : Token()

    object ExitScope : Token()

    // Literal Tokens
    data class NumericLiteral(
        val value: Double
    ) : Token() {

        /**
         * Two literals match when isAlmostEqual says their values are close, rather than only when
         * they are exactly equal. Comparing a literal with any other kind of token gives false.
         */
        override fun equals(other: Any?) = if (other is NumericLiteral) value.isAlmostEqual(other.value) else false

        override fun hashCode(): Int = value.hashCode()
    }

    // Identifiers
    data class Identifier(
        val name: String
    ) : Token()

    // Operator Tokens
    data class ArithmeticOperator(
        val op: ArithmeticOperatorNode.Operator
    ) : Token()

    data class NumericComparisonOperator(
        val op: NumericComparisonOperatorNode.Operator
    ) : Token()

    data class StringComparisonOperator(
        val op: StringComparisonOperatorNode.Operator
    ) : Token()

    data class BooleanComparisonOperator(
        val op: BooleanComparisonOperatorNode.Operator
    ) : Token()

    /**
     * Ranks run from 20 for add and subtract, through 30 to 32 for numeric comparisons and 40 for
     * multiply, divide and modulus, up to 50 and 51 for the Boolean operators.
     */
    val precedence: Int
        get() = when (this) {
            is ArithmeticOperator -> when (op) {
                ArithmeticOperatorNode.Operator.ADD -> 20
                ArithmeticOperatorNode.Operator.SUBTRACT -> 20
                ArithmeticOperatorNode.Operator.MULTIPLY -> 40
                ArithmeticOperatorNode.Operator.DIVIDE -> 40
                ArithmeticOperatorNode.Operator.MODULUS -> 40
            }
            is NumericComparisonOperator -> when (op) {
                // Less-than forms rank 30 and greater-than forms rank 31, just below equality at
                // 32, so the three comparison groups never share a rank.
                NumericComparisonOperatorNode.Operator.LESS_THAN -> 30
                NumericComparisonOperatorNode.Operator.LESS_THAN_OR_EQUAL -> 30
                NumericComparisonOperatorNode.Operator.GREATER_THAN -> 31
                NumericComparisonOperatorNode.Operator.GREATER_THAN_OR_EQUAL -> 31
                NumericComparisonOperatorNode.Operator.EQUAL -> 32
                NumericComparisonOperatorNode.Operator.NOT_EQUAL -> 32
            }
            is BooleanComparisonOperator -> when (op) {
                // AND at 50 ranks one below OR and XOR, which share 51.
                BooleanComparisonOperatorNode.Operator.AND -> 50
                BooleanComparisonOperatorNode.Operator.OR -> 51
                BooleanComparisonOperatorNode.Operator.XOR -> 51
            }
            is EnterScope -> -1
            is ExitScope -> -1
            is NumericLiteral -> -1
            is Identifier -> -1
            is StringComparisonOperator -> -1
        }
}
