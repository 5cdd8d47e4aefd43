/*
 * Writes a fixed debug line noting that the console has disconnected.
 */
package com.quamelia.evritix.managers.machineconnection

import timber.log.Timber

internal object DisconnectedLogger : () -> Unit {
    override fun invoke() {
        Timber.d("Disconnected console.")
    }
}
