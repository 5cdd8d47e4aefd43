/*
 * Error-logs a serial state subscription failure; a null throwable still logs, with "null" in the
 * message.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object SerialStateSubscriptionErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.e(e, "Serial State subscription error ${e?.localizedMessage}")
    }
}
