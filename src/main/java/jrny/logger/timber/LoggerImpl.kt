/*
 * Each method passes its arguments unchanged to the matching Timber call, so the planted Timber
 * trees decide the output.
 */
package jrny.logger.timber

import jrny.analytics.logger.Logger
import timber.log.Timber

/**
 * The analytics Logger, writing through Timber.
 */
class LoggerImpl : Logger {
    override fun e(message: String) = Timber.e(message)

    override fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    override fun w(message: String) = Timber.w(message)
}
