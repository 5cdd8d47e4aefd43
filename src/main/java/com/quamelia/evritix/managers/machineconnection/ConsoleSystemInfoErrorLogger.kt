/*
 * Error-logs a failed console system info request; a null throwable still logs, with "null"
 * appended.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object ConsoleSystemInfoErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.e(e, "getConsoleSystemInfo Error ${e?.localizedMessage}")
    }
}
