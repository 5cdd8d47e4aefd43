/*
 * Logs, as an error, any failure raised while checking whether pairing is needed.
 */
package com.quamelia.evritix.ui.presenter

import timber.log.Timber

private object PairingErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error, "checkForPairingNeeded error")
    }

}
