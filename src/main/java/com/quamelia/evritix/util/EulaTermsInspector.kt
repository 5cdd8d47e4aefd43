/*
 * Defines an asynchronous check yielding Accepted, PendingAcceptance, or an Error carrying the
 * failure.
 */
package com.quamelia.evritix.util

import io.reactivex.Single

interface EulaTermsInspector {

    fun inspectEulaTerms(): Single<Status>

    sealed class Status {
        object Accepted : Status()
        object PendingAcceptance : Status()
        class Error(val throwable: Throwable) : Status()
    }
}
