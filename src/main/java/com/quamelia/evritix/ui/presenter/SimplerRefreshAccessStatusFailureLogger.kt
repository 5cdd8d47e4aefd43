/*
 * A reusable error callback that logs a failed subscription status refresh through Timber with the
 * throwable attached.
 */
package com.quamelia.evritix.ui.presenter

import timber.log.Timber

internal object SimplerRefreshAccessStatusFailureLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "simplerRefreshAccessStatus: Failed to refresh subscription status")
    }
}
