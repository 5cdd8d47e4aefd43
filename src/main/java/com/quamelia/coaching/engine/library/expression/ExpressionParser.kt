/*
 * Turns an expression string into an ExpressionNode tree by recursive descent over the tokens that
 * ExpressionTokenizer produces. Each companion entry point builds a fresh parser, so one token
 * cursor serves one parse, and picks the grammar level to start from: chained boolean comparisons,
 * one boolean comparison, one comparison, or an arithmetic expression. Boolean and arithmetic
 * chains use precedence climbing driven by each token's precedence. Comparisons sit between them,
 * taking arithmetic operands and serving as the operands of boolean operators. Problems are thrown
 * as ParserError, and tokens after the chosen expression are not read.
 */
package com.quamelia.coaching.engine.library.expression

class ExpressionParser(expression: String) {
    /**
     * These extend Error rather than Exception, so handlers that catch only Exception do not
     * intercept them.
     */
    sealed class ParserError : Error() {
        object ExpectedNumber : ParserError()
        object ExpectedIdentifier : ParserError()
        object ExpectedOperator : ParserError()
        class ExpectedCharacter(val ch: Char) : ParserError() { }
        object ExpectedExpression : ParserError()
    }

    /**
     * Tokenized once at construction; every parse method shares this cursor, looking ahead with
     * peek and consuming with pop.
     */
    private val tokens = TokenSequence(tokenize(expression))

    private fun getCurrentTokenPrecedence(): Int {
        // No lookahead yields -1, which is below every minimum the climbing loops use (0 or more),
        // so they stop at end of input.
        return tokens.peek?.precedence ?: -1
    }

    private fun tokenize(expression: String): List<Token> {
        return try {
            ExpressionTokenizer.tokenize(expression)
        }
        catch (e: Error) {
            emptyList()
        }
    }

    private fun parseBooleanExpression(): ExpressionNode {
        val node = parsePrimaryBooleanExpression()
        // Only a boolean operator after the first operand starts a chain; otherwise the single
        // comparison or group is the result.
        return if (tokens.peek is Token.BooleanComparisonOperator)
            parseBinaryBooleanExpression(node)
        else
            node
    }

    private fun parseBinaryBooleanExpression(
        node: ExpressionNode,
        expressionPrecedence: Int = 0
    ): ExpressionNode {
        var node = node
        // Each pass consumes one operator and its right operand, and equal ranks fold left, so p
        // op q op r becomes (p op q) op r.
        while (true) {
            val tokenPrecedence = getCurrentTokenPrecedence()
            // A lookahead ranked below this call's minimum is left for an outer call to consume.
            if (tokenPrecedence < expressionPrecedence)
                return node

            val operator = parseBooleanComparisonOperator()
            var value = parsePrimaryBooleanExpression()

            val nextTokenPrecedence = getCurrentTokenPrecedence()
            // If the following operator binds tighter, the right operand is extended first with a
            // minimum one above this operator: with rank(op2) > rank(op1), p op1 q op2 r gives p
            // op1 (q op2 r).
            if (tokenPrecedence < nextTokenPrecedence)
            {
                value = parseBinaryBooleanExpression(value, tokenPrecedence + 1)
            }
            node = BooleanComparisonOperatorNode(node, value, operator)
        }
    }

    private fun parsePrimaryBooleanExpression(): ExpressionNode {
        return when {
            // A leading ( is always read as a grouped boolean expression, never as a grouped
            // arithmetic operand.
            tokens.peek is Token.EnterScope -> parseParentheticalBooleanExpression()
            else -> parseComparison()
        }
    }

    private fun parseParentheticalBooleanExpression(): ExpressionNode {
        // The ( is popped and checked before the inner expression, and the closing token is popped
        // afterwards, so each bracket consumes exactly one token.
        if (tokens.pop() !is Token.EnterScope)
            throw ParserError.ExpectedCharacter('(')

        val node = parseBooleanExpression()
        if (tokens.pop() !is Token.ExitScope)
            throw ParserError.ExpectedCharacter(')')

        return node
    }

    /**
     * Accepts exactly comparison, operator, comparison, with no chaining and no boolean grouping.
     */
    private fun parseSimpleBooleanExpression(): ExpressionNode {
        val left = parseComparison()
        val op = parseBooleanComparisonOperator()
        val right = parseComparison()
        return BooleanComparisonOperatorNode(left, right, op)
    }

    private fun parseBooleanComparisonOperator(): BooleanComparisonOperatorNode.Operator {
        // The token is consumed even when it is the wrong kind, before ExpectedOperator is thrown.
        val token = tokens.pop() as? Token.BooleanComparisonOperator
        return token?.op ?: throw ParserError.ExpectedOperator
    }

    private fun parseComparison(): ExpressionNode {
        val node = parseNumericExpression()
        return when {
            // Any other token sends the parse to the string branch, which demands ==, so an
            // arithmetic expression with no comparison after it fails with ExpectedOperator.
            tokens.peek is Token.NumericComparisonOperator -> parseNumericComparison(node)
            else -> parseStringComparison(node)
        }
    }

    private fun parseStringComparison(leftExpression: ExpressionNode): ExpressionNode {
        val operator = parseStringComparisonOperator()
        val right = parseNumericExpression()
        return StringComparisonOperatorNode(leftExpression, right, operator)
    }

    private fun parseStringComparisonOperator(): StringComparisonOperatorNode.Operator {
        val token = tokens.pop() as? Token.StringComparisonOperator
        return token?.op ?: throw ParserError.ExpectedOperator
    }

    private fun parseNumericComparison(leftExpression: ExpressionNode): ExpressionNode {
        val operator = parseNumericComparisonOperator()
        val right = parseNumericExpression()
        return NumericComparisonOperatorNode(leftExpression, right, operator)
    }

    private fun parseNumericComparisonOperator(): NumericComparisonOperatorNode.Operator {
        val token = tokens.pop() as? Token.NumericComparisonOperator
        return token?.op ?: throw ParserError.ExpectedOperator
    }

    private fun parseNumericExpression(): ExpressionNode {
        val node = parsePrimaryNumericExpression()
        return when {
            tokens.peek is Token.ArithmeticOperator -> parseBinaryArithmeticExpression(node)
            else -> node
        }
    }

    private fun parsePrimaryNumericExpression(): ExpressionNode {
        // The lookahead type chooses the operand kind; anything else, end of input included,
        // throws ExpectedExpression.
        return when (tokens.peek) {
            is Token.NumericLiteral -> parseNumber()
            is Token.Identifier -> parseIdentifier()
            is Token.EnterScope -> parseParentheticalNumericExpression()
            else -> throw ParserError.ExpectedExpression
        } ?: throw ParserError.ExpectedExpression
    }

    private fun parseNumber(): ExpressionNode {
        val token = tokens.pop() as? Token.NumericLiteral
        token ?: throw ParserError.ExpectedNumber

        return NumericLiteralNode(token.value)
    }

    private fun parseIdentifier(): ExpressionNode {
        val token = tokens.pop() as? Token.Identifier
        token ?: throw ParserError.ExpectedIdentifier

        return IdentifierNode(token.name)
    }

    private fun parseParentheticalNumericExpression(): ExpressionNode {
        if (tokens.pop() !is Token.EnterScope)
            throw ParserError.ExpectedCharacter('(')

        // Only arithmetic is allowed inside; a comparison operator here stops the inner parse and
        // the pop then throws ExpectedCharacter(')').
        val node = parseNumericExpression()
        if (tokens.pop() !is Token.ExitScope)
            throw ParserError.ExpectedCharacter(')')

        return node
    }

    private fun parseBinaryArithmeticExpression(
        node: ExpressionNode,
        expressionPrecedence: Int = 0
    ): ExpressionNode {
        var node = node
        // Same climbing as the boolean chain, so a - b - c folds to (a - b) - c.
        while (true) {
            val tokenPrecedence = getCurrentTokenPrecedence()
            // A comparison or boolean operator ends the arithmetic; it is the caller's to read.
            if (tokens.peek !is Token.ArithmeticOperator || tokenPrecedence < expressionPrecedence)
                return node

            val operator = parseArithmeticOperator()
            var value = parsePrimaryNumericExpression()

            val nextTokenPrecedence = getCurrentTokenPrecedence()
            // When a higher-ranked token is not arithmetic, the recursive call returns the value
            // unchanged because of its type check.
            if (tokenPrecedence < nextTokenPrecedence)
            {
                value = parseBinaryArithmeticExpression(
                    value,
                    tokenPrecedence + 1
                )
            }
            node = ArithmeticOperatorNode(node, value, operator)
        }
    }

    private fun parseArithmeticOperator(): ArithmeticOperatorNode.Operator {
        val token = tokens.pop() as? Token.ArithmeticOperator
        return token?.op ?: throw ParserError.ExpectedOperator
    }

    companion object {
        /**
         * Full grammar: comparisons joined by boolean operators, with parentheses grouping them.
         */
        fun parseBoolean(expression: String): ExpressionNode {
            val parser = ExpressionParser(expression)
            return parser.parseBooleanExpression()
        }

        fun parseBooleanComparison(expression: String): ExpressionNode {
            val parser = ExpressionParser(expression)
            return parser.parseSimpleBooleanExpression()
        }

        fun parseNumericComparison(expression: String): ExpressionNode {
            val parser = ExpressionParser(expression)
            return parser.parseComparison()
        }

        fun parseNumeric(expression: String): ExpressionNode {
            val parser = ExpressionParser(expression)
            return parser.parseNumericExpression()
        }
    }
}
