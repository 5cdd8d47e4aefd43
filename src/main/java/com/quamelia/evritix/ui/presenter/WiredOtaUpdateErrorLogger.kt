/*
 * Logs errors from the wired OTA update check.
 */
package com.quamelia.evritix.ui.presenter

import timber.log.Timber

private object WiredOtaUpdateErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it, "Error wiredCheckForOtaUpdates ")
    }

}
