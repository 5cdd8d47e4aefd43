/*
 * Collects characters one at a time into a text buffer and tests whether that text reads as a
 * number, an identifier or a boolean operator word. The extract calls return the parsed value and
 * empty the buffer, so callers can keep appending after a successful extract.
 */
package com.quamelia.coaching.engine.library.expression

class Accumulator {
    private var accum = ""
    val populated: Boolean get() = accum.isNotEmpty()
    val peek: String get() = accum
    fun clear() { accum = "" }
    fun append(ch: Char) { accum += ch }
    fun containsNumber() = parsedNumber != null
    fun beginsNegativeNumber() = accum.startsWith("-")
    /**
     * Clears only when parsing succeeds; on failure the text stays for another test, so "-" alone
     * starts a negative number but yields null here.
     */
    fun extractNumber(): Double? = parsedNumber?.also { clear() }
    private val parsedNumber: Double? get() = try { accum.toDouble() } catch (e: Exception) { null }
    fun containsIdentifier() = !parsedIdentifier.isNullOrEmpty()
    fun beginsBooleanOperator() = accum in listOf("and", "or", "xor")
    fun extractIdentifier() = parsedIdentifier?.also { clear() }

    // The first character must be a legal start character; every character must be a legal subsequent character
    private val parsedIdentifier: String? get() {
        if (accum.isEmpty()) return null
        var i = 0
        accum.forEach { ch ->
            val identifierStart = ExpressionTokenizer.isIdentifierStart(ch)
            val identifierSubsequent = ExpressionTokenizer.isIdentifierSubsequent(ch)
            if ((i == 0 && !identifierStart) || !identifierSubsequent) return null
            i += 1
        }
        return accum
    }
}
