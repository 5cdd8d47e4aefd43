/*
 * Decides whether the EULA needs acceptance by asking EulaManager for its version and mapping the
 * result to a status. The Single never fails, as every error becomes a status value.
 */
package com.quamelia.evritix.eula

import com.quamelia.evritix.extensions.isHTTPNotFoundException
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.util.EulaTermsInspector

import io.reactivex.Single

class EulaTermsInspectorImpl(
    private val eulaManager: EulaManager
): EulaTermsInspector {
    override fun inspectEulaTerms(): Single<EulaTermsInspector.Status> =
        eulaManager.getEulaVersion()
            .map {
                when {
                    // Any version difference requires acceptance.
                    it.hasVersionDifference() -> EulaTermsInspector.Status.PendingAcceptance
                    else -> EulaTermsInspector.Status.Accepted
                }
            }
            .onErrorResumeNext {
                when {
                    // Unlike the biometric check, HTTP not-found means PendingAcceptance here;
                    // other errors become Error.
                    it.isHTTPNotFoundException() -> Single.just(EulaTermsInspector.Status.PendingAcceptance)
                    else -> Single.just(EulaTermsInspector.Status.Error(it))
                }
            }
}
