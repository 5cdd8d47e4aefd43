/*
 * Logs a failed offline workout save at debug level, not error, using the throwable's string form.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object OfflineWorkoutSaveErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d("Error saving offline workout: $throwable")
    }
}
