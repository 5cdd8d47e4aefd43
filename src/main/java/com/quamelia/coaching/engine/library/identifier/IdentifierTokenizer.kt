/*
 * Splits on a literal dot and hands tokens out front to back. Empty pieces are kept, so "a..b"
 * gives "a", "", "b".
 */
package com.quamelia.coaching.engine.library.identifier

class IdentifierTokenizer(identifier: String) {
    companion object {
        private const val DELIMITER = "."
    }

    private val tokens = identifier.split(DELIMITER).toMutableList()

    fun peek(): String? = tokens.firstOrNull()

    fun pop(): String? =
        if (tokens.isNotEmpty()) tokens.removeAt(0) else null
}
