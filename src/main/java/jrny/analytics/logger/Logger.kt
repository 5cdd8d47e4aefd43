package jrny.analytics.logger

/**
 * Only error and warning levels exist. The implementation decides where messages go.
 */
interface Logger {
    /**
     * Log an error.
     *
     * @param message Description of the error.
     */
    fun e(message: String)

    /**
     * Log an exception.
     *
     * @param throwable Exception with the stack trace.
     * @param message Description of why the exception was thrown.
     */
    fun e(throwable: Throwable, message: String)

    /**
     * Log a warning.
     *
     * @param message Description of the warning.
     */
    fun w(message: String)
}
