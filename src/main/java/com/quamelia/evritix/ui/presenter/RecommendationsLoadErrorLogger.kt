/*
 * Logs a debug message when recommendations fail to load; the throwable itself is not logged.
 */
package com.quamelia.evritix.ui.presenter

import timber.log.Timber

private object RecommendationsLoadErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.d("Unable load recommendation data")
    }

}
