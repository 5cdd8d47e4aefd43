/*
 * Error-logs a failed post of connection info, using the throwable's localized message as the
 * text.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object PostConnectionInfoErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, throwable.localizedMessage)
    }
}
