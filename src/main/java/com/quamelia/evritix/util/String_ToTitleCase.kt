package com.quamelia.evritix.util

/**
 * Convert the beginning character of each word to uppercase, the remaining characters to
 * lowercase.
 *
 * For example, "FOO" will be converted to "Foo"
 */
fun String.toTitleCase(): String {
    var nextTitleCase = true
    val builder = StringBuilder(this)
    val len = builder.length

    // Only whitespace starts a new word, so "o'NEIL" becomes "O'neil"; leading whitespace is kept
    // as is.
    for (i in 0 until len) {
        val c = builder[i]

        if (nextTitleCase) {
            if (!c.isWhitespace()) {
                builder[i] = Character.toTitleCase(c)
                nextTitleCase = false
            }
        } else {
            if (c.isWhitespace()) {
                nextTitleCase = true
            } else {
                builder[i] = Character.toLowerCase(c)
            }
        }
    }

    return builder.toString()
}
