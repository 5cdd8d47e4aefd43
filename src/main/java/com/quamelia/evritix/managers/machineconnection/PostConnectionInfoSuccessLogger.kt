/*
 * Debug-logs a fixed success message after connection info has been posted.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object PostConnectionInfoSuccessLogger : () -> Unit {
    override fun invoke() {
        Timber.d("Posting connection info SUCCESS")
    }
}
