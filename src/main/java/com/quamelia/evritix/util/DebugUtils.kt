package com.quamelia.evritix.util

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min

/**
 * Returns up to [count] lines of the current stack trace, e.g.
 * Timber.d("Simple logging for testing ${getStackTraceLines(3)}")
 *
 * @param count the number of lines to return
 */

private const val DEFAULT_LINES = 8
fun getStackTraceLines(count: Int = DEFAULT_LINES): String {
    // The exception is only thrown to capture the current call stack.
    try {
        throw RuntimeException()
    } catch (e: Throwable) {
        val sw = StringWriter()
        e.printStackTrace(PrintWriter(sw))
        val stackTrace = sw.toString()
        val lines = stackTrace.split("\n")

        // Get the first 'count' lines after the exception and method info
        val result = lines.subList(3, min(lines.size, count + 3)).joinToString(separator = "\t\n")
        sw.close()
        return result
    }
}
