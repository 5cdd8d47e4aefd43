/*
 * Error-logs a failure to disconnect from the machine, using the throwable's localized message as
 * the text.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object DisconnectFromMachineErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, throwable.localizedMessage)
    }
}
