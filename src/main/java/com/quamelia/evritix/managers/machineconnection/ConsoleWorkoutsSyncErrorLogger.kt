/*
 * Error-logs a console workouts sync failure, using the throwable's localized message as the log
 * text.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object ConsoleWorkoutsSyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, throwable.localizedMessage)
    }
}
