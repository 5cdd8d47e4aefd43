/*
 * Logs errors from the running ability requirements check, including the error's text in the
 * message.
 */
package com.quamelia.evritix.ui.presenter

import timber.log.Timber

private object RunningAbilityErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error, "Running Ability requirements check error $error")
    }

}
