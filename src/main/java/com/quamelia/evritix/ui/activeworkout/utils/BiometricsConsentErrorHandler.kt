/*
 * Function object that logs a throwable's message as a Timber error about EULA acceptance.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import timber.log.Timber

internal object BiometricsConsentErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e("Error getting eula acceptance ${throwable.message}")
    }
}
