/*
 * A cursor over a token list: peek reads the current token without moving, and pop reads it and
 * advances.
 */
package com.quamelia.coaching.engine.library.expression

class TokenSequence(private val tokens: List<Token>) {
    private var index = 0

    val peek: Token?
        get() = tokens.getOrNull(index)

    /**
     * The index only advances when a token exists, so popping past the end keeps returning null.
     */
    fun pop(): Token? = tokens.getOrNull(index)?.also { index++ }
}
