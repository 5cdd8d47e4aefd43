/*
 * Splits an expression string into Tokens in one left-to-right pass, lower-casing it first with
 * the root locale so words match whatever their case. Characters collect in an Accumulator until a
 * space, a character that cannot continue the pending number or identifier, or a completed
 * terminal forces the pending text out as a token. Terminals marked complete are emitted the
 * moment they match, while the rest wait for the next character to decide. Each companion tokenize
 * call uses a fresh instance, since the accumulator and token list are per-instance state.
 */
package com.quamelia.coaching.engine.library.expression

import java.util.Locale

class ExpressionTokenizer {
    sealed class TokenizationError : Error() {
        /**
         * Carries the pending text that matched no terminal, number or identifier.
         */
        class SyntaxError(val sequence: String) : TokenizationError() {  }
    }

    /**
     * isComplete marks terminals no further character can lengthen; '-' is not, since it may start
     * a negative number, nor '<', which '<=' and '<>' extend.
     */
    class Terminal(val terminal: String, val token: Token, val isComplete: Boolean) {  }

    private val terminals = listOf(
        Terminal("(", Token.EnterScope, true),
        Terminal(")", Token.ExitScope, true),
        Terminal("+", Token.ArithmeticOperator(ArithmeticOperatorNode.Operator.ADD), true),
        Terminal("-", Token.ArithmeticOperator(ArithmeticOperatorNode.Operator.SUBTRACT), false),
        Terminal("*", Token.ArithmeticOperator(ArithmeticOperatorNode.Operator.MULTIPLY), true),
        Terminal("/", Token.ArithmeticOperator(ArithmeticOperatorNode.Operator.DIVIDE), true),
        Terminal("%", Token.ArithmeticOperator(ArithmeticOperatorNode.Operator.MODULUS), true),
        Terminal("=", Token.NumericComparisonOperator(NumericComparisonOperatorNode.Operator.EQUAL), false),
        Terminal("<>", Token.NumericComparisonOperator(NumericComparisonOperatorNode.Operator.NOT_EQUAL), true),
        Terminal("<", Token.NumericComparisonOperator(NumericComparisonOperatorNode.Operator.LESS_THAN), false),
        Terminal("<=", Token.NumericComparisonOperator(NumericComparisonOperatorNode.Operator.LESS_THAN_OR_EQUAL), true),
        Terminal(">", Token.NumericComparisonOperator(NumericComparisonOperatorNode.Operator.GREATER_THAN), false),
        Terminal(">=", Token.NumericComparisonOperator(NumericComparisonOperatorNode.Operator.GREATER_THAN_OR_EQUAL), true),
        Terminal("==", Token.StringComparisonOperator(StringComparisonOperatorNode.Operator.EQUAL), true),
        Terminal("and", Token.BooleanComparisonOperator(BooleanComparisonOperatorNode.Operator.AND), false),
        Terminal("or", Token.BooleanComparisonOperator(BooleanComparisonOperatorNode.Operator.OR), false),
        Terminal("xor", Token.BooleanComparisonOperator(BooleanComparisonOperatorNode.Operator.XOR), false),
    )

    private val accum = Accumulator()
    private var tokens: MutableList<Token> = mutableListOf()

    private fun tokenize(source: String): List<Token> {
        for (ch in source.lowercase(Locale.ROOT))
            handleCharacter(ch)

        // Flushes text still pending at end of input, such as a trailing identifier or a lone '<'.
        if (accum.populated)
            produceAccumulatedToken()
        return tokens
    }

    private fun handleCharacter(ch: Char) {
        // Only a plain space separates tokens; tabs and other whitespace reach the later checks.
        if (isDelimiter(ch)) {
            if (accum.populated)
                produceAccumulatedToken()
            return
        }
        else if (accum.containsNumber() && !isNumberSubsequent(ch) ||
                 accum.containsIdentifier() && !isIdentifierSubsequent(ch))
            produceAccumulatedToken()

        // For a<=b, 'a' is flushed by '<', '<' waits, then '<' plus '=' matches the complete '<='
        // and is emitted.
        val longestTerminal = findTerminal(accum.peek + ch, requiredComplete = true)
        if (longestTerminal != null) {
            produce(longestTerminal.token)
            return
        } else if (accum.beginsNegativeNumber() && isNumberSubsequent(ch) && !followsOperand()) {
            accum.append(ch)
            return
        } else if (accum.beginsBooleanOperator() && isIdentifierSubsequent(ch)) {
            accum.append(ch)
            return
        } else {
            // Pending text equal to any terminal, incomplete ones included, is emitted before ch
            // begins new pending text.
            val currentTerminal = findTerminal(accum.peek, requiredComplete = false)
            if (currentTerminal != null)
                produce(currentTerminal.token)
        }
        accum.append(ch)
    }

    private fun followsOperand(): Boolean {
        // After a number, identifier or ')' a '-' is subtraction, not a sign.
        val last = tokens.lastOrNull()
        return last is Token.NumericLiteral || last is Token.Identifier || last is Token.ExitScope
    }

    private fun findTerminal(sequence: String, requiredComplete: Boolean): Terminal? {
        return terminals.firstOrNull {
            it.terminal == sequence && (it.isComplete || !requiredComplete)
        }
    }

    private fun produce(token: Token) {
        tokens.add(token);
        accum.clear()
    }

    /**
     * Terminal, then number, then identifier: a pending word such as or becomes an operator; text
     * matching none throws SyntaxError.
     */
    private fun produceAccumulatedToken() {
        val terminal = findTerminal(accum.peek, requiredComplete = false)
        if (terminal != null) {
            produce(terminal.token)
            return
        }

        val num = accum.extractNumber()
        if (num != null) {
            produce(Token.NumericLiteral(num))
            return
        }

        val id = accum.extractIdentifier()
        if (id != null) {
            produce(Token.Identifier(id))
            return
        }

        throw TokenizationError.SyntaxError(accum.peek)
    }

    companion object {
        fun tokenize(source: String): List<Token> {
            val tokenizer = ExpressionTokenizer()
            return tokenizer.tokenize(source)
        }

        fun isDigit(ch: Char) = ch in '0'..'9'

        fun isNumberStart(ch: Char) = isDigit(ch) || ch == '-'

        fun isNumberSubsequent(ch: Char) = isDigit(ch) || ch == '.'

        fun isAlpha(ch: Char) = ch in 'a'..'z' || ch in 'A'..'Z'

        fun isIdentifierStart(ch: Char) = isAlpha(ch) || ch == '_'

        fun isIdentifierSubsequent(ch: Char) = isAlpha(ch) ||
                isDigit(ch) || isOtherIdentifierChar(ch)

        fun isDelimiter(ch: Char) = ch == ' '

        fun isOtherIdentifierChar(ch: Char) = ch == '_' || ch == '.'
    }
}
